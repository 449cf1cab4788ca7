/*
 * Opens a tender from the keyword results and checks what a user gets. A non-member meets a
 * membership popup on the list and no new screen. A member gets the detail, the tendering unit's
 * contacts and a favourite toggle that the backend keeps. results and openRow share the
 * search-and-open steps, and paid status is set through Backend before searching.
 */
package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.weight.ContactsNewDialog;
import com.sytenia.business.weight.AreaLimitVipPopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tender's detail opened from the search results: a member's right, and a favourite kept by the backend. */
@RunWith(RobolectricTestRunner.class)
public class TenderDetailActivityTest {

    private static final String TITLE = "成都市高新区道路改造工程施工招标公告";

    /** The search results for "道路" of the user signed in with the phone. */
    private static Activity results(String phone) {
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen(phone), "道路");
        SearchListFlow.waitForText(list, TITLE);
        return list;
    }

    private static Activity openRow(Activity list) {
        SearchListFlow.clickRow(list, TITLE);
        return SearchListFlow.nextScreen(TenderDetailActivity.class);
    }

    @Test
    public void nonMemberIsShownTheUpgradeInsteadOfTheDetail() {
        Activity list = results("13900007011");
        SearchListFlow.clickRow(list, TITLE);
        // The popup is shown on the list itself, and Screen.next() being null shows that no detail
        // activity was started.
        Screen.waitUntil("the member popup", () -> SearchListFlow.popup(list, AreaLimitVipPopView.class) != null);
        assertNull(Screen.next());
    }

    @Test
    public void memberOpensTheTendersDetail() {
        Backend.get().setPaid(StartFlow.signedIn("13900007012"), true);
        Activity detail = openRow(results("13900007012"));
        SearchListFlow.waitForText(detail, TITLE);
        SearchListFlow.waitForText(detail, "成都市高新区建设局");
    }

    @Test
    public void memberSeesTheTenderingUnitsContacts() {
        Backend.get().setPaid(StartFlow.signedIn("13900007014"), true);
        Activity detail = openRow(results("13900007014"));
        SearchListFlow.waitForText(detail, "成都市高新区建设局");
        SearchListFlow.pause();
        Screen.click(detail, "查看联系人");
        // Waits for both the popup and the contact's name, since the contents can arrive after the
        // popup appears.
        Screen.waitUntil("the contacts", () -> SearchListFlow.popup(detail, ContactsNewDialog.class) != null
                && Screen.texts(SearchListFlow.popup(detail, ContactsNewDialog.class)).contains("李建国"));
        // The contact's phone is listed in the same popup as the name.
        assertTrue(Screen.texts(SearchListFlow.popup(detail, ContactsNewDialog.class)).contains("13808000011"));
    }

    @Test
    public void favouriteIsKeptAndShownWhenTheDetailOpensAgain() {
        Backend.get().setPaid(StartFlow.signedIn("13900007013"), true);
        Activity list = results("13900007013");
        Activity detail = openRow(list);
        SearchListFlow.waitForText(detail, "未关注");
        Screen.click(detail, "未关注");
        SearchListFlow.waitForText(detail, "已关注");
        // A new detail opened from the same list must read "已关注", so the followed state comes from
        // the backend and not from the earlier screen.
        Activity again = openRow(list);
        SearchListFlow.waitForText(again, "已关注");
        assertNotNull(again);
    }
}
