package com.eltarix.yfb.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.ui.MainTabActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

/** Steps of the Mine tab's membership and money screens: its entries, and the membership-rights push. */
public final class MeMoneyFlow {

    private MeMoneyFlow() {
    }

    /** The screen behind the Mine tab's entry that reads this word, for the signed-in user. */
    public static Activity fromMine(String word) {
        FragmentActivity main = MeFlow.mineTab();
        return MeFlow.openFromMine(main, word);
    }

    /** True when the view with this id is on the activity's window and shown. */
    public static boolean shown(Activity activity, int id) {
        View view = activity.getWindow().getDecorView().findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * A push notification the signed-in user (this openid) tapped, stored as the launcher stores it
     * (AppStartActivity, SP "JMessageExtra"); then the main tabs open and route it. Returns the screen intent the
     * app asked for next.
     */
    public static Intent pushRoutedFromMainTabs(String openid, String pushInfoJson) {
        UserInfoManager.getInstance().updateUserInfo(-1, null);
        PayFlow.userInfoOf(openid);
        JsonObject extras = new JsonObject();
        extras.addProperty("pushInfo", pushInfoJson);
        JsonObject push = new JsonObject();
        push.add("n_extras", extras);
        String extra = push.toString();
        SPUtils.getInstance().putString("JMessageExtra", extra);
        Screen.start(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        Intent[] next = new Intent[1];
        Screen.waitUntil("the screen the push opens", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && !i.getComponent().getClassName().equals(MainTabActivity.class.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }
}
