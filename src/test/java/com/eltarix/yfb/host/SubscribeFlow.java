package com.eltarix.yfb.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.ClipPagerTitleView;
import com.eltarix.moudle_subscribe.ui.fragment.NewSubcribeFragment;
import com.eltarix.yfb.ui.MainTabActivity;

import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The steps of the Subscribe tab (tab 0): a stored subscription, the tab opened, the texts a page shows. */
public final class SubscribeFlow {

    private SubscribeFlow() {
    }

    /** A signed-in user whose keywords and area ids are stored at the backend, as the setup screen saves them. */
    public static String subscribed(String phone, String keywords, String areaIds) {
        String openid = StartFlow.signedIn(phone);
        try {
            URL url = new URL(Backend.get().baseUrl() + "yfbNativeApp/yfb_new/updateSubSettingInfo?openid=" + openid
                    + "&keywords=" + URLEncoder.encode(keywords, StandardCharsets.UTF_8) + "&freeArea=" + areaIds);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            if (connection.getResponseCode() != 200) throw new AssertionError("subscription not stored: " + url);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return openid;
    }

    /**
     * The main tabs as the app opens them for a signed-in user: the launcher fetches the user info
     * (UserInfoManager.updateUserInfo(2, ...)) and then goes to main (AppService.goToMain); tab 0 is shown.
     */
    public static NewSubcribeFragment openTab() {
        UserInfoManager.getInstance().updateUserInfo(2, null);
        Screen.waitUntil("the user info", () -> UserInfoManager.getInstance().getUserInfo() != null);
        FragmentActivity main = (FragmentActivity) Screen.start(new Intent(RuntimeEnvironment.getApplication(),
                MainTabActivity.class).putExtra("ifInitRongIM", true));
        NewSubcribeFragment[] tab = new NewSubcribeFragment[1];
        Screen.waitUntil("the subscribe tab", () -> (tab[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(NewSubcribeFragment.class::isInstance).map(NewSubcribeFragment.class::cast)
                .findFirst().orElse(null)) != null && tab[0].isResumed());
        return tab[0];
    }

    /** Taps the feed's title in the tab's title bar, as a person switches feeds. */
    public static void showFeed(Fragment tab, String title) {
        View found = title(tab.requireView().findViewById(com.eltarix.yfb.R.id.magic_indicator), title);
        if (found == null) throw new AssertionError("no feed title \"" + title + "\"");
        found.performClick();
        Screen.idle();
    }

    private static View title(View view, String text) {
        if (view instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = title(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page of this type inside the tab (its child fragments), once the tab's pager has made it. */
    public static <T extends Fragment> T page(Fragment tab, Class<T> type) {
        Object[] found = new Object[1];
        waitFrames(type.getSimpleName(), () -> (found[0] = tab.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElse(null)) != null);
        return type.cast(found[0]);
    }

    /**
     * Lets the app run, a frame at a time on the app's clock (pages and list rows are made in layout passes),
     * until the condition holds (20 s at most).
     */
    public static void waitFrames(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the page shows, on its list scrolled from top to bottom, a text containing this one. */
    public static void waitForText(Fragment page, String text) {
        List<String> seen = new ArrayList<>();
        try {
            waitFrames(text, () -> {
                seen.clear();
                seen.addAll(scrolledTexts(page));
                return seen.stream().anyMatch(t -> t.contains(text));
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + page.getClass().getSimpleName() + ": " + seen);
        }
    }

    /** The texts a person sees scrolling the page's list from top to bottom. */
    public static List<String> scrolledTexts(Fragment page) {
        List<String> out = new ArrayList<>(texts(page));
        RecyclerView list = find(page.requireView(), RecyclerView.class);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (String text : texts(page)) if (!out.contains(text)) out.add(text);
        }
        return out;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views under the fragment's view. */
    public static List<String> texts(Fragment page) {
        return page.getView() == null ? new ArrayList<>() : Screen.texts(page.getView());
    }

    /** A person's pause between two taps: the app drops a second tap on a view within 600 ms (wall clock). */
    public static void pause() {
        try {
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The user follows a company (企业订阅), as the company lists' subscribe button stores it at the backend. */
    public static void follow(String openid, String company) {
        try {
            URL url = new URL(Backend.get().baseUrl() + "yfbNativeApp/company/sub/save?openid=" + openid
                    + "&companyName=" + URLEncoder.encode(company, StandardCharsets.UTF_8));
            if (((HttpURLConnection) url.openConnection()).getResponseCode() != 200) throw new AssertionError("not followed: " + url);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a view guarded by the app's ClickUtil or the title bars' CommonTitleLayout (one tap a second on the app's
     * clock, kept across the tests of a run): first lets the app's clock pass the guards, as a person's pause does.
     */
    public static void tapGuarded(View view) {
        try {
            for (String[] guard : new String[][]{{"com.eltarix.yfb.Utils.ClickUtil", "lastClickTime"},
                    {"com.eltarix.common_base.weight.CommonTitleLayout", "beforeTime"}}) {
                java.lang.reflect.Field last = Class.forName(guard[0]).getDeclaredField(guard[1]);
                last.setAccessible(true);
                long wait = last.getLong(null) + 1000 - android.os.SystemClock.elapsedRealtime();
                if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        Screen.idle();
    }

    /** Taps, as a person does, the word shown on this page (tab or feed), past the app's double-tap guard. */
    public static void tapText(Fragment page, String word) {
        tapGuarded(Screen.withText(page.requireView(), word));
    }

    /** The row of the page's list that shows this text, scrolled into view from the top. */
    public static View row(Fragment page, String text) {
        RecyclerView list = find(page.requireView(), RecyclerView.class);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int c = 0; c < list.getChildCount(); c++) {
                if (Screen.texts(list.getChildAt(c)).contains(text)) return list.getChildAt(c);
            }
        }
        throw new AssertionError("no row \"" + text + "\" on " + page.getClass().getSimpleName());
    }
}
