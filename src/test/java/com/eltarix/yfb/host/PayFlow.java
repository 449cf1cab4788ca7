package com.eltarix.yfb.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.bean.UserInfoBean;

import java.time.Duration;

/** Steps of the membership purchase: the pay page opened by its route, and the user info the app keeps. */
public final class PayFlow {

    private PayFlow() {
    }

    /** The membership pay page as its route opens it, for the given area ids (comma separated, or null). */
    public static Activity memberPage(String areas) {
        ARouter.getInstance().build("/module_appactivity/GeneralMemberActivity").withString("areas", areas).navigation();
        Activity[] shown = new Activity[1];
        Screen.waitUntil("the membership page", () -> (shown[0] = Screen.next()) != null);
        return shown[0];
    }

    /**
     * Taps the view as a person does: after a pause long enough for the app's double-tap guard, which drops a tap
     * within 600 ms of the one it saw last (by the app's clock, whichever the host gives it).
     */
    public static void tap(View view) {
        Screen.passTapGuard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        view.performClick();
        Screen.idle();
    }

    /** Waits until the app holds the backend's user info of this openid, and returns it. */
    public static UserInfoBean userInfoOf(String openid) {
        Screen.waitUntil("the user info of " + openid, () -> UserInfoManager.getInstance().getUserInfo() != null
                && openid.equals(UserInfoManager.getInstance().getUserInfo().openId));
        return UserInfoManager.getInstance().getUserInfo();
    }
}
