package com.eltarix.moudle_search.ui.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 47, the supply side of the market: the supplier warehouse lists the backend's suppliers with their business. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAndSupplierActivityTest {

    /** The market opened on its supplier warehouse, as the Search tab's supplier entry opens it. */
    static Activity supplierWarehouse() {
        return MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity")
                .withInt("currentPage", 1).withBoolean("isSelectedSupplierWarehouse", true));
    }

    @Test
    public void supplierWarehouseListsTheSuppliers() {
        MoudleSearchFlow.signedIn("13900008131");
        Activity market = supplierWarehouse();
        MoudleSearchFlow.shows(market, "青川路桥建设有限公司");
        MoudleSearchFlow.shows(market, "建筑业");
        assertFalse(Screen.texts(market).contains("暂无数据"));
    }
}
