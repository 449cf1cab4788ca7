package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MeMoneyFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * A member opens "rights transfer" in the settings and sees the rights they may transfer, and transfers them
 * with both phones confirmed; the transfer is then under review. (A user who has paid nothing is not offered the entry:
 * SetActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOfRightsActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    /** Settings -> 权益转让, and the page it opens. */
    private static Activity rightsTransfer() {
        SetActivity set = MeFlow.open(SetActivity.class);
        assertEquals(View.VISIBLE, set.findViewById(R.id.rights_transfer_view).getVisibility());
        MeFlow.tap(MeFlow.entry(set.getWindow().getDecorView(), "权益转让"));
        return Screen.nextScreen();
    }

    /** Types the phone (where the page asks for it), has a code sent to it, types the code and submits. */
    private static void confirmPhone(Activity page, String phone, String submit) {
        EditText typed = page.findViewById(R.id.et_phone);
        if (typed.isEnabled()) typed.setText(phone);
        MeFlow.tap(page.findViewById(R.id.tv_sms_code));
        // The countdown shows the app has the code-sent answer; a check answered before it would be lost behind it.
        Screen.waitUntil("the countdown", () -> ((TextView) page.findViewById(R.id.tv_sms_code)).getText().toString().contains("后重新获取"));
        ((EditText) page.findViewById(R.id.et_code)).setText(Backend.get().lastSmsCode(phone));
        MeFlow.tap(Screen.withText(page, submit));
    }

    @Test
    public void aMemberSeesTheRightsTheyMayTransfer() {
        Backend.get().setPaid(StartFlow.signedIn("13900005601"), true);
        Activity transfer = rightsTransfer();
        assertTrue(transfer instanceof TransferOfRightsActivity);
        assertTrue(Screen.texts(transfer).contains("黄金会员"));
        assertTrue(Screen.texts(transfer).contains("有效期至：" + LocalDate.now().plusYears(1)));
        assertTrue(MeMoneyFlow.shown(transfer, R.id.ll_transfer_options));
    }

    @Test
    public void aConfirmedTransferIsUnderReviewWhenReopened() {
        Backend.get().setPaid(StartFlow.signedIn("13900005602"), true);
        MeFlow.tap(Screen.withText(rightsTransfer(), "确定"));
        Activity risk = Screen.nextScreen();
        ((CheckBox) risk.findViewById(R.id.cb_read_protocol)).setChecked(true);
        MeFlow.tap(Screen.withText(risk, "确定"));
        MeFlow.tap(Screen.withText(risk, "对方已绑定,继续转移"));
        Activity receiver = Screen.nextScreen();
        confirmPhone(receiver, "13900005603", "立即转移");
        Screen.waitUntil("the last confirmation", () -> Screen.texts(receiver).contains("确认转移"));
        MeFlow.tap(Screen.withText(receiver, "确认转移"));
        Activity own = Screen.nextScreen();
        confirmPhone(own, "13900005602", "完成验证");
        Screen.nextScreen();
        MeFlow.settle();
        Activity reopened = rightsTransfer();
        Screen.waitUntil("the transfer under review", () -> Screen.texts(reopened).contains("撤销转让"));
    }
}
