package com.eltarix.yfb.host;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.constants.ConstantApi;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.ClipPagerTitleView;
import com.eltarix.yfb.ui.search.SearchActivity;
import com.eltarix.yfb.ui.search.SearchListActivity;

/** The search side's steps: the search screen, a typed keyword, a result row, a popup. */
public final class SearchListFlow {

    /** The keywords the user subscribed on first use (novice guidance); a user without any is sent there first. */
    public static final String KEYWORDS = "%E9%81%93%E8%B7%AF"; // 道路

    private SearchListFlow() {
    }

    private static void post(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            if (connection.getResponseCode() != 200) throw new AssertionError(url);
            connection.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /**
     * A signed-in user's search screen, opened by the route and extras of the Search tab's search box; the
     * user info (as the app's start fetches it) and the subscription settings (as the Search tab does when it is
     * shown) are fetched and kept first.
     */
    public static SearchActivity searchScreen(String phone) {
        // As a new process: the user info not yet fetched (an answer still in flight from an earlier test may
        // have set the flag again after the host dropped it, and then every request reads the dropped user info).
        ConstantApi.IS_GET_USER_INFO = false;
        String openid = StartFlow.signedIn(phone);
        post(Backend.get().baseUrl() + "yfbNativeApp/yfb_new/updateSubSettingInfo?openid=" + openid + "&keywords=" + KEYWORDS);
        UserInfoManager.getInstance().updateUserInfo(0, null);
        Screen.waitUntil("the user info", () -> UserInfoManager.getInstance().getUserInfo() != null);
        BusinessSubService sub = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
        sub.getSubConfigure(openid, "1", null, null);
        Screen.waitUntil("the subscription settings", () -> sub.getSubSetinfo("1") != null);
        return openSearchScreen();
    }

    /** The search screen opened again by the Search tab's search box, by the same user. */
    public static SearchActivity openSearchScreen() {
        ARouter.getInstance().build("/module_app/activity/SearchActivity")
                .withString("from", "search")
                .withBoolean("isBrandPayLog", true)
                .withInt("winBidFrom", 1)
                .withInt("queryType", 0)
                .navigation();
        return (SearchActivity) nextScreen(SearchActivity.class);
    }

    /** The next activity the app starts, waiting for it (ARouter's interceptors run on their own thread). */
    public static Activity nextScreen(Class<? extends Activity> type) {
        Activity[] shown = new Activity[1];
        Screen.waitUntil(type.getSimpleName(), () -> type.isInstance(shown[0] = Screen.next()));
        return shown[0];
    }

    /** On the search screen: the keyword typed, the search button; the result list. */
    public static SearchListActivity search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_company_member_id)).setText(keyword);
        pause();
        Screen.click(search, "搜索");
        return (SearchListActivity) nextScreen(SearchListActivity.class);
    }

    /** A person's pause between taps: the app drops a tap that follows the last one within 600 ms. */
    public static void pause() {
        try {
            Thread.sleep(700);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a visible text contains the given text. */
    public static void waitForText(Activity activity, String text) {
        try {
            Screen.waitUntil("\"" + text + "\"", () -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ": " + Screen.texts(activity));
        }
    }

    public static boolean shows(Activity activity, String text) {
        for (String t : Screen.texts(activity)) if (t.contains(text)) return true;
        return false;
    }

    /** Taps the list row (the whole item, as a finger does) that shows the given text. */
    public static void clickRow(Activity activity, String text) {
        View view = Screen.withText(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        pause();
        view.performClick();
        Screen.idle();
    }

    /** Taps the control that shows the given word (the word's own view, or the row around it that reacts to a tap). */
    public static void clickWord(Activity activity, String word) {
        View view = Screen.tappable(Screen.withText(activity, word));
        if (!view.hasOnClickListeners()) throw new AssertionError("\"" + word + "\" reacts to no tap");
        view.performClick();
        Screen.idle();
    }

    /** Taps the shown view with the id that reacts to a tap (a list row's layout may reuse the id for an idle view). */
    public static void clickId(Activity activity, int id) {
        View view = clickable(activity.getWindow().getDecorView(), id);
        if (view == null) throw new AssertionError("no shown, tappable view with id " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        Screen.idle();
    }

    private static View clickable(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the result list's tab (a title the tab bar draws itself) with the given title. */
    public static void clickTab(Activity activity, String title) {
        ClipPagerTitleView tab = find(activity.getWindow().getDecorView(), ClipPagerTitleView.class, title);
        if (tab == null) throw new AssertionError("no tab \"" + title + "\"");
        tab.performClick();
        Screen.idle();
    }

    private static ClipPagerTitleView find(View view, Class<ClipPagerTitleView> type, String title) {
        if (view instanceof ClipPagerTitleView && title.equals(((ClipPagerTitleView) view).getText())) return (ClipPagerTitleView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ClipPagerTitleView found = find(group.getChildAt(i), type, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown popup of this type on the activity's window, or null. */
    public static <T extends View> T popup(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
