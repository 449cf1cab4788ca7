/*
 * Drives the downloads screen through the app's own UI under Robolectric, using the shared flow
 * helpers to sign in, navigate and poll for on-screen text. The empty case signs in a fresh phone
 * and reaches the screen from the Mine tab. The listed case marks the user paid on the test
 * backend, runs a search, exports the results through the export popup and follows the popup's
 * link to the downloads screen. Each test signs in with its own phone number.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MeMoneyFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.ui.search.SearchActivity;
import com.eltarix.yfb.ui.search.SearchListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "My downloads" (Mine tab) of a user who exported nothing shows the empty list; a member's export is listed. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadActivityTest {

    @After
    public void settleTheAppsRequests() {
        // JUnit runs this after each test, whether the test passed or failed.
        MeFlow.settle();
    }

    @Test
    public void aUserWhoExportedNothingSeesAnEmptyList() {
        StartFlow.signedIn("13900006101");
        Activity downloads = MeMoneyFlow.fromMine("我的下载");
        assertTrue(downloads instanceof MyDownloadActivity);
        Screen.waitUntil("the empty list", () -> Screen.texts(downloads).contains("您还没有可下载文件哦~"));
    }

    @Test
    public void aMembersExportOfSearchResultsIsListed() {
        SearchActivity search = SearchListFlow.searchScreen("13900006102");
        // Payment is granted after signing in and before the search, so the export runs as a
        // paying member; the openid is the one the sign-in stored in SPUtils.
        Backend.get().setPaid(SPUtils.getInstance().getOpenid(), true);
        SearchListActivity results = SearchListFlow.search(search, "道路");
        SearchListFlow.waitForText(results, "成都市高新区道路改造工程施工招标公告");
        // The export button is found with exactly, which compares the whole text with equals, so a
        // longer text that merely contains the word is not picked.
        MeFlow.tap(Screen.tappable(exactly(results, "导出")));
        Screen.waitUntil("the export choices", () -> Screen.texts(results).stream().anyMatch(t -> t.startsWith("今日已导出0条")));
        // The count must be at least one, because [1-9] rules out a leading zero: "导出当前最新12条数据"
        // matches, "导出当前最新0条数据" does not.
        Screen.waitUntil("the results counted", () -> Screen.texts(results).stream().anyMatch(t -> t.matches("导出当前最新[1-9]\\d*条数据")));
        MeFlow.tap(Screen.tappable(Screen.withText(results, "导出当前最新")));
        // Unlike the first export tap, this one passes the matched text view itself rather than
        // Screen.tappable of it.
        MeFlow.tap(exactly(results, "导出"));
        Screen.waitUntil("the export under way", () -> Screen.texts(results).contains("查看下载文件"));
        MeFlow.tap(Screen.tappable(Screen.withText(results, "查看下载文件")));
        Activity downloads = SearchListFlow.nextScreen(MyDownloadActivity.class);
        Screen.waitUntil("the export", () -> {
            RecyclerView list = (RecyclerView) Screen.reachableMatch(downloads.getWindow().getDecorView(), v -> v instanceof RecyclerView);
            // Each poll scrolls to the last position (item count minus one), so a row at the end
            // of a long list is laid out and its texts can be read.
            if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1); // scrolled down to it
            return Screen.texts(downloads).stream().anyMatch(t -> t.startsWith("导出条数: "));
        });
        // The file name must contain the search word followed by the "_搜索结果_" part.
        assertTrue(Screen.texts(downloads).stream().anyMatch(t -> t.contains("道路_搜索结果_")));
    }

    /** The view on top that reads exactly this word. */
    private static View exactly(Activity activity, String word) {
        // The search starts at the window's decor view, so popups and dialogs attached to it are
        // searched as well.
        return Screen.reachableMatch(activity.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(word));
    }
}
