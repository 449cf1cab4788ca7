/*
 * Starts the WeChat pay entry activity, hands it a PayResp with a chosen error code through
 * onResp, and then reads the outcome. That outcome is either the user's dengji as PayFlow reads it
 * or the toast texts. The reported code alone does not set dengji; the tests tie it to the
 * backend's paid flag.
 */
package com.eltarix.yfb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.PayFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat pay result: only an order the backend holds as paid makes the user a member. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** WeChat hands its pay result to the app's entry activity. */
    private static WXPayEntryActivity payResult(int errCode) {
        WXPayEntryActivity entry = (WXPayEntryActivity) Screen.start(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The response is given straight to onResp. In the SDK, 0 is the success code and -2 the
        // user-cancel code.
        entry.onResp(resp);
        Screen.idle();
        return entry;
    }

    @Test
    public void aPaidOrderMakesTheUserAMember() {
        String openid = StartFlow.signedIn("13900001211");
        // The backend holds this user's order as paid before the success code arrives, and dengji
        // then reads 1.
        Backend.get().setPaid(openid, true);
        payResult(0);
        assertEquals(1, PayFlow.userInfoOf(openid).dengji);
    }

    @Test
    public void aSuccessReportForAnUnpaidOrderUnlocksNothing() {
        String openid = StartFlow.signedIn("13900001212");
        // The same success code with no paid order leaves dengji at 0.
        payResult(0);
        assertEquals(0, PayFlow.userInfoOf(openid).dengji);
    }

    @Test
    public void aCancelledPaymentIsSaidSo() {
        StartFlow.signedIn("13900001213");
        payResult(-2);
        assertTrue(Screen.toastTexts().contains("支付取消"));
    }
}
