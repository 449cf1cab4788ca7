/*
 * Fills the tender publish form as a user would, then checks the result both on screen and in the
 * test backend. publishForm() routes to the form. fill() first picks a duty through the occupation
 * popup, then types the project, contact, phone and company. The company is the only value the
 * tests vary, so its check can be tested on its own. MeFlow.backend reads the stored tenders,
 * which lets a test tell whether a publish actually reached the backend.
 */
package com.eltarix.module_publish.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.weight.YfbPurchaseMultEditTextUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Publish a tender announcement from "my tenders" and find it listed there. */
@RunWith(RobolectricTestRunner.class)
public class PublishTenderActivityTest {

    /** The publish form, opened by the ARouter path that the app's publish popup navigates to. */
    private static Activity publishForm() {
        Activity form = MoreFlow.route("/publish/activity/PublishTenderActivity");
        assertTrue(form instanceof PublishTenderActivity);
        return form;
    }

    private static void fill(Activity form, String company) {
        // Picking the duty opens and closes a popup, and this finishes before any text field is
        // typed.
        pickDuty(form, "项目经理");
        type(form, R.id.et_project_pur, "城南污水管网改造工程");
        type(form, R.id.et_name_pur, "王晓川");
        type(form, R.id.et_phone_pur, "13900011101");
        type(form, R.id.et_company_pur, company);
    }

    /** Taps the duty field and confirms a duty in the occupation popup it opens. */
    private static void pickDuty(Activity form, String duty) {
        // The tap goes to the custom field's inner text view, which is the view that opens the
        // occupation popup.
        MoreFlow.tap(((YfbPurchaseMultEditTextUI) form.findViewById(R.id.tv_duty)).getTextView());
        // The popup's views are looked up through the window's decor view rather than the activity
        // content, and the lookup waits because the popup appears only after the tap is processed.
        View window = form.getWindow().getDecorView();
        Screen.waitUntil("the occupation popup", () -> window.findViewById(R.id.et_input_occupation) != null);
        ((EditText) window.findViewById(R.id.et_input_occupation)).setText(duty);
        MoreFlow.tap(window.findViewById(R.id.tv_confirm));
        // Waiting for the field to show the chosen duty confirms that the popup closed with it.
        Screen.waitUntil("the duty", () -> duty.equals(((YfbPurchaseMultEditTextUI) form.findViewById(R.id.tv_duty)).getText()));
    }

    private static void type(Activity form, int field, String text) {
        ((YfbPurchaseMultEditTextUI) form.findViewById(field)).setText(text);
        // Idling after setText lets work posted by the text change run before the next step reads
        // the form, for example the publish button's enabled state.
        Screen.idle();
    }

    @Test
    public void aPublishedTenderIsListedInMyTenders() {
        StartFlow.signedIn("13900011101");
        Activity form = publishForm();
        fill(form, "城南水务投资有限公司");
        // tapToNext taps the text and returns the screen it started.
        Activity done = MoreFlow.tapToNext(form, "发布");
        assertTrue(done instanceof PublishSuccessActivity);
        // A finishing form shows that a successful publish closes the form.
        assertTrue(form.isFinishing());
        // The stored list containing the company shows that the publish reached the backend.
        assertTrue(MeFlow.backend("GET", "publishZhaobiao/getPublishZhaobiao").contains("城南水务投资有限公司"));

        Activity mine = MoreFlow.route("/publishactivity/MyTenderListActivity");
        // The match uses contains because a row's text may hold more than the bare project name.
        Screen.waitUntil("the tender in my tenders", () -> Screen.texts(mine).stream().anyMatch(t -> t.contains("城南污水管网改造工程")));
    }

    @Test
    public void aPicturePublishedWithATenderIsShownInItsAuditDetail() {
        StartFlow.signedIn("13900011105");
        Activity form = publishForm();
        fill(form, "城西水务投资有限公司");
        // The picture is added through the form's list view before publishing, so it is sent along
        // with the tender.
        MoudleSearchFlow.addPicture(form, form.findViewById(R.id.list), "施工现场");
        Activity done = MoreFlow.tapToNext(form, "发布");
        // My tenders is reached through the success screen's button instead of by route.
        Activity mine = MoreFlow.tapToNext(done, "查看我的发布");
        Screen.waitUntil("the tender in my tenders", () -> Screen.texts(mine).stream().anyMatch(t -> t.contains("城南污水管网改造工程")));
        MoreFlow.tap(MoreFlow.row(mine, "城南污水管网改造工程"));
        RecyclerView pictures = Screen.nextScreen().findViewById(R.id.rv_picture);
        // Exactly one item must be listed, namely the picture added above, and the recycler must
        // be shown.
        Screen.waitUntil("the tender's picture", () -> pictures.isShown() && pictures.getAdapter().getItemCount() == 1);
    }

    @Test
    public void myTendersStartEmptyAndOfferToPublish() {
        StartFlow.signedIn("13900011104");
        Activity list = MoreFlow.route("/publishactivity/MyTenderListActivity");
        assertTrue(list instanceof MyTenderListActivity);
        Screen.waitUntil("the empty tip", () -> Screen.texts(list).contains("暂无招标信息"));
        assertTrue(MoreFlow.tapToNext(list, "发布招标") instanceof PublishTenderActivity);
    }

    @Test
    public void aCompanyNameWithoutChineseIsRefused() {
        StartFlow.signedIn("13900011102");
        Activity form = publishForm();
        fill(form, "Chengnan Water Ltd");
        // The button is enabled, so any refusal comes from the check run on tap rather than from a
        // disabled button.
        assertTrue(form.findViewById(R.id.pur_button_publish).isEnabled());
        MoreFlow.tap(form.findViewById(R.id.pur_button_publish));
        Screen.waitUntil("the error", () -> Screen.texts(form).contains("请输入正确的招标公司"));
        assertFalse(form.isFinishing());
        // An empty data array means nothing was stored for this user.
        assertEquals("[]", data(MeFlow.backend("GET", "publishZhaobiao/getPublishZhaobiao")));
    }

    @Test
    public void withoutAValidPhoneThePublishButtonStaysOff() {
        StartFlow.signedIn("13900011103");
        Activity form = publishForm();
        fill(form, "城南水务投资有限公司");
        // The seven-digit number replaces the valid phone that fill typed.
        type(form, R.id.et_phone_pur, "1390001");
        assertFalse(form.findViewById(R.id.pur_button_publish).isEnabled());
    }

    private static String data(String body) {
        // Parses the body as a JSON object and returns its data member as JSON text. A body that
        // is not an object throws, and a missing data member makes get return null, so toString
        // throws NullPointerException.
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data").toString();
    }
}
