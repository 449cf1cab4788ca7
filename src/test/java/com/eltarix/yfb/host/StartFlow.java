package com.eltarix.yfb.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/** The steps of the app's start that a person takes: consent, then an SMS-code login. */
public final class StartFlow {

    public static final String PHONE = "13800138000";

    private StartFlow() {
    }

    /** The launcher activity with its privacy popup shown. */
    public static Activity launchToPrivacyPopup() {
        Activity start = Screen.launch();
        Screen.waitUntil("privacy popup", () -> start.findViewById(R.id.btn_start_use) != null
                && start.findViewById(R.id.btn_start_use).isShown());
        return start;
    }

    /** Agrees to the privacy policy and allows each permission the launcher asks for next, as a person does. */
    public static void agree(Activity start) {
        Screen.click(start, "同意并继续");
        ShadowActivity shadow = shadowOf(start);
        ShadowActivity.PermissionsRequest answered = null;
        ShadowActivity.PermissionsRequest request;
        while ((request = shadow.getLastRequestedPermission()) != null && request != answered) {
            shadowOf(start.getApplication()).grantPermissions(request.requestedPermissions);
            start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            answered = request;
            Screen.idle();
        }
    }

    /** Types the phone, asks for a code and waits until the backend has issued it and the app has its answer. */
    public static String requestCode(Activity login) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        String before = Backend.get().lastSmsCode(PHONE);
        login.findViewById(R.id.tv_sms_code).performClick();
        Screen.waitUntil("SMS code", () -> !Objects.equals(before, Backend.get().lastSmsCode(PHONE)));
        // the app has its answer (and shows its "sent" toast) once the countdown starts
        Screen.waitUntil("the countdown", () -> !login.findViewById(R.id.tv_sms_code).isClickable());
        return Backend.get().lastSmsCode(PHONE);
    }

    /** Types the code, ticks the terms and presses the login button. */
    public static void submitCode(Activity login, String code) {
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.privacy_checkbox)).setChecked(true);
        login.findViewById(R.id.btn_phone_login).performClick();
        Screen.idle();
    }

    /**
     * A user who has logged in before: logs the phone in at the backend (code, then phoneLogin) and stores
     * the openid as the login screen's saveUser does, so a test of another job starts behind the login.
     */
    public static String signedIn(String phone) {
        String openid = backendLogin(phone);
        SPUtils.getInstance().putString("openid", openid);
        return openid;
    }

    /** A user who set up a subscription (keywords, area) on another device, so the novice guidance is behind them. */
    public static void setUpBefore(String phone) {
        call("POST", base() + "yfb_new/updateSubSettingInfo?openid=" + backendLogin(phone) + "&keywords=%E5%B7%A5%E7%A8%8B&freeArea=2703");
    }

    private static String backendLogin(String phone) {
        call("GET", base() + "account/getPhoneCode?phone=" + phone);
        String body = call("POST", base() + "app/phoneLogin?phone=" + phone + "&code=" + Backend.get().lastSmsCode(phone));
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("openid").getAsString();
    }

    private static String base() {
        return Backend.get().baseUrl() + "yfbNativeApp/";
    }

    /** The backend's answer to a request made as a screen makes it. */
    static String call(String method, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                StringBuilder out = new StringBuilder();
                char[] buffer = new char[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.append(buffer, 0, n);
                return out.toString();
            }
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }
}
