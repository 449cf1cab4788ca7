/*
 * Tests the phone-binding screen, opened by its ARouter path, for a user already signed in through
 * AppShellFlow.returningUser. bind works the screen as a person does: phone, send code, wait for a
 * fresh code at the backend, then enter a code, tick the terms and press the button. Each test
 * then checks the backend's bound phone through getPhoneOrWechatBindInfo, a toast, or the screen
 * that follows. The UserInfoManager user info is compared by reference with the object held
 * before, to tell that the app fetched it again.
 */
package com.eltarix.yfb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.R;
import com.eltarix.yfb.bean.UserInfoBean;
import com.eltarix.yfb.host.AppShellFlow;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.ui.guidance.NoviceGuidanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Objects;

/** A logged-in user binds a phone with the SMS code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /** The bind screen as AppServiceImpl.getPhoneOrWechatBind opens it after the backend asked for a phone. */
    private static BindPhoneActivity open() {
        // Opens the screen by its route path; waitFor then waits until that activity is the one
        // shown.
        ARouter.getInstance().build("/module_appactivity/BindPhoneActivity").navigation();
        return AppShellFlow.waitFor(BindPhoneActivity.class);
    }

    /**
     * Types the phone, asks for its code (the backend's, or the given wrong one) and, once the app has the send's
     * answer and shown its toast, presses bind.
     */
    private static void bind(Activity screen, String phone, String wrongCode) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        // The code held before the tap is kept so the wait ends only on a new one; Objects.equals
        // also covers a phone with no earlier code, where before is null.
        String before = Backend.get().lastSmsCode(phone);
        screen.findViewById(R.id.tv_sms_code).performClick();
        Screen.waitUntil("the SMS code", () -> !Objects.equals(before, Backend.get().lastSmsCode(phone)));
        MeFlow.settle();
        ((EditText) screen.findViewById(R.id.et_code)).setText(wrongCode != null ? wrongCode : Backend.get().lastSmsCode(phone));
        ((CheckBox) screen.findViewById(R.id.privacy_checkbox)).setChecked(true);
        // The bind button uses the same id as the login screen's phone-login button.
        screen.findViewById(R.id.btn_phone_login).performClick();
        Screen.idle();
    }

    private static String boundPhone(String openid) {
        // Reads the backend's current answer, not anything the app cached, so the assertions see
        // what was actually stored.
        return AppShellFlow.api("GET", "app/getPhoneOrWechatBindInfo?openid=" + openid).get("phone").getAsString();
    }

    @Test
    public void theCodeSentToTheNewPhoneBindsIt() {
        String openid = AppShellFlow.returningUser("13900062001", null);
        UserInfoBean before = UserInfoManager.getInstance().getUserInfo();
        BindPhoneActivity screen = open();
        bind(screen, "13900062002", null);
        Screen.waitUntil("the bind screen to close", screen::isFinishing);
        // The reference comparison passes only once UserInfoManager holds a different object than
        // before, i.e. after a fetch replaced it.
        Screen.waitUntil("the user info fetched again", () -> UserInfoManager.getInstance().getUserInfo() != before);
        assertEquals("13900062002", boundPhone(openid));
    }

    @Test
    public void aWrongCodeBindsNothing() {
        String openid = AppShellFlow.returningUser("13900062003", null);
        BindPhoneActivity screen = open();
        // The wrong code is "000000", or "111111" when the backend's last code for that phone is
        // already "000000".
        bind(screen, "13900062004", "000000".equals(Backend.get().lastSmsCode("13900062004")) ? "111111" : "000000");
        Screen.waitUntil("the refusal", () -> Screen.toastTexts().contains("验证码错误"));
        assertFalse(screen.isFinishing());
        // The account still has the phone it was created with, so the refused bind changed
        // nothing.
        assertEquals("13900062003", boundPhone(openid));
    }

    @Test
    public void aPhoneThatLogsInToAnotherAccountIsRefused() {
        // 13900062006 first logs in at the backend on its own, so it already belongs to another
        // account when 13900062005's user tries to bind it.
        StartFlow.signedIn("13900062006");
        String openid = AppShellFlow.returningUser("13900062005", null);
        BindPhoneActivity screen = open();
        bind(screen, "13900062006", null);
        Screen.waitUntil("the refusal", () -> Screen.toastTexts().contains("该手机号已被其他账号绑定"));
        assertTrue(!screen.isFinishing() && "13900062005".equals(boundPhone(openid)));
    }

    @Test
    public void bindingDuringTheLoginGoesOnToTheGuide() {
        AppShellFlow.returningUser("13900062007", null);
        UserInfoBean before = UserInfoManager.getInstance().getUserInfo();
        // The same route with the login extra set; after binding, the test expects the novice
        // guidance screen instead of the screen just closing.
        ARouter.getInstance().build("/module_appactivity/BindPhoneActivity").withBoolean("login", true).navigation();
        bind(AppShellFlow.waitFor(BindPhoneActivity.class), "13900062008", null);
        AppShellFlow.waitFor(NoviceGuidanceActivity.class);
        Screen.waitUntil("the user info fetched again", () -> UserInfoManager.getInstance().getUserInfo() != before);
    }
}
