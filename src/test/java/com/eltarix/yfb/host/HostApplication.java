package com.eltarix.yfb.host;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.constants.ConstantApi;
import com.eltarix.yfb.YfbApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's own application, started by the host with the app's current_env setting pointing its
 * clients at the backend stand-in (as the environment picker of the login and settings screens
 * would store it).
 */
public class HostApplication extends YfbApplication {

    @Override
    public void onCreate() {
        settlePreviousRequests();
        newProcess();
        // Android's runtime always has a default handler (it ends the process); the app forwards to it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        getSharedPreferences("yfb_sp", Context.MODE_PRIVATE).edit()
                .putString("current_env", Backend.get().baseUrl() + "yfbNativeApp/").commit();
        super.onCreate();
        // The user-info flag goes with the dropped user (ConstantApi reads the preferences as it loads, so after the start).
        ConstantApi.IS_GET_USER_INFO = false;
    }

    /**
     * Each test starts the app as a new process does. The host keeps one class loader for all tests, so the
     * singletons and flags a process holds (preferences, user, activity stack, event bus, route tables) are dropped first.
     */
    private static void newProcess() {
        try {
            for (Class<?> type : new Class<?>[]{SPUtils.class, UserInfoManager.class, ActManager.class}) {
                set(type, "instance", null);
            }
            set(EventBus.class, "defaultInstance", null);
            set(ARouter.class, "hasInit", false);
            set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's HTTP clients live on between tests: an answer to the previous test's request would land in this
     * one. They are let finish (and their main-thread callbacks run) before the new process starts.
     */
    private static void settlePreviousRequests() {
        int[] quiet = {0};
        Screen.waitUntil("the previous test's requests to finish", () -> (quiet[0] = runningRequests() == 0 ? quiet[0] + 1 : 0) >= 5);
    }

    /** The calls running on the app's three HTTP clients (those built so far). */
    static int runningRequests() {
        int running = 0;
        for (String name : new String[]{"RetrofitApi", "RetrofitNocacheApi", "RetrofitBasicNocacheApi"}) {
            try {
                Class<?> type = Class.forName("com.eltarix.yfb.api." + name);
                Field instance = type.getDeclaredField("sInstance");
                instance.setAccessible(true);
                Object api = instance.get(null);
                if (api == null) continue;
                Object handler = Proxy.getInvocationHandler(type.getField("service").get(api));
                Field retrofit = handler.getClass().getDeclaredField("this$0");
                retrofit.setAccessible(true);
                running += ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher().runningCallsCount();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return running;
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
