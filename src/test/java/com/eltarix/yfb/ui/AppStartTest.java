package com.eltarix.yfb.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1, the first start: the launcher asks for consent before anything else. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsThePrivacyPopup() {
        Activity start = StartFlow.launchToPrivacyPopup();
        assertTrue(start instanceof AppStartActivity);
        assertTrue(Screen.texts(start).contains("同意并继续"));
        assertTrue(SPUtils.getInstance().getBoolean("first_install", true));
    }

    @Test
    public void decliningTwiceLeavesTheAppWithoutConsent() {
        Activity start = StartFlow.launchToPrivacyPopup();
        Screen.click(start, "不同意");
        Screen.waitUntil("the last tip", () -> Screen.texts(start).contains("不同意并退出"));
        Screen.click(start, "不同意并退出");
        assertTrue(start.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("first_install", true));
        assertFalse(SPUtils.getInstance().getString("openid").length() > 0);
    }
}
