/*
 * Gives the page in an AgentWeb WebView inside WebActivity native actions: toolbar changes, image
 * picking, WeChat sharing and login, logout, push checks and Alipay or WeChat payment. The
 * @JavascriptInterface methods are called from page script on a WebView bridge thread, so most
 * post their view work to the main-looper handler deliver and do it in private helpers. Alipay
 * payments run PayTask on a new thread and send the result map to alipayResultHandler, which
 * reacts to status 9000. Order-based payments save out_trade_no in SPUtils, and onclickrmpay keeps
 * rmOrderid, so that the success path can read them back later. The owner calls onDestory to drop
 * pending deliver posts.
 */
package com.eltarix.yfb.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.just.agentweb.AgentWeb;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.QLMZRMpayBean;
import com.eltarix.common_base.base.base_kotlin.WxAliPayOrderBean;
import com.eltarix.common_base.callback.BaseHttpCallBack;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.PayUtil;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.bean.AliOrderBean;
import com.eltarix.yfb.bean.AuthResult;
import com.eltarix.yfb.bean.PayResult;
import com.eltarix.yfb.bean.WxOrderBean;
import com.eltarix.yfb.constants.CommonConstants;
import com.eltarix.yfb.h5.WebActivity;
import com.sytenia.business.dialog.NewShareDialog;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.ycbjie.webviewlib.utils.FastClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AndroidInterface {
    /**
     * Filled by the ARouter.inject call in the constructor. The Alipay success path checks it for
     * null before use.
     */
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    /**
     * Order id from the last onclickrmpay call. It is passed to WebActivity.rmPaySuccessOrBack
     * when an Alipay payment succeeds, and it stays null if onclickrmpay was never called.
     */
    public String rmOrderid;
    /**
     * Time in ms when exitApplication last showed its hint. It starts at 0, so the first call
     * always shows the hint and never finishes the activity.
     */
    private long exitTime;
    /**
     * Message codes that alipayResultHandler switches on: SDK_PAY_FLAG carries a payV2 result map,
     * and SDK_AUTH_FLAG carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private AgentWeb agent;
    private WebActivity context;
    /**
     * Bound to the main looper so that work posted from bridge threads changes views on the UI
     * thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    private IWXAPI api = null;
    private TextView tvBack;
    private TextView tvTittle;
    private TextView tvShare;
    private TextView tvSwitch;

    /**
     * The TextViews come from WebActivity's toolbar. The helpers check tvBack, tvTittle and
     * tvShare for null, but updateSwitchButton uses tvSwitch without a check.
     */
    public AndroidInterface(AgentWeb agent, WebActivity mContext, TextView tvBack, TextView tvTittle, TextView tvShare, TextView tvSwitch) {
        this.agent = agent;
        this.tvBack = tvBack;
        this.tvTittle = tvTittle;
        this.tvShare = tvShare;
        this.tvSwitch = tvSwitch;
        this.context = mContext;
        api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
        //免登 AppService
        ARouter.getInstance().inject(AndroidInterface.this);
    }

    // 监听H5返回，更改原生返回按钮图标
    @JavascriptInterface
    public void setTittleBack(final String tittle) {
        // Moves to the main thread. "1" shows the back arrow, any other non-empty value hides the
        // button, and an empty value changes nothing.
        deliver.post(() -> updateBackButton(tittle));
    }

    // 监听H5返回，更改原生标题和颜色
    @JavascriptInterface
    public void setTittleColor(final String color, final String tittle) {
        // The helper takes the title first and the color second, which is the reverse of this
        // method's parameter order.
        deliver.post(() -> setTittleAndColor(tittle, color));
    }

    @JavascriptInterface
    public void reloadPage() {
        // The cache is cleared before the reload so the reload does not reuse cached content.
        deliver.post(() -> {
            agent.clearWebCache();
            agent.getUrlLoader().reload();
        });
    }

    // 打开相册 选择相应的图片文件
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void openPhotoAlbum(String type) {
        // Without a WebActivity there is nothing to start the picker from, so the call is ignored.
        if (context == null) return;
        // The picker opens only when both storage permissions are granted. Otherwise
        // WebActivity.requestPermission(true) runs and no picker opens on this call.
        if (AndPermission.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra("type", type);
            // The chosen image comes back to WebActivity under IMAGE_REQUEST_CODE, and the page's
            // type value travels with the intent as the "type" extra.
            context.startActivityForResult(intent, WebActivity.IMAGE_REQUEST_CODE);
        } else {
            context.requestPermission(true);
        }
    }

    // 修改tittle和颜色
    private void setTittleAndColor(String tittle, String color) {
        // An empty title leaves both the text and the color unchanged, even when a color is given.
        // A color string that parseColor cannot read, such as "blue2", throws. The exception is
        // caught, so the new text keeps the old color.
        if (tvTittle != null && !TextUtils.isEmpty(tittle)) {
            tvTittle.setText(tittle);
            if (!TextUtils.isEmpty(color)) {
                try {
                    tvTittle.setTextColor(Color.parseColor(color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //回退更换图标
    private void updateBackButton(String imgType) {
        String threadInfo = "main Thread:" + Thread.currentThread();
        if (tvBack != null && !TextUtils.isEmpty(imgType)) {
            if (context == null) return;
            // Only the exact string "1" shows the arrow, with the text cleared. For example, "0"
            // or "2" sets the button to GONE.
            if (imgType.equals("1")) {
                try {
                    tvBack.setText("");
                    tvBack.setCompoundDrawablesWithIntrinsicBounds(R.drawable.toorbar_back, 0, 0, 0);
                    tvBack.setVisibility(View.VISIBLE);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                tvBack.setVisibility(View.GONE);
            }
        }
    }

    // 显示切换新版按钮
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void AndroidShowSwitchVersion(String isShow) {
        deliver.post(() -> updateSwitchButton(isShow));
    }

    //更新切换新版按钮状态
    private void updateSwitchButton(String isShow) {
        try {
            // TextUtils.equals accepts null. "1" gives #333333 text and a visible button, and any
            // other value, null included, gives #337DFF and GONE.
            tvSwitch.setTextColor(Color.parseColor(TextUtils.equals(isShow, "1") ? "#333333" : "#337DFF"));
            tvSwitch.setVisibility(TextUtils.equals(isShow, "1") ? View.VISIBLE : View.GONE);
            tvSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.switch_icon, 0, 0, 0);
            tvSwitch.setCompoundDrawablePadding(4);
            tvSwitch.setText("体验新版");
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    // 显示收藏按钮
    @JavascriptInterface
    public void ShowCollection(String state) {
        // isShare is set to 1 at once on the bridge thread, before the view change runs.
        // updateShareButton sets it to 0 and ShowMyMessageBtn sets it to 2, so it records which
        // mode last claimed tvShare.
        if (tvShare == null) return;
        CommonConstants.isShare = 1;
        deliver.post(() -> updateCollectButton(state));
    }

    //根据状态设置收藏按钮文字 (0-取消收藏,1-收藏,2-编辑)
    private void updateCollectButton(String state) {
        if (context == null) return;
        tvShare.setVisibility(View.VISIBLE);
        tvShare.setTextColor(Color.parseColor("#337DFF"));
        // "0", "1" and "2" set three different labels and clear any icon. Any other value keeps
        // the old text and icon, but the button has already been made visible with blue text.
        switch (state) {
            case "0":
                tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                tvShare.setText("取消收藏");
                break;
            case "1":
                tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                tvShare.setText("收藏");
                break;
            case "2":
                tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                tvShare.setText("编辑");
                break;
            default:
                break;
        }
    }

    // 修改分享按钮
    @JavascriptInterface
    public void androidShareBtn(String isShow) {
        if (tvShare == null) return;
        deliver.post(() -> updateShareButton(isShow));
    }

    //更新分享按钮状态
    private void updateShareButton(String isShow) {
        if (context == null) return;
        // Only "1" and "0" act. "1" switches tvShare to the share icon and sets isShare to 0, and
        // "0" hides the button. An empty or other value changes nothing.
        if (tvShare != null && !TextUtils.isEmpty(isShow)) {
            if ("1".equals(isShow)) {
                CommonConstants.isShare = 0;
                tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.share, 0);
                tvShare.setCompoundDrawablePadding(7);
                tvShare.setVisibility(View.VISIBLE);
                tvShare.setTextColor(Color.parseColor("#337DFF"));
            } else if ("0".equals(isShow)) {
                tvShare.setVisibility(View.GONE);
            }
        }
    }


    //--------------------消息按钮--------------------
    //控制消息按钮
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void ShowMyMessageBtn(String tittle, String show) {
        LogUtils.e("isshow:" + tittle + "," + "isshowDot:" + show);
        // Set on the calling thread before the view update, like the collection mode.
        CommonConstants.isShare = 2;
        deliver.post(() -> showMessageButton(tittle, show));
    }

    private void showMessageButton(String tittle, String show) {
        if (context == null) return;
        //更改属性
        tvShare.setVisibility(TextUtils.equals(tittle, "1") ? View.VISIBLE : View.GONE);
        tvShare.setText("");
        // The tittle argument decides visibility and show decides the icon: "1" picks
        // message_sub_new and anything else picks message_sub. The text is cleared so only the
        // icon shows.
        tvShare.setCompoundDrawablesWithIntrinsicBounds(TextUtils.equals(show, "1") ? R.drawable.message_sub_new : R.drawable.message_sub, 0, 0, 0);
    }

    //--------------------弹出好友--------------------
    @JavascriptInterface
    public void WXshareFromJs(String pageurl, String title, String desp) {
        // 调出分享面板
        new NewShareDialog.Builder(context)
                .load(1)
                .shareTitle(title)
                .shareIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .shareDescription(desp).shareUrl(pageurl).create();
    }

    /**
     * Builds the same dialog as WXshareFromJs: load(1), the launcher icon decoded as the
     * thumbnail, and the page's title, description and link. It runs on the calling thread, not
     * through deliver.
     */
    @JavascriptInterface
    public void WXshareFromJsTwo(String pageurl, String title, String desp) {
        // 调出分享面板
        new NewShareDialog.Builder(context)
                .load(1)
                .shareTitle(title)
                .shareIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .shareDescription(desp).shareUrl(pageurl).create();
    }


    // --------------调取微信登录----------------
    @JavascriptInterface
    public void jsBindWeiChat() {
        // WeChat login starts on the main thread.
        deliver.post(this::requestWeChatLogin);
    }

    //判断是否安装微信
    private void requestWeChatLogin() {
        // Without WeChat installed, only a toast appears and no auth request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(BaseApplication.getInstance(), "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for user-info authorization. This class never receives
        // the reply.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    //--------------------用户退出--------------------
    @JavascriptInterface
    public void userQuitFromJs() {
        // If FastClickUtils reports a repeat within 2000 ms, the call is ignored, so a double tap
        // starts one logout.
        if (FastClickUtils.isFastDoubleClick(2000)) {
            return;
        }
        deliver.post(this::quitToLogin);
    }

    //退出到登录界面
    private void quitToLogin() {
        if (context == null) return;
        try {
            // Cache clearing and logout finish before preLogin is requested, so LoginActivity
            // opens after the session is gone. Any exception is only printed.
            context.showLoadingV();
            //清除webview缓存
            agent.clearWebCache();
            //调用免登接口退出登录
            UserInfoManager.getInstance().logout();
            //清除预登缓存
            JVerificationInterface.clearPreLoginCache();
            //请求界面预登
            JVerificationInterface.preLogin(context, 4000, (code, content, requestId) -> navigateToLogin(code, content, requestId));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //预登录之后跳转
    private void navigateToLogin(int code, String content, JSONObject json) {
        // preLogin is true only when the code equals 7000, and any other code opens LoginActivity
        // with preLogin false. WebActivity is then finished so Back does not return to the
        // logged-out page.
        context.showLoadingV();
        if (context != null) {
            ARouter.getInstance().build("/module_appactivity/LoginActivity")
                    .withBoolean("preLogin", code == 7000).navigation(context);
            context.finish();
        }
    }

    //检查推送开关状态
    @JavascriptInterface
    public void checkPushPermission() {
        // Delegates to WebActivity, and nothing is returned to the page.
        if (context == null) return;
        context.checkPushSwitchStatus();
    }

    //--------------------支付宝支付--------------------
    //ALI支付一 orderinfo
    @JavascriptInterface
    public void callALIPayFromJs(String orderInfo) {
        // The toast is posted to the main thread. PayTask.payV2 blocks until the Alipay flow ends,
        // so it runs on a new thread.
        deliver.post(() ->
                Toast.makeText(BaseApplication.getInstance(), "正在调起支付", Toast.LENGTH_SHORT).show());
        Runnable payRunnable = () -> startAliPay(orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    // ALI支付二 orderid
    @JavascriptInterface
    public void callALIPayWithOrderId(String orderId) {
        // orderId is JSON that Gson parses into AliOrderBean, not a bare id. An empty value does
        // nothing. out_trade_no is saved in SPUtils before paying so the success handler can pass
        // it to deviceComparison.
        if (!TextUtils.isEmpty(orderId)) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            AliOrderBean aliOrderBean = gson.fromJson(orderId, AliOrderBean.class);

            SPUtils.getInstance().saveOutTradeNo(aliOrderBean.out_trade_no);

            deliver.post(() ->
                    Toast.makeText(BaseApplication.getInstance(), "正在调起支付", Toast.LENGTH_SHORT).show());
            Runnable payRunnable = () -> payAliOrder(aliOrderBean);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 支付宝支付业务
     */
    private void startAliPay(String orderInfo) {
        // Runs on the worker thread. The result map is wrapped in an SDK_PAY_FLAG message so that
        // alipayResultHandler, not this thread, deals with it.
        PayTask alipay = new PayTask(context);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        result.toString();
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        alipayResultHandler.sendMessage(msg);
    }

    /**
     * 支付宝支付业务
     */
    private void payAliOrder(AliOrderBean data) {
        // Same flow as startAliPay, but the order string comes from the parsed bean's orderInfo.
        PayTask alipay = new PayTask(context);
        Map<String, String> result = alipay.payV2(data.orderInfo, true);
        result.toString();
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        alipayResultHandler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    private Handler alipayResultHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // Only status 9000 acts, and any other status returned by payV2 is ignored
                    // here with no message to the user.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BaseApplication.getInstance(), "支付成功", Toast.LENGTH_SHORT).show();
                        // deviceComparison receives 2 and the out_trade_no last saved in SPUtils.
                        // After a callALIPayFromJs or rmAliPay payment, which save nothing, that
                        // is whatever an earlier order-id payment stored.
                        if (appService != null) {
                            //设备AB对比绑定
                            appService.deviceComparison(context, 2, SPUtils.getInstance().getOutTradeNo());
                        }
                        // webActivityInstance is static, so success reaches the current
                        // WebActivity. rmPaySuccessOrBack gets rmOrderid (null if onclickrmpay
                        // never ran) and 0.
                        if (WebActivity.webActivityInstance != null) {
                            WebActivity.webActivityInstance.payAliSuccess();
                            WebActivity.webActivityInstance.rmPaySuccessOrBack(rmOrderid, 0);
                        }
                    }
                    break;
                }

                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TextUtils.equals(authResult.getResultCode(), "200");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    //--------------------微信支付--------------------
    //WX支付一  orderinfo
    @JavascriptInterface
    public void callWXPayFromJs(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String packages, String sign) {
        // Posts so the PayReq is built and sent on the main thread.
        deliver.post(() -> startWxPay(appid, partnerid, prepayid, noncestr, timestamp, packages, sign));
    }

    // WX支付二 orderid
    @JavascriptInterface
    public void callWXPayWithOrderId(String orderId) {
        // orderId is JSON for WxOrderBean. Its out_trade_no is saved the same way as in the Alipay
        // order-id path.
        if (!TextUtils.isEmpty(orderId)) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            WxOrderBean orderBean = gson.fromJson(orderId, WxOrderBean.class);
            SPUtils.getInstance().saveOutTradeNo(orderBean.out_trade_no);
            deliver.post(() -> payWxOrder(orderBean));
        }
    }

    @JavascriptInterface
    public void callWXPayPreentrustweb(String preentrustwebId) {
        // Sends a WXOpenBusinessWebview request with businessType 12 and the page's
        // pre_entrustweb_id. It runs on the calling thread and has no install check.
        WXOpenBusinessWebview.Req request = new WXOpenBusinessWebview.Req();
        request.businessType = 12;
        HashMap<String, String> queryInfo = new HashMap<String, String>();
        queryInfo.put("pre_entrustweb_id", preentrustwebId);
        request.queryInfo = queryInfo;
        api.sendReq(request);
    }


    /**
     * 微信支付业务
     */
    private void startWxPay(String appid, String partnerid,
                            String prepayid, String noncestr, String timestamp,
                            String packages, String sign) {
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            Toast.makeText(BaseApplication.getInstance(), "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).show();
        }

        // Copies the seven signed fields from the page unchanged, with packages going into
        // packageValue. The payment result goes to the app's WeChat callback, not back to this
        // class.
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = packages;
        req.sign = sign;
        String msg = "appId:" + appid + "===" +
                "partnerId:" + partnerid + "===" +
                "nonceStr" + noncestr + "===" +
                "timeStamp" + timestamp + "===" +
                "packageValue" + packages + "===" +
                "sign" + sign + "===" +
                "prepayId" + prepayid;
        api.sendReq(req);
        Toast.makeText(BaseApplication.getInstance(), "正在调起支付", Toast.LENGTH_SHORT).show();
    }

    /**
     * 微信支付业务
     */
    private void payWxOrder(WxOrderBean data) {
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            Toast.makeText(BaseApplication.getInstance(), "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).show();
        }
        // Same request as startWxPay, with the fields taken from the parsed WxOrderBean.
        PayReq req = new PayReq();
        req.appId = data.appId;
        req.partnerId = data.partnerId;
        req.prepayId = data.prepayId;
        req.nonceStr = data.nonceStr;
        req.timeStamp = data.timeStamp;
        req.packageValue = data.packageValue;
        req.sign = data.sign;
        String msg = "appId:" + data.appId + "===" +
                "partnerId:" + data.partnerId + "===" +
                "nonceStr" + data.nonceStr + "===" +
                "timeStamp" + data.timeStamp + "===" +
                "packageValue" + data.packageValue + "===" +
                "sign" + data.sign + "===" +
                "prepayId" + data.prepayId;
        api.sendReq(req);
        Toast.makeText(BaseApplication.getInstance(), "正在调起支付", Toast.LENGTH_SHORT).show();
    }


    //退出程序
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void exitApplication() {
        // A second call within 2000 ms finishes WebActivity. For example, a call at t=10000 with
        // exitTime 0 shows the hint and sets exitTime to 10000. A call at t=11500 differs by 1500,
        // which is at most 2000, so WebActivity finishes.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(BaseApplication.getInstance(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            if (context != null) {
                context.finish();
            }
        }
    }

    // 页面支付
    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onclickrmpay(String orderId) {
        // orderId is JSON for QLMZRMpayBean, and its order id is kept in rmOrderid for the Alipay
        // success report. PayUtil fetches a WxAliPayOrderBean from the server. The payChannel then
        // picks the path: "wechat" goes to rmWxPay and "ali" goes to rmAliPay, while any other
        // channel does nothing.
        if (orderId != null) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            QLMZRMpayBean payBean = gson.fromJson(orderId, QLMZRMpayBean.class);
            rmOrderid = payBean.getOrderId();
            PayUtil.INSTANCE.qlmZRMPayOrder(payBean, new BaseHttpCallBack() {
                @Override
                public void onSuccess(Object object) {
                    // 无论微信支付还是支付宝支付，都先获取后台微信支付OrderBean或支付宝OrderBean
                    WxAliPayOrderBean orderBean = (WxAliPayOrderBean) object;
                    // 判断当前支付通道
                    if ("wechat".equals(payBean.getPayChannel())) {
                        // 如果是微信方式支付
                        rmWxPay(orderBean);
                    } else if ("ali".equals(payBean.getPayChannel())) {
                        // 如果是支付宝方式支付
                        rmAliPay(orderBean);
                    }
                }
            });
        }
    }

    /**
     * 微信支付
     */
    public void rmWxPay(WxAliPayOrderBean data) {
        // The callback may arrive off the main thread, so the WeChat request is posted to deliver.
        deliver.post(() -> startWxPayOrder(data));
    }

    /**
     * Same PayReq build as payWxOrder, with the fields read through WxAliPayOrderBean getters.
     */
    private void startWxPayOrder(WxAliPayOrderBean data) {
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            Toast.makeText(BaseApplication.getInstance(), "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).show();
        }
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.packageValue = data.getPackageValue();
        req.sign = data.getSign();
        String msg = "appId:" + data.getAppId() + "===" +
                "partnerId:" + data.getPartnerId() + "===" +
                "nonceStr" + data.getNonceStr() + "===" +
                "timeStamp" + data.getTimeStamp() + "===" +
                "packageValue" + data.getPackageValue() + "===" +
                "sign" + data.getSign() + "===" +
                "prepayId" + data.getPrepayId();
        api.sendReq(req);
        Toast.makeText(BaseApplication.getInstance(), "正在调起支付", Toast.LENGTH_SHORT).show();
    }

    /**
     * 支付宝支付
     */
    public void rmAliPay(WxAliPayOrderBean data) {

        // Same threading as callALIPayFromJs: the toast goes to the main thread and the blocking
        // payV2 runs on a new thread.
        deliver.post(() ->
                Toast.makeText(BaseApplication.getInstance(), "正在调起支付", Toast.LENGTH_SHORT).show());
        Runnable payRunnable = () -> startAliPayTask(data);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Pays with the bean's orderInfo and reports through alipayResultHandler, so success also
     * triggers rmPaySuccessOrBack with rmOrderid.
     */
    private void startAliPayTask(WxAliPayOrderBean data) {
        PayTask alipay = new PayTask(context);
        Map<String, String> result = alipay.payV2(data.getOrderInfo(), true);
        result.toString();

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        alipayResultHandler.sendMessage(msg);
    }

    /**
     * Passing null removes every pending runnable and message on deliver. alipayResultHandler is
     * left as it is.
     */
    public void onDestory() {
        if (null != deliver) {
            deliver.removeCallbacksAndMessages(null);
        }
    }

}
