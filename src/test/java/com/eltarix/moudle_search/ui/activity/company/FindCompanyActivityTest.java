/*
 * Drives the company search and the company detail as routed screens under Robolectric. Each test
 * signs in its own phone number, so paid status and subscriptions set in one test are not what
 * another sees. open() routes the search with a company passed as topCompany and waits for it, and
 * firstCompany() picks the list row after the header, which is where that company lands.
 * memberDetail() marks the account paid before routing, so tapping a row reaches the detail
 * instead of the upgrade prompt. The detail tests then tap or scroll to its parts and check each
 * screen the taps open.
 */
package com.eltarix.moudle_search.ui.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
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

/**
 * Finding a company: the company search lists the backend's companies and finds them by name; opening one is a
 * member's right, and its detail shows the company's business information and its bids.
 */
@RunWith(RobolectricTestRunner.class)
public class FindCompanyActivityTest {

    /**
     * SHARED is passed as topCompany by open() and expected at the first company row; WINNER is
     * the company memberDetail() pins there, chosen for its two won bids.
     */
    private static final String SHARED = "北辰医疗器械有限公司", WINNER = "青川路桥建设有限公司";

    /** The company search as a shared link opens it (the subscription tab's share id 7), with the shared company. */
    private Activity open() {
        // The topCompany extra is what moves the named company to the top of the list, so
        // firstCompany() returns its row rather than whatever the backend lists first.
        Activity screen = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/FindCompanyActivity")
                .withString("topCompany", SHARED));
        // Waiting for the name before returning keeps callers from looking up rows of a list that
        // is not yet filled.
        MoudleSearchFlow.shows(screen, SHARED);
        return screen;
    }

    private static View firstCompany(Activity screen) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on the top of the list being on screen right after opening.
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
        // Scrolling to the last adapter position makes the final rows bind, so the company checked
        // next is looked for among them as well.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        MoudleSearchFlow.shows(screen, "南粤交通规划设计院有限公司");
    }

    @Test
    public void nonMemberOpeningACompanyIsShownTheUpgrade() {
        MoudleSearchFlow.signedIn("13900008012");
        Activity screen = open();
        MoudleSearchFlow.tap(firstCompany(screen));
        MoudleSearchFlow.shows(screen, "暂无企业商机查看权限");
        // A null Screen.next() means the tap opened no further screen, only the prompt on this
        // one.
        assertNull(Screen.next());
    }

    @Test
    public void memberOpensTheCompanysDetail() {
        // signedIn returns the account's identifier, which setPaid needs; marking the account paid
        // before open() is what lets the tap below reach the detail.
        Backend.get().setPaid(MoudleSearchFlow.signedIn("13900008013"), true);
        Activity screen = open();
        MoudleSearchFlow.tap(firstCompany(screen));
        Activity detail = MoudleSearchFlow.opened();
        assertEquals(EnterpriseMonitorDetailActivity.class, detail.getClass());
        // The detail learns which company to show from the companyName extra, so this checks that
        // the tapped row passed its own name.
        assertEquals(SHARED, detail.getIntent().getStringExtra("companyName"));
        // The header: the company's business information.
        MoudleSearchFlow.shows(detail, "王晓棠");
        MoudleSearchFlow.shows(detail, "北京市朝阳区望京东路8号");
    }

    /** A member's detail of a company of the list (青川, which has won two bids), opened from the company search. */
    private Activity memberDetail(String phone) {
        Backend.get().setPaid(MoudleSearchFlow.signedIn(phone), true);
        Activity screen = MoudleSearchFlow.route(ARouter.getInstance().build("/module_search/activity/FindCompanyActivity")
                .withString("topCompany", WINNER));
        MoudleSearchFlow.shows(screen, WINNER);
        MoudleSearchFlow.tap(firstCompany(screen));
        Activity detail = MoudleSearchFlow.opened();
        // Waiting for the header content ensures the detail's data has loaded before callers tap
        // its sections.
        MoudleSearchFlow.shows(detail, "林思远");
        return detail;
    }

    @Test
    public void theDetailsBusinessInformationShowsTheCompanysRecords() {
        Activity detail = memberDetail("13900008016");
        // The header's 查看详情 opens the business-information screen checked below.
        MoudleSearchFlow.tap(Screen.withText(detail, "查看详情"));
        Activity info = MoudleSearchFlow.opened();
        MoudleSearchFlow.shows(info, "91510100MA61QC0001");
        MoudleSearchFlow.shows(info, "公路、桥梁、隧道工程施工");
    }

    @Test
    public void theCompanysWinsAreItsDynamicsAndTheirFullList() {
        Activity detail = memberDetail("13900008017");
        MoudleSearchFlow.shows(detail, "近3个月暂无招标动态"); // it is no tendering unit
        // The search covers the whole decor view and matches only a TextView whose text is exactly
        // 中标, so longer labels that contain it do not match; scrolledTo brings the tab on screen
        // before the tap.
        MoudleSearchFlow.tap(Screen.scrolledTo(Screen.reachableMatch(detail.getWindow().getDecorView(),
                v -> v instanceof TextView && "中标".contentEquals(((TextView) v).getText()))));
        MoudleSearchFlow.shows(detail, "宁波市港区道路改造工程中标公告");
        // The full list opens from 查看更多 and must hold both wins, while the detail's tab is checked
        // for only one of them.
        MoudleSearchFlow.tap(Screen.scrolledTo(Screen.withText(detail, "查看更多")));
        Activity all = MoudleSearchFlow.opened();
        MoudleSearchFlow.shows(all, "成都市高新区道路改造工程施工中标结果公告");
        MoudleSearchFlow.shows(all, "宁波市港区道路改造工程中标公告");
    }

    @Test
    public void theAchievementAnalysisCountsTheCompanysWins() {
        Activity detail = memberDetail("13900008018");
        // The count of two matches the two wins of the company memberDetail() opens.
        MoudleSearchFlow.shows(detail, "该公司近三年共2条中标记录");
        Screen.scrolledTo(Screen.withText(detail, "2240万元")); // the larger of its two wins
    }

    @Test
    public void aTenderingUnitsBudgetDialIsDrawn() {
        Backend.get().setPaid(MoudleSearchFlow.signedIn("13900008019"), true);
        // The detail is routed directly for a buyer, with typeName info, rather than reached from
        // the company list.
        Activity detail = MoudleSearchFlow.route(ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                .withString("companyName", "成都市高新区建设局").withString("typeName", "info"));
        MoudleSearchFlow.shows(detail, "条招标记录");
        // The dial is looked up under the same parent as the count label, so it belongs to that
        // section and not to any other arc_view on screen.
        View dial = ((View) Screen.withText(detail, "条招标记录").getParent()).findViewById(R.id.arc_view);
        // A zero width or height would mean the dial was laid out without any drawing area.
        assertTrue(dial.getWidth() > 0 && dial.getHeight() > 0);
    }

    @Test
    public void searchingANameListsTheCompaniesThatHoldIt() {
        MoudleSearchFlow.signedIn("13900008015");
        Activity screen = open();
        // The list's search box is a tap target that opens a separate search screen, not a field
        // typed into here.
        MoudleSearchFlow.tap(Screen.withText(screen, "请输入企业名称搜索"));
        Activity search = MoudleSearchFlow.opened();
        ((EditText) search.findViewById(R.id.search_et)).setText("路桥");
        // The suggestion for the typed word appears before anything is submitted.
        MoudleSearchFlow.shows(search, WINNER); // the suggestion
        MoudleSearchFlow.tap(search.findViewById(R.id.search_submit_tv));
        MoudleSearchFlow.shows(search, "为您找到以下企业");
        assertTrue(Screen.texts(search).stream().anyMatch(t -> t.contains("成都市高新区道路改造工程施工中标结果公告")));
        // The shared company does not hold the searched word, so it must be absent from the
        // results.
        assertFalse(Screen.texts(search).stream().anyMatch(t -> t.contains(SHARED)));
    }

    @Test
    public void subscribingACompanyIsKeptAtTheBackend() {
        MoudleSearchFlow.signedIn("13900008014");
        Activity screen = open();
        // The subscribe button sits inside the row, so the tap goes to the first company's own
        // button.
        MoudleSearchFlow.tap(firstCompany(screen).findViewById(R.id.item_subscribe_tv));
        MoudleSearchFlow.shows(screen, "已订阅");

        // Routing a fresh search screen reads the subscription state again, so the label must come
        // back from the backend, not from the first screen.
        Activity again = open();
        assertEquals("已订阅", ((TextView) firstCompany(again).findViewById(R.id.item_subscribe_tv)).getText().toString());
    }
}
