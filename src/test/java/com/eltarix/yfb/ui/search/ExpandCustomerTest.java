/*
 * Tests for customer recommendations. ExpandFlow.customers opens the list for a phone, URL-encoded
 * keywords, an optional pushed company and a mode number; these tests use 1 for tendering units
 * and 2 for winners. memberCustomerDetail marks the user as paid, opens a unit's detail from its
 * row, and tapTo follows the detail's entries to further screens. A non-member gets a membership
 * popup instead of a detail.
 */
package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltarix.common_base.weight.CommonPopView;
import com.eltarix.moudle_subscribe.ui.activity.BidForecastActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.ExpandFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.host.SubscribeFlow;
import com.eltarix.yfb.weight.ExpandCustomerHistoryDatePop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/**
 * Customer recommendations: the tendering units (or winners) of the notices that match the user's business
 * keywords, the pushed company first; a customer's detail is a company-recommend member's right.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpandCustomerTest {

    /**
     * Kept percent-encoded because the list helpers take the keywords in URL-encoded form.
     */
    private static final String ROAD = "%E9%81%93%E8%B7%AF"; // 道路
    private static final String INFO_SYSTEMS = "%E4%BF%A1%E6%81%AF%E7%B3%BB%E7%BB%9F"; // 信息系统

    @Test
    public void tenderingUnitsOfTheKeywordsNoticesAreRecommendedWithThePushedOneFirst() {
        // Mode 1 lists tendering units, and the named company is passed as the pushed one.
        Activity customers = ExpandFlow.customers("13900030001", ROAD, "宁波市港区管理委员会", 1);
        SearchListFlow.waitForText(customers, ExpandFlow.BUYER);
        SearchListFlow.waitForText(customers, "宁波市港区管理委员会");
        List<String> texts = Screen.texts(customers);
        // Both texts were waited for, so neither indexOf returns -1, and the pushed unit must come
        // earlier in screen order than the matched buyer.
        assertTrue(texts.indexOf("宁波市港区管理委员会") < texts.indexOf(ExpandFlow.BUYER));
        // This unit's notices do not match the road keyword, so it must not be recommended.
        assertFalse(SearchListFlow.shows(customers, "杭州市数据资源管理局"));
    }

    @Test
    public void fromTheToolsTabTheKeywordsTenderingUnitsAreRecommendedWithoutAPush() {
        // The user's subscribed word and area are the only inputs here; entering from the tools
        // tab passes no pushed company.
        SubscribeFlow.subscribed("13900030007", "道路", "510000");
        MoreFlow.tap(Screen.withText(MoreFlow.moreTab(), "客户推荐"));
        Activity suggest = Screen.nextScreen();
        SearchListFlow.waitForText(suggest, ExpandFlow.BUYER);
    }

    @Test
    public void winnersAreRecommendedWithTheirCountOfMatchingBids() {
        // Mode 2 lists winners instead of tendering units, with no pushed company.
        Activity customers = ExpandFlow.customers("13900030002", ROAD, null, 2);
        SearchListFlow.waitForText(customers, "青川路桥建设有限公司");
        // Each winner's count of matching bids is shown as a number followed by 次.
        SearchListFlow.waitForText(customers, "2次");
        assertFalse(SearchListFlow.shows(customers, ExpandFlow.BUYER));
    }

    @Test
    public void userWithoutBusinessKeywordsIsAskedToSetThem() {
        // Empty keywords stand for a user who has set no business keywords.
        Activity customers = ExpandFlow.customers("13900030003", "", null, 1);
        SearchListFlow.waitForText(customers, "未设置业务关键词");
        assertFalse(SearchListFlow.shows(customers, ExpandFlow.BUYER));
    }

    /** The detail of the recommended tendering unit of the road notices, opened by a member signed in with the phone. */
    private static Activity memberCustomerDetail(String phone) {
        // Uses the road keyword and the buyer that ExpandFlow expects to be recommended for it.
        return memberCustomerDetail(phone, ROAD, ExpandFlow.BUYER);
    }

    /** The detail of a tendering unit recommended for the (URL-encoded) keywords, opened by a member. */
    private static Activity memberCustomerDetail(String phone, String keywords, String unit) {
        // Marks the user as paid before the list opens, so tapping the row opens the detail rather
        // than the membership popup shown to non-members.
        Backend.get().setPaid(StartFlow.signedIn(phone), true);
        Activity customers = ExpandFlow.customers(phone, keywords, null, 1);
        SearchListFlow.waitForText(customers, unit);
        SearchListFlow.clickRow(customers, unit);
        return SearchListFlow.nextScreen(ExpandCustomerDetailActivity.class);
    }

    @Test
    public void memberSeesTheCustomersTenderFiguresAndTheTendersBehindThem() {
        Activity detail = memberCustomerDetail("13900030005");
        SearchListFlow.waitForText(detail, ExpandFlow.BUYER);
        // Checks the detail's tender figures: the total amount and the number of tenders.
        SearchListFlow.waitForText(detail, "1850万元");
        SearchListFlow.waitForText(detail, "1次");
        Activity history = ExpandFlow.tapTo(detail, "累计招标", ExpandCustomerHistoryListActivity.class);
        SearchListFlow.waitForText(history, ExpandFlow.TENDER);
        // The history behind the cumulative tender figure holds tenders only, so a bid-result
        // notice must not appear.
        assertFalse(SearchListFlow.shows(history, "中标结果公告"));
    }

    @Test
    public void aCustomersTendersCanBeNarrowedToAYear() {
        Activity detail = memberCustomerDetail("13900030010");
        Activity history = ExpandFlow.tapTo(detail, "累计招标", ExpandCustomerHistoryListActivity.class);
        SearchListFlow.waitForText(history, ExpandFlow.TENDER);
        // The year label is built from the device clock, so it follows the current calendar year,
        // for example 2024 gives 2024年.
        String year = Calendar.getInstance().get(Calendar.YEAR) + "年";
        // Tapping the 全部 tab opens the date popup that lists the years.
        SubscribeFlow.tapGuarded(Screen.tappable(Screen.withText(history, "全部")));
        SearchListFlow.waitForText(history, year);
        // Gives the popup time to settle before its year entry is tapped.
        SearchListFlow.pause();
        SearchListFlow.clickWord(history, year);
        // Passes once the popup has closed and the chosen year still shows, now as the tab's
        // label.
        Screen.waitUntil("the year on its tab", () -> SearchListFlow.popup(history, ExpandCustomerHistoryDatePop.class) == null
                && SearchListFlow.shows(history, year));
        SearchListFlow.waitForText(history, ExpandFlow.TENDER);
    }

    @Test
    public void tendersPotentialCompetitorsAreTheUnitsThatWonItsTenderingUnitsBids() {
        // Opens the member detail from ExpandFlow's own helper, not the customer detail built
        // above.
        Activity detail = ExpandFlow.memberDetail("13900030006");
        SearchListFlow.waitForText(detail, "青川路桥建设有限公司");
        Activity forecast = ExpandFlow.tapTo(detail, "查看更多", CompetitorForecastListActivity.class);
        SearchListFlow.waitForText(forecast, "青川路桥建设有限公司");
        SearchListFlow.waitForText(forecast, "本项目预测有1家潜在竞争对手");
        // A unit that won none of this tendering unit's bids is not predicted as a competitor.
        assertFalse(SearchListFlow.shows(forecast, "明澜信息技术有限公司"));
        // A competitor: the bids it won from the tendering unit.
        Activity bids = ExpandFlow.tapTo(forecast, "青川路桥建设有限公司", CompetitorForecastDetailListActivity.class);
        // The competitor's screen lists the bid results it won from the tendering unit.
        SearchListFlow.waitForText(bids, "成都市高新区道路改造工程施工中标结果公告");
    }

    @Test
    public void aTenderingUnitsDetailShowsItsPlaceAndOpensItsPurchaseForecastButNoOtherRole() {
        // Uses the information-systems keyword, whose recommended tendering unit is a different
        // one.
        Activity detail = memberCustomerDetail("13900030009", INFO_SYSTEMS, "杭州市数据资源管理局");
        SearchListFlow.waitForText(detail, "杭州市数据资源管理局采购预测");
        Screen.waitUntil("its place", () -> Screen.texts(detail).contains("浙江 杭州市"));
        // A pure tendering unit shows neither a winning-business row nor an agency row.
        assertFalse(SearchListFlow.shows(detail, "中标业务"));
        assertFalse(SearchListFlow.shows(detail, "代理业务"));
        // Its 采购意向 row opens the forecast from its past purchases: the latest one's budget, the unit that won.
        Activity forecast = ExpandFlow.tapTo(detail, "杭州市数据资源管理局采购预测", BidForecastActivity.class);
        // The forecast shows the latest past purchase's budget, with its thousands separated by
        // commas.
        SearchListFlow.waitForText(forecast, "预算金额：9,600,000元");
        assertTrue(SearchListFlow.shows(forecast, "明澜信息技术有限公司"));
    }

    @Test
    public void nonMemberTappingACustomerIsShownTheMembershipOfferInsteadOfItsDetail() {
        Activity customers = ExpandFlow.customers("13900030004", ROAD, null, 1);
        SearchListFlow.waitForText(customers, ExpandFlow.BUYER);
        SearchListFlow.clickRow(customers, ExpandFlow.BUYER);
        // Polls until the membership popup is attached to the list screen.
        Screen.waitUntil("the membership offer", () -> SearchListFlow.popup(customers, CommonPopView.class) != null);
        assertNotNull(Screen.withText(customers, "进入会员专场开通权限"));
        // No new screen was started, so the detail stayed locked.
        assertNull(Screen.next());
    }

    @Test
    public void aCustomersCooperatingUnitOpensTheirJointBids() {
        Activity detail = memberCustomerDetail("13900030008");
        SearchListFlow.waitForText(detail, "最新合作时间");
        Activity joint = ExpandFlow.tapTo(detail, "青川路桥建设有限公司", CooperationCompanyDetailActivity.class);
        SearchListFlow.waitForText(joint, "成都市高新区道路改造工程施工中标结果公告");
        // The joint-bid list shows bid results only, so the tender notice must not appear.
        assertFalse(SearchListFlow.shows(joint, ExpandFlow.TENDER));
    }
}
