package com.eltarix.yfb.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.moudle_search.ui.fragment.MoreFragment;
import com.eltarix.yfb.ui.MainTabActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Steps of the company tools (More tab, tab 2) and of tender publishing that a signed-in person takes. */
public final class MoreFlow {

    private MoreFlow() {
    }

    /** The main tabs of a signed-in user with the More tab picked. */
    public static FragmentActivity moreTab() {
        // The start screen fetches the user's account before it opens the tabs; the More tab reads it.
        UserInfoManager.getInstance().updateUserInfo(2, null);
        Screen.waitUntil("the user info", () -> UserInfoManager.getInstance().getUserInfo() != null);
        FragmentActivity main = (FragmentActivity) Screen.start(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        Screen.withText(main, "工具").performClick();
        Screen.waitUntil("the More tab", () -> more(main) != null && more(main).isResumed());
        return main;
    }

    private static MoreFragment more(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MoreFragment) return (MoreFragment) f;
        return null;
    }

    /** Taps the More tab's entry that shows this word (e.g. "行业展会") and returns the screen it opens. */
    public static Activity openFromMore(FragmentActivity main, String word) {
        View entry = Screen.withText(main, word);
        View page = more(main).requireView();
        for (View v = entry; v != page; v = (View) v.getParent()) {
            if (!(v.getParent() instanceof View)) throw new AssertionError("\"" + word + "\" is not on the More tab");
        }
        tap(Screen.scrolledTo(entry));
        return Screen.nextScreen();
    }

    /** Opens an ARouter path as the app's own buttons do, through the interceptors, and returns the screen. */
    public static Activity route(String path) {
        ARouter.getInstance().build(path).navigation();
        return Screen.nextScreen();
    }

    /** Opens a route with the extras the app's caller puts on it, through the interceptors. */
    public static Activity route(Postcard postcard) {
        postcard.navigation();
        return Screen.nextScreen();
    }

    /**
     * Taps what shows the word as its text or, in a search box, as its hint (the nearest view around it that reacts to a
     * tap) and returns the screen it opens.
     */
    public static Activity tapToNext(Activity activity, String word) {
        View view = shown(activity.getWindow().getDecorView(), word);
        tap(Screen.tappable(Screen.scrolledTo(view != null ? view : Screen.withText(activity, word))));
        return Screen.nextScreen();
    }

    private static View shown(View view, String word) {
        return Screen.reachableMatch(view, v -> v instanceof android.widget.TextView
                && (((android.widget.TextView) v).getText().toString().contains(word)
                || (((android.widget.TextView) v).getHint() != null && ((android.widget.TextView) v).getHint().toString().contains(word))));
    }

    /** Taps a view after the app's double-tap guard (600 ms on the app's clock) lets a tap through again. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        view.performClick();
        Screen.idle();
    }

    /** The view with this id in the same list row as the visible text. */
    public static View inRow(Activity activity, String text, int id) {
        View row = Screen.withText(activity, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    /** The list row (the list's child) that shows the visible text. */
    public static View row(Activity activity, String text) {
        View row = Screen.withText(activity, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }
}
