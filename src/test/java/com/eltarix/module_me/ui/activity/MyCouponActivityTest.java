/*
 * Tests of the coupons page opened from the Mine tab. couponsAfterTheGift signs in, posts the new
 * user's gift form to coupon/save and opens 优惠券 through MeMoneyFlow.fromMine. The tests check the
 * listed coupon's name, end date, amount and 立即使用 button, the empty tip shown with the list
 * hidden, and that 立即使用 opens WebActiveActivity.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.h5.WebActiveActivity;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MeMoneyFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** "My coupons" (Mine tab) lists the coupons the user received, each with its amount and end date. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    /** The coupons of a user who took the new user's gift (the form sent as the gift page sends it). */
    private static Activity couponsAfterTheGift(String phone, String name) {
        StartFlow.signedIn(phone);
        // Name, company and duty are URL-encoded as UTF-8 because they are Chinese text in a query
        // string; the phone and source np01 pass as they are.
        MeFlow.backend("POST", "coupon/save?name=" + URLEncoder.encode(name, StandardCharsets.UTF_8)
                + "&phone=" + phone + "&company=" + URLEncoder.encode("青川路桥建设有限公司", StandardCharsets.UTF_8)
                + "&duty=" + URLEncoder.encode("经理", StandardCharsets.UTF_8) + "&source=np01");
        return MeMoneyFlow.fromMine("优惠券");
    }

    @Test
    public void aCouponFromTheNewUserGiftIsListedAsUsable() {
        Activity coupons = couponsAfterTheGift("13900005401", "李明");
        assertTrue(coupons instanceof MyCouponActivity);
        Screen.waitUntil("the coupon row", () -> Screen.texts(coupons).contains("新人专享会员优惠券"));
        // The end date is expected thirty days after today, in ISO form, between 截至 and 有效.
        assertTrue(Screen.texts(coupons).contains("截至" + LocalDate.now().plusDays(30) + "有效"));
        // The amount 200 is expected as a text of its own.
        assertTrue(Screen.texts(coupons).contains("200"));
        assertTrue(Screen.texts(coupons).contains("立即使用"));
        // The empty tip must be hidden once a coupon is listed.
        assertFalse(MeMoneyFlow.shown(coupons, R.id.tv_empty_tips));
    }

    @Test
    public void aUserWithoutCouponsSeesTheEmptyTip() {
        StartFlow.signedIn("13900005402");
        Activity coupons = MeMoneyFlow.fromMine("优惠券");
        Screen.waitUntil("the empty tip", () -> MeMoneyFlow.shown(coupons, R.id.tv_empty_tips));
        // With no coupons, the list view itself must not be shown.
        assertFalse(MeMoneyFlow.shown(coupons, R.id.rv_coupon_list));
    }

    @Test
    public void useNowOpensThePayment() {
        Activity coupons = couponsAfterTheGift("13900005403", "王芳");
        // The button is waited for before tapping, since the coupon list loads after the page
        // opens.
        Screen.waitUntil("the coupon row", () -> Screen.texts(coupons).contains("立即使用"));
        MeFlow.tap(Screen.tappable(Screen.withText(coupons, "立即使用")));
        assertTrue(Screen.nextScreen() instanceof WebActiveActivity);
    }
}
