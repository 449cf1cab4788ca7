package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binding an e-mail to the account from settings -> account and bindings, confirmed by a code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class AccountBindActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    private static String mail(Activity bindings) {
        return ((TextView) bindings.findViewById(R.id.tv_mail_name)).getText().toString();
    }

    /**
     * Taps the e-mail row, types the address and has a code sent to it; returns the form and the code once the app has
     * the send's answer, whose 验证码已发送 would otherwise hide a later toast.
     */
    private static Object[] emailForm(AccountBindActivity bindings, String email) {
        MeFlow.tapPastFastClickCheck(bindings.findViewById(R.id.bind_mail_view));
        Activity[] shown = new Activity[1];
        Screen.waitUntil("the e-mail form", () -> (shown[0] = Screen.next()) instanceof AccountAndBindActivity);
        Activity form = shown[0];
        assertEquals("绑定邮箱", ((TextView) form.findViewById(R.id.bind_btn)).getText().toString());
        ((EditText) form.findViewById(R.id.first_edit)).setText(email);
        MeFlow.tap(form.findViewById(R.id.tv_sms_code));
        Screen.waitUntil("the code", () -> Backend.get().lastSmsCode(email) != null);
        MeFlow.settle();
        return new Object[]{form, Backend.get().lastSmsCode(email)};
    }

    private static void bind(Activity form, String code) {
        ((EditText) form.findViewById(R.id.verify_code_edit)).setText(code);
        MeFlow.tap(form.findViewById(R.id.bind_btn));
    }

    @Test
    public void aBoundEmailShowsMaskedOnTheBindingsPage() {
        AccountBindActivity bindings = MeFlow.accountBindings("13900010011");
        assertEquals("立即绑定", mail(bindings));
        Object[] form = emailForm(bindings, "zhangwei@example.com");
        bind((Activity) form[0], (String) form[1]);
        Screen.waitUntil("the binding", () -> Screen.toastTexts().contains("绑定成功") && ((Activity) form[0]).isFinishing());
        shadowOf(bindings).receiveResult(((Activity) form[0]).getIntent(), Activity.RESULT_OK, new Intent());
        Screen.waitUntil("the reloaded bindings", () -> mail(bindings).equals("zha******i@example.com"));
    }

    @Test
    public void aShortBoundEmailShowsMaskedOnTheBindingsPage() {
        AccountBindActivity bindings = MeFlow.accountBindings("13900010013");
        Object[] form = emailForm(bindings, "wu@example.com");
        bind((Activity) form[0], (String) form[1]);
        Screen.waitUntil("the binding", () -> Screen.toastTexts().contains("绑定成功") && ((Activity) form[0]).isFinishing());
        shadowOf(bindings).receiveResult(((Activity) form[0]).getIntent(), Activity.RESULT_OK, new Intent());
        Screen.waitUntil("the reloaded bindings", () -> mail(bindings).equals("wu******@example.com"));
    }

    @Test
    public void aWrongCodeBindsNothing() {
        AccountBindActivity bindings = MeFlow.accountBindings("13900010012");
        Object[] form = emailForm(bindings, "lina@example.com");
        String wrong = String.format("%06d", (Integer.parseInt((String) form[1]) + 1) % 1_000_000);
        bind((Activity) form[0], wrong);
        Screen.waitUntil("the refusal", () -> Screen.toastTexts().contains("验证码错误"));
        assertFalse(((Activity) form[0]).isFinishing());
        assertTrue(MeFlow.backend("GET", "account/getAccountInfo").contains("\"isBindEmail\":false"));
    }
}
