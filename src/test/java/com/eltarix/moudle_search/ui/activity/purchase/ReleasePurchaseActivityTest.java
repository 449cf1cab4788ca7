package com.eltarix.moudle_search.ui.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.module_me.ui.fragment.MyPurchaseFragment;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs 48 and 47: a purchase request published by one user is listed in the supply-and-demand market. */
@RunWith(RobolectricTestRunner.class)
public class ReleasePurchaseActivityTest {

    /** Fills the form as a person does; the duty and area fields take what their pickers hand back. */
    private static Activity fillForm(String product, String phone) {
        Activity form = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/releasePurchaseActivity"));
        field(form, R.id.et_name_pur).getEditText().setText(product);
        field(form, R.id.et_num_pur).getEditText().setText("200吨");
        field(form, R.id.et_contact_name).getEditText().setText("张明");
        field(form, R.id.et_contact_phone).getEditText().setText(phone);
        field(form, R.id.et_duty).setText("采购经理");
        field(form, R.id.et_city_pur).setText("苏州市");
        ((RadioButton) form.findViewById(R.id.rd_long)).setChecked(true);
        MoudleSearchFlow.tap(Screen.withText(form, "发布"));
        return form;
    }

    private static YfbPurchaseMultEditTextUI field(Activity form, int id) {
        return form.findViewById(id);
    }

    @Test
    public void publishedRequestIsListedInTheMarket() {
        MoudleSearchFlow.signedIn("13900008021");
        Activity form = fillForm("不锈钢无缝管", "13900008021");
        assertEquals(ReleasePurchaseSuccessActivity.class, MoudleSearchFlow.opened().getClass());

        MoudleSearchFlow.signedIn("13900008022");
        Activity market = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity"));
        MoudleSearchFlow.shows(market, "不锈钢无缝管");
        MoudleSearchFlow.shows(market, "所在地区：苏州市");
        MoudleSearchFlow.shows(market, "长期采购");
    }

    @Test
    public void wrongPhoneIsRefusedBeforeSending() {
        MoudleSearchFlow.signedIn("13900008023");
        Activity form = fillForm("铝合金型材", "1390000");
        MoudleSearchFlow.shows(form, "请输入正确的联系电话");
        assertNull(Screen.next());
        assertFalse(form.isFinishing());
    }

    /** Scrolls the list to its last row as a person does, letting the app's clock and the backend's replies run. */
    private static void scrollToEnd(RecyclerView list) {
        for (int i = 0; i < 20; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Screen.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void myPurchasesPageOnWhenTheListIsScrolledToItsEnd() {
        MoudleSearchFlow.signedIn("13900008024");
        Activity success = null;
        for (int i = 1; i <= 11; i++) {
            fillForm(String.format("镀锌钢管%02d", i), "13900008024");
            success = MoudleSearchFlow.opened();
        }
        MoudleSearchFlow.tap(Screen.withText(success, "查看我的采购"));
        FragmentActivity published = (FragmentActivity) MoudleSearchFlow.opened();
        MyPurchaseFragment mine = (MyPurchaseFragment) published.getSupportFragmentManager().getFragments().stream()
                .filter(MyPurchaseFragment.class::isInstance).findFirst().orElseThrow();
        RecyclerView list = mine.requireView().findViewById(R.id.recyclerView);
        MoudleSearchFlow.shows(published, "镀锌钢管11");
        assertEquals(11, mine.getAdapter().getData().size()); // the section head and the 10 newest
        assertFalse(Screen.texts(published).contains("镀锌钢管01"));

        scrollToEnd(list);
        MoudleSearchFlow.shows(published, "镀锌钢管01");
        scrollToEnd(list);
        assertEquals(12, mine.getAdapter().getData().size()); // the head and all 11, once: no further page asked
        assertEquals(12, list.getAdapter().getItemCount());    // and no load-more row left at the end
    }
}
