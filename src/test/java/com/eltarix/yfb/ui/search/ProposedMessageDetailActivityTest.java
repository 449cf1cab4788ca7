/*
 * Tests the proposed-project detail. projects searches for 污水 and switches to the proposed-project
 * tab, memberDetail marks the user as paid and opens the row, and contacts opens the contact
 * dialog and returns its texts. The tests check the non-member popup, the detail's stage and
 * investment, the contact list, a call placed through a virtual number, and masked numbers for a
 * non-member who opens the project by its route.
 */
package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.weight.CommonPopView;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchFlow;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.ui.dialog.ContactDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A proposed project's detail opened from the search results (behind the project membership check);
 * the contacts of its units, their numbers whole for a member only.
 */
@RunWith(RobolectricTestRunner.class)
public class ProposedMessageDetailActivityTest {

    private static final String TITLE = "上海市临港新片区污水处理厂扩建项目";

    /** The search results for "污水" of the user signed in with the phone, on the proposed-projects tab. */
    private static Activity projects(String phone) {
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen(phone), "污水");
        // Waits for a result on the default tab first, so the tab switch acts on a loaded list.
        SearchListFlow.waitForText(list, "深圳市污水处理厂");
        SearchListFlow.clickTab(list, "拟在建");
        // The project title shows once the proposed-project tab is selected.
        SearchListFlow.waitForText(list, TITLE);
        return list;
    }

    /** A member's project detail, opened from the row of the search results. */
    private static Activity memberDetail(String phone) {
        // Marks the signed-in user as paid before searching, so tapping the row opens the detail
        // instead of the membership popup.
        Backend.get().setPaid(StartFlow.signedIn(phone), true);
        Activity list = projects(phone);
        SearchListFlow.clickRow(list, TITLE);
        return SearchListFlow.nextScreen(ProposedMessageDetailActivity.class);
    }

    @Test
    public void nonMemberIsOfferedTheProjectMembershipInsteadOfTheDetail() {
        Activity list = projects("13900009101");
        SearchListFlow.clickRow(list, TITLE);
        Screen.waitUntil("the project membership popup", () -> SearchListFlow.popup(list, CommonPopView.class) != null);
        SearchFlow.shows(list, "立即开通");
        // No new screen was started, so the detail stayed locked.
        assertNull(Screen.next());
    }

    @Test
    public void memberReadsTheProjectsStageAndInvestment() {
        Activity detail = memberDetail("13900009102");
        SearchFlow.shows(detail, TITLE);
        // Checks the project's stage and its investment amount as the detail shows them.
        SearchFlow.shows(detail, "项目阶段：设计");
        SearchFlow.shows(detail, "43000万元");
    }

    /** The contact dialog's texts, opened by the detail's contact button. */
    private static List<String> contacts(Activity detail) {
        SearchFlow.shows(detail, TITLE);
        // Lets the detail settle before the contact button is clicked.
        SearchListFlow.pause();
        SearchListFlow.clickWord(detail, "查看联系人");
        Screen.waitUntil("the contact dialog", () -> SearchListFlow.popup(detail, ContactDialog.class) != null);
        return Screen.texts(SearchListFlow.popup(detail, ContactDialog.class));
    }

    @Test
    public void contactButtonListsTheOwnersContactWithItsLandline() {
        List<String> shown = contacts(memberDetail("13900009103"));
        // The texts are passed as the failure message so a failure shows what the dialog held; the
        // contact's name is masked while a member sees the landline in full.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("上海市临港新片区管理委员会", "顾**", "021-68280043")));
    }

    @Test
    public void memberCallsTheOwnersMobileThroughItsVirtualNumber() {
        Activity detail = memberDetail("13900009105");
        contacts(detail);
        SearchListFlow.pause();
        // Even for a member the mobile shows masked; tapping it opens the call dialog.
        MeFlow.tap(Screen.withText(SearchListFlow.popup(detail, ContactDialog.class), "136****0043"));
        // Passes once the latest dialog exists and is showing.
        Screen.waitUntil("the call dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        MeFlow.tap(Screen.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫"));
        // Robolectric records started activities; the dial intent carries a different number from
        // the contact's own, which is the virtual number the call goes through.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:17034002810", dial.getDataString());
    }

    @Test
    public void nonMemberOpeningTheProjectFromAPushSeesTheContactsNumbersMasked() {
        MoudleSearchFlow.signedIn("13900009104");
        MoudleSearchFlow.userInfoLoaded();
        Activity main = SearchFlow.searchTab();
        // Opened by route with only the content id, as a push would open it, without going through
        // the search results; this user was never marked as paid.
        ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity").withString("contentid", "300005").navigation(main);
        List<String> shown = contacts(SearchListFlow.nextScreen(ProposedMessageDetailActivity.class));
        // For a non-member the landline must show masked and its full form must be absent.
        assertTrue(shown.toString(), shown.contains("021-****0043") && !shown.contains("021-68280043"));
    }
}
