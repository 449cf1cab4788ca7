/*
 * Tests the login screen started directly with the launcher's extras instead of through the
 * launcher. Success and refusal are read from the openid stored in SPUtils and from toasts. The
 * cancellation case first files a cancellation at the backend and clears the stored openid, then
 * expects the screen to offer a revocation button whose tap completes the login.
 */
package com.eltarix.yfb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login step: an SMS code issued by the backend logs in; a wrong one is refused; an account in its
 * cancellation period is offered to revoke it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Opens the login screen with the extras the launcher sends it after a first start without a session. */
    private LoginActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // Each of these seven keys is sent as an empty string, as after a start without a share
        // link or pushed content.
        for (String key : new String[]{"isContractor", "contentId", "purchaseId", "areaId", "appShareContentId", "appShareLogId", "uuid"}) {
            intent.putExtra(key, "");
        }
        return (LoginActivity) Screen.start(intent);
    }

    @Test
    public void smsCodeFromTheBackendLogsIn() {
        LoginActivity login = open();
        StartFlow.submitCode(login, StartFlow.requestCode(login));
        Screen.waitUntil("the stored openid", () -> !SPUtils.getInstance().getOpenid().isEmpty());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = open();
        String right = StartFlow.requestCode(login);
        // Picks a code that differs from the issued one: "000000", or "111111" when the issued
        // code is "000000".
        StartFlow.submitCode(login, right.equals("000000") ? "111111" : "000000");
        Screen.waitUntil("the refusal", () -> Screen.toastTexts().contains("验证码错误"));
        // An empty openid means the refused login stored no session.
        assertEquals("", SPUtils.getInstance().getOpenid());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLoginInTheCancellationPeriodOffersToRevokeIt() {
        StartFlow.signedIn(StartFlow.PHONE);
        // A fresh code for PHONE is requested and then used to file the cancellation, while the
        // openid from signedIn is still stored.
        MeFlow.backend("GET", "account/getPhoneCode?phone=" + StartFlow.PHONE);
        MeFlow.backend("POST", "account/accountCancellationApplication?phoneCode=" + Backend.get().lastSmsCode(StartFlow.PHONE));
        // Clearing the openid makes the screen start signed out, so the check below can show that
        // the revocation offer alone stores no session.
        SPUtils.getInstance().putString("openid", "");
        LoginActivity login = open();
        StartFlow.submitCode(login, StartFlow.requestCode(login));
        Screen.waitUntil("the revocation offer", () -> Screen.texts(login).contains("撤销注销"));
        assertEquals("", SPUtils.getInstance().getOpenid());
        MeFlow.tap(Screen.withText(login, "撤销注销"));
        Screen.waitUntil("the stored openid", () -> !SPUtils.getInstance().getOpenid().isEmpty());
    }
}
