/*
 * Tests the Mine tab's fragment against the test backend. Each test signs in with its own phone,
 * sets backend state where it needs to (a saved business card, a paid membership), opens the tab
 * through MeFlow.mineTab and reads views from the fragment's view. The text helper reads a
 * TextView's text by id.
 */
package com.eltarix.module_me.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltarix.module_me.ui.activity.HelpAndFeedbackActivity;
import com.eltarix.module_me.ui.activity.MineCollectActivity;
import com.eltarix.module_me.ui.activity.MyScheduleActivity;
import com.eltarix.module_me.ui.activity.SetActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** The Mine tab (tab 3): the user's own card and membership as the backend holds them, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private static String text(View root, int id) {
        // A missing id gives null and a NullPointerException; an id that is not a TextView gives a
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @After
    public void settleTheAppsRequests() {
        // JUnit runs this after each test, whether the test passed or failed.
        MeFlow.settle();
    }

    @Test
    public void mineTabShowsTheNameOnTheUsersBusinessCard() {
        StartFlow.signedIn("13900001001");
        // The card is saved with only a name and a phone, so no position is set.
        MeFlow.backend("POST", "business/card/v2/saveElectronicBusinessCard?name="
                + URLEncoder.encode("王建国", StandardCharsets.UTF_8) + "&phone=13900001001");
        FragmentActivity main = MeFlow.mineTab();
        View mine = MeFlow.mine(main).requireView();
        Screen.waitUntil("the card's name", () -> text(mine, R.id.user_name_tv).equals("王建国"));
        // Because no position was saved, the duty line shows its placeholder text.
        assertEquals("暂无职位信息", text(mine, R.id.user_duty_tv));
    }

    @Test
    public void theTabsEntriesOpenTheirScreens() {
        StartFlow.signedIn("13900001004");
        FragmentActivity main = MeFlow.mineTab();
        // The two arrays are parallel: entry i must open screens[i], so a new entry needs its
        // class at the same index.
        String[] entries = {"我的收藏", "我的日程", "帮助与反馈", "设置"};
        Class<?>[] screens = {MineCollectActivity.class, MyScheduleActivity.class, HelpAndFeedbackActivity.class, SetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // getClass is compared with assertEquals, so a subclass of the expected screen would
            // fail.
            assertEquals(screens[i], MeFlow.openFromMine(main, entries[i]).getClass());
        }
    }

    @Test
    public void nonMemberSeesNoMembershipCard() {
        StartFlow.signedIn("13900001002");
        FragmentActivity main = MeFlow.mineTab();
        View mine = MeFlow.mine(main).requireView();
        // The member block must become GONE for this unpaid user; the sub-member manager entry is
        // then checked straight away.
        Screen.waitUntil("the member data", () -> mine.findViewById(R.id.vip_content_cl).getVisibility() == View.GONE);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_sub_member_manager).getVisibility());
    }

    @Test
    public void paidMemberSeesTheGoldCardAndItsEndDate() {
        // signedIn returns the openid, which is passed straight to setPaid.
        Backend.get().setPaid(StartFlow.signedIn("13900001003"), true);
        FragmentActivity main = MeFlow.mineTab();
        View mine = MeFlow.mine(main).requireView();
        Screen.waitUntil("the gold card", () -> text(mine, R.id.member_type_tv).equals("黄金会员"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vip_content_cl).getVisibility());
        // The end date is one year from today in LocalDate's yyyy-MM-dd form, followed by "到期".
        assertEquals(LocalDate.now().plusYears(1) + "到期", text(mine, R.id.purchase_date_tv));
    }
}
