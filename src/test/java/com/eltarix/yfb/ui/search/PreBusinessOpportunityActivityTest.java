/*
 * Tests the pre-commercial opportunity detail, opened through ARouter with the same extras the
 * opportunity list passes and with a PreCommercialInterceptorImp as the navigation callback. open
 * signs in, sets membership on the backend, loads the user info and then navigates from the search
 * tab. A member gets the detail; a non-member gets the upgrade popup and no new screen.
 */
package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchFlow;
import com.eltarix.yfb.host.SearchListFlow;
import com.sytenia.business.weight.UpgradeMemberPopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pre-commercial opportunity's detail, opened as the opportunity list opens it (behind its member check). */
@RunWith(RobolectricTestRunner.class)
public class PreBusinessOpportunityActivityTest {

    private static final String TITLE = "成都市天府新区地下停车场建设项目审批";

    /** Taps an opportunity as the list does: its route with the list's extras, through the pre-commercial check. */
    private static Activity open(String phone, boolean member) {
        String openid = MoudleSearchFlow.signedIn(phone);
        // Membership is set on the backend before the user info is loaded, so the loaded info
        // reflects it.
        Backend.get().setPaid(openid, member);
        MoudleSearchFlow.userInfoLoaded();
        Activity main = SearchFlow.searchTab();
        // The same id is passed as contentid and documentId, with the Chengdu area code and the
        // type values the list sends.
        ARouter.getInstance().build("/module_app/activity/preBusinessOpportunityActivity")
                .withString("contentid", "500001")
                .withString("documentId", "500001")
                .withString("areaId", "510100")
                .withBoolean("bind", true)
                .withInt("planToBuildType", 0)
                .withInt("typeValue", 3)
                .withString("informationType", "4")
                .withInt("entryPage", 1)
                .withBoolean("interrupt", true)
                .navigation(main, new PreCommercialInterceptorImp(main, "", "", 1));
        // Returns the host screen rather than the detail, because a non-member never gets a
        // detail; callers wait for the detail or the popup from here.
        return main;
    }

    @Test
    public void memberReadsTheOpportunitysDetail() {
        open("13900009121", true);
        Activity detail = SearchListFlow.nextScreen(PreBusinessOpportunityActivity.class);
        // Reaching the detail and seeing its title shows that the member check let the navigation
        // through.
        SearchFlow.shows(detail, TITLE);
    }

    @Test
    public void nonMemberIsOfferedTheUpgradeInsteadOfTheDetail() {
        Activity main = open("13900009122", false);
        Screen.waitUntil("the upgrade popup", () -> SearchListFlow.popup(main, UpgradeMemberPopView.class) != null);
        // Beyond the popup, no new screen was started.
        assertNull(Screen.next());
    }
}
