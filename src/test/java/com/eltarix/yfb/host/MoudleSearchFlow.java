package com.eltarix.yfb.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.common_base.callback.BaseErrorHttpCallBack;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.moudle_search.ui.fragment.SearchFragment;
import com.eltarix.yfb.constants.ConstantApi;
import com.eltarix.yfb.ui.MainTabActivity;
import com.sytenia.business.bean.PictureMultiPurchaseItem;
import com.sytenia.business.weight.multipleimageselect.models.Image;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Steps of the search module's screens (Search tab, companies, supply and demand) that a signed-in person takes. */
public final class MoudleSearchFlow {

    private MoudleSearchFlow() {
    }

    /**
     * A user who has logged in before (StartFlow.signedIn), with ARouter started on this test's application as the
     * app's start does in a fresh process: ARouter keeps its start-up state in statics, so without this a second
     * test in the same run would navigate on the first test's application.
     */
    public static String signedIn(String phone) {
        try {
            for (String type : new String[]{"launcher.ARouter", "launcher._ARouter"}) {
                Field hasInit = Class.forName("com.alibaba.android.arouter." + type).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ARouter.init(RuntimeEnvironment.getApplication());
        return StartFlow.signedIn(phone);
    }

    /** The user info the main tabs fetch after a login (UserInfoManager), fetched for the signed-in user. */
    public static void userInfoLoaded() {
        // A new login starts without the previous user's info, as the login screen's saveUser sets it.
        ConstantApi.IS_GET_USER_INFO = false;
        boolean[] done = new boolean[1];
        UserInfoManager.getInstance().updateUserInfo(0, new BaseErrorHttpCallBack() {
            @Override
            public void onSuccess(Object dataBeans) {
                done[0] = true;
            }

            @Override
            public void onError() {
                throw new AssertionError("user info not fetched");
            }
        });
        Screen.waitUntil("the user info", () -> done[0]);
    }

    /** The main tabs of a signed-in user with the Search tab picked. */
    public static FragmentActivity searchTab() {
        FragmentActivity main = (FragmentActivity) Screen.start(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        Screen.withText(main, "搜索").performClick();
        Screen.waitUntil("the Search tab", () -> search(main) != null && search(main).isResumed());
        return main;
    }

    public static SearchFragment search(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SearchFragment) return (SearchFragment) f;
        return null;
    }

    /** Taps the Search tab's entry that shows the word (e.g. "采购意向") as a person does and returns the screen it opens. */
    public static Activity openFromSearch(FragmentActivity main, String word) {
        tap(Screen.withText(main, word));
        return opened();
    }

    /** Opens a screen through its ARouter route, with the extras its callers put on the postcard. */
    public static Activity route(Postcard postcard) {
        postcard.navigation();
        return opened();
    }

    /** The next screen the app opens. */
    public static Activity opened() {
        Activity[] shown = new Activity[1];
        Screen.waitUntil("the next screen", () -> (shown[0] = Screen.next()) != null);
        return shown[0];
    }

    /**
     * Taps a view as a person does: after the app's 600 ms double-tap guard has passed. The guard reads
     * System.currentTimeMillis, which Robolectric leaves on the real clock for app classes, so real time passes too.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        try {
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        Screen.idle();
    }

    /** Like shows, for screens that reveal results in timed stages: lets the app's clock run while waiting. */
    public static void showsInTime(Activity screen, String text) {
        try {
            Screen.waitUntil("\"" + text + "\"", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return Screen.texts(screen).stream().anyMatch(t -> t.contains(text));
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + Screen.texts(screen));
        }
    }

    /** Like Screen.waitUntil, letting the app's clock run (data bindings rebind on the next frame). */
    public static void waitInTime(String what, java.util.function.BooleanSupplier condition) {
        Screen.waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The list row (of any list on the screen) that shows the text. */
    public static View row(Activity screen, String text) {
        View view = Screen.withText(screen, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Waits until the screen shows the text (list rows load from the backend). */
    public static void shows(Activity screen, String text) {
        try {
            Screen.waitUntil("\"" + text + "\"", () -> Screen.texts(screen).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + Screen.texts(screen));
        }
    }

    /** A picture on the phone: a small PNG in the app's cache, as the album or the gallery hands one back. */
    public static java.io.File picture(String name) {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try {
            java.nio.file.Files.write(file.toPath(), java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** The picker the screen opened (the album, the gallery) hands back what the person picked there. */
    public static void picked(Activity screen, Intent answer) {
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (asked == null) throw new AssertionError("no picker opened");
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, answer);
        Screen.idle();
    }

    /**
     * Adds a picture to the screen's picture grid as a person does: the add tile (添加图片), 从相册选择 (access to
     * the phone's files allowed before), one picture picked in the album; then waits until it is uploaded.
     */
    public static void addPicture(Activity screen, RecyclerView grid, String name) {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        tap(MeFlow.entry(grid, "添加图片"));
        tap(Screen.withText(screen, "从相册选择"));
        java.util.ArrayList<Image> images = new java.util.ArrayList<>();
        images.add(new Image(1, name + ".png", picture(name).getPath(), true));
        picked(screen, new Intent().putParcelableArrayListExtra("images", images));
        waitInTime("the picture's upload", () -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().stream().anyMatch(item ->
                ((PictureMultiPurchaseItem) item).getLocalMedia() != null && !((PictureMultiPurchaseItem) item).getLocalMedia().getServicePath().isEmpty()));
    }

    /** The finished screen's result reaches the screen that opened it for a result, as the system delivers it. */
    public static void resultTo(Activity opener, Activity finished) {
        waitInTime("the screen to close", finished::isFinishing);
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screen.idle();
    }

    /** The user's subscription (keywords, nationwide) as saved on another device. */
    public static void subscribed(String openid, String keywords) {
        String url = Backend.get().baseUrl() + "yfbNativeApp/yfb_new/updateSubSettingInfo?openid=" + openid
                + "&freeArea=2703&keywords=" + URLEncoder.encode(keywords, StandardCharsets.UTF_8);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            if (connection.getResponseCode() != 200) throw new AssertionError(url + " -> " + connection.getResponseCode());
            connection.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }
}
