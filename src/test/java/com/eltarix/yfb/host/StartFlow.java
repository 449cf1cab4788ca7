package com.eltarix.yfb.host;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eltarix.yfb.R;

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

    /** Types the phone, asks for a code and waits until the backend has issued it. */
    public static String requestCode(Activity login) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_sms_code).performClick();
        Screen.waitUntil("SMS code", () -> Backend.get().lastSmsCode(PHONE) != null);
        return Backend.get().lastSmsCode(PHONE);
    }

    /** Types the code, ticks the terms and presses the login button. */
    public static void submitCode(Activity login, String code) {
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.privacy_checkbox)).setChecked(true);
        login.findViewById(R.id.btn_phone_login).performClick();
        Screen.idle();
    }
}
