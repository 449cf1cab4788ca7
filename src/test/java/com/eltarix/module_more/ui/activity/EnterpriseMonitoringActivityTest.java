/*
 * Drives company monitoring end to end under Robolectric. Each test signs in its own phone number,
 * reaches the monitoring list through its router path, and checks what the screens show and what
 * the backend returns. addScreen opens the list, waits for its title and taps through to the add
 * screen. added builds on it by typing a name and pressing OK, then leaves the caller to wait for
 * whatever follows. Tests reopen the route afterwards to see the list as a fresh screen loads it.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.host.SubscribeFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Monitor a company - add it on the add screen, find it in the monitoring list, read its latest bids. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseMonitoringActivityTest {

    /**
     * Router path of the monitoring list, used by addScreen and by every test that reopens the
     * list.
     */
    private static final String ROUTE = "/module_moreacrivity/EnterpriseMonitoringActivity";

    private static Activity addScreen() {
        Activity monitoring = MoreFlow.route(ROUTE);
        // Waiting for the title first lets the following tap find the add entry on a loaded screen
        // instead of racing the layout.
        Screen.waitUntil("the title", () -> Screen.texts(monitoring).contains("企业监控"));
        Activity add = MoreFlow.tapToNext(monitoring, "添加企业");
        assertTrue(add instanceof AddMonitorEnterpriseActivity);
        return add;
    }

    /** The add screen of the user signed in with the phone, after confirming the typed company. */
    private static Activity added(String phone, String company) {
        StartFlow.signedIn(phone);
        Activity add = addScreen();
        ((EditText) add.findViewById(R.id.enterprise_name)).setText(company);
        // Runs pending main-looper work so the typed name is settled before the OK tap reads it.
        Screen.idle();
        MoreFlow.tap(add.findViewById(R.id.button_ok));
        return add;
    }

    @Test
    public void anAddedCompanyIsListedUnderMonitoring() {
        Activity add = added("13900011201", "青川路桥建设有限公司");
        // The add screen finishing is the sign that the add went through, and only then is the
        // backend's first page of the list queried.
        Screen.waitUntil("the add screen closing", add::isFinishing);
        assertTrue(MeFlow.backend("GET", "companyMonitor/v4/companyList?currentPage=1").contains("青川路桥建设有限公司"));

        Activity monitoring = MoreFlow.route(ROUTE);
        Screen.waitUntil("the company row", () -> Screen.texts(monitoring).contains("青川路桥建设有限公司"));
    }

    @Test
    public void aFollowedCompanysPeersAreOfferedAndFollowedTogether() {
        Activity add = added("13900011204", "华溪环境工程有限公司");
        Screen.waitUntil("the offered companies", () -> Screen.texts(add).contains("南粤交通规划设计院有限公司"));
        assertTrue(Screen.texts(add).contains("穗安质量检测有限公司"));
        MoreFlow.tap(Screen.withText(add, "一键订阅全部"));
        // The count of 2 matches the two offered peers checked above, so offering a third company
        // would change this text.
        Screen.waitUntil("the result", () -> Screen.texts(add).contains("已成功订阅2家企业"));

        Activity monitoring = MoreFlow.route(ROUTE);
        Screen.waitUntil("the followed companies", () -> Screen.texts(monitoring).contains("穗安质量检测有限公司"));
        assertTrue(Screen.texts(monitoring).contains("南粤交通规划设计院有限公司"));
    }

    @Test
    public void anEmptyCompanyNameIsRefused() {
        StartFlow.signedIn("13900011202");
        Activity add = addScreen();
        MoreFlow.tap(add.findViewById(R.id.button_ok));
        Screen.waitUntil("the error tip", () -> Screen.texts(add).contains("企业名称不能为空"));
        // The refused add leaves the screen open, and the backend list body has no companyName key
        // at all, so nothing was stored for this user.
        assertFalse(add.isFinishing());
        assertFalse(MeFlow.backend("GET", "companyMonitor/v4/companyList?currentPage=1").contains("companyName"));
    }

    @Test
    public void aMonitoredCompanysRowListsItsLatestBids() {
        String openid = StartFlow.signedIn("13900011203");
        // The user is marked paid and the company is followed directly through SubscribeFlow,
        // bypassing the add screen.
        Backend.get().setPaid(openid, true);
        SubscribeFlow.follow(openid, "青川路桥建设有限公司");
        Activity monitoring = MoreFlow.route(ROUTE);
        Screen.waitUntil("the company row", () -> Screen.texts(monitoring).contains("青川路桥建设有限公司"));
        // Called before the row tap so that the screen's guard against rapid taps does not swallow
        // it.
        Screen.passTapGuard();
        MoreFlow.tap(MoreFlow.row(monitoring, "青川路桥建设有限公司"));
        Activity dynamics = Screen.nextScreen();
        assertTrue(dynamics instanceof EnterpriseDynamicActivity);
        Screen.waitUntil("its bids", () -> Screen.texts(dynamics).contains("宁波市港区道路改造工程中标公告"));
        assertTrue(Screen.texts(dynamics).contains("成都市高新区道路改造工程施工中标结果公告"));
    }
}
