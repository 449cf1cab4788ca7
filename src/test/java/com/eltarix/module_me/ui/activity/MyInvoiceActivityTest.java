package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MeMoneyFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 55: the invoice centre (Mine tab) lists the user's paid orders; a user who has paid nothing has none. */
@RunWith(RobolectricTestRunner.class)
public class MyInvoiceActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    @Test
    public void aUserWhoPaidNothingHasNoOrdersToInvoice() {
        StartFlow.signedIn("13900005501");
        Activity invoices = MeMoneyFlow.fromMine("发票中心");
        assertTrue(invoices instanceof MyInvoiceActivity);
        Screen.waitUntil("the empty list", () -> !MeMoneyFlow.shown(invoices, R.id.invoice_loading) && MeMoneyFlow.shown(invoices, R.id.empty_tv));
    }

    @Test
    public void aPaidMembershipOrderIsListedWithItsAreaTermAndPrice() {
        String openid = StartFlow.signedIn("13900005502");
        MeFlow.backend("POST", "payment/appPayOrders?buyAreas=510000&buyMonth=12&payType=1&payChannel=1"
                + "&whetherBuyAttachment=false&whetherBuyPC=false");
        Backend.get().setPaid(openid, true);
        String quoted = JsonParser.parseString(MeFlow.backend("GET", "payment/zbPayData?buyAreas=510000&buyMonth=12"))
                .getAsJsonObject().getAsJsonObject("data").get("actualTotalPrice").getAsString();
        Activity invoices = MeMoneyFlow.fromMine("发票中心");
        Screen.waitUntil("the order row", () -> Screen.texts(invoices).contains("购买地区：四川"));
        assertTrue(Screen.texts(invoices).contains("会员时长：12个月"));
        assertTrue(Screen.texts(invoices).contains(quoted));
    }
}
