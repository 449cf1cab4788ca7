/*
 * Drives the market screen, opened by ARouter path with a currentPage extra; supplierWarehouse()
 * also sets the supplier-warehouse flag. search() types a word into the separate search page and
 * delivers its result back to the market, so the market must stay open while the search page is in
 * use. The longest test follows a product to its supplier's site, collects that supplier, meets
 * the contact dialog and then opens the market's collection.
 */
package com.eltarix.moudle_search.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.moudle_search.ui.activity.purchase.ReleasePurchaseActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The supply side of the market: the supplier warehouse lists the backend's suppliers with their business. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAndSupplierActivityTest {

    /** The market opened on its supplier warehouse, as the Search tab's supplier entry opens it. */
    static Activity supplierWarehouse() {
        // This helper is package-private, so other classes in this package can call it.
        return MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity")
                .withInt("currentPage", 1).withBoolean("isSelectedSupplierWarehouse", true));
    }

    /** Searches the market by the word through its search page, as a person does, and comes back to the results. */
    private static void search(Activity market, String word) {
        // On the market the field opens the search page; on the search page the same id is the
        // editable field typed into below.
        MoudleSearchFlow.tap(market.findViewById(R.id.company_member_content_tv));
        Activity search = MoudleSearchFlow.opened();
        ((EditText) search.findViewById(R.id.company_member_content_tv)).setText(word);
        MoudleSearchFlow.tap(Screen.withText(search, "搜索"));
        // resultTo hands the search page's result to the market, which then lists what matches the
        // word.
        MoudleSearchFlow.resultTo(market, search);
    }

    @Test
    public void aProductOfTheProductTabLeadsToItsSupplierWhoIsCollected() {
        MoudleSearchFlow.signedIn("13900008132");
        // Only currentPage is set here; the supplier-warehouse flag that supplierWarehouse() adds
        // is left out.
        Activity market = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity")
                .withInt("currentPage", 1));
        search(market, "护栏");
        MoudleSearchFlow.shows(market, "预制混凝土护栏");
        MoudleSearchFlow.tap(MoudleSearchFlow.row(market, "预制混凝土护栏"));
        Activity detail = MoudleSearchFlow.opened();
        MoudleSearchFlow.shows(detail, "SA级 长4米");
        // Screen.tappable finds the clickable view that holds the company name, since the text
        // view itself may not be the one taking taps.
        MoudleSearchFlow.tap(Screen.tappable(Screen.withText(detail, "青川路桥建设有限公司")));
        Activity site = MoudleSearchFlow.opened();
        MoudleSearchFlow.shows(site, "沥青混凝土摊铺服务");
        MoudleSearchFlow.tap(Screen.withText(site, "收藏"));
        MoudleSearchFlow.shows(site, "已收藏");
        // Calling the supplier: one who has published no purchase request yet is asked to publish one first.
        MoudleSearchFlow.tap(Screen.withText(site, "联系供应商"));
        // The wait requires a dialog that is showing, not merely the latest one, which could
        // already be dismissed.
        Screen.waitUntil("the call's answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The entry is looked up in the dialog's window, not in the site screen.
        MoudleSearchFlow.tap(MeFlow.entry(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "快速发布采购"));
        assertEquals(ReleasePurchaseActivity.class, MoudleSearchFlow.opened().getClass());

        // The market from the start of the test is still open underneath, so its collection entry
        // can be tapped directly.
        MoudleSearchFlow.tap(Screen.withText(market, "收藏夹"));
        MoudleSearchFlow.shows(MoudleSearchFlow.opened(), "青川路桥建设有限公司");
    }

    @Test
    public void theWordSuppliersWereSearchedByIsInTheSearchPagesHistory() {
        MoudleSearchFlow.signedIn("13900008133");
        Activity market = supplierWarehouse();
        search(market, "路桥");
        MoudleSearchFlow.shows(market, "青川路桥建设有限公司");
        MoudleSearchFlow.tap(market.findViewById(R.id.company_member_content_tv));
        // Reopening the search page shows the word used before among its texts.
        MoudleSearchFlow.shows(MoudleSearchFlow.opened(), "路桥");
    }

    @Test
    public void supplierWarehouseListsTheSuppliers() {
        MoudleSearchFlow.signedIn("13900008131");
        Activity market = supplierWarehouse();
        MoudleSearchFlow.shows(market, "青川路桥建设有限公司");
        MoudleSearchFlow.shows(market, "建筑业");
        // The empty-data tip must not appear alongside the listed supplier.
        assertFalse(Screen.texts(market).contains("暂无数据"));
    }
}
