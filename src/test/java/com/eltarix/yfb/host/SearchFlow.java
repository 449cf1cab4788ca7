package com.eltarix.yfb.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.eltarix.moudle_search.ui.fragment.SearchFragment;
import com.eltarix.yfb.ui.MainTabActivity;

import org.robolectric.RuntimeEnvironment;


/** The Search tab's steps: the tab shown, a view tapped, the screen the app opens, a text waited for. */
public final class SearchFlow {

    private SearchFlow() {
    }

    /** The main screen (of the user signed in before) with the Search tab shown. */
    public static FragmentActivity searchTab() {
        FragmentActivity main = (FragmentActivity) Screen.start(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        Screen.withText(main, "搜索").performClick();
        Screen.waitUntil("the Search tab", () -> {
            SearchFragment page = search(main);
            return page != null && page.getView() != null && page.getView().isShown();
        });
        return main;
    }

    /** The Search tab's fragment on the main screen, or null. */
    public static SearchFragment search(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment) return (SearchFragment) f;
        }
        return null;
    }

    /** Taps the view and lets the app react. */
    public static void tap(View view) {
        view.performClick();
        Screen.idle();
    }

    /** The next screen the app opens (ARouter's interceptors run on their own thread), started. */
    public static Activity opened() {
        Activity[] shown = new Activity[1];
        Screen.waitUntil("the next screen", () -> (shown[0] = Screen.next()) != null);
        return shown[0];
    }

    /** Navigates the route as the app does and returns the screen it opens. */
    public static Activity route(Postcard postcard) {
        postcard.navigation();
        return opened();
    }

    /** Waits until a visible text on the screen contains the given text. */
    public static void shows(Activity activity, String text) {
        try {
            Screen.waitUntil("\"" + text + "\"", () -> {
                for (String t : Screen.texts(activity)) if (t.contains(text)) return true;
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ": " + Screen.texts(activity));
        }
    }

    /** Taps the list row (the whole item) that shows the text, after the app's double-tap guard has passed. */
    public static void tapRow(Activity activity, String text) {
        shows(activity, text);
        View view = Screen.withText(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        MoudleSearchFlow.tap(view);
    }

}
