package com.eltarix.common_base.mvpBase;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for all screens: inflates the layout, registers with ActManager, injects ARouter fields,
 * binds ButterKnife and EventBus, and tracks stay time.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    /**
     * Stay time is tracked only when isReportedStayTime is true and stayTimePoint > 0. Subclasses
     * set both.
     */
    public Long stayTimePoint = 0L;
    public boolean isReportedStayTime = false;
    private CountDownTimer countDownTimer;//倒计时
    private Long entryTime = 0L;
    private boolean isExceedTenMinutes = false;

    /**
     * 获取当前Activity的布局id
     */
    abstract public int getLayoutId();

    abstract public void initView();

    @Override
    protected void attachBaseContext(Context context) {
        if (context == null) {
            super.attachBaseContext(null);
            return;
        }
        //区分是否是OPPO折叠屏
        if (DensityUtil.isOPPOFold()) {
            try {
                Configuration configuration = context.getResources().getConfiguration();
                Configuration newConfig = new Configuration(configuration);
                newConfig.smallestScreenWidthDp = 351;
                Context configurationContext = context.createConfigurationContext(newConfig);
                super.attachBaseContext(configurationContext);
            } catch (Exception e) {
                e.printStackTrace();
                super.attachBaseContext(context);
            }
        } else {
            super.attachBaseContext(context);
        }
    }

    protected boolean notificationsEnabled() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEventBus(EventBusBean eventBusBean) {
        // Tag 62 shows the single-login notice only while isFirstShow() allows it. 101 and 102
        // open the enterprise dialogs, and 102 passes both message strings. Other tags are
        // ignored.
        if (eventBusBean.getEventTag() == EventBusTag.LOGIN_ERROR_SINGLE) {
            if (SingleLogin.Companion.isFirstShow()) {
                //该账号已在其他设备登录
                SingleLogin.Companion.showSingleLoginError(this);
            }
        } else if (eventBusBean.getEventTag() == EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_MODE) {
            CommonUtil.Companion.showEnterpriseRecoverDialog(this);
        } else if (eventBusBean.getEventTag() == EventBusTag.ENTERPRISE_SUB_GROUP_UPDATE_LEVEL) {
            CommonUtil.Companion.showEnterpriseOverLineDialog(this, eventBusBean.getMessageString(), eventBusBean.getMessageString2());
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //重置为默认配置
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. The content view must exist before ButterKnife.bind, and injection must
        // happen before initView. The isRegistered guard avoids EventBus rejecting a second
        // registration.
        setContentView(getLayoutId());
        ActManager.Instance().pushActivity(this);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The previous page id becomes the referrer. The current id is cleared for the subclass to
        // set.
        PageId.INSTANCE.setCurrentReferId(PageId.INSTANCE.getCurrentPageId());
        PageId.INSTANCE.setCurrentPageId(null);
        initView();
        setStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        // Assumes onCreate completed, since unbinder is only set there.
        unbinder.unbind();
        ActManager.Instance().popActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 6.0以上使用浅色状态栏（深色图标）
     */
    private void setStatusBarColor() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // The light status bar flag needs API 23. setSystemUiVisibility replaces any other UI
        // flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }

    protected void deferBuryingPoint(final long passId) {
        // This adds an idle handler that itself adds another, so the save happens only after two
        // idle passes. Returning false runs each one once.
        Looper.myQueue().addIdleHandler(() -> saveBuryingPointWithEmptyTag(passId));
    }

    protected void saveBuryingPoint(final long passId, String outid) {
        Looper.myQueue().addIdleHandler(() -> {
            BuryingPointUtil.save(passId, outid);
            return false;
        });
    }

    private boolean saveBuryingPointWithEmptyTag(long passId) {
        saveBuryingPoint(passId, "");
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        PageId.INSTANCE.setCurrentReferId(PageId.INSTANCE.getCurrentPageId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        startRecordTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRecordTime();
    }

    /**
     * 将停留数据保存到本地
     */
    public void saveStayInLocal() {
        if (isReportedStayTime && stayTimePoint > 0) {
            BuryingPointUtil.saveStayTimeInLocal(stayTimePoint, entryTime);
        }
    }

    /**
     * 记录进入页面时
     */
    public void startRecordTime() {
        // Each resume records a fresh entry time and starts a new 10-minute timer. The previous
        // timer is cancelled in stopRecordTime.
        if (isReportedStayTime && stayTimePoint > 0) {
            entryTime = System.currentTimeMillis();
            isExceedTenMinutes = false;
            calculateStayTenMin();
        }
    }

    /**
     * 记录离开页面时
     */
    public void stopRecordTime() {
        if (isReportedStayTime && stayTimePoint > 0) {
            // A stay of ten minutes or more is not reported; startRecordTime resets
            // isExceedTenMinutes for the next stay.
            if (!isExceedTenMinutes) {
                try {
                    //计算停留时间
                    long endTime = System.currentTimeMillis();
                    String stayTime = TimeUtil.getTimeDiff(entryTime, endTime);
                    // getTimeDiff must yield a whole number, or the exception skips the report.
                    // The value is multiplied by 1000, so "42" is sent as "42000".
                    int stay = Integer.parseInt(stayTime);
                    BuryingPointUtil.save(stayTimePoint, new Gson().toJson(new StayTime(String.valueOf(stay * 1000))), 0);
                    // The local copy is cleared only after the save succeeds.
                    BuryingPointUtil.clearStayTimeInLocal();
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

    /**
     * 定时
     */
    public void calculateStayTenMin() {
        // 10 * 60 * 1000 = 600000 ms, ticking every second. Only onFinish does work.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //说明停留超十分钟，重置上报数据
                BuryingPointUtil.clearStayTimeInLocal();
                BuryingPointUtil.resetPassId();
                isExceedTenMinutes = true;
            }
        }.start();
    }
}
