/*
 * Opens a company's win-bid proof by ARouter path with a companyName extra and reads its TextViews
 * through text(). The screen reuses the same label views on both tabs. After tapping ll_2 they
 * hold won-tender titles, and after tapping ll_1 they hold the summary labels again. Each test
 * waits for the win count to appear before reading anything else, because the figures are bound
 * only after the data arrive.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company's win-bid achievement proof, opened as the company detail's achievement entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class WinBidAchieveActivityTest {

    /**
     * The cast is unchecked, so every id passed here must belong to a TextView or a
     * ClassCastException is thrown.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theProofSumsTheCompanysWinsAndListsThemOnTheSecondTab() {
        StartFlow.signedIn("13900011501");
        Activity proof = MoreFlow.route(ARouter.getInstance().build("/module_more/activity/WinBidAchieveActivity")
                .withString("companyName", "青川路桥建设有限公司"));
        assertTrue(proof instanceof WinBidAchieveActivity);
        // Waiting for the count of 2 shows that the backend's answer is bound, so the amount, unit
        // and range read next are final.
        Screen.waitUntil("the proof", () -> text(proof, R.id.history_win_bid_count_tv).equals("2"));
        assertEquals("青川路桥建设有限公司", text(proof, R.id.company_tv));
        assertEquals("4030", text(proof, R.id.history_win_bid_amount_tv));
        assertEquals("万元", text(proof, R.id.tv_price_units));
        assertEquals("1790-2240", text(proof, R.id.win_bid_range_range_tv));
        assertEquals("历史中标次数：", text(proof, R.id.history_win_bid_count_label_tv));

        // ll_2 switches to the list tab, which writes won-tender titles into the label views that
        // held the summary captions.
        MoreFlow.tap(proof.findViewById(R.id.ll_2));
        Screen.waitUntil("the won tenders", () -> text(proof, R.id.history_win_bid_count_label_tv).equals("成都市高新区道路改造工程施工中标结果公告"));
        assertEquals("宁波市港区道路改造工程中标公告", text(proof, R.id.history_win_bid_amount_label_tv));
    }

    @Test
    public void theSummaryTabShowsAllItsLabelsAgainAfterTheListTab() {
        StartFlow.signedIn("13900011502");
        Activity proof = MoreFlow.route(ARouter.getInstance().build("/module_more/activity/WinBidAchieveActivity")
                .withString("companyName", "华溪环境工程有限公司"));
        Screen.waitUntil("the proof", () -> text(proof, R.id.history_win_bid_count_tv).equals("1"));
        MoreFlow.tap(proof.findViewById(R.id.ll_2));
        // With only one won tender, the second label view has nothing to show and is hidden.
        Screen.waitUntil("the one won tender", () -> proof.findViewById(R.id.history_win_bid_amount_label_tv).getVisibility() == View.GONE);
        MoreFlow.tap(proof.findViewById(R.id.ll_1));
        // Going back to the summary has to restore the second label's visibility and caption, not
        // only the first label's text.
        Screen.waitUntil("the summary", () -> text(proof, R.id.history_win_bid_count_label_tv).equals("历史中标次数："));
        assertEquals(View.VISIBLE, proof.findViewById(R.id.history_win_bid_amount_label_tv).getVisibility());
        assertEquals("历史中标金额：", text(proof, R.id.history_win_bid_amount_label_tv));
    }
}
