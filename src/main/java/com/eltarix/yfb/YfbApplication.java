package com.eltarix.yfb;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.helper.Logger;

import com.gu.toolargetool.TooLargeTool;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.common_base.util.ChannelEnumUtil;
import com.eltarix.yfb.Utils.GdtActionManager;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.RomUtils;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.UMUtils;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.constants.CommonConstants;
import com.eltarix.yfb.push.jpush.DAJGActivity;
import com.eltarix.yfb.push.jpush.PushManager;
import com.eltarix.yfb.share.EnterpriseSharePopupCoordinator;
import com.sytenia.business.utils.MiitHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ycbjie.webviewlib.cache.WebCacheType;
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate;
import com.ycbjie.webviewlib.cache.WebViewCacheWrapper;
import com.ycbjie.webviewlib.utils.X5LogUtils;
import com.ycbjie.webviewlib.utils.X5WebUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public class YfbApplication extends BaseApplication implements MiitHelper.AppIdsUpdater {

    private static YfbApplication instance;

    private final String TAG = YfbApplication.class.getSimpleName();

    private int startedActivityCount;
    private int activityCount;
    public boolean isRunInBackground;
    private long leaveTime;
    private MiitHelper miitHelper;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void back2App(Activity activity) {
        if (activity.getLocalClassName().contains("WebActivity")) {
            long l = System.currentTimeMillis() - leaveTime;
            // 15 * 60 * 1000 = 900000 ms, i.e. 15 minutes since leaveApp stored leaveTime.
            if (l > 15 * 60 * 1000) {
                LogUtils.e("WebActivity reLoad");
            }
        }
        if (activity.getLocalClassName().contains("WebActiveActivity")) {
            EventBus.getDefault().post(new EventBusBean(EventBusTag.ACTIVE_BACK_TO_APP));
        }
        isRunInBackground = false;
    }

    /**
     * 禁用隐藏API弹框
     **/
    private void disableAPIDialog() {
        // Acts only on API 28 through 32, and returns without touching ActivityThread on any other
        // level.
        if (Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT >= 33) {
            return;
        }
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Marks the hidden-API warning as already shown on the current ActivityThread, so it
            // is not shown again.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取进程名
     *
     * @return 进程名
     */
    private String getCurrentProcessName(Context cxt) {
        // Returns null for a null context, or when no running process matches this pid.
        if (null == cxt) {
            return null;
        }

        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo pi : runningAppProcesses) {
            if (pi.pid == android.os.Process.myPid()) {
                return pi.processName;
            }
        }
        return null;
    }

    /**
     * Swaps the IActivityManager held by ActivityManager's singleton for a dynamic proxy that
     * forwards every call to the original. The mInstance field is looked up on the superclass of
     * the singleton object's class. Any reflection failure is caught before the final set, so the
     * original manager stays in place.
     */
    private void hookActivityManager() {
        try {
            Field iActivityManagerSingletonField = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
            iActivityManagerSingletonField.setAccessible(true);
            Object iActivityManagerSingleton = iActivityManagerSingletonField.get(null);

            Field iActivityManagerField = iActivityManagerSingleton.getClass().getSuperclass().getDeclaredField("mInstance");
            iActivityManagerField.setAccessible(true);

            Object iActivityManager = iActivityManagerField.get(iActivityManagerSingleton);

            Class iActivityManagerClass = Class.forName("android.app.IActivityManager");

            Class proxyClasses[] = new Class[]{iActivityManagerClass};
            Object proxyInstance = Proxy.newProxyInstance(iActivityManagerClass.getClassLoader(), proxyClasses,
                    new IActivityManagerProxy(iActivityManager));
            iActivityManagerField.set(iActivityManagerSingleton, proxyInstance);
        } catch (Exception e) {
            String s = e + "";
        }
    }

    private void init() {
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        // A missing key reads as true, so the third-party SDKs are set up here only after the
        // first install. Otherwise initThirdTools has to be called elsewhere.
        boolean is_first_install = SPUtils.getInstance().getBoolean("first_install", true);
        if (!is_first_install) {
            initThirdTools(null);
        }

        SPUtils.getInstance();
        initBackgroundCallBack();
        //处理finalize() 过期的线程异常
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Only a TimeoutException on the FinalizerWatchdogDaemon thread is dropped. Every other
        // uncaught exception goes to the handler that was installed before this one.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (Objects.equals("FinalizerWatchdogDaemon", t.getName()) && e instanceof TimeoutException) {
                return;
            }
            defaultUncaughtExceptionHandler.uncaughtException(t, e);
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hookActivityManager();
        }
    }

    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                LogUtils.e("onActivityCreated: " + activity.getLocalClassName());
                if (activity.getLocalClassName().contains("LoginAuthActivity") || activity.getLocalClassName().contains("CtLoginActivity")) {
                    ActManager.Instance().pushActivity(activity);
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (activity.getLocalClassName().contains("LoginAuthActivity") || activity.getLocalClassName().contains("CtLoginActivity")) {
                    ActManager.Instance().popActivity(activity);
                }
                LogUtils.e("onActivityDestroyed: " + activity.getLocalClassName());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                LogUtils.e("onActivityPaused : " + activity.getLocalClassName());
                EnterpriseSharePopupCoordinator.onActivityPaused(activity);
                // Incremented on resume and decremented on pause. Reaching 0 means no activity is
                // in the foreground, so the leave time is recorded.
                activityCount--;
                if (activityCount == 0) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                LogUtils.e("onActivityResume: " + activity.getLocalClassName());
                activityCount++;
                // The return handling runs only once per trip to the background, because back2App
                // clears the flag.
                if (isRunInBackground) {
                    back2App(activity);
                }
                EnterpriseSharePopupCoordinator.onActivityResumed(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                LogUtils.e(" ,onActivityStarted :" + activity.getLocalClassName());
                startedActivityCount++;
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                LogUtils.e(" ,onActivityStop :" + activity.getLocalClassName());
                // Clamped so a stop without a matching start cannot drive the count below 0.
                startedActivityCount = Math.max(0, startedActivityCount - 1);
                // A stop caused by a configuration change, such as rotation, is not reported as
                // going to the background.
                if (startedActivityCount == 0 && !activity.isChangingConfigurations()) {
                    EnterpriseSharePopupCoordinator.onAppEnteredBackground();
                }
            }
        });
    }

    /**
     * Any exception while creating the helper or requesting ids is caught and printed, so startup
     * continues.
     */
    private void initMiitTask() {
        try {
            miitHelper = new MiitHelper(this, "msaoaidsec");
            miitHelper.getDeviceIds(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static YfbApplication instance() {
        return instance;
    }

    private void leaveApp(Activity activity) {
        leaveTime = System.currentTimeMillis();
        isRunInBackground = true;
    }

    /**
     * Returns without change when the context or PackageManager is null. Any Throwable is logged
     * rather than thrown.
     */
    private void setActivityEnabled(Context context, boolean enabled, Class claz) {
        try {
            if (context == null) {
                Logger.ww(TAG, "context is null, give up setComponentEnabled");
                return;
            }
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            if (packageManager == null) {
                Logger.ww(TAG, "PackageManager is null, give up setComponentEnabled");
                return;
            }
            int newState = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

            ComponentName mActivity = new ComponentName(context, claz);
            // Skips the write when the component already has the requested state. DONT_KILL_APP
            // below keeps the process alive while the state changes.
            if (packageManager.getComponentEnabledSetting(mActivity) == newState) {
                Logger.d(TAG, mActivity.getClassName() + " enabled is :" + enabled + ", no need repeat set.");
                return;
            }
            Logger.d(TAG, mActivity + " setActivityEnabledSetting newState: " + newState);
            packageManager.setComponentEnabledSetting(mActivity, newState, PackageManager.DONT_KILL_APP);

        } catch (Throwable throwable) {
            Logger.w(TAG, "setActivityEnabled throwable:" + throwable.getMessage());
        }
    }

    private void setCustomInstrumentation() {
        try {
            CustomInstrumentation instrumentation = new CustomInstrumentation();
            Method currentActivityThread = Class
                    .forName("android.app.ActivityThread").getDeclaredMethod("currentActivityThread");
            Object activityThread = currentActivityThread.invoke(null);
            Field mInstrumentation = activityThread.getClass().getDeclaredField("mInstrumentation");
            mInstrumentation.setAccessible(true);
            mInstrumentation.set(activityThread, instrumentation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setInstance(YfbApplication instance) {
        YfbApplication.instance = instance;
    }

    private class CustomInstrumentation extends Instrumentation {

        @Override
        public boolean onException(Object obj, Throwable e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (e.toString().contains("DeadSystemException")) {
                    return true;
                }
            }
            return super.onException(obj, e);
        }
    }

    private class IActivityManagerProxy implements InvocationHandler {

        private Object iActivityManager;

        public IActivityManagerProxy(Object iActivityManager) {
            this.iActivityManager = iActivityManager;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Only reportSizeConfigurations has its exceptions absorbed, returning null to the
            // caller. A failure in that one call therefore does not propagate.
            if ("reportSizeConfigurations".equals(method.getName())) {
                try {
                    return method.invoke(iActivityManager, args);
                } catch (Exception e) {
                    return null;
                }
            }
            // Every other method goes straight to the original manager with the same arguments.
            try {
                return method.invoke(iActivityManager, args);
            } catch (InvocationTargetException e) {
                throw e.getCause() != null ? e.getCause() : e;
            }
        }
    }

    private class MIdleHandler implements MessageQueue.IdleHandler {
        @Override
        public boolean queueIdle() {
            //需要禁用的组件
            setActivityEnabled(instance, false, DAJGActivity.class);
            //禁用弹窗
            disableAPIDialog();
            // Returning false removes this handler after a single run.
            return false;
        }
    }

    private class X5Task extends BaseTask {

        @Override
        public void run() {
            super.run();
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            QbSdk.initTbsSettings(map);
            X5WebUtils.init(instance);
            X5LogUtils.setIsLog(false);
            WebViewCacheDelegate instance = WebViewCacheDelegate.getInstance();
            WebViewCacheWrapper.Builder builder = new WebViewCacheWrapper.Builder(YfbApplication.instance);
            // The cache is 1024 * 1024 * 100 = 104857600 bytes (100 MB) under
            // cacheDir/CacheWebView, with 20 s connect and read timeouts.
            builder.setCachePath(new File(YfbApplication.instance.getCacheDir().toString(), "CacheWebView"))
                    .setCacheSize(1024 * 1024 * 100)
                    .setConnectTimeoutSecond(20)
                    .setReadTimeoutSecond(20)
                    .setCacheType(WebCacheType.FORCE);
            instance.init(builder);
        }
    }

    private class YoumengTask extends BaseTask {

        @Override
        public void run() {
            super.run();
            UMConfigure.init(instance, "YOUR_UMENG_APP_KEY", ChannelEnumUtil.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
            // 基础组件
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // The default is true, so the activation event is sent on the first run. The flag is
            // then stored as false, so later starts skip the event.
            boolean isFirstStart = SPUtils.getInstance().getBoolean(CommonConstants.IS_YFB_FIRST_START, true);
            if (isFirstStart) {
                UMUtils.onEventObject(instance, "yfb_activition");
                SPUtils.getInstance().putBoolean(CommonConstants.IS_YFB_FIRST_START, false);
            }
            MobclickAgent.setSessionContinueMillis(CommonConstants.SESSION_TIME);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        Configuration configuration = base.getResources().getConfiguration();
        // Pins the font scale to 1 before the base context is attached, so app resources ignore
        // the system font size setting.
        configuration.fontScale = (float) 1;
        Context context = base.createConfigurationContext(configuration);
        super.attachBaseContext(context);
        RomUtils.closeWatchDog();
    }

    public void initThirdTools(final CallBack back) {
        // X5 and push setup runs on the main thread 2000 ms later, off the startup path.
        new Handler(getMainLooper()).postDelayed(this::initX5AndPush, 2000);
        initMiitTask();
        GdtActionManager.init(instance);
        //友盟初始化task
        Thread youmengTask = new Thread(new YoumengTask());
        youmengTask.start();
        // 设置debug模式，可以打印更多相关日志
        JVerificationInterface.setDebugMode(false);
        // 初始化
        JVerificationInterface.init(instance, (code, content) -> {
            // The callback is optional; when null, the verification init result is ignored.
            if (back != null) {
                back.onCompleted();
            }
        });
        // Attaches to the queue of the calling thread's looper. The handler runs once the queue
        // first goes idle.
        Looper.myQueue().addIdleHandler(new MIdleHandler());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (d) {
            instance = this;
            System.loadLibrary("msaoaidsec");
            LogUtils.e("application oncreate");
            init();
        }
        //非主进程的 WebView 使用独立的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(this);
            if (!Objects.equals(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        TooLargeTool.startLogging(this);
    }

    private void initX5AndPush() {
        X5Task task = new X5Task();
        task.run();
        PushManager.getInstance().pushInit(instance);
    }


    @Override
    public void onIdsValid(String oaid) {
        SPUtils.getInstance().putString("oaid", oaid);
        if (miitHelper != null) {
            miitHelper.requestOaidPermission(this);
        }
    }


    public interface CallBack {
        void onCompleted();
    }

    @Override
    public void onTerminate() {
        SPUtils.getInstance().putInt("PAY_194", 0);
        super.onTerminate();
    }
}
