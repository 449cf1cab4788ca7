/*
 * Tests the invoice centre against the test backend. paidMembership signs a user in, posts a
 * membership order the way the pay page does and then marks the user paid. invoiceCentre opens the
 * centre from the Mine tab, waits for a given order text and closes the first-visit introduction.
 * The tests compare the screen with the backend's own answers, such as the price from the pay-data
 * endpoint. One test issues an invoice straight through the backend before opening the records
 * tab. Each test uses its own phone number.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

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

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The invoice centre (Mine tab) lists the user's paid orders; a user who has paid nothing has none; ticking an
 * order counts it with its fee.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInvoiceActivityTest {

    @After
    public void settleTheAppsRequests() {
        // JUnit runs this after each test, whether the test passed or failed.
        MeFlow.settle();
    }

    /** A user who ordered a year's membership of this area (as the pay page orders it) and was made a member. */
    private static void paidMembership(String phone, String area) {
        // signedIn returns the session's openid, which is used below to mark this user paid.
        String openid = StartFlow.signedIn(phone);
        // The order asks for 12 months of the given area, with the attachment and PC add-ons
        // switched off; the order row later names the area and the term.
        MeFlow.backend("POST", "payment/appPayOrders?buyAreas=" + area + "&buyMonth=12&payType=1&payChannel=1"
                + "&whetherBuyAttachment=false&whetherBuyPC=false");
        // The order is posted before the user is made a member, in the same order as a real
        // purchase.
        Backend.get().setPaid(openid, true);
    }

    /** The invoice centre once the orders (this text among them) are listed and the first visit's introduction is closed. */
    private static Activity invoiceCentre(String shown) {
        Activity invoices = MeMoneyFlow.fromMine("发票中心");
        // The wait comes before the close tap, so callers receive a screen whose rows are already
        // shown.
        Screen.waitUntil("the orders", () -> Screen.texts(invoices).contains(shown));
        MeFlow.tap(invoices.findViewById(R.id.iv_close)); // 关闭 on the introduction
        return invoices;
    }

    @Test
    public void aUserWhoPaidNothingHasNoOrdersToInvoice() {
        StartFlow.signedIn("13900005501");
        Activity invoices = MeMoneyFlow.fromMine("发票中心");
        assertTrue(invoices instanceof MyInvoiceActivity);
        // Both conditions must hold in the same poll, so a screen that is still loading cannot
        // pass just because the empty view exists.
        Screen.waitUntil("the empty list", () -> !MeMoneyFlow.shown(invoices, R.id.invoice_loading) && MeMoneyFlow.shown(invoices, R.id.empty_tv));
    }

    @Test
    public void aPaidMembershipOrderIsListedWithItsAreaTermAndPrice() {
        paidMembership("13900005502", "510000");
        // The expected price is read from the backend's own quote for the same area and term, so
        // the assertion follows whatever the backend computes rather than a fixed figure.
        String quoted = JsonParser.parseString(MeFlow.backend("GET", "payment/zbPayData?buyAreas=510000&buyMonth=12"))
                .getAsJsonObject().getAsJsonObject("data").get("actualTotalPrice").getAsString();
        Activity invoices = MeMoneyFlow.fromMine("发票中心");
        Screen.waitUntil("the order row", () -> Screen.texts(invoices).contains("购买地区：四川"));
        // Only the area line is waited for; the term and price are then checked at once, on the
        // assumption that a row's texts appear together.
        assertTrue(Screen.texts(invoices).contains("会员时长：12个月"));
        assertTrue(Screen.texts(invoices).contains(quoted));
    }

    @Test
    public void aTickedOrderIsCountedWithItsFee() {
        paidMembership("13900005503", "440000");
        Activity invoices = invoiceCentre("购买地区：广东");
        MeFlow.tap(Screen.tappable(Screen.withText(invoices, "可开票订单")));
        Screen.waitUntil("the order to tick", () -> Screen.texts(invoices).contains("购买地区：广东"));
        // The fee is the first on-screen text made only of digits and dots, for example "99.00".
        // get() throws if there is no such text.
        String fee = Screen.texts(invoices).stream().filter(t -> t.matches("[0-9.]+")).findFirst().get();
        MeFlow.tap(Screen.tappable(Screen.withText(invoices, "购买地区：广东")));
        TextView total = invoices.findViewById(R.id.tv_num_price);
        Screen.waitUntil("the count", () -> total.getText().toString().startsWith("1 笔订单"));
        // For a fee of "99.00" the expected text is "1 笔订单，共 99.00 元".
        assertEquals("1 笔订单，共 " + fee + " 元", total.getText().toString());
        assertTrue(invoices.findViewById(R.id.tv_issue_invoice).isEnabled());
    }

    @Test
    public void anIssuedInvoiceOpensItsDetailFromTheRecords() {
        paidMembership("13900005504", "320000");
        // Takes the orderId of the first bill on page 1 of this user's bill query with
        // queryType=2.
        String order = JsonParser.parseString(MeFlow.backend("GET", "invoice/bill/query?pageNo=1&queryType=2"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("orderId").getAsString();
        // Issues the invoice directly through mergeSave, with only that order selected and
        // allCheck=false. The name and company are URL-encoded as UTF-8 because they are not
        // ASCII.
        MeFlow.backend("POST", "invoice/mergeSave?selectedReceiptList=" + order + "&allCheck=false&exceptedList=&invoiceType=0"
                + "&name=" + URLEncoder.encode("江苏远景工程有限公司", StandardCharsets.UTF_8)
                + "&company=" + URLEncoder.encode("江苏远景工程有限公司", StandardCharsets.UTF_8) + "&phone=13900005504&eMail=caiwu@example.com");
        Activity invoices = invoiceCentre("购买地区：江苏");
        MeFlow.tap(Screen.tappable(Screen.withText(invoices, "开票记录")));
        Screen.waitUntil("the issued invoice", () -> Screen.texts(invoices).contains("电子普通发票 | 已开票"));
        // Tapping the issued status on the record opens the invoice detail.
        MeFlow.tap(Screen.tappable(Screen.withText(invoices, "已开票")));
        Activity detail = Screen.nextScreen();
        // The detail must show the e-mail and company sent in mergeSave above.
        Screen.waitUntil("the detail", () -> Screen.texts(detail).contains("caiwu@example.com"));
        assertTrue(Screen.texts(detail).contains("江苏远景工程有限公司"));
    }
}
