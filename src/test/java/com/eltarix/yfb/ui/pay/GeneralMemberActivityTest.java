/*
 * Tests for the VIP purchase page, which PayFlow.memberPage opens for a comma-separated list of
 * area codes or for null. The tests check the plans and prices shown for two provinces. They then
 * check that choosing a plan and tapping pay shows the pay dialog, and that tapping pay now stores
 * an order number without making the user a member. With no area, the pay button stays disabled.
 */
package com.eltarix.yfb.ui.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.host.PayFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.sytenia.business.dialog.AliWxPayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Buying a VIP membership: the plans the backend prices for the chosen areas, the pay dialog, an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class GeneralMemberActivityTest {

    /** Beijing and Shanghai: two provinces at 99 a month each, so 12 months at 20% off cost 1901. */
    private static final String TWO_PROVINCES = "110000,310000";

    @Test
    public void thePlansAndTheirPricesComeFromTheBackendForTheChosenAreas() {
        StartFlow.signedIn("13900001201");
        Activity page = PayFlow.memberPage(TWO_PROVINCES);
        Screen.waitUntil("the plans", () -> Screen.texts(page).contains("12个月"));
        // With 2 provinces at 99 a month: 3 months cost 2×99×3 = 594 with no discount; 6 months
        // cost 1188×0.9 = 1069.2, shown as 1069; 12 months cost 2376×0.8 = 1900.8, shown as 1901.
        assertTrue(Screen.texts(page).containsAll(List.of("3个月", "6个月", "594", "1069", "1901", "（2个省）")));
        assertTrue(Screen.texts(page).contains("9折")); // the six-month plan's discount, as its tag shows it
        assertTrue(page.findViewById(R.id.go_to_pay_tv).isEnabled());
    }

    @Test
    public void choosingAPlanOpensThePayDialogAndTheUnpaidOrderUnlocksNothing() {
        String openid = StartFlow.signedIn("13900001202");
        Activity page = PayFlow.memberPage(TWO_PROVINCES);
        Screen.waitUntil("the plans", () -> Screen.texts(page).contains("3个月"));
        // The label is scrolled into view first, and the tap goes to the view that Screen.tappable
        // returns for it.
        PayFlow.tap(Screen.tappable(Screen.scrolledTo(Screen.withText(page, "3个月"))));
        TextView total = page.findViewById(R.id.total_discounted_price_tv);
        // Waits until the total shows the 3-month price of 594 and the pay button is enabled.
        Screen.waitUntil("the 3-month total", () -> total.getText().toString().equals("594") && page.findViewById(R.id.go_to_pay_tv).isEnabled());
        PayFlow.tap(Screen.withText(page, "去支付"));
        // Under Robolectric, ShadowDialog.getLatestDialog returns the most recently created
        // dialog.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof AliWxPayDialog && pay.isShowing());

        PayFlow.tap(pay.findViewById(R.id.pay_now_btn));
        // String.valueOf turns a not-yet-set order number into the text "null", so the check can
        // fail and poll instead of throwing.
        Screen.waitUntil("the order", () -> String.valueOf(SPUtils.getInstance().getOutTradeNo()).startsWith("YFB"));
        UserInfoManager.getInstance().updateUserInfo(1, null);
        // Loads the user info for this openid from the backend; the order was never paid, so
        // isMember must stay false.
        PayFlow.userInfoOf(openid);
        assertFalse(UserInfoManager.getInstance().isMember());
    }

    @Test
    public void withoutAnAreaThereIsNothingToPay() {
        StartFlow.signedIn("13900001203");
        // Null means no area is chosen, which leaves nothing to price.
        Activity page = PayFlow.memberPage(null);
        Screen.waitUntil("the plans", () -> Screen.texts(page).contains("12个月"));
        assertTrue(Screen.texts(page).contains("（请至少选择一个地区）"));
        assertFalse(page.findViewById(R.id.go_to_pay_tv).isEnabled());
    }
}
