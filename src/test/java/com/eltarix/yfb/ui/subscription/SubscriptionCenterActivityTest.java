package com.eltarix.yfb.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.moudle_subscribe.ui.fragment.MySubInfoListFragment;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.host.SubscribeFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing a subscription: "订阅设置" in the tender feed's title bar opens the subscription centre, whose save the feed follows. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionCenterActivityTest {

    private MySubInfoListFragment feed;

    /** The subscription centre as the tender feed's "订阅设置" opens it, with the stored keyword "道路" as a chip. */
    private Activity openCenter(String phone) {
        SubscribeFlow.subscribed(phone, "道路", "510000,440000");
        feed = SubscribeFlow.page(SubscribeFlow.openTab(), MySubInfoListFragment.class);
        SubscribeFlow.waitForText(feed, "成都市高新区道路改造工程施工招标公告");
        SubscribeFlow.tapText(feed, "订阅设置");
        Activity center = Screen.nextScreen();
        assertTrue(String.valueOf(center), center instanceof SubscriptionCenterActivity);
        ViewGroup chips = center.findViewById(R.id.product_selected_flowlayout);
        Screen.waitUntil("the stored keyword", () -> chips.getChildCount() == 1);
        return center;
    }

    @Test
    public void anAddedKeywordIsStoredAndTheFeedListsItsTenders() {
        Activity center = openCenter("13900009021");
        ViewGroup chips = center.findViewById(R.id.product_selected_flowlayout);
        assertEquals("道路", ((TextView) chips.getChildAt(0).findViewById(R.id.tv_keyword)).getText().toString());

        ((EditText) center.findViewById(R.id.subscribe_input_et)).setText("污水");
        MeFlow.tap(center.findViewById(R.id.subscribe_submit_tv));
        assertEquals(2, chips.getChildCount());
        SearchFlow.shows(center, "近7天新增2条商机"); // 成都's road tender (2 days) and 广州's (6 days); 深圳's sewage tender is 10 days old
        SubscribeFlow.pause();
        center.findViewById(R.id.subscribe_open_tv).performClick();
        Screen.waitUntil("the saved subscription", center::isFinishing);
        assertTrue(Screen.toastTexts().contains("订阅成功！"));

        SubscribeFlow.waitForText(feed, "深圳市污水处理厂提标改造工程招标公告");
    }

    @Test
    public void removingEveryKeywordRefusesTheSave() {
        Activity center = openCenter("13900009022");
        ViewGroup chips = center.findViewById(R.id.product_selected_flowlayout);
        MeFlow.tap(chips.getChildAt(0));
        assertEquals(0, chips.getChildCount());
        SubscribeFlow.pause();
        center.findViewById(R.id.subscribe_open_tv).performClick();
        Screen.idle();
        TextView error = center.findViewById(R.id.tv_error);
        assertEquals("请输入订阅词", error.getText().toString());
        assertTrue(error.isShown());
        assertFalse(center.isFinishing());
    }

    /** The group editor as a grouped user's tender feed opens it: a group for each keyword of the subscription. */
    @Test
    public void groupEditorListsTheKeywordGroupsOfTheFeedType() {
        SubscribeFlow.subscribed("13900009024", "道路,污水", "510000");
        ARouter.getInstance().build("/module_appactivity/ModifySubscribeKeywordsActivity").withInt("type", 1).navigation();
        Activity editor = Screen.nextScreen();
        SearchFlow.shows(editor, "污水");
        SearchFlow.shows(editor, "道路");
    }

    /** The group editor (企业分组订阅) as the feeds open it, with the type extras they pass. */
    @Test
    public void groupEditorTakesTheFeedTypeFromTheRoute() {
        StartFlow.signedIn("13900009023");
        ARouter.getInstance().build("/module_appactivity/ModifySubscribeKeywordsActivity")
                .withInt("type", 5).withInt("companyType", 2).navigation();
        Activity editor = Screen.nextScreen();
        assertEquals("修改中标单位订阅", ((TextView) editor.findViewById(R.id.tv_tittle)).getText().toString());
    }
}
