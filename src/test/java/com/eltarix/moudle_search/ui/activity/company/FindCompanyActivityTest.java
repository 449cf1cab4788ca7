package com.eltarix.moudle_search.ui.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.module_more.ui.activity.EnterpriseMonitorDetailActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 34, finding a company: the company search lists the backend's companies; opening one is a member's right. */
@RunWith(RobolectricTestRunner.class)
public class FindCompanyActivityTest {

    private static final String SHARED = "北辰医疗器械有限公司";

    /** The company search as a shared link opens it (the subscription tab's share id 7), with the shared company. */
    private Activity open() {
        Activity screen = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/FindCompanyActivity")
                .withString("topCompany", SHARED));
        MoudleSearchFlow.shows(screen, SHARED);
        return screen;
    }

    private static View firstCompany(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // Row 0 is the list's header view.
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void listsTheCompaniesWithTheSharedOneFirst() {
        MoudleSearchFlow.signedIn("13900008011");
        Activity screen = open();
        assertEquals(SHARED, ((TextView) firstCompany(screen).findViewById(R.id.company_name_tv)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycleview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        MoudleSearchFlow.shows(screen, "南粤交通规划设计院有限公司");
    }

    @Test
    public void nonMemberOpeningACompanyIsShownTheUpgrade() {
        MoudleSearchFlow.signedIn("13900008012");
        Activity screen = open();
        MoudleSearchFlow.tap(firstCompany(screen));
        MoudleSearchFlow.shows(screen, "暂无企业商机查看权限");
        assertNull(Screen.next());
    }

    @Test
    public void memberOpensTheCompanysDetail() {
        Backend.get().setPaid(MoudleSearchFlow.signedIn("13900008013"), true);
        Activity screen = open();
        MoudleSearchFlow.tap(firstCompany(screen));
        Activity detail = MoudleSearchFlow.opened();
        assertEquals(EnterpriseMonitorDetailActivity.class, detail.getClass());
        assertEquals(SHARED, detail.getIntent().getStringExtra("companyName"));
    }

    @Test
    public void subscribingACompanyIsKeptAtTheBackend() {
        MoudleSearchFlow.signedIn("13900008014");
        Activity screen = open();
        MoudleSearchFlow.tap(firstCompany(screen).findViewById(R.id.item_subscribe_tv));
        MoudleSearchFlow.shows(screen, "已订阅");

        Activity again = open();
        assertEquals("已订阅", ((TextView) firstCompany(again).findViewById(R.id.item_subscribe_tv)).getText().toString());
    }
}
