/*
 * Checks the relation screen in both directions. relations opens the screen through the router
 * with the extras that the company detail supplies, and the type extra selects tender relations
 * (1) or win relations (2), with a title to match. Each test signs in its own phone number, waits
 * for the backend's rows and asserts on the visible names, shares and summary line. One test goes
 * through the company search flow instead, and the last opens the competitors screen directly.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A company's relations - the buyers whose tenders it won, and the winners of a buyer's tenders, over a year;
 * following the company; the bids it won from one of them; its competitors.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseRelationActivityTest {

    /** Opens the relation screen with the extras the company detail puts on it (type 1 tender, 2 win relations). */
    private static Activity relations(String company, int type) {
        // isAttention always starts false, so any followed state shown later can only come from
        // the backend.
        Activity screen = MoreFlow.route(ARouter.getInstance().build("/module_moreactivity/RelationActivity")
                .withString("companyName", company).withInt("type", type)
                .withString("title", type == 1 ? "招标关系" : "中标关系").withBoolean("isAttention", false));
        assertTrue(screen instanceof EnterpriseRelationActivity);
        return screen;
    }

    @Test
    public void aWinnerIsRelatedToTheBuyersWhoseTendersItWon() {
        StartFlow.signedIn("13900011521");
        Activity screen = relations("青川路桥建设有限公司", 2);
        Screen.waitUntil("the buyers", () -> Screen.texts(screen).contains("宁波市港区管理委员会"));
        assertTrue(Screen.texts(screen).contains("成都市高新区建设局"));
        // With two buyers named in the summary below, 50% fits one win from each of them.
        assertTrue(Screen.texts(screen).contains("50%"));
        // The texts are joined because the summary sentence is not held in a single view, so a
        // per-view contains check would miss it.
        assertTrue(String.join("", Screen.texts(screen)).contains("“青川路桥建设有限公司”中过2家单位招标"));
        assertTrue(Screen.texts(screen).contains("中标关系"));
    }

    @Test
    public void aBuyerIsRelatedToTheWinnersOfItsTenders() {
        StartFlow.signedIn("13900011522");
        Activity screen = relations("成都市高新区建设局", 1);
        Screen.waitUntil("the winner", () -> Screen.texts(screen).contains("青川路桥建设有限公司"));
        // 100% because this buyer's only winner is this one company. The other buyer shows up only
        // under the company's win relations.
        assertTrue(Screen.texts(screen).contains("100%"));
        assertFalse(Screen.texts(screen).contains("宁波市港区管理委员会"));
    }

    @Test
    public void winsOlderThanAYearAreNoRelation() {
        StartFlow.signedIn("13900011523");
        Activity screen = relations("中原绿能电力有限公司", 2);
        // The screen waits on the empty view instead of a row, because all of this company's wins
        // lie outside the one-year window.
        Screen.waitUntil("the empty view", () -> Screen.texts(screen).contains("暂无竞争分析"));
        assertFalse(Screen.texts(screen).contains("郑州市发展和改革委员会"));
    }

    @Test
    public void aFollowedCompanyStaysFollowed() {
        StartFlow.signedIn("13900011524");
        Activity screen = relations("明澜信息技术有限公司", 2);
        Screen.waitUntil("the buyer", () -> Screen.texts(screen).contains("杭州市数据资源管理局"));
        MoreFlow.tap(screen.findViewById(R.id.follow_iv));
        Screen.waitUntil("the follow", () -> Screen.toastTexts().contains("订阅成功，可在【订阅-企业】内查看"));
        // Opened anew, the screen reads the follow back from the backend.
        Activity again = relations("明澜信息技术有限公司", 2);
        // getCreatedFromResId compares the drawable's source resource. That is enough to tell
        // monitored_icon apart without comparing bitmaps.
        Screen.waitUntil("the followed icon", () -> shadowOf(((ImageView) again.findViewById(R.id.follow_iv)).getDrawable())
                .getCreatedFromResId() == R.drawable.monitored_icon);
    }

    @Test
    public void aMemberOpensTheBidsACompanyWonFromARelatedUnit() {
        // The bids list is a member's view, so the openid returned by the search-flow sign-in is
        // marked paid before anything opens.
        Backend.get().setPaid(MoudleSearchFlow.signedIn("13900011525"), true);
        Activity companies = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/FindCompanyActivity")
                .withString("topCompany", "青川路桥建设有限公司"));
        MoudleSearchFlow.shows(companies, "青川路桥建设有限公司");
        MoudleSearchFlow.tap(MoudleSearchFlow.row(companies, "青川路桥建设有限公司"));
        Activity detail = MoudleSearchFlow.opened();
        MoudleSearchFlow.shows(detail, "宁波市港区管理委员会"); // a unit whose bid it won
        MoudleSearchFlow.tap(MoudleSearchFlow.row(detail, "宁波市港区管理委员会"));
        Activity bids = MoudleSearchFlow.opened();
        MoudleSearchFlow.shows(bids, "宁波市港区道路改造工程中标公告");
        // The bids are filtered to the tapped unit. The award the same company won from the other
        // buyer stays off this list.
        assertFalse(Screen.texts(bids).contains("成都市高新区道路改造工程施工中标结果公告"));
    }

    @Test
    public void aWinnersCompetitorsAreTheOtherWinnersOfItsTenderingUnits() {
        StartFlow.signedIn("13900011526");
        // As the company detail's 投标竞争单位 entry opens it.
        Activity screen = MoreFlow.route(ARouter.getInstance().build("/module_moreactivity/CompetitiveBusinessActivity")
                .withString("companyName", "青川路桥建设有限公司"));
        assertTrue(screen instanceof CompetitiveBusinessActivity);
        Screen.waitUntil("the competitor", () -> Screen.texts(screen).contains("江澄市政工程有限公司"));
        // 1次 is the count shown beside the competitor for their shared tendering units.
        assertTrue(Screen.texts(screen).contains("1次"));
    }
}
