package com.eltarix.moudle_search.ui.activity.company;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Potential customers: a customer's history of demand is the notices it published, from the backend. */
@RunWith(RobolectricTestRunner.class)
public class TrandNendListActivityTest {

    /** The history as the potential customer's detail opens it. */
    private static Activity history(String company) {
        return MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/TrandNendListActivity")
                .withString("companyName", company));
    }

    @Test
    public void historyListsTheNoticesTheCustomerPublished() {
        MoudleSearchFlow.signedIn("13900008121");
        Activity list = history("深圳市水务局");
        MoudleSearchFlow.shows(list, "历史需求");
        MoudleSearchFlow.shows(list, "深圳市污水处理厂提标改造工程招标公告");
        MoudleSearchFlow.shows(list, "深圳市河道环境治理项目中标公告");
        assertFalse(Screen.texts(list).stream().anyMatch(t -> t.contains("成都市")));
    }
}
