/*
 * Opens the potential-customer screen for a given name through the router, with the extras the
 * company detail uses, and checks the one-year window on its tenders. A buyer with a recent tender
 * shows the new-tender header and that tender, but not its older award. A company that publishes
 * no tenders loads its content with the header hidden and without the award it won.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A buyer as a potential customer - its newest tenders of the last twelve months, from the company detail. */
@RunWith(RobolectricTestRunner.class)
public class PotentialCustomersDetailActivityTest {

    /** Opens the buyer as the company detail's potential-customer entry does. */
    private static Activity customer(String buyer) {
        // scene is passed as the string "1" and isAttention as false, matching the company
        // detail's entry.
        Activity screen = MoreFlow.route(ARouter.getInstance().build("/module_moreactivity/PotentialCustomersDetailActivity")
                .withString("companyName", buyer).withString("scene", "1").withBoolean("isAttention", false));
        assertTrue(screen instanceof PotentialCustomersDetailActivity);
        return screen;
    }

    @Test
    public void aBuyersTendersOfTheYearAreListed() {
        StartFlow.signedIn("13900011571");
        Activity screen = customer("郑州市发展和改革委员会");
        Screen.waitUntil("the buyer's tender", () -> Screen.texts(screen).contains("郑州市分布式光伏发电项目EPC总承包招标公告"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_new_tender).getVisibility());
        // Its award notice is older than a year.
        assertFalse(Screen.texts(screen).contains("郑州市分布式光伏发电项目EPC总承包中标公告"));
    }

    @Test
    public void aCompanyThatPublishesNoTendersShowsNone() {
        StartFlow.signedIn("13900011572");
        Activity screen = customer("青川路桥建设有限公司");
        // The test waits on ll_content becoming visible, because with no tenders there is no row
        // text to wait for.
        Screen.waitUntil("the page", () -> screen.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_new_tender).getVisibility());
        // This award names the company as winner and not as publisher, so it must not be listed
        // here.
        assertFalse(Screen.texts(screen).contains("成都市高新区道路改造工程施工中标结果公告"));
    }
}
