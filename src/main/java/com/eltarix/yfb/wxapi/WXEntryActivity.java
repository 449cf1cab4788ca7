package com.eltarix.yfb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.UMUtils;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.ui.AppStartActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Receives WeChat callbacks for login, share and launch-from-WeChat requests. Every path through
 * onResp ends by finishing this activity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();

    /**
     * Package-private so the injector class in this package can assign it. The route string must
     * match the one used there.
     */
    @Autowired(name = "/business/service/SubService")
    BusinessSubService subService;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("WXEntryActivity_onCreate", "11111111");
        // Injection must run before anything below reads subService or appService. Either may
        // still be null, hence the null checks.
        ARouter.getInstance().inject(this);
        ActManager.Instance().pushActivity(this);
        SPUtils.getInstance().putString("smsInfo", null);

        //初始化微信api
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        //处理意图
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with pushActivity in onCreate so the ActManager stack does not keep a destroyed
        // activity.
        ActManager.Instance().popActivity(this);
        if (appService != null) {
            appService.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 微信请求我们, 就是关于微信的消息请求
     */
    @Override
    public void onReq(BaseReq req) {
        LogUtils.d("WXEntryActivity_onReq", "11111111");
        // finish() only marks the activity to close, so control still reaches the type check below
        // for the same request.
        if (req instanceof ShowMessageFromWX.Req) {
            // 微信启动APP的跳转
            //更新登录状态
            UserInfoManager.getInstance().updateUserInfo(0, null);
            if (subService != null) {
                subService.updateSubConfigure();
            }
            //跳到首页
            Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(i);
            finish();
        }
        if (req.getType() == 4 && req instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
            String content = "onReq: " + showReq.message;
            WXMediaMessage mediaMessage = showReq.message;
            String extInfo = mediaMessage.messageExt;
            // These defaults stay if parsing throws. sourceId 0 then makes the finally block
            // record nothing.
            JSONObject jsonObject = null;
            int pageId = 0;
            int sourceId = 0;
            String contentId = "";
            try {
                jsonObject = new JSONObject(extInfo);
                // A missing pageId yields -1, not 0, so the tracking below reports "payment"
                // rather than "home".
                int pageIdValue = jsonObject.optInt("pageId", -1);
                pageId = pageIdValue;
                //数据来源 sourceId  1:链接 其他:海报
                sourceId = jsonObject.optInt("sourceId");
                //埋点用contentId
                contentId = jsonObject.optString("contentId");
                //企微联系人申请分享记录ID
                String appWecomRecordId = jsonObject.optString("appWecomRecordId");
                //分享落地页id
                int appSharePageId = jsonObject.optInt("app_share_page_id", -1);
                //分享内容id
                String appShareContentId = jsonObject.optString("app_share_content_id");
                //分享落地页日志id
                String appShareLandPageLogId = jsonObject.optString("app_share_land_page_log_id");
                //角色判断
                String isContractor = "719";
                //用户唯一标识uuid
                String uuid = jsonObject.optString("uuid");
                // Every extra is put even when absent from the JSON: missing strings arrive as ""
                // and missing ints as -1 or 0.
                Intent intent = new Intent(this, AppStartActivity.class);
                intent.putExtra("pageId", pageId);
                intent.putExtra("sourceId", sourceId);
                intent.putExtra("isContractor", isContractor);
                intent.putExtra("appWecomRecordId", appWecomRecordId);
                intent.putExtra("contentId", contentId);
                intent.putExtra("appSharePageId", appSharePageId);
                intent.putExtra("appShareContentId", appShareContentId);
                intent.putExtra("appShareLandPageLogId", appShareLandPageLogId);
                intent.putExtra("uuid", uuid);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                // A parse failure is only printed, and this block starts no AppStartActivity.
                e.printStackTrace();
            } finally {
                //来源埋点
                if (sourceId != 0) {
                    JsonObject paramMap = new JsonObject();
                    // 1 is a link, 3 records contentId and msgType, 4 records nothing, and any
                    // other nonzero value counts as a poster.
                    switch (sourceId) {
                        case 1:
                            //链接
                            paramMap.addProperty("source", "link");
                            paramMap.addProperty("page", pageId == 0 ? "home" :
                                    "payment");
                            BuryingPointUtil.save(3000051323L, paramMap.toString());
                            break;
                        case 3:
                            paramMap.addProperty("contentId", contentId);
                            // Example: pageId 4 gives msgType 2, and pageId -1 falls to the
                            // default of 1.
                            paramMap.addProperty("msgType", getMsgType(pageId));
                            BuryingPointUtil.save(3000123305L, paramMap.toString());
                            break;
                        case 4:
                            break;
                        default:
                            //海报
                            paramMap.addProperty("source", "poster");
                            paramMap.addProperty("page", pageId == 0 ? "home" :
                                    "payment");
                            BuryingPointUtil.save(3000051323L, paramMap.toString());
                            break;
                    }
                }
            }
        }
    }

    /**
     * 发送消息后, 我们有的时候需要关于反馈的一些事情 那么这个方法就是来回调显示的
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("onResp" + resp.errCode);
        // Codes not listed here show no toast and send no event, but the activity still finishes
        // below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 用户拒绝授权
                Toast.makeText(this, "用户拒绝授权", Toast.LENGTH_SHORT).show();
                UMUtils.onEventObject(this, "login_reject", "wx_login", "event");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户取消
                if (resp instanceof WXOpenBusinessWebview.Resp) {
                    //跳到首页
                    Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    startActivity(i);
                } else {
                    Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                }
                UMUtils.onEventObject(this, "login_cancel", "wx_login", "event");
                break;
            case 0:
                // 发送成功
                if (resp instanceof SendAuth.Resp) {
                    // 登录回调
                    String code = ((SendAuth.Resp) resp).code;
                    // An empty code gives no usable login result, so nothing is posted and the
                    // user is asked to retry.
                    if (!TextUtils.isEmpty(code)) {
                        EventBusBean bean = new EventBusBean(29);
                        bean.setMessageString(code);
                        EventBus.getDefault().post(bean);
                    } else {
                        UMUtils.onEventObject(this, "login_error", "wx_login", "event");
                        Toast.makeText(this, "微信登录异常, 请重试", Toast.LENGTH_SHORT).show();
                    }

                } else if (resp instanceof SendMessageToWX.Resp) {
                    // 分享回调
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.SHARE_PROJECT_TAG));
                }
                break;
        }
        // Runs for every code, so this entry screen never stays on the back stack after a
        // callback.
        finish();
    }


    /**
     * Maps pageId to msgType: 2→1, 3→0, 4→2, 5→4. Everything else, including 0 and -1, gives 1.
     */
    private int getMsgType(int pageId) {
        switch (pageId) {
            case 2:
                return 1;
            case 3:
                return 0;
            case 4:
                return 2;
            case 5:
                return 4;
            default:
                return 1;
        }
    }
}
