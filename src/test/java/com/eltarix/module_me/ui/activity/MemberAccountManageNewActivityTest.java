/*
 * Robolectric tests of sub-member management for an enterprise account. mineWithMembership opens
 * the Mine tab and waits until member_type_tv has text before any entry is used.
 * MeFlow.enterpriseAccount sets up a leader and a colleague. The tests check four things: the
 * colleague is listed, a paid member without colleagues has no management entry, a saved remark is
 * listed on reopening, and an assigned clue waits on the colleague's own Mine tab.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An enterprise account (a paid member whose colleagues joined it) manages its sub-members from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MemberAccountManageNewActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    /** The Mine tab once the membership card has loaded. */
    private static FragmentActivity mineWithMembership() {
        FragmentActivity main = MeFlow.mineTab();
        View mine = MeFlow.mine(main).requireView();
        // A non-empty member_type_tv is the sign that the membership card has loaded; entries
        // shown by membership are read only after it.
        Screen.waitUntil("the membership card", () -> ((TextView) mine.findViewById(R.id.member_type_tv)).length() > 0);
        return main;
    }

    @Test
    public void aColleagueWhoJoinedIsListedUnderSubMemberManagement() {
        MeFlow.enterpriseAccount("13900010051", "13900010052");
        FragmentActivity main = mineWithMembership();
        Activity manage = MeFlow.openFromMine(main, "子账号管理");
        Screen.waitUntil("the sub-member", () -> Screen.texts(manage).contains("13900010052"));
        // The colleague is expected under the name 用户0052, which is 用户 followed by the last four
        // digits of 13900010052.
        assertTrue(Screen.texts(manage).contains("用户0052"));
    }

    @Test
    public void aMemberWithoutColleaguesHasNoSubMemberManagement() {
        String member = StartFlow.signedIn("13900010053");
        Backend.get().setPaid(member, true);
        FragmentActivity main = mineWithMembership();
        // A paid member with no colleagues must not see tv_sub_member_manager at all.
        assertEquals(View.GONE, MeFlow.mine(main).requireView().findViewById(R.id.tv_sub_member_manager).getVisibility());
        StartFlow.signedIn("13900010054");
        // Java evaluates the argument first, so 13900010055 is signed in before MeFlow.backend
        // runs. That user's own openid is sent as leaderOpenid, and the refusal 邀请人不是企业会员 is
        // expected.
        assertTrue(MeFlow.backend("GET", "enterprise/acceptInvite?leaderOpenid=" + StartFlow.signedIn("13900010055"))
                .contains("邀请人不是企业会员"));
    }

    @Test
    public void aRemarkGivenToAColleagueIsListed() {
        MeFlow.enterpriseAccount("13900010056", "13900010057");
        Activity manage = MeFlow.openFromMine(mineWithMembership(), "子账号管理");
        Screen.waitUntil("the sub-member", () -> Screen.texts(manage).contains("用户0057"));
        // 编辑 is found on the management list's rows and opens the remark editor as the next
        // screen.
        MeFlow.tap(MeFlow.entry(manage.getWindow().getDecorView(), "编辑"));
        Activity remark = Screen.nextScreen();
        ((TextView) remark.findViewById(R.id.et_account_nick_name)).setText("采购部刘洋");
        MeFlow.tap(Screen.tappable(Screen.withText(remark, "保存")));
        Screen.waitUntil("the saved remark", () -> Screen.toastTexts().contains("修改成功"));
        // A new Mine tab and management screen make the remark come from a fresh load, not from
        // the old list.
        Activity again = MeFlow.openFromMine(mineWithMembership(), "子账号管理");
        Screen.waitUntil("the remark", () -> Screen.texts(again).contains("采购部刘洋"));
    }

    @Test
    public void aClueAssignedToAColleagueWaitsOnTheirMineTab() {
        String colleague = MeFlow.enterpriseAccount("13900010058", "13900010059");
        // The colleague is made paid and the clue is assigned before the colleague signs in below.
        Backend.get().setPaid(colleague, true);
        MeFlow.backend("GET", "enterpriseMember/clue/assign?contentId=100001&infoType=1&memberOpenid=" + colleague);
        StartFlow.signedIn("13900010059");
        // The pending clues entry is used only after the colleague's membership card loads.
        Activity pending = MeFlow.openFromMine(mineWithMembership(), "待分配线索");
        Screen.waitUntil("the clue", () -> Screen.texts(pending).contains("成都市高新区道路改造工程施工招标公告"));
    }
}
