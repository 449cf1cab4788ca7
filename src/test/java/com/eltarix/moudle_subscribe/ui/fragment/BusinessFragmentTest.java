/*
 * Robolectric tests of the Subscribe tab's enterprise page and the company search it opens. Each
 * test subscribes or signs in its own phone number and sometimes changes the test backend first,
 * by following a company or marking the user paid, so the page's first load already sees that
 * state. The tests then read the page's scrolled texts, or follow a tap to the next screen and
 * check what it shows. The last test clears the shadowed connectivity manager's active network to
 * reach the search screen's offline view, then restores it.
 */
package com.eltarix.moudle_subscribe.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import com.eltarix.moudle_search.ui.activity.SearchBusinessListActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.weight.ContactsNewDialog;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SubscribeFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.List;

/**
 * Company subscriptions: the Subscribe tab's enterprise page lists the followed companies and their latest
 * notices; companies to follow are searched by name.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessFragmentTest {

    /** The enterprise page of the Subscribe tab, picked with its switch at the top of the tab. */
    private static BusinessFragment enterprisePage() {
        // Opens the tab, taps the 企业监控 switch, then returns that tab's BusinessFragment.
        NewSubcribeFragment tab = SubscribeFlow.openTab();
        SubscribeFlow.tapText(tab, "企业监控");
        return SubscribeFlow.page(tab, BusinessFragment.class);
    }

    @Test
    public void enterprisePageListsFollowedCompaniesWithTheirLatestNotice() {
        // subscribed returns the openid the backend keys on; the follow is stored before the page
        // opens, so the first load lists the followed company.
        String openid = SubscribeFlow.subscribed("13900009041", "道路", "510000");
        SubscribeFlow.follow(openid, "青川路桥建设有限公司");
        BusinessFragment page = enterprisePage();
        SubscribeFlow.waitForText(page, "青川路桥建设有限公司");
        List<String> shown = SubscribeFlow.scrolledTexts(page);
        // Passing the whole list as the message shows every scrolled text when the assertion
        // fails.
        assertTrue(shown.toString(), shown.contains("成都市高新区道路改造工程施工中标结果公告"));
        assertFalse(shown.contains("明澜信息技术有限公司")); // not followed
    }

    @Test
    public void aMemberCallsUpTheContactsOfARecommendedCompany() {
        // The user is marked paid before the page opens, so its 电话 button shows the company's
        // contacts.
        Backend.get().setPaid(SubscribeFlow.subscribed("13900009043", "道路", "510000"), true);
        BusinessFragment page = enterprisePage();
        SubscribeFlow.waitForText(page, "青川路桥建设有限公司");
        MeFlow.tap(Screen.withText(SubscribeFlow.row(page, "青川路桥建设有限公司"), "电话"));
        // The && stops at a missing popup, so the popup's texts are read only once a
        // ContactsNewDialog exists, and the wait ends when they include 孙立.
        SubscribeFlow.waitFrames("the company's contacts", () -> SearchListFlow.popup(page.requireActivity(), ContactsNewDialog.class) != null
                && Screen.texts(SearchListFlow.popup(page.requireActivity(), ContactsNewDialog.class)).contains("孙立"));
    }

    @Test
    public void withoutFollowedCompaniesItRecommendsThoseOfTheKeywordsToFollow() {
        SubscribeFlow.subscribed("13900009042", "道路", "510000");
        BusinessFragment page = enterprisePage();
        // With no followed company the page recommends companies instead, and 青川路桥建设有限公司 is among
        // them for the keyword 道路.
        SubscribeFlow.waitForText(page, "青川路桥建设有限公司");
        List<String> recommended = SubscribeFlow.scrolledTexts(page);
        assertFalse(recommended.contains("云帆物业服务有限公司")); // no notice with the keyword
        assertFalse(recommended.contains("最新中标"));           // not followed yet
        // Taps the follow button inside that company's recommended row.
        MeFlow.tap(SubscribeFlow.row(page, "青川路桥建设有限公司").findViewById(R.id.item_subscribe_tv));
        // Once a company is followed the page lists the followed companies, as the backend stored them.
        SubscribeFlow.waitFrames("the followed company's row", () -> SubscribeFlow.scrolledTexts(page).contains("最新中标"));
        // After the switch to the followed list, the company's latest win notice is listed as
        // well.
        assertTrue(SubscribeFlow.scrolledTexts(page).contains("成都市高新区道路改造工程施工中标结果公告"));
    }

    /** The company search (企业订阅) that the enterprise page's 添加监控企业 opens, with the text typed in its box. */
    private static Activity companySearch(String phone, String text) {
        // Subscribes the phone, opens the enterprise page and waits for it to load, so that 添加监控企业
        // is on screen.
        SubscribeFlow.subscribed(phone, "道路", "510000");
        BusinessFragment page = enterprisePage();
        SubscribeFlow.waitForText(page, "青川路桥建设有限公司");
        SubscribeFlow.tapText(page, "添加监控企业");
        Activity search = Screen.nextScreen();
        ((EditText) search.findViewById(R.id.search_et)).setText(text);
        return search;
    }

    @Test
    public void companiesToFollowAreSearchedByName() {
        Activity search = companySearch("13900009043", "信息");
        MeFlow.tap(Screen.withText(search, "搜索"));
        Activity found = Screen.nextScreen();
        Screen.waitUntil("the companies", () -> Screen.texts(found).contains("明澜信息技术有限公司"));
        // 信息 is not part of 青川路桥建设有限公司, so the name search leaves that company out.
        assertFalse(Screen.texts(found).contains("青川路桥建设有限公司"));
    }

    @Test
    public void aTypedNameSuggestsTheCompaniesHoldingItAndATappedOneIsSearched() {
        Activity search = companySearch("13900009044", "青川");
        SearchListFlow.waitForText(search, "青川路桥建设有限公司");
        SearchListFlow.clickRow(search, "青川路桥建设有限公司");
        Activity found = Screen.nextScreen();
        // A tapped suggestion opens the company list screen with the name passed as the
        // companyName extra.
        assertTrue(found instanceof SearchBusinessListActivity);
        assertEquals("青川路桥建设有限公司", found.getIntent().getStringExtra("companyName"));
    }

    @Test
    public void companySearchOpenedOfflineLoadsItsHistoryOnRefreshOnceOnline() {
        MoudleSearchFlow.signedIn("13900009045");
        // The active NetworkInfo is captured before it is cleared, so the same object can be
        // restored once the offline view has been checked.
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        net.setActiveNetworkInfo(null);
        // The screen is opened only after the network is cleared, so its first load sees no
        // connection and shows the offline view.
        Activity search = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/BusinessSubscribeSettingActivity"));
        View error = search.findViewById(R.id.search_history_not_network);
        assertEquals(View.VISIBLE, error.getVisibility());
        net.setActiveNetworkInfo(online);
        // The refresh button sits inside the offline view; pressing it once the network is back
        // must load the history and hide that view.
        MoudleSearchFlow.tap(error.findViewById(R.id.btn_refresh));
        Screen.waitUntil("the search history", () -> error.getVisibility() == View.GONE);
    }
}
