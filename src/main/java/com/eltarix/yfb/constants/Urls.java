package com.eltarix.yfb.constants;

import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.util.VersionUtil;
import com.eltarix.yfb.Utils.SPUtils;

/**
 * All fields are static and computed once, when this class is first initialized. Values read here
 * from SPUtils or VersionUtil (test host, openid, version name) stay fixed for the process even if
 * they change later.
 */
public class Urls {

    //测试环境
    public final static String URL_API_HOST_HTTPS_TEST = SPUtils.getInstance().getCurrentEnv();
    /**
     * Each host ends with a slash, and every path appended below starts without one. For example,
     * the release host plus "app/getVersionInfo" gives ".../yfbNativeApp/app/getVersionInfo".
     */
    public final static String URL_API_HOST_HTTPS_DEV = "https://app.bidinfo.example/yfbNativeAppTest300/";
    //发布环境
    public final static String URL_API_HOST_HTTPS_RELEASE = "https://app.bidinfo.example/yfbNativeApp/";
    //当前测试还是正式环境: the stored current_env when one is set, else release
    public final static String URL_API_HOST_HTTPS = URL_API_HOST_HTTPS_TEST.isEmpty() ? URL_API_HOST_HTTPS_RELEASE : URL_API_HOST_HTTPS_TEST;

    // 公共服务正式和测试环境
    public final static String BASIC_URL_API_HOST_HTTPS_TEST = "https://basic-services.bidhub.example/general_service_test/";
    public final static String BASIC_URL_API_HOST_HTTPS_RELEASE = "https://basic-services.bidhub.example/general/";
    /**
     * Like URL_API_HOST_HTTPS, this selector points at the release host; changing the right-hand
     * side switches every address built on it.
     */
    public final static String BASIC_URL_API_HOST_HTTPS = BASIC_URL_API_HOST_HTTPS_RELEASE;

    /**
     * These pages are built from the release host directly, not from URL_API_HOST_HTTPS, so they
     * stay on release when the selector changes.
     */
    public final static String URL_USE_PROTOCOL = URL_API_HOST_HTTPS_RELEASE + "privacy/UserUseAgreement.html"; // 用户使用协议
    public final static String THIRD_PARTY_SDK = URL_API_HOST_HTTPS_RELEASE + "privacy/thirdParty.html";// 第三方sdk
    public final static String PERMISSION_INTRODUCTION = URL_API_HOST_HTTPS_RELEASE + "privacy/explainPermissions.html"; // 权限说明
    /**
     * This is an absolute address and depends on neither host constant.
     */
    public final static String URL_PRIVACY_POLICY = "https://app.bidinfo.example/privacy";// 隐私政策

    // 续费协议
    public final static String RENEW_AGREEMENT = URL_API_HOST_HTTPS_RELEASE + "h5_new/build/index.html#/member/agreement?source=app";
    // 支付协议
    public final static String PAY_AGREEMENT = URL_API_HOST_HTTPS_RELEASE + "h5_new/build/index.html#/member/pay_agreement?source=app";

    //包装支付隐私协议
    public final static String URL_PAY_PRIVACY_POLICY = URL_API_HOST_HTTPS + "dist/index.html?nativeCallBack=true&openid=" + SPUtils.getInstance().getOpenId() +
            "&memberType=3&appVersion=" + VersionUtil.getVersionName(BaseApplication.getAppContext()) + "&areaId=#/AutomaticRenewalAgreement";

    // 华为
    public final static String HUAWEI = "https://mis.bidinfo.example/huawei/saveHuaweiData";
    /**
     * Addresses built on URL_API_HOST_HTTPS follow that selector.
     */
    public final static String GET_VERSION_INFO = URL_API_HOST_HTTPS + "app/getVersionInfo";
    public final static String HUAWEI_PUSH_CLICK_CALLCACK = URL_API_HOST_HTTPS + "jg/updatePushLogStatus";
    // 渠道转化
    public static final String YFB_CHANNEL_COMPARISON_URL = "http://mis.bidinfo.example/channeltransform/callback";
    public final static String GET_LOADING_ADVER_URL = URL_API_HOST_HTTPS + "appActivity/getStartupPage";
    public final static String YFB_APP_GET_USERINFO = URL_API_HOST_HTTPS + "yfb/getAppUserInfo";// app 获取用户信息
    // 订阅切换模板新接口
    public final static String GET_SUBSETTING_INFO = URL_API_HOST_HTTPS + "yfb_new/getSubSettingInfo";// 获取订阅详情

    //访问路由统计埋点的分享
    public static final String STATISTICS_SAVE = URL_API_HOST_HTTPS + "statistics/save"; // 路由访问统计
    public static final String GET_SERVICE_PHONE = URL_API_HOST_HTTPS + "enterprise/getPhone"; // 获取服务电话

    /**
     * Both open hash routes inside the same dist/index.html page; the part after '#' picks the
     * route.
     */
    public static final String PC_LOOK = URL_API_HOST_HTTPS + "dist/index.html#/ComputerView";
    public static final String ATTACH_DOWNLOAD = URL_API_HOST_HTTPS + "dist/index.html#/AttachmentPackageDownload";

    // 曝光点批量接口
    public static final String SAVE_BEHAVIOR_BATCH = "https://behavior-log.bidhub.example/saveBehaviorDataLog/behavior/saveWechatExposurePoint";


    /**
     * A static final boolean set to a constant is inlined into callers at compile time, so
     * changing it means recompiling those callers.
     */
    public final static boolean IS_DEV_DEVELOPER = false;

    // app入口
    public final static String MAIN_URL = "app/jumpIndexPage?openid=";

    /**
     * Calling this initializes Urls itself, so every static URL above is built before the holder
     * creates the instance. The instance holds no state of its own.
     */
    public static Urls getInstance() {
        return UrlsHolder.instance;
    } //内部类单利模式

    private Urls() {
    }

    /**
     * JVM class initialization creates the single instance thread-safely without explicit locking.
     */
    private static class UrlsHolder {
        private static final Urls instance = new Urls(); // 静态内部类单例
    }

}
