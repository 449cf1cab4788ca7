/*
 * statistics() subscribes the user to keywords, routes to the statistics screen and waits for its
 * header naming them. Both tests pass the same pair of words, because that header check is written
 * for that pair only. Rows are found by province name and read through their month-count view.
 * Tapping a row opens that province's own statistics.
 */
package com.eltarix.moudle_search.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tender statistics: the last 30 days' notices on the subscribed keywords, counted by province, then by city. */
@RunWith(RobolectricTestRunner.class)
public class TenderMsgStatisticsActivityTest {

    private static Activity statistics(String phone, String keywords) {
        // The subscription is stored before routing, so the screen finds it when it loads.
        MoudleSearchFlow.subscribed(MoudleSearchFlow.signedIn(phone), keywords);
        Activity stats = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/TenderMsgStatisticsActivity"));
        // The header lists the two words in the order they were subscribed.
        MoudleSearchFlow.shows(stats, "根据您订阅的主营业务【道路】【改造】");
        return stats;
    }

    @Test
    public void provincesAreCountedForTheSubscribedKeywords() {
        Activity stats = statistics("13900008111", "道路,改造");
        View guangdong = MoudleSearchFlow.row(stats, "广东");
        // 广州's road notice and 深圳's renovation notice; 四川 has one notice naming both words.
        assertEquals("2", ((TextView) guangdong.findViewById(R.id.tv_month_number)).getText().toString());
        // One notice containing both words is counted once, which gives 1.
        assertEquals("1", ((TextView) MoudleSearchFlow.row(stats, "四川").findViewById(R.id.tv_month_number)).getText().toString());
        // A province with no matching notice gets no row at all.
        assertFalse(Screen.texts(stats).contains("北京"));
    }

    @Test
    public void provinceRowOpensTheProvincesNotices() {
        Activity stats = statistics("13900008112", "道路,改造");
        MoudleSearchFlow.tap(MoudleSearchFlow.row(stats, "广东"));
        Activity province = MoudleSearchFlow.opened();
        // The tap opens a separate province screen, not a section of the same page.
        assertEquals(ProvinceTenderMsgStatisticsActivity.class, province.getClass());
        MoudleSearchFlow.shows(province, "广东招标信息统计地图");
        MoudleSearchFlow.shows(province, "广州市城市道路交通规划设计服务招标公告");
        MoudleSearchFlow.shows(province, "深圳市污水处理厂提标改造工程招标公告");
        // Notices from another province are left out of the province screen.
        assertFalse(Screen.texts(province).stream().anyMatch(t -> t.contains("成都市")));
    }
}
