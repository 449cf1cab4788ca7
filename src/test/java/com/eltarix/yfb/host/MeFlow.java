package com.eltarix.yfb.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.module_me.ui.fragment.MeFragment;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.ui.MainTabActivity;

import com.eltarix.common_base.weight.ClipPagerTitleView;

import org.robolectric.RuntimeEnvironment;


import java.time.Duration;

/** Steps of the Mine tab (tab 3) that a signed-in person takes. */
public final class MeFlow {

    private MeFlow() {
    }

    /** The main tabs of a signed-in user (user info fetched, as after the login) with the Mine tab picked. */
    public static FragmentActivity mineTab() {
        userInfo();
        FragmentActivity main = (FragmentActivity) Screen.start(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        Screen.withText(main, "我的").performClick();
        Screen.waitUntil("the Mine tab", () -> mine(main) != null && mine(main).isResumed());
        return main;
    }

    public static MeFragment mine(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) return (MeFragment) f;
        return null;
    }

    /**
     * Taps a view as a person does: first waits until the app's double-tap guard (600 ms since the last tap, on the
     * wall clock the app reads) lets it through, then gives the screen half a second (popup animations run on the
     * main looper's clock).
     */
    public static void tap(View view) {
        Screen.passTapGuard();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Taps a view whose handler also asks the web-view library's double-tap check (500 ms on the uptime clock since
     * the last accepted tap). The check keeps its last tap for the whole run while each test's clock starts anew, so
     * the main looper's clock first runs on past it.
     */
    public static void tapPastFastClickCheck(View view) {
        try {
            java.lang.reflect.Field last = Class.forName("com.ycbjie.webviewlib.utils.FastClickUtils").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            long wait = last.getLong(null) + 600 - android.os.SystemClock.elapsedRealtime();
            if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        tap(view);
    }

    /** Taps the page title (of a pager indicator) that reads this text. */
    public static void tapTitle(Activity activity, String title) {
        View found = titleView(activity.getWindow().getDecorView(), title);
        if (found == null) throw new AssertionError("no page title \"" + title + "\"");
        tap(found);
    }

    private static View titleView(View view, String title) {
        if (view instanceof ClipPagerTitleView && title.equals(((ClipPagerTitleView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = titleView(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens a screen of the Mine tab with the intent its entry on the tab sends (MeFragment starts them without
     * extras), after the user info load that the tab runs each time it is shown (MeFragment.onResume).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> screen) {
        userInfo();
        return (T) Screen.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void userInfo() {
        UserInfoManager.getInstance().updateUserInfo(-1, null);
        Screen.waitUntil("the user info", () -> UserInfoManager.getInstance().getUserInfo() != null);
    }

    /** Settings -> "account and bindings" of a signed-in user, with the account info loaded. */
    public static com.eltarix.module_me.ui.activity.AccountBindActivity accountBindings(String phone) {
        StartFlow.signedIn(phone);
        Activity set = open(com.eltarix.module_me.ui.activity.SetActivity.class);
        tap(entry(set.getWindow().getDecorView(), "账号与绑定"));
        Activity[] shown = new Activity[1];
        Screen.waitUntil("the bindings page", () -> (shown[0] = Screen.next()) instanceof com.eltarix.module_me.ui.activity.AccountBindActivity);
        Screen.waitUntil("the account info", () -> shown[0].findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        return (com.eltarix.module_me.ui.activity.AccountBindActivity) shown[0];
    }

    /**
     * Taps the Mine tab's entry that reads this word (its text, or the description of an entry that is a picture) and
     * returns the screen it opens. The tap goes where a person's finger lands: the word's view or the row holding it.
     */
    public static Activity openFromMine(FragmentActivity main, String word) {
        tap(entry(mine(main).requireView(), word));
        return Screen.nextScreen();
    }

    /** The view a person can reach on the Mine tab that reads this word (or whose description is it), made tappable by its row. */
    public static View entry(View tab, String word) {
        View found = withWord(tab, word);
        if (found == null) throw new AssertionError("no visible \"" + word + "\" on the Mine tab: " + Screen.texts(tab));
        return Screen.tappable(Screen.scrolledTo(found));
    }

    private static View withWord(View view, String word) {
        return Screen.reachableMatch(view, v -> v instanceof android.widget.TextView
                ? ((android.widget.TextView) v).getText().toString().contains(word)
                : v.getContentDescription() != null && v.getContentDescription().toString().contains(word));
    }

    /**
     * An enterprise account: the leader (made a member) whose colleague joined through the invitation page, with the
     * leader signed in again. Returns the colleague's openid.
     */
    public static String enterpriseAccount(String leaderPhone, String colleaguePhone) {
        String leader = StartFlow.signedIn(leaderPhone);
        Backend.get().setPaid(leader, true);
        String colleague = StartFlow.signedIn(colleaguePhone);
        backend("GET", "enterprise/acceptInvite?leaderOpenid=" + leader);
        StartFlow.signedIn(leaderPhone);
        return colleague;
    }

    /** Something the signed-in user did earlier on another screen, sent to the backend as that screen sends it. */
    public static String backend(String method, String pathAndQuery) {
        String url = Backend.get().baseUrl() + "yfbNativeApp/" + pathAndQuery
                + (pathAndQuery.contains("?") ? "&" : "?") + "openid=" + SPUtils.getInstance().getOpenid();
        return StartFlow.call(method, url);
    }

    /**
     * Lets the requests the app still has under way finish and their answers reach the main thread. The host keeps
     * the app's HTTP clients for the whole run but gives each test a new user holder: an answer that lands after
     * the test would mark the next test's app as "user info loaded" with no user info in it.
     */
    public static void settle() {
        int[] quiet = {0};
        Screen.waitUntil("the app's requests to finish", () -> (quiet[0] = HostApplication.runningRequests() == 0 ? quiet[0] + 1 : 0) >= 5);
    }

}
