package com.eltarix.yfb.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.eltarix.common_base.base.base_kotlin.StayTime;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.common_base.util.ChannelEnumUtil;
import com.eltarix.common_base.util.CommonUtil;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.TimeUtil;
import com.eltarix.common_base.weight.SingleLogin;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.PermissionUtils;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.ui.dialog.PushPermissionDialog;
import com.eltarix.yfb.weight.BaseLoadingPopupView;
import com.umeng.analytics.MobclickAgent;
import com.ycbjie.webviewlib.inter.BridgeHandler;
import com.ycbjie.webviewlib.inter.CallBackFunction;
import com.ycbjie.webviewlib.view.X5WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for pages that host an X5WebView. Subclasses supply the layout, choose data binding or a
 * plain content view, build their views in initView and return the web view.
 */
public abstract class BaseWebActivity<B extends ViewDataBinding> extends AppCompatActivity {

    private X5WebView webView;
    private boolean isFirstLoad = true;
    protected B binding;
    protected BaseWebActivity activity;
    private CountDownTimer countDownTimer;
    //页面停留时长 精准推送
    public Long stayTimePoint = 0L;
    public boolean isReportedStayTime = false;
    public boolean isRecordExposureState = false;
    private Long entryTime = 0l;
    private boolean isExceedTenMinutes = false;
    protected LoadingPopupView loadingPopup;
    public abstract boolean isUseDataBinding();
    public abstract int getLayoutId();
    public abstract void initView();
    public abstract X5WebView getWebView();

    protected Activity getActivity() {
        return this;
    }
    public BaseWebActivity(){
        loadingPopup=null;
    }

    /***
     * 注册方法的提供
     */
    private void initRegisterHandle() {
        webView = getWebView();
        updateAppPassId();
    }

    private void setStatusBarColor() {
        // 8192 matches View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which exists only from API 23, hence
        // the version check below.
        int flag_light_status_bar = 8192;
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(flag_light_status_bar);
        }
    }

    private void updateAppPassId() {
        if (webView != null) {
            webView.registerHandler("updateAppPassId", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                }
            });
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (newBase == null) {
            super.attachBaseContext(newBase);
            return;
        }
        // On OPPO foldables the context is rebuilt with smallestScreenWidthDp forced to 351, so
        // sw-qualified resources resolve as they would on a narrow phone. If that fails, the
        // unmodified context is attached so the activity still starts.
        if (DensityUtil.isOPPOFold()){//判断是否为OPPO折叠屏幕
            try {
                Configuration configuration = newBase.getResources().getConfiguration();
                Configuration c = new Configuration(configuration);
                c.smallestScreenWidthDp = 351;
                Context context = newBase.createConfigurationContext(c);
                super.attachBaseContext(context);
            }catch (Exception e){
                e.printStackTrace();
                super.attachBaseContext(newBase);
            }
        }else {
            super.attachBaseContext(newBase);
        }

    }

    /**
     * Runs on the main thread because each tag opens a dialog. Only tags 62, 101 and 102 are
     * handled; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEventBus(EventBusBean eventBusBean) {
        if (eventBusBean.getEventTag() == EventBusTag.LOGIN_ERROR_SINGLE) {
            // The single-login error is shown only when isFirstShow reports true.
            if (SingleLogin.Companion.isFirstShow())
                SingleLogin.Companion.showSingleLoginError(this);
        } else if (eventBusBean.getEventTag() == EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_MODE) {
            CommonUtil.Companion.showEnterpriseRecoverDialog(this);
        } else if (eventBusBean.getEventTag() == EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_LEVEL) {
            CommonUtil.Companion.showEnterpriseOverLineDialog(this, eventBusBean.getMessageString(), eventBusBean.getMessageString2());
        }
    }

    /**
     * Returns 1 for enabled and 0 for disabled, not a boolean.
     */
    protected int getNotificationStatus() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        return notification.areNotificationsEnabled() ? 1 : 0;
    }

    /**
     * 停留满10min后清空本地停留列表并重置passid
     */
    public void calculateStayTenMin() {
        // 1000 * 60 * 10 = 600000 ms, ten minutes, with one-second ticks that do nothing. onFinish
        // sets isExceedTenMinutes, so stopRecordTime then skips reporting because the stored list
        // has already been cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(1000 * 60 * 10, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                BuryingPointUtil.clearStayTimeInLocal();//清空保存的停留列表
                BuryingPointUtil.resetPassId();//重置passid
                isExceedTenMinutes = true;
            }
        }.start();
    }


    public void checkPushSwitchStatus() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        if (!notification.areNotificationsEnabled()) {
            new PushPermissionDialog.Builder(this).create();
        }
    }

    public void hideLoadingV() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    /**
     * Order matters: ARouter injects fields before anything reads them. Content is set before
     * initView. The web view is fetched only after initView, so getWebView can return the view
     * from the layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ActManager.Instance().pushActivity(this);
        activity = this;
        setStatusBarColor();
        if (isUseDataBinding()) {
            binding = DataBindingUtil.setContentView(activity, getLayoutId());
        } else {
            super.setContentView(getLayoutId());
        }
        // The guard avoids EventBus throwing when the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initView();
        initRegisterHandle();
    }

    @Override
    protected void onDestroy() {
        // Stay time is reported before the rest of the teardown.
        stopRecordTime();
        // Hidden before loadingPopup is nulled below, or it could no longer be reached.
        hideLoadingV();
        if (activity != null) {
            activity = null;
        }
        if (isUseDataBinding() && binding != null) {
            binding.unbind();
            binding = null;
        }
        loadingPopup=null;
        ActManager.Instance().popActivity(this);
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            updateH5PassId();
        }
        isFirstLoad = false;
        MobclickAgent.onResume(this);
        // Each resume sets a new entry time and starts a new ten-minute timer.
        startRecordTime();//activity回到前台，开始计算停留时长
    }


    /**
     * Phone permission is READ_PHONE_STATE below API 30 (R) and READ_PHONE_NUMBERS from R on. If
     * storage or phone permission is missing, the whole set is requested. On channels starting
     * with "Yyb", when asked for phone permission, a permission window is shown instead of a
     * direct request. The push switch is checked every time.
     */
    public void requestPermission(boolean isRequestPhonePermission) {
        PackageManager localPackageManager = getPackageManager();
        boolean isHasStoragePermission = (PackageManager.PERMISSION_GRANTED == localPackageManager
                .checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()));
        boolean isHasPhoneNumberPermission = (PackageManager.PERMISSION_GRANTED == localPackageManager
                .checkPermission(
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? "android.permission.READ_PHONE_STATE" : "android.permission.READ_PHONE_NUMBERS",
                getPackageName()));
        if (!isHasStoragePermission || !isHasPhoneNumberPermission) {
            String[] per = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                per = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
            } else {
                per = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_NUMBERS"};
            }
            if (isRequestPhonePermission && (ChannelEnumUtil.getChannel()).startsWith("Yyb")) {
                PermissionUtils.showPermissionWindow(null, activity, per);
            } else {
                PermissionUtils.requestPermission(null, activity, per);
            }
        }
        checkPushSwitchStatus();
    }


    /****
     * 保存停留信息到本地
     */
    public void saveStayInLocal() {
        // Saves only when stay tracking is on and stayTimePoint is positive.
        if (isReportedStayTime && stayTimePoint > 0) {
            BuryingPointUtil.saveStayTimeInLocal(stayTimePoint, entryTime);
        }
    }

    /**
     * The popup is created once on first use and reused afterwards.
     */
    public void showLoadingV() {
        if (loadingPopup == null) {
            loadingPopup = new BaseLoadingPopupView(activity, R.layout.loading_center_impl_loading);
            new XPopup.Builder(activity).popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(loadingPopup).show();
        } else if (!loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    //开始计算停留时长(计时开始)
    public void startRecordTime() {
        if (isReportedStayTime && stayTimePoint > 0) {
            entryTime = System.currentTimeMillis();
            isExceedTenMinutes = false;
            calculateStayTenMin();
        }
    }

    //停止计算停留时长(计时结束)---滞留时长=结束时间-进入时间
    public void stopRecordTime() {
        // Example: an exposure-recording page left after 12 s gives whetherCache 1 and StayTime
        // "12000". At 7 s whetherCache stays 0. If parsing fails, nothing is saved, but the timer
        // is still cancelled.
        if (isReportedStayTime && stayTimePoint > 0) {
            if (!isExceedTenMinutes) {
                try {
                    int stayTime;
                    stayTime = Integer.parseInt(TimeUtil.getTimeDiff(entryTime, System.currentTimeMillis()));
                    int whetherCache = 0;
                    if (isRecordExposureState) {
                        if (stayTime >= 8) {
                            whetherCache = 1;
                        }
                    }
                    BuryingPointUtil.save(stayTimePoint, new Gson().toJson(new StayTime(stayTime * 1000 + "")), whetherCache);
                    BuryingPointUtil.clearStayTimeInLocal();//清空保存的停留列表
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    @JavascriptInterface
    public void updateH5PassId() {
        if (webView != null) {
            // Sends passId minus one as a string. Example: passId 5 sends "4".
            webView.callHandler("updateH5PassId", String.valueOf(BuryingPointUtil.getPassId() - 1), null);
        }
    }


}
