/*
 * Robolectric tests of the first-subscription setup that tab 0 shows to a signed-in user without a
 * subscription. Helpers type a keyword and press add, or pick a province in the area popup, and
 * wait until each step has settled. The tests then check four things: the stored subscription and
 * the feed it produces, when the open button is enabled, how invalid or too broad keywords are
 * refused, and the cap of five keywords for a non-member.
 */
package com.eltarix.moudle_subscribe.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.host.SubscribeFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first subscription: a user without one sets keywords and an area on tab 0 and gets the feed. */
@RunWith(RobolectricTestRunner.class)
public class EmptySubscriptionFragmentTest {

    /**
     * Set by openSetup and read afterwards to reach the tab's feed once the subscription is
     * opened; every test calls openSetup first.
     */
    private NewSubcribeFragment tab;

    /** Tab 0 of a signed-in user without a subscription: the setup page it shows. */
    private View openSetup(String phone) {
        StartFlow.signedIn(phone);
        tab = SubscribeFlow.openTab();
        // The setup page is taken only after the empty-subscription container is shown, because
        // the tab also hosts the feed pages.
        Screen.waitUntil("the subscription setup", () -> tab.requireView().findViewById(R.id.fl_empty_sub).isShown());
        return SubscribeFlow.page(tab, EmptySubscriptionFragment.class).requireView();
    }

    /** Types a keyword and taps the add button beside the input. */
    private static void addKeyword(View setup, String keyword) {
        ((EditText) setup.findViewById(R.id.subscribe_input_et)).setText(keyword);
        // Clicking runs the keyword check; idling and pausing let the resulting chip or error
        // appear before the next keyword or assertion.
        setup.findViewById(R.id.subscribe_submit_tv).performClick();
        Screen.idle();
        SubscribeFlow.pause();
    }

    /** Opens the area popup, ticks the province and confirms. */
    private static void chooseArea(View setup, String province) {
        // The setup view's context is the hosting activity, where the area popup's province and 确定
        // texts are clicked.
        Activity main = (Activity) setup.getContext();
        setup.findViewById(R.id.select_area_container).performClick();
        Screen.idle();
        Screen.click(main, province);
        Screen.click(main, "确定");
        // Done once the area label reads exactly the province name.
        Screen.waitUntil("the chosen area", () -> ((TextView) setup.findViewById(R.id.tv_sub_area)).getText().toString().equals(province));
    }

    @Test
    public void firstSubscriptionIsStoredAndListsMatchingTenders() {
        View setup = openSetup("13900009001");
        addKeyword(setup, "设备");
        chooseArea(setup, "北京");
        Screen.withText(setup, "开启订阅").performClick();

        // Polls the subscription stored under key "1", which is null until saving completes.
        Screen.waitUntil("the stored subscription", () -> {
            SubSettingBean stored = SPUtils.getInstance().getSubSetinfo("1");
            return stored != null && "设备".equals(stored.getKeywords());
        });
        // The province 北京 chosen in the popup is stored as area code 110000.
        assertEquals("110000", SPUtils.getInstance().getSubSetinfo("1").getFreeArea());
        MySubInfoListFragment feed = SubscribeFlow.page(tab, MySubInfoListFragment.class);
        SubscribeFlow.waitForText(feed, "北京市某区医院医疗设备采购招标公告");
        // Matches the keyword but lies outside the chosen area.
        assertFalse(SubscribeFlow.scrolledTexts(feed).contains("济南市智能仓储设备采购项目招标公告"));
    }

    @Test
    public void openButtonWaitsForKeywordsAndAnArea() {
        View setup = openSetup("13900009002");
        View open = setup.findViewById(R.id.subscribe_open_tv);
        addKeyword(setup, "污水处理");
        // A keyword alone leaves the button disabled; choosing an area enables it.
        assertFalse(open.isEnabled());
        chooseArea(setup, "天津");
        assertTrue(open.isEnabled());
    }

    @Test
    public void invalidOrTooBroadKeywordsAreRefusedWithTheReason() {
        View setup = openSetup("13900009003");
        TextView error = setup.findViewById(R.id.tv_error);
        // A numeric term and a generic term are refused with different messages. The second
        // message replaces the first, and no chip is added for either.
        addKeyword(setup, "2025");
        assertEquals("您输入的订阅词无效，请重新输入", error.getText().toString());
        addKeyword(setup, "招标");
        assertEquals("此订阅词范围过大，无法精准匹配商机，请修改", error.getText().toString());
        assertTrue(error.isShown());
        assertEquals(0, ((ViewGroup) setup.findViewById(R.id.product_selected_flowlayout)).getChildCount());
    }

    @Test
    public void aNonMemberKeepsAtMostFiveKeywords() {
        View setup = openSetup("13900009004");
        // Six keywords are entered; the sixth, 仓储, must be refused once five are held.
        for (String keyword : new String[]{"道路", "桥梁", "管网", "污水", "光伏", "仓储"}) addKeyword(setup, keyword);
        EditText input = setup.findViewById(R.id.subscribe_input_et);
        assertEquals("你最多可以添加5个订阅词", input.getHint().toString());
        assertFalse(setup.findViewById(R.id.subscribe_submit_tv).isShown());
        ViewGroup chips = setup.findViewById(R.id.product_selected_flowlayout);
        assertEquals(5, chips.getChildCount());
        // The fifth chip, at index 4, holds the fifth keyword entered, so chips keep their input
        // order.
        assertEquals("光伏", ((TextView) chips.getChildAt(4).findViewById(R.id.tv_keyword)).getText().toString());
    }
}
