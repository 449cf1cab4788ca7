/*
 * Tests the history screens opened from a member's tender detail, each reached by tapping a view
 * by its id. The tender entry and the bid entry both open HistoryWinTheBidActivity, and what it
 * lists depends on which entry was tapped. The bid list leads to a word search, and the
 * cooperation-unit entry lists winners and opens their joint bids.
 */
package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.ExpandFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tendering unit's history from a tender's detail: its tenders, its bid results, the units it worked with. */
@RunWith(RobolectricTestRunner.class)
public class HistoryWinTheBidActivityTest {

    private static final String WIN = "成都市高新区道路改造工程施工中标结果公告";

    @Test
    public void historyTendersListTheTenderingUnitsTendersOnly() {
        Activity detail = ExpandFlow.memberDetail("13900031001");
        Activity history = ExpandFlow.tapTo(detail, R.id.cl_history_tender, HistoryWinTheBidActivity.class);
        SearchListFlow.waitForText(history, ExpandFlow.TENDER);
        assertFalse(SearchListFlow.shows(history, WIN));
        // The history is limited to this tendering unit, so neither bid results nor another city's
        // notices show.
        assertFalse(SearchListFlow.shows(history, "杭州市"));
    }

    @Test
    public void historyBidsAreSearchedByAWordAndAWordWithoutMatchesShowsTheEmptyHint() {
        Activity detail = ExpandFlow.memberDetail("13900031002");
        Activity history = ExpandFlow.tapTo(detail, R.id.cl_history_bid, HistoryWinTheBidActivity.class);
        SearchListFlow.waitForText(history, WIN);
        // Opened from the bid entry, the same screen lists bid results and no tenders.
        assertFalse(SearchListFlow.shows(history, ExpandFlow.TENDER));

        Activity search = ExpandFlow.tapTo(history, R.id.ll_search, HistoryTenderAndBidSearchActivity.class);
        // 施工 appears in the result's title, so it is found; 桥梁 does not, so the search that
        // follows shows the empty hint and the result disappears.
        search("施工", search);
        SearchListFlow.waitForText(search, WIN);
        search("桥梁", search);
        SearchListFlow.waitForText(search, "暂无中标信息");
        assertFalse(SearchListFlow.shows(search, WIN));
    }

    @Test
    public void cooperationUnitsListTheWinnersWithTheirJointBids() {
        Activity detail = ExpandFlow.memberDetail("13900031003");
        Activity units = ExpandFlow.tapTo(detail, R.id.cl_history_cooperation_unit, HistoryCooperationUnitActivity.class);
        SearchListFlow.waitForText(units, "青川路桥建设有限公司");
        // A winner's count of joint bids shows as 合作次数 followed by the number.
        SearchListFlow.waitForText(units, "合作次数：1次");
        SearchListFlow.clickRow(units, "青川路桥建设有限公司");
        Activity joint = SearchListFlow.nextScreen(HistoryCooperationDetailActivity.class);
        SearchListFlow.waitForText(joint, WIN);
        assertFalse(SearchListFlow.shows(joint, ExpandFlow.TENDER));
    }

    /** Types the word into the history search box and presses its search button. */
    private static void search(String word, Activity search) {
        ((EditText) search.findViewById(R.id.company_member_content_et)).setText(word);
        // Lets the typed text settle before the search button is clicked.
        SearchListFlow.pause();
        Screen.click(search, "搜索");
    }
}
