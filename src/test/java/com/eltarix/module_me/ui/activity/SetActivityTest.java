/*
 * Tests the settings page against the test backend. askToLogOut signs in, opens settings, taps the
 * logout entry and waits for the confirmation; the two logout tests then confirm or cancel it and
 * check the openid in SPUtils. Other tests check that the rights-transfer entry is gone for an
 * unpaid account, that a push switch is still on in reopened push settings, and that withdrawn
 * privacy consent stays withdrawn. pushSettings opens push settings from a settled settings page.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings (Mine tab): logging out ends the session only when the user confirms; a push switch and the privacy
 * consent keep their state; the rights-transfer entry is gated.
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private static Activity askToLogOut(String phone) {
        StartFlow.signedIn(phone);
        Activity set = MeFlow.open(SetActivity.class);
        // The text view itself is tapped here, not Screen.tappable of it.
        MeFlow.tap(Screen.withText(set, "退出登录"));
        Screen.waitUntil("the confirmation", () -> Screen.texts(set).contains("确认退出登录吗？"));
        return set;
    }

    @Test
    public void confirmedLogOutEndsTheSessionAndOpensLogin() {
        Activity set = askToLogOut("13900001041");
        MeFlow.tap(Screen.withText(set, "确定"));
        Activity[] shown = new Activity[1];
        // The one-element array lets the lambda keep the screen it saw, since a lambda can only
        // capture effectively final locals.
        Screen.waitUntil("the login screen", () -> (shown[0] = Screen.next()) instanceof LoginActivity);
        // After a confirmed logout the stored openid is the empty string.
        assertEquals("", SPUtils.getInstance().getOpenid());
        assertTrue(set.isFinishing());
    }

    @Test
    public void cancelledLogOutKeepsTheSession() {
        Activity set = askToLogOut("13900001042");
        String openid = SPUtils.getInstance().getOpenid();
        MeFlow.tap(Screen.withText(set, "取消"));
        // Cancelling leaves the stored openid as it was and keeps the settings page open.
        assertEquals(openid, SPUtils.getInstance().getOpenid());
        assertTrue(!set.isFinishing());
    }

    @Test
    public void rightsTransferIsHiddenForAnAccountWithNothingToTransfer() {
        StartFlow.signedIn("13900001043");
        SetActivity set = MeFlow.open(SetActivity.class);
        // The entry must be GONE, not just INVISIBLE, for a user who never paid.
        assertEquals(View.GONE, set.findViewById(R.id.rights_transfer_view).getVisibility());
    }

    @Test
    public void aPushSwitchTurnedOnReadsOnWhenPushSettingsReopen() {
        StartFlow.signedIn("13900001044");
        Activity push = pushSettings();
        // The switch is the second child (index 1) of the row that holds the label; the switch is
        // tapped, not the label.
        ViewGroup row = (ViewGroup) Screen.withText(push, "招标项目推送").getParent();
        MeFlow.tap(row.getChildAt(1));
        MeFlow.settle();
        // The first page is settled and closed before reopening, so the reopened page reads the
        // switch state afresh.
        push.finish();
        Activity reopened = pushSettings();
        assertTrue(Screen.texts(reopened).contains("开启招标项目最新商机推送"));
        // The switch shows its state through isSelected.
        assertTrue(reopened.findViewById(R.id.push_switch_tender).isSelected());
    }

    @Test
    public void aWithdrawnPrivacyConsentStaysWithdrawn() {
        StartFlow.signedIn("13900001045");
        Activity set = MeFlow.open(SetActivity.class);
        MeFlow.settle();
        // A new user starts with the consent switch selected once the page has settled.
        assertTrue(set.findViewById(R.id.privacy_revoke_switch).isSelected());
        MeFlow.tap(MeFlow.entry(set.getWindow().getDecorView(), "撤销隐私授权"));
        MeFlow.settle();
        Activity reopened = MeFlow.open(SetActivity.class);
        MeFlow.settle();
        // The deselected switch is read on a new page instance, so the withdrawal must have been
        // kept, not just drawn.
        assertFalse(reopened.findViewById(R.id.privacy_revoke_switch).isSelected());
    }

    /** Settings -> 推送设置, once the settings page has loaded the switches it hands to the page. */
    private static Activity pushSettings() {
        Activity set = MeFlow.open(SetActivity.class);
        MeFlow.settle();
        MeFlow.tap(MeFlow.entry(set.getWindow().getDecorView(), "推送设置"));
        return Screen.nextScreen();
    }
}
