/*
 * Opens a tender's detail as a paid user from the search results, then checks both ways to reach
 * its attachments. Tapping a file row opens a web preview addressed to that file. The download
 * button opens a dialog whose e-mail field is filled and submitted. memberDetail leads to the
 * detail and sendTo drives the dialog; the tests then read the preview intent's extras or the
 * toast texts.
 */
package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.eltarix.yfb.R;
import com.eltarix.yfb.h5.WebWithTitleActivity;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchFlow;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A tender's attachments: a member previews a file or has the notice's attachment package sent to an e-mail. */
@RunWith(RobolectricTestRunner.class)
public class TenderAttachmentTest {

    private static final String TITLE = "成都市高新区道路改造工程施工招标公告";
    private static final String FILE = "道路改造工程施工图纸.pdf";

    /** A member's detail of the tender, opened from the search results, with its attachment download shown. */
    private static Activity memberDetail(String phone) {
        // Paid status is set before the search, so the detail opens for a member.
        Backend.get().setPaid(StartFlow.signedIn(phone), true);
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen(phone), "道路");
        SearchListFlow.waitForText(list, TITLE);
        SearchListFlow.clickRow(list, TITLE);
        Activity detail = SearchListFlow.nextScreen(TenderDetailActivity.class);
        // The issuing unit's name shows that the detail has loaded.
        SearchListFlow.waitForText(detail, "成都市高新区建设局");
        Screen.waitUntil("the attachment download", () -> detail.findViewById(R.id.download_attachment).isShown());
        return detail;
    }

    /** The e-mail dialog the download button opens, with the e-mail typed and sent. */
    private static Dialog sendTo(Activity detail, String email) {
        SearchListFlow.pause();
        Screen.click(detail, "下载附件");
        // The dialog is not an activity, so it is found as Robolectric's latest dialog and waited
        // on until it is showing.
        Screen.waitUntil("the e-mail dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog fills in the signed-in user's 11-digit phone. Waiting for that means the
        // dialog has filled its fields before the e-mail is typed.
        Screen.waitUntil("the user's phone filled in", () -> ((EditText) dialog.findViewById(R.id.edit_phone_number)).getText().length() == 11);
        ((EditText) dialog.findViewById(R.id.edit_email_number)).setText(email);
        // Submits with performClick and then idles, so the answer reaches the dialog and the
        // toasts before the caller checks them.
        dialog.findViewById(R.id.submit_accessory).performClick();
        Screen.idle();
        return dialog;
    }

    @Test
    public void tappedAttachmentOpensItsPreview() {
        Activity detail = memberDetail("13900009111");
        SearchFlow.tapRow(detail, FILE);
        Activity preview = SearchListFlow.nextScreen(WebWithTitleActivity.class);
        assertEquals("附件预览", preview.getIntent().getStringExtra("pageTitle"));
        String url = preview.getIntent().getStringExtra("jumpUrl");
        // The URL must carry the attachment path of tender 100001 and end with the file's name as
        // the name parameter. The URL itself is the failure message.
        assertTrue(url, url.contains("/attachment/100001/") && url.endsWith("?name=" + FILE));
    }

    @Test
    public void attachmentPackageIsSentToTheEmailAndCountedOff() {
        Activity detail = memberDetail("13900009112");
        sendTo(detail, "buyer@example.com");
        // The toast reports the packages left after this send, 9 here.
        Screen.waitUntil("the sent toast", () -> Screen.toastTexts().contains("提交成功，您还有9个附件包可下载"));
    }

    @Test
    public void malformedEmailKeepsTheDialogOpenWithItsHint() {
        Activity detail = memberDetail("13900009113");
        Dialog dialog = sendTo(detail, "buyer-at-example");
        Screen.idle();
        assertTrue("the dialog stays open for the e-mail to be mended", dialog.isShowing());
        // No success toast may appear; the joined toast texts are the failure message.
        assertFalse(Screen.toastTexts().toString(), Screen.toastTexts().toString().contains("提交成功"));
    }
}
