/*
 * Checks the proposed-project search two ways. The first opens it from the Search tab entry after
 * the user info is loaded. The second starts SearchProductActivity directly through search() with
 * keyword and searchType extras. Results are judged only by the texts shown on the result screen.
 */
package com.eltarix.moudle_search.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching proposed projects: the Search tab's entry lists the backend's projects; a keyword picks them. */
@RunWith(RobolectricTestRunner.class)
public class SearchProductActivityTest {

    /** The result screen as the search screen opens it for a keyword typed on the product search. */
    private static Activity search(String keyword) {
        // isContractor is sent as a String and searchType as an int; Intent extras keep these
        // types, so the result screen receives them exactly as given here.
        return Screen.start(new Intent(RuntimeEnvironment.getApplication(), SearchProductActivity.class)
                .putExtra("isContractor", "319").putExtra("keyword", keyword).putExtra("searchType", 32));
    }

    @Test
    public void searchTabEntryListsTheProposedProjects() {
        MoudleSearchFlow.signedIn("13900008101");
        // User info is loaded before the Search tab is opened.
        MoudleSearchFlow.userInfoLoaded();
        FragmentActivity main = MoudleSearchFlow.searchTab();
        Activity list = MoudleSearchFlow.openFromSearch(main, "拟建查询");
        assertEquals(SearchProductActivity.class, list.getClass());
        MoudleSearchFlow.shows(list, "上海市临港新片区污水处理厂扩建项目");
        MoudleSearchFlow.shows(list, "武汉市东湖片区综合管廊项目");
    }

    @Test
    public void keywordListsOnlyTheMatchingProjects() {
        MoudleSearchFlow.signedIn("13900008102");
        Activity result = search("数据中心");
        MoudleSearchFlow.shows(result, "深圳市光明区数据中心项目");
        // No row about a utility-tunnel project may appear among the keyword's results.
        assertFalse(Screen.texts(result).stream().anyMatch(t -> t.contains("综合管廊")));
    }

    @Test
    public void keywordWithoutProjectsShowsTheEmptyResult() {
        MoudleSearchFlow.signedIn("13900008103");
        Activity result = search("冷链物流园");
        MoudleSearchFlow.shows(result, "很抱歉，没有找到");
        // No text may contain both 项目 and 市, the pattern that every project title in these results
        // follows.
        assertFalse(Screen.texts(result).stream().anyMatch(t -> t.contains("项目") && t.contains("市")));
    }
}
