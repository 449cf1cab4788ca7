package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9, settings (Mine tab): logging out ends the session only when the user confirms; the rights-transfer entry (job 56) is gated. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private static Activity askToLogOut(String phone) {
        StartFlow.signedIn(phone);
        Activity set = MeFlow.open(SetActivity.class);
        MeFlow.tap(Screen.withText(set, "退出登录"));
        Screen.waitUntil("the confirmation", () -> Screen.texts(set).contains("确认退出登录吗？"));
        return set;
    }

    @Test
    public void confirmedLogOutEndsTheSessionAndOpensLogin() {
        Activity set = askToLogOut("13900001041");
        MeFlow.tap(Screen.withText(set, "确定"));
        Activity[] shown = new Activity[1];
        Screen.waitUntil("the login screen", () -> (shown[0] = Screen.next()) instanceof LoginActivity);
        assertEquals("", SPUtils.getInstance().getOpenid());
        assertTrue(set.isFinishing());
    }

    @Test
    public void cancelledLogOutKeepsTheSession() {
        Activity set = askToLogOut("13900001042");
        String openid = SPUtils.getInstance().getOpenid();
        MeFlow.tap(Screen.withText(set, "取消"));
        assertEquals(openid, SPUtils.getInstance().getOpenid());
        assertTrue(!set.isFinishing());
    }

    @Test
    public void rightsTransferIsHiddenForAnAccountWithNothingToTransfer() {
        StartFlow.signedIn("13900001043");
        SetActivity set = MeFlow.open(SetActivity.class);
        assertEquals(View.GONE, set.findViewById(R.id.rights_transfer_view).getVisibility());
    }
}
