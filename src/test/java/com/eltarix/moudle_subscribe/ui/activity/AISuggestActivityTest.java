/*
 * Tests the business-opportunity recommendations and the customer keyword settings, both reached
 * from the More tab's 客户推荐 entry. recommendations() opens the AI suggestions screen, stores it in
 * suggest, switches to 商机推荐 and waits until its fragment shows the forecast row. Each test
 * subscribes a fresh account to 道路 with the same area argument, and the tests that open a forecast
 * or a contract mark the account paid first. The non-member test instead searches the screen's
 * views for the upgrade pop-up with find().
 */
package com.eltarix.moudle_subscribe.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.moudle_subscribe.ui.fragment.BusinessOpportunityRecommendFragment;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SubscribeFlow;
import com.sytenia.business.weight.UpgradeMemberPopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Business-opportunity recommendations: the More tab's AI suggestions recommend leads and purchase
 * forecasts and contract opportunities of the subscription's keywords; a forecast opens for members only.
 */
@RunWith(RobolectricTestRunner.class)
public class AISuggestActivityTest {

    /**
     * The forecast title is the row waited for in recommendations() and tapped in the forecast
     * tests; the forecast screen shows it as its own title.
     */
    private static final String FORECAST = "成都市高新区建设局采购预测";

    /**
     * Set by recommendations() and read afterwards to search its window for the upgrade pop-up.
     */
    private Activity suggest;

    /** The recommendations page of the AI suggestions, opened from the More tab, for a user subscribed to "道路" in Sichuan. */
    private BusinessOpportunityRecommendFragment recommendations() {
        FragmentActivity main = MoreFlow.moreTab();
        MoreFlow.tap(Screen.withText(main, "客户推荐"));
        // nextScreen yields the screen the tap opened, which must be AISuggestActivity.
        suggest = Screen.nextScreen();
        assertTrue(suggest instanceof AISuggestActivity);
        MeFlow.tapTitle(suggest, "商机推荐");
        // A one-cell array lets the lambda store the fragment it finds, since a lambda cannot
        // assign a local variable.
        Object[] page = new Object[1];
        SubscribeFlow.waitFrames("the recommendations", () -> (page[0] = ((FragmentActivity) suggest).getSupportFragmentManager()
                .getFragments().stream().filter(BusinessOpportunityRecommendFragment.class::isInstance).findFirst().orElse(null)) != null);
        BusinessOpportunityRecommendFragment leads = (BusinessOpportunityRecommendFragment) page[0];
        // Waiting for the forecast title means the list has loaded before callers read or tap its
        // rows.
        SubscribeFlow.waitForText(leads, FORECAST);
        return leads;
    }

    @Test
    public void leadsAndForecastsFollowTheKeywordsBeyondTheSubscribedArea() {
        SubscribeFlow.subscribed("13900009061", "道路", "510000");
        // scrolledTexts collects texts while the list scrolls, so rows below the first screen
        // count too.
        List<String> shown = SubscribeFlow.scrolledTexts(recommendations());
        assertTrue(shown.contains("成都市天府新区道路综合改造工程立项"));
        assertTrue(shown.contains("杭州市城西道路提升工程立项"));              // outside the subscribed area
        assertTrue(shown.contains("南京市城市建设管理局采购预测"));            // a buyer of two notices
        assertFalse(shown.contains("广州市交通运输局采购预测"));              // one notice: nothing to forecast from
        assertFalse(shown.contains("广州市政务信息化平台升级项目审批"));       // no keyword
    }

    @Test
    public void aNonMemberIsOfferedTheUpgradeInsteadOfTheForecast() {
        // No setPaid here, so the account stays a non-member.
        SubscribeFlow.subscribed("13900009062", "道路", "510000");
        MeFlow.tap(SubscribeFlow.row(recommendations(), FORECAST));
        // The upgrade offer is a pop-up view inside the same window, not a new screen, so it is
        // looked for in the view tree.
        Screen.waitUntil("the upgrade offer", () -> find(suggest.getWindow().getDecorView(), UpgradeMemberPopView.class) != null);
        assertNull(Screen.next());
    }

    @Test
    public void aMemberSeesTheForecastComputedFromTheBuyersPastPurchases() {
        // subscribed returns the account's openid, which setPaid needs.
        String openid = SubscribeFlow.subscribed("13900009063", "道路", "510000");
        Backend.get().setPaid(openid, true);
        MeFlow.tap(SubscribeFlow.row(recommendations(), FORECAST));
        Activity forecast = Screen.nextScreen();
        assertTrue(forecast instanceof BidForecastActivity);
        TextView amount = forecast.findViewById(R.id.tv_estimate_purchase_amount);
        // The amount is filled after the screen opens, so the test waits for a non-empty text.
        Screen.waitUntil("the forecast", () -> amount.getText().length() > 0);
        // (1790 + 1850) / 2 = 1820万元, which is 18,200,000元 written with thousands separators.
        assertEquals("18,200,000元", amount.getText().toString()); // mean of 1790 and 1850 (万元)
        assertEquals(FORECAST, ((TextView) forecast.findViewById(R.id.tv_content_title)).getText().toString());
    }

    @Test
    public void aMemberOpensAContractOpportunityAndMailsItsAttachment() {
        String openid = SubscribeFlow.subscribed("13900009065", "道路", "510000");
        Backend.get().setPaid(openid, true);
        MeFlow.tap(SubscribeFlow.row(recommendations(), "成都市高新区道路改造工程施工合同"));
        Activity contract = Screen.nextScreen();
        assertTrue(contract instanceof ContractOpportunityActivity);
        View files = contract.findViewById(R.id.rv_contract_attachment);
        // The attachment list fills after opening, and the file name is the contract's title with
        // .pdf.
        Screen.waitUntil("the attachment", () -> Screen.texts(files).contains("成都市高新区道路改造工程施工合同.pdf"));
        assertTrue(Screen.texts(contract).contains("成都市高新区建设局与青川路桥建设有限公司签订成都市高新区道路改造工程施工合同")); // recent contracts
        MeFlow.tap(Screen.withText(files, "发送到邮箱"));
        // The send-to-mail tap opens a dialog, and getLatestDialog returns the most recently shown
        // one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_phone_number)).setText("13900009065");
        ((EditText) dialog.findViewById(R.id.edit_email_number)).setText("buyer@example.com");
        MeFlow.tap(dialog.findViewById(R.id.submit_accessory));
        // The 发送成功 toast confirms that the mail request went through.
        Screen.waitUntil("the sent toast", () -> Screen.toastTexts().contains("发送成功"));
    }

    @Test
    public void theCustomersBusinessKeywordsAreKeptApartFromTheSubscription() {
        SubscribeFlow.subscribed("13900009064", "道路", "510000");
        MoreFlow.tap(Screen.withText(MoreFlow.moreTab(), "客户推荐"));
        Activity customers = Screen.nextScreen();
        Activity center = customerKeywords(customers);
        ViewGroup chips = center.findViewById(R.id.product_selected_flowlayout);
        // The settings start with one chip, the subscription's 道路.
        Screen.waitUntil("the subscription's keyword", () -> chips.getChildCount() == 1);
        ((EditText) center.findViewById(R.id.subscribe_input_et)).setText("污水");
        // Submitting adds 污水 as a second chip, and the open button then saves the keywords and
        // closes the screen.
        MeFlow.tap(center.findViewById(R.id.subscribe_submit_tv));
        MeFlow.tap(center.findViewById(R.id.subscribe_open_tv));
        Screen.waitUntil("the saved keywords", center::isFinishing);
        assertTrue(Screen.toastTexts().contains("订阅成功！"));
        ViewGroup again = customerKeywords(customers).findViewById(R.id.product_selected_flowlayout);
        // Reopening shows two chips, 道路 and 污水, so the new keyword was kept.
        Screen.waitUntil("the saved keywords", () -> again.getChildCount() == 2);
    }

    /** The customer recommendations' keyword settings, opened from the hint under the few customers of the keywords. */
    private static Activity customerKeywords(Activity customers) {
        // Scrolling to the end on every frame makes the hint row bind, since it sits below the
        // listed customers.
        RecyclerView list = customers.findViewById(R.id.rv_content);
        SubscribeFlow.waitFrames("the hint under the customers", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1); // as a person scrolls to the end of the list
            return Screen.texts(customers).contains("潜在客户较少？去修改业务关键词");
        });
        // The action is found by its text and then resolved to the view that takes the tap.
        MeFlow.tap(Screen.tappable(Screen.withText(customers, "去修改业务关键词")));
        return Screen.nextScreen();
    }

    /**
     * Depth-first, pre-order search that returns the first shown view of the given type, or null
     * if there is none; isShown also requires every ancestor to be visible, so hidden pop-ups are
     * skipped.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
