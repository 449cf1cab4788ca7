package com.eltarix.yfb.host;

import android.app.Activity;
import android.content.Intent;

import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.constants.ConstantApi;
import com.eltarix.yfb.ui.AppStartActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps of the app shell's jobs: a returning user, the app opened from a link, and the backend read back. */
public final class AppShellFlow {

    private AppShellFlow() {
    }

    /**
     * A user who agreed and logged in before, with the user info fetched; with an area id, one who also picked
     * that area in the guide.
     */
    public static String returningUser(String phone, String areaId) {
        // A new process starts with the user info not yet fetched; HostApplication drops UserInfoManager but
        // not this flag, and a stale true makes every request read the dropped user info (the user info is
        // fetched again below, so an answer still in flight from an earlier test cannot leave it stale).
        ConstantApi.IS_GET_USER_INFO = false;
        String openid = StartFlow.signedIn(phone);
        SPUtils.getInstance().putBoolean("first_install", false, true);
        if (areaId != null) api("POST", "yfb_new/updateSubSettingInfo?openid=" + openid + "&freeArea=" + areaId);
        // The user info the app fetched after that login (LoginActivity does so before it goes on).
        UserInfoManager.getInstance().updateUserInfo(0, null);
        Screen.waitUntil("the user info", () -> UserInfoManager.getInstance().getUserInfo() != null);
        return openid;
    }

    /** The launcher screen started with the given extras (as a push or a WeChat share link hands them over). */
    public static Activity openStart(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppStartActivity.class);
        intent.putExtras(extras);
        return Screen.start(intent);
    }

    /** Follows the screens the app starts until one of the given type shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T waitFor(Class<T> type) {
        Activity[] shown = new Activity[1];
        StringBuilder seen = new StringBuilder();
        try {
            Screen.waitUntil(type.getSimpleName(), () -> {
                shown[0] = Screen.next();
                if (shown[0] != null) seen.append(' ').append(shown[0].getClass().getSimpleName());
                return type.isInstance(shown[0]);
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the app opened:" + seen);
        }
        return (T) shown[0];
    }

    /** The data of a backend answer, asked as the app asks it. */
    public static JsonObject api(String method, String pathAndQuery) {
        try {
            URL url = new URL(Backend.get().baseUrl() + "yfbNativeApp/" + pathAndQuery);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject body = JsonParser.parseReader(in).getAsJsonObject();
                return body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(pathAndQuery, e);
        }
    }
}
