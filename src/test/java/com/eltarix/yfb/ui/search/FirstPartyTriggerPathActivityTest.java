/*
 * Tests the reach-path screen, which is opened from a member's tender detail through its
 * trigger-path view. The first test checks that the winning supplier is listed with its count and
 * that a unit that won nothing is absent. The second checks that tapping a supplier's cooperation
 * link opens a dialog listing the bid results it won and its three-year count.
 */
package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.ExpandFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.ui.dialog.SupplierTriggerCooperateTimesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reach path to a tender's tendering unit: the suppliers that won its bids, with their count. */
@RunWith(RobolectricTestRunner.class)
public class FirstPartyTriggerPathActivityTest {

    /**
     * Title of the bid result the supplier won; the cooperation dialog must list it.
     */
    private static final String WIN = "成都市高新区道路改造工程施工中标结果公告";

    @Test
    public void reachPathListsTheSuppliersThatWonTheTenderingUnitsBids() {
        Activity detail = ExpandFlow.memberDetail("13900032001");
        Activity path = ExpandFlow.tapTo(detail, R.id.tv_trigger_path, FirstPartyTriggerPathActivity.class);
        SearchListFlow.waitForText(path, "青川路桥建设有限公司");
        SearchListFlow.waitForText(path, "1次");
        // This unit won none of the tendering unit's bids, so it has no reach path.
        assertFalse(SearchListFlow.shows(path, "明澜信息技术有限公司"));
    }

    @Test
    public void cooperationDetailsListTheBidResultsTheSupplierWon() {
        Activity detail = ExpandFlow.memberDetail("13900032002");
        Activity path = ExpandFlow.tapTo(detail, R.id.tv_trigger_path, FirstPartyTriggerPathActivity.class);
        SearchListFlow.waitForText(path, "青川路桥建设有限公司");
        // Lets the list settle before the cooperation link is clicked.
        SearchListFlow.pause();
        Screen.click(path, "查看合作详情");
        // Waits for the dialog and its list together, because the dialog can be present before its
        // rows are filled; the popup is looked up again on each check.
        Screen.waitUntil("the cooperation details", () -> SearchListFlow.popup(path, SupplierTriggerCooperateTimesDialog.class) != null
                && Screen.texts(SearchListFlow.popup(path, SupplierTriggerCooperateTimesDialog.class)).contains(WIN));
        assertTrue(Screen.texts(SearchListFlow.popup(path, SupplierTriggerCooperateTimesDialog.class)).contains("近三年合作次数：1次"));
    }
}
