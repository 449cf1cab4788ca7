package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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
 * Job 56: a member opens "rights transfer" in the settings and sees the rights they may transfer. (A user who has
 * paid nothing is not offered the entry: SetActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class TransferOfRightsActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    @Test
    public void aMemberSeesTheRightsTheyMayTransfer() {
        Backend.get().setPaid(StartFlow.signedIn("13900005601"), true);
        SetActivity set = MeFlow.open(SetActivity.class);
        assertEquals(View.VISIBLE, set.findViewById(R.id.rights_transfer_view).getVisibility());
        MeFlow.tap(MeFlow.entry(set.getWindow().getDecorView(), "权益转让"));
        Activity[] shown = new Activity[1];
        Screen.waitUntil("the transfer page", () -> (shown[0] = Screen.next()) != null);
        Activity transfer = shown[0];
        assertTrue(transfer instanceof TransferOfRightsActivity);
        assertTrue(Screen.texts(transfer).contains("黄金会员"));
        assertTrue(Screen.texts(transfer).contains("有效期至：" + LocalDate.now().plusYears(1)));
        assertTrue(MeMoneyFlow.shown(transfer, R.id.ll_transfer_options));
    }
}
