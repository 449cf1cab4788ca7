/*
 * Tests for the first-start guide. The launcher sends a user with no area to the guide, keywords
 * are added through its input box, and saving opens a form that fills the user's business card.
 * Results are checked through on-screen texts and toasts. The subscription is also read back from
 * the backend, using the openid stored in SPUtils.
 */
package com.eltarix.yfb.ui.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltarix.module_me.ui.activity.ModifyPersonalActivity;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.host.AppShellFlow;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.ui.MainTabActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new user's first start shows the guide, where they pick the area and keywords of their subscription; the
 * form after it fills their business card.
 */
@RunWith(RobolectricTestRunner.class)
public class NoviceGuidanceActivityTest {

    /** A logged-in user who has picked no area yet starts the app: the launcher routes to the guide. */
    private static NoviceGuidanceActivity guideOf(String phone) {
        AppShellFlow.returningUser(phone, null);
        // An empty intent is a plain launch with no extras, so the launcher's own routing decides
        // which screen opens.
        AppShellFlow.openStart(new Intent());
        return AppShellFlow.waitFor(NoviceGuidanceActivity.class);
    }

    /**
     * Types the word and taps submit; idle runs the pending work, so the keyword or its refusal
     * message is on screen before the caller asserts.
     */
    private static void addKeyword(NoviceGuidanceActivity guide, String word) {
        ((EditText) guide.findViewById(R.id.subscribe_input_et)).setText(word);
        guide.findViewById(R.id.subscribe_submit_tv).performClick();
        Screen.idle();
    }

    private static JsonObject subscription() {
        // Reads the openid from SPUtils, because guideOf discards the value that returningUser
        // returns.
        return AppShellFlow.api("GET", "yfb_new/getSubSettingInfo?openid=" + SPUtils.getInstance().getOpenid());
    }

    @Test
    public void aKeywordSavedInTheGuideBecomesTheSubscriptionForTheWholeCountry() {
        NoviceGuidanceActivity guide = guideOf("13900063001");
        addKeyword(guide, "水泥");
        assertTrue(Screen.texts(guide).contains("水泥"));
        guide.findViewById(R.id.tv_save).performClick();
        // Reaching the form shows the save went through, and only then is the subscription read
        // from the backend.
        AppShellFlow.waitFor(CelebrityUserActivity.class);
        JsonObject saved = subscription();
        // No area was picked in the guide, so the saved freeArea must equal this code, which the
        // test's name ties to the whole country.
        assertEquals("2703", saved.get("freeArea").getAsString());
        assertEquals("水泥", saved.get("keywords").getAsString());
    }

    @Test
    public void theAreaConfirmedInThePickerIsShownByItsName() {
        NoviceGuidanceActivity guide = guideOf("13900063004");
        MeFlow.tap(guide.findViewById(R.id.ll_area));
        // The button label already counts one selection before any tap, so confirming it keeps the
        // picker's default area.
        Screen.waitUntil("the area picker", () -> Screen.texts(guide).contains("确定（已选1个）"));
        Screen.click(guide, "确定（已选1个）");
        assertEquals("全国", ((TextView) guide.findViewById(R.id.tv_areas)).getText().toString());
    }

    @Test
    public void aTypedWordOffersTheUnitsOfItsNoticesToTarget() {
        NoviceGuidanceActivity guide = guideOf("13900063006");
        addKeyword(guide, "光伏");
        // Polls, because the units for the word show up some time after the submit.
        Screen.waitUntil("the target units", () -> Screen.texts(guide).contains("中原绿能电力有限公司"));
        assertTrue(Screen.texts(guide).contains("郑州市发展和改革委员会"));
        // The select button is looked up inside the row that holds the company name and scrolled
        // into view before it is tapped; the company must then show in the added list together
        // with its delete action.
        MoreFlow.tap(Screen.scrolledTo(MoreFlow.inRow(guide, "中原绿能电力有限公司", R.id.tv_special_target_select)));
        View added = guide.findViewById(R.id.rv_special_target_company_added);
        Screen.waitUntil("the targeted unit", () -> Screen.texts(added).contains("中原绿能电力有限公司"));
        assertTrue(Screen.texts(added).contains("删除"));
    }

    @Test
    public void aTooBroadKeywordIsRefused() {
        NoviceGuidanceActivity guide = guideOf("13900063002");
        addKeyword(guide, "招标");
        // Only the on-screen refusal message is checked here; the backend is not read.
        assertTrue(Screen.texts(guide).contains("*此订阅词范围过大，无法精准匹配商机，请修改"));
    }

    @Test
    public void savingWithoutAKeywordAsksForTheMainBusiness() {
        NoviceGuidanceActivity guide = guideOf("13900063003");
        guide.findViewById(R.id.tv_save).performClick();
        Screen.waitUntil("the request for keywords", () -> Screen.toastTexts().contains("请填写主营业务"));
        // After the refused save, the backend's keywords must still be an empty string, meaning
        // nothing was stored.
        assertEquals("", subscription().get("keywords").getAsString());
    }

    @Test
    public void theFormAfterTheGuideFillsTheBusinessCard() {
        NoviceGuidanceActivity guide = guideOf("13900063005");
        addKeyword(guide, "水泥");
        guide.findViewById(R.id.tv_save).performClick();
        CelebrityUserActivity form = AppShellFlow.waitFor(CelebrityUserActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("赵强");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900063005");
        ((EditText) form.findViewById(R.id.et_company)).setText("青川路桥建设有限公司");
        // Submitting leads to the main tabs; the card is then opened from the Me module to read
        // what the form wrote.
        MeFlow.tap(Screen.withText(form, "提交"));
        AppShellFlow.waitFor(MainTabActivity.class);
        ModifyPersonalActivity card = MeFlow.open(ModifyPersonalActivity.class);
        // Waits for the company to load into the card before checking the name, since the card's
        // fields fill after it opens.
        Screen.waitUntil("the card", () -> ((TextView) card.findViewById(R.id.et_company)).getText().toString().equals("青川路桥建设有限公司"));
        assertEquals("赵强", ((TextView) card.findViewById(R.id.et_name)).getText().toString());
    }
}
