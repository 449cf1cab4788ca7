/*
 * Tests edit the personal business card. editor opens ModifyPersonalActivity and waits until
 * et_phone shows the signed-in phone. fillAndSave fills company, duty, name, the given email and
 * address, then taps tv_title_right. A valid save must raise 修改成功, close the editor and come back
 * in a second editor. A malformed email must raise its toast, keep the editor open and leave the
 * backend card's company empty.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing the personal business card; what is saved comes back when the card is opened again. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPersonalActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    private static String text(Activity screen, int id) {
        // The cast to TextView also covers the EditText fields read here.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The card editor of a signed-in user, loaded with the card the backend holds (its phone is the user's). */
    private static ModifyPersonalActivity editor(String phone) {
        ModifyPersonalActivity edit = MeFlow.open(ModifyPersonalActivity.class);
        // The phone is taken as the sign that the backend card has loaded, so the other fields are
        // read or filled only after it.
        Screen.waitUntil("the card", () -> text(edit, R.id.et_phone).equals(phone));
        return edit;
    }

    private static void fillAndSave(Activity edit, String email) {
        ((TextView) edit.findViewById(R.id.et_company)).setText("成都建工集团");
        ((TextView) edit.findViewById(R.id.et_duty)).setText("项目经理");
        ((TextView) edit.findViewById(R.id.et_name)).setText("李强");
        ((TextView) edit.findViewById(R.id.et_email)).setText(email);
        ((TextView) edit.findViewById(R.id.et_address)).setText("成都市武侯区天府大道1号");
        // tv_title_right is the save control on this page.
        MeFlow.tap(edit.findViewById(R.id.tv_title_right));
    }

    @Test
    public void aSavedCardComesBackWhenOpenedAgain() {
        StartFlow.signedIn("13900010041");
        ModifyPersonalActivity edit = editor("13900010041");
        fillAndSave(edit, "liqiang@example.com");
        // Both the toast and the finishing editor are required, so a save that toasts but stays
        // open fails.
        Screen.waitUntil("the saved card", () -> Screen.toastTexts().contains("修改成功") && edit.isFinishing());

        // A second editor makes the values come from the backend rather than the first screen's
        // fields.
        ModifyPersonalActivity again = editor("13900010041");
        assertEquals("李强", text(again, R.id.et_name));
        assertEquals("成都建工集团", text(again, R.id.et_company));
        assertEquals("项目经理", text(again, R.id.et_duty));
        assertEquals("liqiang@example.com", text(again, R.id.et_email));
        assertEquals("成都市武侯区天府大道1号", text(again, R.id.et_address));
    }

    @Test
    public void aMalformedEmailIsRefusedAndNothingSaved() {
        StartFlow.signedIn("13900010042");
        ModifyPersonalActivity edit = editor("13900010042");
        // 李强's email has # in place of @.
        fillAndSave(edit, "liqiang#example.com");
        Screen.waitUntil("the refusal", () -> Screen.toastTexts().contains("请输入正确的邮箱地址"));
        assertFalse(edit.isFinishing());
        // The company filled in the refused form is still empty in the card the backend returns,
        // so it was not stored.
        assertTrue(MeFlow.backend("GET", "business/card/getElectronicBusinessCard").contains("\"company\":\"\""));
    }
}
