/*
 * Drives a keyword search from the search screen to its result list through the SearchListFlow and
 * Screen helpers, then checks what the list shows: matching rows of one notice type, typed-word
 * suggestions, tabs, the empty hint, history, paging, the member banner and the filter popup. Each
 * test signs in its own phone number, so per-user backend state such as paid status belongs to
 * that test alone. Results load asynchronously, so waits poll the UI until text or state appears.
 * Inside those polls, animated advances the main looper so the pull layout's animations can
 * finish.
 */
package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.common_base.weight.ScreenItemView;
import com.eltarix.common_base.weight.ScreenPopupView;
import com.eltarix.moudle_search.ai.AiSearchActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/** Keyword search: the Search tab's search box lists the backend's matching notices, by type. */
@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {

    private static final String TENDER = "成都市高新区道路改造工程施工招标公告";
    private static final String WIN = "成都市高新区道路改造工程施工中标结果公告";

    @Test
    public void typedKeywordListsTheMatchingTenders() {
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen("13900007001"), "道路");
        SearchListFlow.waitForText(list, TENDER);
        // Climbs from the title's view to the RecyclerView's direct child, so the amount is looked
        // for in that same row and not anywhere on screen.
        android.view.View row = Screen.withText(list, TENDER);
        while (!(row.getParent() instanceof RecyclerView)) row = (android.view.View) row.getParent();
        assertTrue(Screen.texts(row).contains("1850万元")); // the row's amount, with its unit
        assertFalse(SearchListFlow.shows(list, "杭州市智慧政务"));
        // The bid result's title also holds the keyword, so its absence shows that the list as
        // first opened filters by notice type as well as by keyword.
        assertFalse(SearchListFlow.shows(list, WIN));
    }

    @Test
    public void typedTextSuggestsTheWordsHoldingItAndATappedOneIsSearched() {
        SearchActivity search = SearchListFlow.searchScreen("13900007007");
        ((EditText) search.findViewById(R.id.et_company_member_id)).setText("道路");
        SearchListFlow.waitForText(search, "道路改造工程");
        // This suggestion holds the keyword in the middle of the word, so matching is not by
        // prefix only.
        assertTrue(SearchListFlow.shows(search, "城市道路交通规划设计服务"));
        SearchListFlow.clickRow(search, "道路改造工程");
        // Tapping a suggestion opens a new result list, which must list the tender for that word.
        SearchListFlow.waitForText(SearchListFlow.nextScreen(SearchListActivity.class), TENDER);
    }

    @Test
    public void winBidTabListsTheBidResultsOfTheKeyword() {
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen("13900007002"), "南京");
        SearchListFlow.waitForText(list, "南京市雨水管网改造工程施工招标公告");
        SearchListFlow.clickTab(list, "全国中标");
        SearchListFlow.waitForText(list, "南京市桥梁维修加固工程中标公告");
        // The tender seen before the tab switch must be gone, so the tab replaces the rows instead
        // of adding to them.
        assertFalse(SearchListFlow.shows(list, "南京市雨水管网改造工程施工招标公告"));
    }

    @Test
    public void keywordWithoutMatchesShowsTheEmptyHint() {
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen("13900007003"), "潜水艇");
        SearchListFlow.waitForText(list, "很抱歉，没有找到");
        // The hint screen also shows the keyword that found nothing.
        assertTrue(SearchListFlow.shows(list, "潜水艇"));
    }

    @Test
    public void searchedKeywordStaysInTheHistoryUntilDeleted() {
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen("13900007004"), "污水");
        SearchListFlow.waitForText(list, "深圳市污水处理厂");
        list.onBackPressed();
        // Leaves the result list and runs pending main-thread work before a fresh search screen is
        // opened.
        Screen.idle();
        Activity search = SearchListFlow.openSearchScreen();
        // The keyword comes back as a history entry on the new search screen.
        SearchListFlow.waitForText(search, "污水");

        // Deleting takes two taps, the delete icon and then the confirm word, with a pause after
        // each.
        SearchListFlow.clickId(search, R.id.iv_history_delete);
        SearchListFlow.pause();
        SearchListFlow.clickWord(search, "全部删除");
        SearchListFlow.pause();
        Activity again = SearchListFlow.openSearchScreen();
        // Waits for the loader to go and the empty view to show. Without this wait, the check
        // below could pass only because the history had not loaded yet.
        Screen.waitUntil("the empty history", () -> !again.findViewById(R.id.ll_loading).isShown() && again.findViewById(R.id.emptyview).isShown());
        assertFalse(SearchListFlow.shows(again, "污水"));
    }

    @Test
    public void theNextPageComesAtTheEndOfTheListAndAPullRefreshesIt() {
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen("13900007005"), "招标");
        SearchListFlow.waitForText(list, TENDER);
        RecyclerView rows = list.findViewById(R.id.search_list_recycler_view);
        // The first page's row count is the baseline for both the load-more check and the refresh
        // check.
        int firstPage = rows.getAdapter().getItemCount();
        SmartRefreshLayout pull = list.findViewById(R.id.srl_search);
        pull.autoLoadMore();
        // animated() comes first in the condition, so each poll moves the clock 100 ms before the
        // row count and the pull state are read. The pull state returns to None when loading ends.
        Screen.waitUntil("the second page", () -> animated() && rows.getAdapter().getItemCount() > firstPage && pull.getState() == RefreshState.None);
        // Scrolls to the last row so that the second page's rows are laid out and their text can
        // be found.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        SearchListFlow.waitForText(list, "青岛市图书馆数字化建设项目招标公告");

        pull.autoRefresh();
        // After a refresh the count falls back to exactly the first page's size, so a refresh
        // replaces the loaded pages instead of appending to them.
        Screen.waitUntil("the refreshed first page", () -> animated() && rows.getAdapter().getItemCount() == firstPage && pull.getState() == RefreshState.None);
    }

    @Test
    public void aMembersResultListOpensAiSearchFromItsBanner() {
        // Marks the user paid before searching, so the result list is a member's when its banner
        // is tapped.
        Backend.get().setPaid(StartFlow.signedIn("13900007006"), true);
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen("13900007006"), "道路");
        SearchListFlow.waitForText(list, TENDER);
        SearchListFlow.pause();
        // Finds the entry by its "AI搜索" label anywhere in the window's view tree.
        MeFlow.tap(MeFlow.entry(list.getWindow().getDecorView(), "AI搜索"));
        Activity ai = SearchListFlow.nextScreen(AiSearchActivity.class);
        MoudleSearchFlow.showsInTime(ai, TENDER);
    }

    @Test
    public void aBudgetOfOnlyAPointIsLeftOutAndTheFilterStaysOpen() {
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen("13900007008"), "道路");
        SearchListFlow.waitForText(list, TENDER);
        SearchListFlow.pause();
        // The fourth title opens the filter, a ScreenPopupView shown over the list screen.
        SearchListFlow.clickId(list, R.id.fourth_title_container);
        Screen.waitUntil("the filter", () -> SearchListFlow.popup(list, ScreenPopupView.class) != null);
        ScreenPopupView filter = SearchListFlow.popup(list, ScreenPopupView.class);
        // Searches the popup for the low-price field and scrolls it within reach before focusing
        // and typing.
        EditText low = Screen.scrolledTo((EditText) Screen.reachableMatch(filter, v -> v.getId() == R.id.et_price_low));
        assertTrue(low.requestFocus());
        // A lone point is typed as the low budget. After the field's delay, the popup must still
        // be shown.
        low.setText(".");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900)); // the field's pause before it applies the amount
        assertTrue(filter.isShown());
    }

    @Test
    public void aUnitTypeTappedAfterItsListFoldsAboveTheChosenOneIsChosen() {
        Backend.get().setPaid(StartFlow.signedIn("13900007009"), true);
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen("13900007009"), "道路");
        SearchListFlow.waitForText(list, TENDER);
        SearchListFlow.pause();
        SearchListFlow.clickId(list, R.id.fourth_title_container);
        Screen.waitUntil("the filter", () -> SearchListFlow.popup(list, ScreenPopupView.class) != null);
        View units = Screen.withText(SearchListFlow.popup(list, ScreenPopupView.class), "国防");
        while (!(units instanceof ScreenItemView)) units = (View) units.getParent();
        View fold = units.findViewById(R.id.fold_iv);
        MeFlow.tap(Screen.scrolledTo(fold)); // shows the whole list
        // "监狱" is chosen while the whole list is shown.
        tapOption(units, "监狱");
        MeFlow.tap(Screen.scrolledTo(fold)); // folds it to the first six
        tapOption(units, "国防");
        // After the fold, tapping "国防" must select it even though "监狱" was chosen while the list
        // was open.
        assertTrue(Screen.withText(units, "国防").isSelected());
    }

    private static void tapOption(View section, String name) {
        // Scrolls to the option's text and then taps the whole row, the RecyclerView's direct
        // child, instead of the text view inside it.
        View row = Screen.scrolledTo(Screen.withText(section, name));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        MeFlow.tap(row);
    }

    /** The pull's animations run on the main thread's clock: lets it move on as a person waits. */
    private static boolean animated() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Always true, so it only moves the clock and never decides the wait by itself.
        return true;
    }
}
