/*
 * Checks the key-project list for a non-paying user and a paying user. open routes to the list and
 * waits for its summary title before returning it. The non-payer sees the summary line and the
 * price but no acquire button, and the backend itself refuses the contact info. The payer opens
 * the mail popup, which is prefilled with the sign-in phone, submits an address, and on a second
 * open finds that address filled in again.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The key-projects list - its summary for everyone, its contacts mailed only to a paying user. */
@RunWith(RobolectricTestRunner.class)
public class KeyProjectActivityTest {

    private static final String ROUTE = "/module_more/activity/ProjectInventoryActivity";

    private static Activity open() {
        Activity list = MoreFlow.route(ROUTE);
        assertTrue(list instanceof KeyProjectActivity);
        Screen.waitUntil("the list's summary", () -> Screen.texts(list).contains("重点项目清单"));
        return list;
    }

    @Test
    public void aNonPayerSeesThePriceAndNoContacts() {
        StartFlow.signedIn("13900011531");
        Activity list = open();
        assertTrue(Screen.texts(list).contains("收录6个拟建重点项目，总投资432000万元，含业主单位联系方式"));
        assertTrue(Screen.texts(list).contains("¥99"));
        // GONE means the acquire button takes no space and cannot be tapped at all.
        assertEquals(View.GONE, list.findViewById(R.id.immediate_acquire).getVisibility());
        // The backend is asked directly, so the refusal is checked apart from anything the screen
        // hides.
        assertTrue(MeFlow.backend("POST", "task/getContactInfo").contains("请先购买项目清单"));
    }

    @Test
    public void aPayerHasTheContactsMailedAndTheAddressKept() {
        String phone = "13900011532";
        // signedIn returns the openid that setPaid marks, and the phone is kept so the popup's
        // prefill can be compared with it.
        Backend.get().setPaid(StartFlow.signedIn(phone), true);
        Activity list = open();
        MoreFlow.tap(list.findViewById(R.id.immediate_acquire));
        // The popup's fields are looked up through the activity, so a non-null phone_edit means
        // the popup has been laid out.
        Screen.waitUntil("the mail popup", () -> list.findViewById(R.id.phone_edit) != null);
        assertEquals(phone, ((EditText) list.findViewById(R.id.phone_edit)).getText().toString());
        ((EditText) list.findViewById(R.id.email_edit)).setText("zhao@example.com");
        MoreFlow.tap(list.findViewById(R.id.btn_submit));
        Screen.waitUntil("the sent toast", () -> Screen.toastTexts().contains("提交成功，稍后请查收邮件！"));

        // A new list instance is opened, so the address can only come from what was stored on
        // submit and not from the earlier popup.
        Activity again = open();
        MoreFlow.tap(again.findViewById(R.id.immediate_acquire));
        Screen.waitUntil("the kept address", () -> again.findViewById(R.id.email_edit) != null
                && ((EditText) again.findViewById(R.id.email_edit)).getText().toString().equals("zhao@example.com"));
    }
}
