/*
 * Robolectric tests of the Subscribe tab's tender, win-bid and purchase-intention feeds for a
 * stored subscription of two keywords in two areas. Each test subscribes its own phone, opens the
 * tab, switches to the feed by title where needed and reads the scrolled texts. Other tests open a
 * row as a paid user, cap a select-all at the export limit, check that each feed title shows its
 * own pager page, and check the amend hint shown when nothing matches.
 */
package com.eltarix.moudle_subscribe.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SubscribeFlow;
import com.eltarix.yfb.ui.search.TenderDetailActivity;
import com.eltarix.yfb.weight.DataExportBottomPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Subscribe tab's feeds: what each lists for the stored subscription, and switching feeds. */
@RunWith(RobolectricTestRunner.class)
public class NewSubcribeFragmentTest {

    /** Keywords and areas (Sichuan, Guangdong) of the subscribed users below. */
    private static final String KEYWORDS = "道路,信息化", AREAS = "510000,440000";

    @Test
    public void tenderFeedListsTheTendersOfTheSubscription() {
        SubscribeFlow.subscribed("13900009011", KEYWORDS, AREAS);
        // The tender feed is read without a showFeed call, as the page the tab opens on.
        MySubInfoListFragment feed = SubscribeFlow.page(SubscribeFlow.openTab(), MySubInfoListFragment.class);
        SubscribeFlow.waitForText(feed, "成都市高新区道路改造工程施工招标公告");
        List<String> shown = SubscribeFlow.scrolledTexts(feed);
        assertTrue(shown.contains("广州市城市道路交通规划设计服务招标公告"));
        assertTrue(shown.contains("1850万元")); // the Chengdu road tender's amount, with its unit
        assertFalse(shown.contains("南京市雨水管网改造工程施工招标公告"));      // keyword, but outside the areas
        assertFalse(shown.contains("成都市高新区道路改造工程施工中标结果公告")); // a win-bid notice
    }

    @Test
    public void winBidFeedListsTheWinNoticesOfTheSubscription() {
        SubscribeFlow.subscribed("13900009012", KEYWORDS, AREAS);
        NewSubcribeFragment tab = SubscribeFlow.openTab();
        SubscribeFlow.showFeed(tab, "中标");
        WinbidSubInfoListFragment feed = SubscribeFlow.page(tab, WinbidSubInfoListFragment.class);
        SubscribeFlow.waitForText(feed, "成都市高新区道路改造工程施工中标结果公告");
        List<String> shown = SubscribeFlow.scrolledTexts(feed);
        assertFalse(shown.contains("成都市高新区道路改造工程施工招标公告"));
        // Matches 道路, but lies outside the areas 510000 and 440000; the news entrance test lists
        // it for 510000 and 330000.
        assertFalse(shown.contains("宁波市港区道路改造工程中标公告"));
    }

    @Test
    public void selectingThePageStopsAtTheExportLimit() {
        SubscribeFlow.subscribed("13900009016", KEYWORDS, AREAS);
        MySubInfoListFragment feed = SubscribeFlow.page(SubscribeFlow.openTab(), MySubInfoListFragment.class);
        SubscribeFlow.waitForText(feed, "广州市城市道路交通规划设计服务招标公告");
        // The export choice's answer for a user with one row left: pick the rows on the list.
        new MySubInfoListFragmentExportCallback(feed).invoke(true, ExportEnumVipLevel.PERSONAL,
                DataExportBottomPopup.ExportType.SELECTED_DATA, 1L);
        SubscribeFlow.waitForText(feed, "全选");
        SubscribeFlow.tapText(feed, "全选");
        // Strips every non-digit from the 已选 label, so only the count remains; 全选 must select just
        // the single row the limit allows.
        assertEquals("1", Screen.withText(feed.requireView(), "已选").getText().toString().replaceAll("\\D", ""));
    }

    @Test
    public void purchaseFeedListsThePurchaseIntentionsOfTheSubscription() {
        String openid = SubscribeFlow.subscribed("13900009015", KEYWORDS, AREAS);
        NewSubcribeFragment tab = SubscribeFlow.openTab();
        SubscribeFlow.showFeed(tab, "采购意向");
        PurchasePurposeFragment feed = SubscribeFlow.page(tab, PurchasePurposeFragment.class);
        SubscribeFlow.waitForText(feed, "成都市公安局信息化运维服务采购意向");
        assertFalse(SubscribeFlow.scrolledTexts(feed).contains("广州市园林绿化养护服务采购意向")); // in the areas, no keyword
        // Paid only after the list has loaded, so tapping a row opens TenderDetailActivity.
        Backend.get().setPaid(openid, true);
        MeFlow.tap(SubscribeFlow.row(feed, "成都市公安局信息化运维服务采购意向"));
        assertTrue(Screen.nextScreen() instanceof TenderDetailActivity);
    }

    @Test
    public void eachFeedTitleShowsItsOwnPage() {
        SubscribeFlow.subscribed("13900009013", KEYWORDS, AREAS);
        NewSubcribeFragment tab = SubscribeFlow.openTab();
        ViewPager pager = tab.requireView().findViewById(R.id.view_pager);
        // Parallel arrays: title i must show page class i, and each step switches away from the
        // feed shown by the previous one.
        String[] titles = {"采购意向", "商机", "拟在建", "中标", "招标"};
        Class<?>[] pages = {PurchasePurposeFragment.class, PreCommercialOpportunityListFragment.class,
                NzxProjectListFragment.class, WinbidSubInfoListFragment.class, MySubInfoListFragment.class};
        for (int i = 0; i < titles.length; i++) {
            SubscribeFlow.showFeed(tab, titles[i]);
            // Reads the adapter's fragment at the pager's current position, which the title tap
            // moved to.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertTrue(titles[i] + " shows " + shown.getClass().getSimpleName(), pages[i].isInstance(shown));
            // The shown page must also carry the user-visible hint, not just be the current item.
            assertTrue(titles[i], shown.getUserVisibleHint());
        }
    }

    @Test
    public void aSubscriptionWithoutMatchesAsksToAmendIt() {
        // A keyword that matches nothing in these areas, so the feed shows its few-results text
        // and the amend hint.
        SubscribeFlow.subscribed("13900009014", "潜水艇", AREAS);
        MySubInfoListFragment feed = SubscribeFlow.page(SubscribeFlow.openTab(), MySubInfoListFragment.class);
        SubscribeFlow.waitForText(feed, "您的订阅结果较少");
        assertTrue(SubscribeFlow.scrolledTexts(feed).contains("可在“修改订阅”中优化您的订阅信息"));
    }
}
