package com.eltarix.yfb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.PayBottomDialog;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.h5.WebActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the WeChat Pay result. onResp always finishes it, and onNewIntent passes later
 * callbacks to a reused instance.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();
    /**
     * Kept as a field so onNewIntent can hand later intents to the same API object.
     */
    private IWXAPI api;

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

    @Autowired(name = "/business/service/SubService")
    BusinessSubService subService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede any onResp call, which reads appService and subService. Both are
        // null-checked there.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.pay_result);
        ActManager.Instance().pushActivity(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        ActManager.Instance().popActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest callback rather than the one that created the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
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

    @Override
    public void onReq(BaseReq req) {
        LogUtils.e(TAG + ":" + req.getClass().getSimpleName());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e(TAG + ":" + resp.getClass().getSimpleName() + "::::" + resp.errCode);
        switch (resp.errCode) {
            case -1:
                Toast.makeText(this, resp.errStr, Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                if (appService != null) {
                    appService.deviceComparison(this, 2, SPUtils.getInstance().getOutTradeNo());
                }
                if (subService != null) {
                    subService.updateSubConfigure();
                }
                // Flags are checked in this fixed order. Only the first one found true is acted on
                // and cleared, and any later ones stay set until a later success.
                if (SPUtils.getInstance().getBoolean("package_pc_pay", false)) {
                    UserInfoManager.getInstance().updateUserInfo(3, null);
                    SPUtils.getInstance().putBoolean("package_pc_pay", false);
                } else if (SPUtils.getInstance().getBoolean("key_project_pay", false)) {
                    //项目
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.KEY_PROJECT_PAY_SUCCESS));
                    SPUtils.getInstance().putBoolean("key_project_pay", false);
                } else if (SPUtils.getInstance().getBoolean("nj_pay", false)) {
                    //拟建
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.NZX_PAY_SUCCESS));
                    SPUtils.getInstance().putBoolean("nj_pay", false);
                } else if (SPUtils.getInstance().getBoolean("business_pay", false)) {
                    //工商信息
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.BUSINESS_PAY_SUCCESS));
                    SPUtils.getInstance().putBoolean("business_pay", false);
                } else if (SPUtils.getInstance().getBoolean("purchase_purpose_pay", false)) {
                    //采购意向
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.PURCHASE_PURPOSE_PAY_SUCCESS_BACK));
                    SPUtils.getInstance().putBoolean("purchase_purpose_pay", false);
                } else if (SPUtils.getInstance().getBoolean("renew_pay", false)) {
                    //续费
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.RENEW_PAY_STATE));
                    SPUtils.getInstance().putBoolean("renew_pay", false);
                } else if (SPUtils.getInstance().getBoolean("bid_pay", false)) {
                    //投标
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.BID_PAY_SUCCESS));
                    SPUtils.getInstance().putBoolean("bid_pay", false);
                } else if (SPUtils.getInstance().getBoolean("bid_report_pay", false)) {
                    //报告
                    EventBus.getDefault().post(new EventBusBean(EventBusTag.BID_REPORT_PAY_SUCCESS));
                    SPUtils.getInstance().putBoolean("bid_report_pay", false);
                } else {
                    // With no flag set, only the default user-info refresh runs.
                    UserInfoManager.getInstance().updateUserInfo(1, null);
                }
                //支付成功回调
                WebActivity web = WebActivity.webActivityInstance;
                if (web != null) {
                    web.payWxSuccess();
                }
                PayBottomDialog.Companion companion = PayBottomDialog.Companion;
                if (companion.getPayBottomDialog() != null) {
                    companion.getPayBottomDialog().payWxSuccess();
                }
                EventBusBean bean = new EventBusBean(EventBusTag.WX_PAY_SUCCESS_BACK);
                EventBus.getDefault().post(bean);
                break;
            // Other codes only close the screen.
            default:
                break;
        }
        finish();
    }
}
