/*
 * Tests the bid credit report page. ordering opens the page by its ARouter path with a notice user
 * id and a notice id, and checks the title. It then taps the get button, waits for the order
 * popup, types a search word, picks the suggested company's row and fills in the e-mail. One test
 * orders a report and reaches the pay dialog. One picks a company the backend holds no report for
 * and sees the refusal. One opens the page with no extras and expects the loading view to end
 * GONE.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.weight.GainCreditReportPop;
import com.eltarix.yfb.weight.ReportGeneratePop;
import com.sytenia.business.dialog.AliWxPayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bid credit report - ordering a company's report, which is offered for purchase before it is given. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseCreditReportActivityTest {

    /** The report page as the company-status notice opens it, with its order popup open and this company picked. */
    private static Activity ordering(String word, String company) {
        // The path and the two string extras are the ones the company-status notice passes.
        Activity report = MoreFlow.route(ARouter.getInstance().build("/module_more/activity/EnterpriseCreditReportActivity")
                .withString("noticeUserId", "n-1").withString("noticeId", "115"));
        assertTrue(report instanceof EnterpriseCreditReportActivity);
        assertEquals("投标信用报告", ((TextView) report.findViewById(R.id.tv_tittle)).getText().toString());
        MoreFlow.tap(report.findViewById(R.id.tv_gain));
        // The popup is polled for rather than read at once after the tap.
        Screen.waitUntil("the order popup", () -> SearchListFlow.popup(report, GainCreditReportPop.class) != null);
        GainCreditReportPop gain = SearchListFlow.popup(report, GainCreditReportPop.class);
        ((EditText) gain.findViewById(R.id.et_unit_name)).setText(word);
        Screen.waitUntil("the suggested company", () -> Screen.texts(report).contains(company));
        MoreFlow.tap(MoreFlow.row(report, company));
        ((EditText) gain.findViewById(R.id.et_email)).setText("report@example.com");
        // The idle lets whatever the e-mail field's text change posts run before the popup is
        // used.
        Screen.idle();
        return report;
    }

    @Test
    public void anOrderedReportIsOfferedForPurchase() {
        StartFlow.signedIn("13900013701");
        Activity report = ordering("青川", "青川路桥建设有限公司");
        GainCreditReportPop gain = SearchListFlow.popup(report, GainCreditReportPop.class);
        // The phone field is filled from the signed-in user, so it must equal the sign-in phone.
        Screen.waitUntil("the user's phone", () -> "13900013701".equals(((EditText) gain.findViewById(R.id.et_phone)).getText().toString()));
        // The order button is polled until it is enabled, and only then tapped.
        Screen.waitUntil("the order button", () -> gain.findViewById(R.id.tv_gain).isEnabled());
        MoreFlow.tap(gain.findViewById(R.id.tv_gain));

        Screen.waitUntil("the report to pay for", () -> SearchListFlow.popup(report, ReportGeneratePop.class) != null);
        ReportGeneratePop pay = SearchListFlow.popup(report, ReportGeneratePop.class);
        // The file name is the company name followed by "信用报告.pdf".
        assertEquals("青川路桥建设有限公司信用报告.pdf", ((TextView) pay.findViewById(R.id.tv_file_name)).getText().toString());
        MoreFlow.tap(pay.findViewById(R.id.tv_pay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the dialog most recently created; if it is null, the instanceof
        // check is false and the test fails.
        assertTrue(dialog instanceof AliWxPayDialog && dialog.isShowing());
    }

    @Test
    public void aCompanyWithoutWonBidsHasNoReport() {
        StartFlow.signedIn("13900013702");
        // The popup is looked up on the activity that ordering returns.
        GainCreditReportPop gain = SearchListFlow.popup(ordering("南粤", "南粤交通规划设计院有限公司"), GainCreditReportPop.class);
        TextView error = gain.findViewById(R.id.tv_unit_name_error);
        Screen.waitUntil("the refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("抱歉，该应标单位暂无报告可下载", error.getText().toString());
        // With no report available, the order button stays disabled.
        assertFalse(gain.findViewById(R.id.tv_gain).isEnabled());
    }

    @Test
    public void withoutAReportToShowTheLoadingStops() {
        StartFlow.signedIn("13900013703");
        // The route is opened by its path alone, without the notice extras.
        Activity report = MoreFlow.route("/module_more/activity/EnterpriseCreditReportActivity");
        assertTrue(report instanceof EnterpriseCreditReportActivity);
        // The loading view must end GONE, not INVISIBLE, when there is no report to show.
        Screen.waitUntil("the loading to stop", () -> report.findViewById(R.id.v_loading).getVisibility() == View.GONE);
    }
}
