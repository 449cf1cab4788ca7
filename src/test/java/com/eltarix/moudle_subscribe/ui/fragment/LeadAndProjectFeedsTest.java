/*
 * Robolectric tests of two Subscribe tab feeds: pre-commercial leads (商机) and proposed projects
 * (拟在建). Each test subscribes its own phone with keywords and area codes, switches the tab to the
 * feed by its title and reads the scrolled texts. The remaining tests open the project feed's
 * settings from its title bar, save them and reopen them, checking that the area, the push switch
 * and the project stages persist. One of these seeds the stages through a direct POST to the
 * backend first.
 */
package com.eltarix.moudle_subscribe.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchFlow;
import com.eltarix.yfb.host.SubscribeFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The Subscribe tab's pre-commercial lead (商机) and proposed-project (拟在建) feeds. */
@RunWith(RobolectricTestRunner.class)
public class LeadAndProjectFeedsTest {

    @Test
    public void leadFeedListsThePreCommercialLeadsOfTheSubscription() {
        // Two keywords and two areas; a lead is listed only if it matches a keyword and lies in an
        // area, as the two exclusions below check from each side.
        SubscribeFlow.subscribed("13900009031", "道路,信息化", "510000,440000");
        NewSubcribeFragment tab = SubscribeFlow.openTab();
        SubscribeFlow.showFeed(tab, "商机");
        PreCommercialOpportunityListFragment feed = SubscribeFlow.page(tab, PreCommercialOpportunityListFragment.class);
        SubscribeFlow.waitForText(feed, "成都市天府新区道路综合改造工程立项");
        List<String> shown = SubscribeFlow.scrolledTexts(feed);
        assertTrue(shown.contains("广州市政务信息化平台升级项目审批"));
        assertFalse(shown.contains("杭州市城西道路提升工程立项"));       // keyword, but outside the areas
        assertFalse(shown.contains("深圳市光明区园林绿化提升项目审批")); // in the areas, no keyword
    }

    @Test
    public void projectFeedListsTheProposedProjectsOfTheSubscription() {
        SubscribeFlow.subscribed("13900009032", "污水,数据中心", "310000,440000");
        NewSubcribeFragment tab = SubscribeFlow.openTab();
        SubscribeFlow.showFeed(tab, "拟在建");
        NzxProjectListFragment feed = SubscribeFlow.page(tab, NzxProjectListFragment.class);
        SubscribeFlow.waitForText(feed, "上海市临港新片区污水处理厂扩建项目");
        List<String> shown = SubscribeFlow.scrolledTexts(feed);
        assertTrue(shown.contains("深圳市光明区数据中心项目"));
        // Matches neither subscribed keyword.
        assertFalse(shown.contains("武汉市东湖片区综合管廊项目"));
    }

    @Test
    public void projectSettingsShowTheSubscribedAreaAndKeepTheirPushSwitch() {
        SubscribeFlow.subscribed("13900009034", "污水", "310000");
        Activity settings = projectSettings();
        SearchFlow.shows(settings, "上海");
        MeFlow.tap(Screen.withText(settings, "关闭")); // the push setting, unfolded
        MeFlow.tap(MeFlow.entry(settings.getWindow().getDecorView(), "推送开关"));
        SearchFlow.shows(settings, "开启推送");
        Screen.click(settings, "保存订阅");
        // Saving closes the settings screen, so its finishing marks the save as done.
        Screen.waitUntil("the saved settings", settings::isFinishing);
        Activity again = projectSettings();
        SearchFlow.shows(again, "上海");
        // The reopened screen's push label reads 开启, so the toggled switch was saved.
        assertEquals("开启", ((TextView) again.findViewById(R.id.subscribe_open_push_tv)).getText().toString());
    }

    @Test
    public void savingProjectSettingsKeepsEveryStage() throws Exception {
        String openid = SubscribeFlow.subscribed("13900009035", "污水", "310000");
        // two stages, stored as the settings screen saves a pick of them
        URL url = new URL(Backend.get().baseUrl() + "yfbNativeApp/wechat/member/subscription/modify?openid=" + openid
                + "&areaId=310000&isPush=0&xmlx=1000&xmjd=" + URLEncoder.encode("设计,立项", StandardCharsets.UTF_8));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        // The stored stages must be in place before the settings screen opens and reads them.
        assertEquals(200, connection.getResponseCode());
        Activity settings = projectSettings();
        // Both stages are shown in their stored order; saving and reopening must keep them both.
        assertEquals(List.of("设计", "立项"), stages(settings));
        Screen.click(settings, "保存订阅");
        Screen.waitUntil("the saved settings", settings::isFinishing);
        assertEquals(List.of("设计", "立项"), stages(projectSettings()));
    }

    /** The stage chips of the settings screen, without the trailing chip that adds one. */
    private static List<String> stages(Activity settings) {
        ViewGroup flow = settings.findViewById(R.id.flowLayout_project_stage);
        List<String> shown = new ArrayList<>();
        // Stops one short of the child count to skip the trailing add chip; with no children the
        // loop does not run and the list is empty.
        for (int i = 0; i < flow.getChildCount() - 1; i++) {
            shown.add(((TextView) flow.getChildAt(i).findViewById(R.id.area_tv)).getText().toString());
        }
        return shown;
    }

    /** The proposed-project feed's subscription settings, opened from its title bar. */
    private static Activity projectSettings() {
        // The wait names the 上海 污水 project, so this helper only suits subscriptions that list it,
        // as both of its callers' subscriptions do.
        NewSubcribeFragment tab = SubscribeFlow.openTab();
        SubscribeFlow.showFeed(tab, "拟在建");
        NzxProjectListFragment feed = SubscribeFlow.page(tab, NzxProjectListFragment.class);
        SubscribeFlow.waitForText(feed, "上海市临港新片区污水处理厂扩建项目");
        SubscribeFlow.tapText(feed, "订阅设置");
        return Screen.nextScreen();
    }

    @Test
    public void aProjectFeedWithoutMatchesAsksToAmendTheSubscription() {
        // A keyword that matches no project, so the feed shows its amend-subscription hint instead
        // of rows.
        SubscribeFlow.subscribed("13900009033", "潜水艇", "310000");
        NewSubcribeFragment tab = SubscribeFlow.openTab();
        SubscribeFlow.showFeed(tab, "拟在建");
        SubscribeFlow.waitForText(SubscribeFlow.page(tab, NzxProjectListFragment.class), "可在“修改订阅”中优化您的订阅信息");
    }
}
