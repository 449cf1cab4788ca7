/*
 * Signs a user in, opens the Mine tab, taps the service entry inside the Mine fragment's view, and
 * waits until the QR code image is shown.
 */
package com.eltarix.module_me.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MeMoneyFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Customer service" on the Mine tab shows the service's QR code while the WeChat service is off. */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveServiceTest {

    @After
    public void settleTheAppsRequests() {
        // JUnit runs this after each test, whether the test passed or failed.
        MeFlow.settle();
    }

    @Test
    public void customerServiceShowsTheServiceQrCode() {
        StartFlow.signedIn("13900006601");
        FragmentActivity main = MeFlow.mineTab();
        MeFlow.tap(MeFlow.entry(MeFlow.mine(main).requireView(), "专属客服"));
        // The image is looked up from the main activity rather than from the fragment's view,
        // since the popup is shown over the activity.
        Screen.waitUntil("the QR code popup", () -> MeMoneyFlow.shown(main, R.id.iv_qrcode));
    }
}
