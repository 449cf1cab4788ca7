/*
 * Exercises the purchase-request flow end to end under Robolectric. fillForm() routes the release
 * form, types into its custom fields and taps 发布, after which either the success screen opens or
 * the form shows an error. Tests then sign in a second phone number to see the market, the detail
 * and the contact screen as another user, and sign back in to check the publisher's own 我的发布 page.
 * Each test uses its own phone numbers, so requests and paid status from one test are not what
 * another sees. scrollToEnd() advances both the main looper and real time so that paged loading
 * can finish.
 */
package com.eltarix.moudle_search.ui.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.module_me.ui.fragment.MyPurchaseFragment;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

/** A purchase request published by one user is listed in the supply-and-demand market. */
@RunWith(RobolectricTestRunner.class)
public class ReleasePurchaseActivityTest {

    /** Fills the form as a person does; the duty and area fields take what their pickers hand back. */
    private static Activity fillForm(String product, String phone) {
        // Routing builds the form afresh, so every call starts from empty fields.
        Activity form = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/releasePurchaseActivity"));
        field(form, R.id.et_name_pur).getEditText().setText(product);
        field(form, R.id.et_num_pur).getEditText().setText("200吨");
        field(form, R.id.et_contact_name).getEditText().setText("张明");
        field(form, R.id.et_contact_phone).getEditText().setText(phone);
        // These two fields take setText on the custom view itself, not on an inner EditText,
        // matching fields that a picker fills.
        field(form, R.id.et_duty).setText("采购经理");
        field(form, R.id.et_city_pur).setText("苏州市");
        ((RadioButton) form.findViewById(R.id.rd_long)).setChecked(true);
        // Publishing is the last step, so a caller next reads either the opened screen or the
        // form's error message.
        MoudleSearchFlow.tap(Screen.withText(form, "发布"));
        return form;
    }

    /**
     * Every form field is a YfbPurchaseMultEditTextUI; findViewById infers that type from this
     * method's return type.
     */
    private static YfbPurchaseMultEditTextUI field(Activity form, int id) {
        return form.findViewById(id);
    }

    @Test
    public void publishedRequestIsListedInTheMarket() {
        MoudleSearchFlow.signedIn("13900008021");
        Activity form = fillForm("不锈钢无缝管", "13900008021");
        // The success screen opens only when the request is accepted, so it stands for a completed
        // publish.
        assertEquals(ReleasePurchaseSuccessActivity.class, MoudleSearchFlow.opened().getClass());

        // Signing in as a second account shows the market as another user sees it rather than as
        // the publisher.
        MoudleSearchFlow.signedIn("13900008022");
        Activity market = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity"));
        MoudleSearchFlow.shows(market, "不锈钢无缝管");
        MoudleSearchFlow.shows(market, "所在地区：苏州市");
        MoudleSearchFlow.shows(market, "长期采购");
    }

    /** My purchases (我的发布's purchase page), as the app opens it for a signed-in user. */
    private static Activity myPurchases() {
        // curPage 1 selects the purchase page of 我的发布.
        return MoudleSearchFlow.route(ARouter.getInstance().build("/module_me/activity/MyPublishActivity").withInt("curPage", 1));
    }

    /** A new user publishes a request (long-term, 200吨, 苏州市) and is on the success screen. */
    private static void published(String phone, String product) {
        MoudleSearchFlow.signedIn(phone);
        fillForm(product, phone);
        // Checking the success screen here lets every caller assume the request exists before it
        // goes on.
        assertEquals(ReleasePurchaseSuccessActivity.class, MoudleSearchFlow.opened().getClass());
    }

    @Test
    public void aMemberJoiningARequestGetsTheBuyersContactAndTheBuyerSeesWhoJoined() {
        published("13900008025", "镀铝锌彩钢板");

        // The viewer is marked paid before opening the market so that 立即对接 leads to the contact
        // screen.
        Backend.get().setPaid(MoudleSearchFlow.signedIn("13900008026"), true);
        Activity market = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity"));
        MoudleSearchFlow.shows(market, "镀铝锌彩钢板");
        MoudleSearchFlow.tap(MoudleSearchFlow.row(market, "镀铝锌彩钢板"));
        Activity detail = MoudleSearchFlow.opened();
        MoudleSearchFlow.shows(detail, "需求数量：200吨");
        // Before joining, the buyer's phone is masked: 13900008025 shows as 139****8025.
        MoudleSearchFlow.shows(detail, "联系方式：139****8025");
        MoudleSearchFlow.tap(Screen.tappable(Screen.withText(detail, "立即对接")));
        Activity contact = MoudleSearchFlow.opened();
        // After joining, the full phone and the duty typed in fillForm are both shown.
        MoudleSearchFlow.shows(contact, "13900008025");
        MoudleSearchFlow.shows(contact, "采购经理");

        // Signing back in as the publisher checks the other side of the same request.
        MoudleSearchFlow.signedIn("13900008025");
        Activity mine = myPurchases();
        MoudleSearchFlow.shows(mine, "1人已联系");
        MoudleSearchFlow.tap(Screen.withText(mine, "1人已联系"));
        Activity joined = MoudleSearchFlow.opened();
        MoudleSearchFlow.shows(joined, "采购产品：镀铝锌彩钢板");
        MoudleSearchFlow.shows(joined, "1 人已联系");
        // The member who joined, phone 13900008026, is listed as 用户8026, from the last four
        // digits.
        MoudleSearchFlow.shows(joined, "用户8026");
    }

    @Test
    public void aNewEndDateIsShownAmongMyPurchases() {
        published("13900008027", "热镀锌格栅板");
        Activity mine = myPurchases();
        MoudleSearchFlow.shows(mine, "长期采购");
        // Screen.tappable turns the found label into the view that takes the tap.
        MoudleSearchFlow.tap(Screen.tappable(Screen.withText(mine, "更改采购期限")));
        Activity change = MoudleSearchFlow.opened();
        // Switching to a single purchase is what brings up the end date that is picked next.
        MoudleSearchFlow.tap(Screen.withText(change, "单次采购"));
        MoudleSearchFlow.tap(change.findViewById(R.id.tv_end_date));
        // Ten days ahead keeps the date in the future on whatever day the test runs.
        LocalDate day = LocalDate.now().plusDays(10);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based while getMonthValue() runs 1 to 12, so May, 5, is
        // passed as 4.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MoudleSearchFlow.tap(Screen.withText(change, "确定"));
        // LocalDate's toString gives the ISO form yyyy-MM-dd, which is how the end date is
        // expected to appear.
        MoudleSearchFlow.shows(mine, "截止日期：" + day);
    }

    @Test
    public void aCompletedRequestIsDeletedFromTheHistory() {
        published("13900008028", "铸铁检查井盖");
        Activity mine = myPurchases();
        MoudleSearchFlow.shows(mine, "铸铁检查井盖");
        MoudleSearchFlow.tap(Screen.withText(mine, "完成采购"));
        // This 确定 confirms the dialog that completing a request raises.
        MoudleSearchFlow.tap(Screen.withText(mine, "确定"));
        MyPurchaseFragment list = (MyPurchaseFragment) ((FragmentActivity) mine).getSupportFragmentManager().getFragments().stream()
                .filter(MyPurchaseFragment.class::isInstance).findFirst().orElseThrow();
        // An adapter item of type 1 shows the request has moved into the history, so its delete
        // button can be looked for.
        MoudleSearchFlow.waitInTime("the request among the history", () -> list.getAdapter().getData().stream().anyMatch(i -> i.getItemType() == 1));
        MoudleSearchFlow.tap(Screen.tappable(Screen.withText(mine, "删除")));
        MoudleSearchFlow.tap(Screen.withText(mine, "确定"));
        // The deletion is not immediate, so the test waits until no text on the page names the
        // product.
        MoudleSearchFlow.waitInTime("the request to go", () -> Screen.texts(mine).stream().noneMatch(t -> t.contains("铸铁检查井盖")));
    }

    @Test
    public void aPublishedRequestIsFoundBySearchingTheMarket() {
        published("13900008029", "双相不锈钢闸阀");

        MoudleSearchFlow.signedIn("13900008030");
        Activity market = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity"));
        MoudleSearchFlow.shows(market, "双相不锈钢闸阀");
        MoudleSearchFlow.tap(market.findViewById(R.id.et_purchase_search));
        ((android.widget.EditText) market.findViewById(R.id.et_purchase_search)).setText("不锈钢闸阀");
        MoudleSearchFlow.tap(Screen.withText(market, "搜索"));
        MoudleSearchFlow.shows(market, "抱歉，无更多“不锈钢闸阀”相关直采项目"); // the end of the matches
        // The product is still listed once the end message shows, so the partial word found it.
        MoudleSearchFlow.shows(market, "双相不锈钢闸阀");
    }

    @Test
    public void wrongPhoneIsRefusedBeforeSending() {
        MoudleSearchFlow.signedIn("13900008023");
        // The phone here has 7 digits where the accounts use 11, so the form refuses it.
        Activity form = fillForm("铝合金型材", "1390000");
        MoudleSearchFlow.shows(form, "请输入正确的联系电话");
        // No new screen and a form that is not finishing together mean nothing was sent.
        assertNull(Screen.next());
        assertFalse(form.isFinishing());
    }

    /** Scrolls the list to its last row as a person does, letting the app's clock and the backend's replies run. */
    private static void scrollToEnd(RecyclerView list) {
        // Twenty rounds of 50 ms give about one second of looper time and one of real time for
        // loading to run and rows to bind.
        for (int i = 0; i < 20; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // idleFor runs the main-looper tasks due within the next 50 ms, such as delayed posts
            // from the list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Screen.idle();
            try {
                // Sleeping lets work on other threads, such as backend replies, move on in real
                // time.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void myPurchasesPageOnWhenTheListIsScrolledToItsEnd() {
        MoudleSearchFlow.signedIn("13900008024");
        Activity success = null;
        // Eleven requests are one more than a first page of ten, so the oldest can appear only on
        // a second page.
        for (int i = 1; i <= 11; i++) {
            // %02d pads the number to two digits, giving 镀锌钢管01 to 镀锌钢管11.
            fillForm(String.format("镀锌钢管%02d", i), "13900008024");
            // Keeping the last success screen gives the 查看我的采购 entry used below.
            success = MoudleSearchFlow.opened();
        }
        MoudleSearchFlow.tap(Screen.withText(success, "查看我的采购"));
        FragmentActivity published = (FragmentActivity) MoudleSearchFlow.opened();
        MyPurchaseFragment mine = (MyPurchaseFragment) published.getSupportFragmentManager().getFragments().stream()
                .filter(MyPurchaseFragment.class::isInstance).findFirst().orElseThrow();
        RecyclerView list = mine.requireView().findViewById(R.id.recyclerView);
        MoudleSearchFlow.shows(published, "镀锌钢管11");
        assertEquals(11, mine.getAdapter().getData().size()); // the section head and the 10 newest
        // contains on the texts matches a whole text, and the oldest request is not yet among them
        // because it is not on the first page.
        assertFalse(Screen.texts(published).contains("镀锌钢管01"));

        // The first scroll reaches the end and loads the second page; the second checks that
        // reaching the end again loads nothing more.
        scrollToEnd(list);
        MoudleSearchFlow.shows(published, "镀锌钢管01");
        scrollToEnd(list);
        assertEquals(12, mine.getAdapter().getData().size()); // the head and all 11, once: no further page asked
        assertEquals(12, list.getAdapter().getItemCount());    // and no load-more row left at the end
    }
}
