/*
 * Checks the bid-risk assessment. assessing opens it from the More tab, types a word, waits for
 * the suggested name and taps it, and checks that the input now holds the full name. For a member
 * that pick leads on to the risk detail with the company in its extras. A non-member gets the
 * upgrade popup and no new screen. A name that matches nothing, submitted with the assess button,
 * only raises a toast.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.ui.search.CompanyRiskAccessDetailActivity;
import com.sytenia.business.weight.MonitorUpgradePopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bid-risk assessment of a company, opened from the More tab; assessing is a member's right. */
@RunWith(RobolectricTestRunner.class)
public class TenderRiskAssessActivityTest {

    /** The assessment from the More tab with a company picked from the names the typed word suggests. */
    private static Activity assessing(String word, String company) {
        // Opened from the More tab, the path a user takes, and not by route.
        Activity assess = MoreFlow.openFromMore(MoreFlow.moreTab(), "投标风险评估");
        assertTrue(assess instanceof TenderRiskAssessActivity);
        ((EditText) assess.findViewById(R.id.et_input)).setText(word);
        // Typing alone brings up the suggestions, with no assess tap needed first.
        Screen.waitUntil("the suggested company", () -> Screen.texts(assess).contains(company));
        MoreFlow.tap(MoreFlow.row(assess, company));
        // The tapped suggestion replaces the typed word with the full name, which a member's
        // detail then receives as its companyName extra.
        assertEquals(company, ((EditText) assess.findViewById(R.id.et_input)).getText().toString());
        return assess;
    }

    @Test
    public void aMemberGetsTheAssessmentOfThePickedCompany() {
        Backend.get().setPaid(StartFlow.signedIn("13900011561"), true);
        assessing("青川", "青川路桥建设有限公司");
        // No assess tap follows: for a member, picking the company is enough to start the detail.
        Activity detail = Screen.nextScreen();
        assertTrue(detail instanceof CompanyRiskAccessDetailActivity);
        assertEquals("青川路桥建设有限公司", detail.getIntent().getStringExtra("companyName"));
        // The assessment's header: the company's business information.
        Screen.waitUntil("the legal person", () -> Screen.texts(detail).contains("林思远"));
        assertTrue(Screen.texts(detail).contains("12000万元"));
    }

    @Test
    public void aNonMemberIsOfferedTheUpgradeInstead() {
        StartFlow.signedIn("13900011562");
        Activity assess = assessing("明澜", "明澜信息技术有限公司");
        Screen.waitUntil("the upgrade offer", () -> SearchListFlow.popup(assess, MonitorUpgradePopView.class) != null);
        // Null means no screen was started, so the upgrade popup stands in place of the detail.
        assertNull(Screen.next());
    }

    @Test
    public void anUnknownCompanyIsNotAssessed() {
        Backend.get().setPaid(StartFlow.signedIn("13900011563"), true);
        // Opened by route and submitted with the assess button, because the name brings no
        // suggestion to pick.
        Activity assess = MoreFlow.route("/module_more/activity/TenderRiskAssessActivity");
        ((EditText) assess.findViewById(R.id.et_input)).setText("不存在的公司");
        MoreFlow.tap(assess.findViewById(R.id.tv_assess));
        Screen.waitUntil("the tip", () -> Screen.toastTexts().contains("未检索到相关企业，请重新输入"));
        assertNull(Screen.next());
    }
}
