/*
 * Checks that each entry of the search tab opens the expected screen. The @Before method signs in,
 * loads the user info and opens the tab into main, in that order, and each test then taps an entry
 * through tapEntry(). The peers test signs in two accounts that share one subscription word. The
 * last test recreates the module's MainActivity and counts its search pages.
 */
package com.eltarix.moudle_search.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.eltarix.moudle_search.MainActivity;
import com.eltarix.moudle_search.ui.activity.SearchPurchasePurposeActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.ui.search.SearchActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Search tab's entries: each opens its search screen for the kind of query picked. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /**
     * Assigned afresh by signIn() before every test.
     */
    private FragmentActivity main;

    @Before
    public void signIn() {
        MoudleSearchFlow.signedIn("13900008001");
        MoudleSearchFlow.userInfoLoaded();
        main = MoudleSearchFlow.searchTab();
    }

    private Activity tapEntry(String word) {
        return MoudleSearchFlow.openFromSearch(main, word);
    }

    @Test
    public void searchBoxOpensTheSearchForNotices() {
        Activity search = tapEntry("请输入产品、行业或项目名称");
        assertEquals(SearchActivity.class, search.getClass());
        // The hint tells which search mode was opened.
        assertEquals("请输入产品、行业或项目名称", ((EditText) search.findViewById(R.id.et_company_member_id)).getHint().toString());
    }

    @Test
    public void companyTabMakesTheSearchBoxSearchCompanies() {
        MoudleSearchFlow.tap(Screen.withText(main, "查企业"));
        Activity search = tapEntry("输入业务关键词或企业名称");
        assertEquals(SearchActivity.class, search.getClass());
        // getIntExtra falls back to 0, so this passes only when the company tab set queryType to
        // 1.
        assertEquals(1, search.getIntent().getIntExtra("queryType", 0));
        assertEquals("输入业务关键词或企业名称", ((EditText) search.findViewById(R.id.et_company_member_id)).getHint().toString());
    }

    /** 看看同行都在搜什么: what another user of the same business (subscription word) searched on the search page. */
    @Test
    public void peersTableShowsWhatUsersOfTheSameBusinessSearched() {
        // The first account searches 智慧照明 under the word 路灯; the second, with the same word,
        // should see that search counted once.
        MoudleSearchFlow.subscribed(MoudleSearchFlow.signedIn("13900008002"), "路灯");
        SearchListFlow.search(SearchListFlow.openSearchScreen(), "智慧照明");
        MoudleSearchFlow.subscribed(MoudleSearchFlow.signedIn("13900008003"), "路灯");
        MoudleSearchFlow.userInfoLoaded();
        FragmentActivity mine = MoudleSearchFlow.searchTab();
        MoudleSearchFlow.shows(mine, "智慧照明");
        // The table's texts in order: its two headers, then the one search and its count of 1.
        assertEquals(List.of("同行热搜", "智慧照明", "搜索人数", "1"), Screen.texts(mine.findViewById(R.id.ll_table)));
    }

    @Test
    public void purchaseIntentionEntryOpensItsSearch() {
        assertEquals(SearchPurchasePurposeActivity.class, tapEntry("采购意向").getClass());
    }

    /** The module's own search screen, recreated (e.g. on rotation), shows one search page, not a second on top. */
    @Test
    public void recreatedSearchScreenHoldsOneSearchPage() {
        // setup() takes the activity through create, start and resume before it is recreated.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.recreate();
        // Idling lets the recreated activity's fragments attach before they are counted.
        Screen.idle();
        // Only fragments placed in main_search are counted, so a restored page plus a newly added
        // one would give 2.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.main_search).count());
    }
}
