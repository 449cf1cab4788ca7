/*
 * A single router path serves several pages, and the from extra selects which one. 1 lists trading
 * centres, 0 lists purchasing centres, and 3 with a websiteName shows one centre's notices.
 * centres wraps the two list cases and checks the activity type, while the notice page is routed
 * inline. Each test asserts that entries of the other kind or city do not leak in.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The directory of public purchasing and resource-trading centres, opened as the More tab opens it, and a centre's notices. */
@RunWith(RobolectricTestRunner.class)
public class PurchasingAndTradingCenterActivityTest {

    private static Activity centres(int from) {
        // from selects the list: 1 for trading centres and 0 for purchasing centres.
        Activity list = MoreFlow.route(ARouter.getInstance().build("/module_more/activity/PurchasingCenterActivity").withInt("from", from));
        assertTrue(list instanceof PurchasingAndTradingCenterActivity);
        return list;
    }

    @Test
    public void theTradingCentresAreListedWithTheirNewestNotice() {
        StartFlow.signedIn("13900011401");
        Activity list = centres(1);
        Screen.waitUntil("the centres", () -> Screen.texts(list).contains("成都市公共资源交易中心"));
        assertTrue(Screen.texts(list).contains("深圳市公共资源交易中心"));
        // Each row joins the notice type and the newest title with a full-width colon.
        assertTrue(Screen.texts(list).contains("招标公告：成都市高新区道路改造工程施工招标公告"));
        assertFalse(Screen.texts(list).contains("四川政府采购网"));
    }

    @Test
    public void thePurchasingCentresAreAnotherList() {
        StartFlow.signedIn("13900011402");
        Activity list = centres(0);
        Screen.waitUntil("the centres", () -> Screen.texts(list).contains("四川政府采购网"));
        assertFalse(Screen.texts(list).contains("成都市公共资源交易中心"));
    }

    @Test
    public void aCentresNoticesAreThoseOfItsCity() {
        StartFlow.signedIn("13900011403");
        // The centre's page, as a centre's row opens it for an enterprise member (the stand-in makes nobody one).
        Activity notices = MoreFlow.route(ARouter.getInstance().build("/module_more/activity/PurchasingCenterActivity")
                .withInt("from", 3).withString("websiteName", "cdggzy"));
        // websiteName selects which centre's notices the page loads.
        Screen.waitUntil("the notices", () -> Screen.texts(notices).contains("成都市高新区道路改造工程施工招标公告"));
        assertTrue(Screen.texts(notices).contains("成都市高新区道路改造工程施工中标结果公告"));
        // A notice from another city stays off this centre's page.
        assertFalse(Screen.texts(notices).contains("杭州市智慧政务信息系统建设项目招标公告"));
    }
}
