package com.eltarix.common_base.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.eltarix.common_base.R;
import com.eltarix.common_base.base.base_kotlin.StayTime;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.common_base.util.CommonUtil;
import com.eltarix.common_base.util.DensityUtil;
import com.eltarix.common_base.util.TimeUtil;
import com.eltarix.common_base.weight.SingleLogin;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.weight.BaseLoadingPopupView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for activities: sets the layout from getLayoutId, optionally through data binding,
 * registers with ActManager and EventBus, and tracks stay time for analytics between resume and
 * stop.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected BaseActivity activity;
    protected LoadingPopupView loadingPopup;
    protected CompositeDisposable disposables;
    protected TextView backText;
    protected Toolbar toolbar;
    protected B binding = null;
    /*****页面埋点****/
    /*停留时长埋点ID*/
    public Long stayTimePoint = 0L;
    /*页面是否已主动上报过埋点参数*/
    public boolean isReportedStayTime = false;
    /*页面停留是否记录曝光状态*/
    public boolean isRecordExposureState = false;
    /*进入页面的时间*/
    private Long entryTime = 0L;
    /*是否超时10分钟*/
    private boolean isExceedTenMinutes = false;
    /*自定义计时器*/
    private CountDownTimer countDownTimer;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract boolean isUseDataBinding();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On Android 10 only, the saved-state bundle is given this activity's class loader before
        // super.onCreate reads it, so app-defined Parcelable state can be unmarshalled.
        if (savedInstanceState != null && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            savedInstanceState.setClassLoader(getClassLoader());
        }

        super.onCreate(savedInstanceState);
        setStatusBarColor();
        // Registered before the layout is set; popActivity in onDestroy removes it again.
        ActManager.Instance().pushActivity(this);
        activity = this;
        // With data binding on, binding holds the inflated layout; otherwise binding stays null.
        if (isUseDataBinding()) {
            binding = DataBindingUtil.setContentView(activity, getLayoutId());
        } else {
            setContentView(getLayoutId());
        }
        // Layouts without a view with id toolbar skip the back-button wiring.
        toolbar = findViewById(R.id.toolbar);
        //目前仅仅支持一个布局中只用到一种toolbar
        if (toolbar != null) {
            backText = findViewById(R.id.tv_back);
            if (backText != null) {
                backText.setText("  ");
                backText.setOnClickListener(this::onBackClicked);
            }
        }
        //ARouter参数注入
        ARouter.getInstance().inject(this);
        // The guard avoids a second register call, which EventBus rejects with an exception;
        // baseEventBus gives every subclass at least one subscriber method, which register also
        // requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The page that was current becomes the referrer, and the current id is cleared before
        // initView runs.
        PageId.INSTANCE.setCurrentReferId(PageId.INSTANCE.getCurrentPageId());
        PageId.INSTANCE.setCurrentPageId(null);

        // Runs last, so binding, toolbar, injected ARouter fields and the EventBus registration
        // are already in place.
        initView();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }


    private void setStatusBarColor() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only API 23 and up; this replaces all other system UI flags with the
            // light-status-bar flag.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onDestroy() {
        String message = "onDestroy" + activity.getClass().getSimpleName();
        if (activity != null) {
            activity = null;
        }
        if (isUseDataBinding() && binding != null) {
            binding.unbind();
            binding = null;
        }

        // Created lazily by addDisposable, so this is null when nothing was ever added.
        if (disposables != null) {
            disposables.dispose();
        }

        ActManager.Instance().popActivity(this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    /**
     * 添加Subscription
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        //动态修改屏幕展示信息，以适配OPPO折叠屏的屏幕尺寸
        if (newBase == null) {
            super.attachBaseContext(null);
            return;
        }

        // On OPPO foldables the smallest width is pinned to 351dp, so sw-qualified resources
        // resolve against that width; if building the context fails, the unmodified context is
        // used.
        if (DensityUtil.isOPPOFold()) {
            try {
                Configuration configuration = newBase.getResources().getConfiguration();
                Configuration configuration2 = new Configuration(configuration);
                configuration2.smallestScreenWidthDp = 351;
                super.attachBaseContext(newBase.createConfigurationContext(configuration2));

            } catch (Exception e) {
                e.printStackTrace();
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }


    protected boolean isNotificationEnabled() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        return notification.areNotificationsEnabled();
    }

    /**
     * Runs on the main thread because every branch shows a dialog; tags other than 62, 101 and 102
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEventBus(EventBusBean eventBusBean) {
        if (eventBusBean.getEventTag() == EventBusTag.LOGIN_ERROR_SINGLE) {
            // The single-login error is shown only while isFirstShow reports true.
            if (SingleLogin.Companion.isFirstShow()) {
                SingleLogin.Companion.showSingleLoginError(this);
            }
        } else if (eventBusBean.getEventTag() == EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_MODE) {
            //恢复账号弹框
            CommonUtil.Companion.showEnterpriseRecoverDialog(this);
        } else if (eventBusBean.getEventTag() == EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_LEVEL) {
            CommonUtil.Companion.showEnterpriseOverLineDialog(this, eventBusBean.getMessageString(), eventBusBean.getMessageString2());
        }
    }


    /**
     * 页面埋点，10分钟倒计时
     */
    public void calculateStayTenMin() {
        // 600000 ms is ten minutes and ticks are ignored; once it finishes, the locally saved stay
        // is cleared, the pass id reset, and stopRecordTime no longer reports a stay.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                BuryingPointUtil.clearStayTimeInLocal();
                BuryingPointUtil.resetPassId();
                isExceedTenMinutes = true;
            }
        }.start();
    }

    /**
     * 保存埋点
     *
     * @param passId 埋点ID
     */
    protected void saveBuryingPoint(long passId) {
        saveBuryingPointDelayed(passId, "");
    }


    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Runs once on the next idle pass of the calling thread's looper, since returning false
     * removes the handler; the caller must be on a looper thread.
     */
    protected void saveBuryingPointDelayed(long passId, String messageString) {
        Looper.myQueue().addIdleHandler(() -> {
            BuryingPointUtil.save(passId, messageString);
            return false;
        });
    }


    public void hideLoadingV() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    /**
     * The popup is built once and reused; hideLoadingV only dismisses it.
     */
    public void showLoadingV() {
        if (loadingPopup == null) {
            loadingPopup = new BaseLoadingPopupView(activity, R.layout.loading_center_impl_loading);
            new XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(loadingPopup)
                    .show();
        } else {
            if (!loadingPopup.isShow()) {
                loadingPopup.show();
            }
        }
    }

    /**
     * 开始计算停留时长
     */
    public void startRecordTime() {
        // Tracking is active only when a subclass has set isReportedStayTime and a positive
        // stayTimePoint; start, stop and saveStayInLocal all check both.
        if (isReportedStayTime && stayTimePoint > 0) {
            entryTime = System.currentTimeMillis();
            isExceedTenMinutes = false;
            calculateStayTenMin();
        }
    }

    /**
     * 停止计算停留时长
     */
    public void stopRecordTime() {
        if (isReportedStayTime && stayTimePoint > 0) {
            if (!isExceedTenMinutes) {
                try {
                    // The difference is parsed as whole seconds, e.g. 12 is sent as "12000" ms; a
                    // parse failure skips the report.
                    int temp = Integer.parseInt(TimeUtil.getTimeDiff(entryTime, System.currentTimeMillis()));
                    int refFlag = 0;
                    // refFlag is 1 only when exposure recording is on and the stay lasted at least
                    // 8 seconds.
                    if (isRecordExposureState) {
                        //驻留时长不少于8秒判定为有效停留
                        if (temp >= 8) {
                            refFlag = 1;
                        }
                    }
                    BuryingPointUtil.save(stayTimePoint, new Gson().toJson(new StayTime(String.valueOf(temp * 1000))), refFlag);
                    // The locally saved stay is cleared once it has been reported.
                    BuryingPointUtil.clearStayTimeInLocal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The timer is cancelled whether or not a report was sent.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    /**
     * 保存停留时长参数
     */
    public void saveStayInLocal() {
        // Stores the point id with the entry time, not an elapsed duration.
        if (isReportedStayTime && stayTimePoint > 0) {
            BuryingPointUtil.saveStayTimeInLocal(stayTimePoint, entryTime);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume sets a fresh entry time and starts a new ten-minute timer.
        startRecordTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopped in onStop, not onPause, so time spent partly covered still counts as stay.
        stopRecordTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On pause this page becomes the referrer for whatever page comes next.
        PageId.INSTANCE.setCurrentReferId(PageId.INSTANCE.getCurrentPageId());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the 351dp smallest width after a configuration change on OPPO foldables.
        if (DensityUtil.isOPPOFold()) {
            Configuration configuration = new Configuration(getResources().getConfiguration());
            configuration.smallestScreenWidthDp = 351;
            activity.createConfigurationContext(configuration);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }
}
