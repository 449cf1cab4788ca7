/*
 * Robolectric tests for the profile form that is reached through its ARouter route. Each test
 * signs in a returning user, opens the form, fills its three fields through type and then checks
 * the result. One test reads the saved profile back from the backend by the user's openid. The
 * other checks that the save button stays disabled and an error shows after a short phone number.
 */
package com.eltarix.yfb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.AppShellFlow;
import com.eltarix.yfb.host.Screen;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member completes the name, phone and company of the profile. */
@RunWith(RobolectricTestRunner.class)
public class PayLaterPerfectMsgActivityTest {

    /**
     * Opens the screen through its router path, the way the app reaches it, and then returns the
     * activity instance that waitFor finds once it has been created.
     */
    private static PayLaterPerfectMsgActivity open() {
        ARouter.getInstance().build("/module_appactivity/PayLaterPerfectMsgActivity").navigation();
        return AppShellFlow.waitFor(PayLaterPerfectMsgActivity.class);
    }

    /**
     * Fills the fields in name, phone, company order; EditText extends TextView, so the cast works
     * for the form's input boxes.
     */
    private static void type(PayLaterPerfectMsgActivity screen, String name, String phone, String company) {
        ((TextView) screen.findViewById(R.id.et_name)).setText(name);
        ((TextView) screen.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) screen.findViewById(R.id.et_company)).setText(company);
    }

    @Test
    public void theProfileTypedInIsSaved() {
        String openid = AppShellFlow.returningUser("13900065001", "110000");
        PayLaterPerfectMsgActivity screen = open();
        type(screen, "李明", "13900065002", "成都路桥建设有限公司");
        screen.findViewById(R.id.tv_save).performClick();
        // Waits for both the toast and the screen finishing, so the backend read below happens
        // only after the save has completed.
        Screen.waitUntil("the saved profile", () -> Screen.toastTexts().contains("保存成功") && screen.isFinishing());
        // Uses the openid that returningUser gave back, so the profile read is the one this test's
        // user saved.
        JsonObject saved = AppShellFlow.api("GET", "yfb/getBaseInformation?openid=" + openid);
        assertEquals("李明", saved.get("name").getAsString());
        assertEquals("13900065002", saved.get("phone").getAsString());
        assertEquals("成都路桥建设有限公司", saved.get("company").getAsString());
    }

    @Test
    public void aWrongPhoneKeepsSaveOffAndSaysSo() {
        AppShellFlow.returningUser("13900065003", "110000");
        PayLaterPerfectMsgActivity screen = open();
        TextView phone = screen.findViewById(R.id.et_phone);
        // Focus goes into the phone field before typing and moves to the company field afterwards;
        // the assertions below rely on this change of focus.
        phone.requestFocus();
        // This phone has ten digits, one fewer than the eleven-digit numbers used elsewhere in
        // these tests.
        type(screen, "李明", "1390006500", "成都路桥建设有限公司");
        screen.findViewById(R.id.et_company).requestFocus();
        // Lets pending UI work run, so the button state and error text are up to date before they
        // are checked.
        Screen.idle();
        assertFalse(screen.findViewById(R.id.tv_save).isEnabled());
        assertTrue(Screen.texts(screen).contains("手机号码有误"));
    }
}
