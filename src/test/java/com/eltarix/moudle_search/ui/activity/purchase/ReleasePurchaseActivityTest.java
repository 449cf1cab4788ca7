package com.eltarix.moudle_search.ui.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        MoudleSearchFlow.tap(form.findViewById(R.id.tv_save));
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
}
