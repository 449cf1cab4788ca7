/*
 * Drives the app's first start from the launcher on the host: each test waits for the privacy
 * popup, then either checks it, declines it twice, or agrees and logs in with the SMS code the
 * backend issues, ending on the main tabs. The stored preferences first_install and openid are
 * what the assertions read to tell whether consent and a login took place.
 */
package com.eltarix.yfb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.eltarix.module_me.ui.fragment.MeFragment;
import com.eltarix.moudle_search.ui.fragment.MoreFragment;
import com.eltarix.moudle_search.ui.fragment.SearchFragment;
import com.eltarix.moudle_subscribe.ui.fragment.NewSubcribeFragment;
import com.eltarix.yfb.R;

import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first start: consent, then an SMS-code login opens the four tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsThePrivacyPopup() {
        Activity start = StartFlow.launchToPrivacyPopup();
        assertTrue(start instanceof AppStartActivity);
        assertTrue(Screen.texts(start).contains("同意并继续"));
        // The flag is read with a default of true, so this passes while it is unset or still true,
        // and fails only once something has written false.
        assertTrue(SPUtils.getInstance().getBoolean("first_install", true));
    }

    @Test
    public void decliningTwiceLeavesTheAppWithoutConsent() {
        Activity start = StartFlow.launchToPrivacyPopup();
        // The first refusal does not close the app; it shows a further tip whose "不同意并退出" button
        // is the one that finishes the activity.
        Screen.click(start, "不同意");
        Screen.waitUntil("the last tip", () -> Screen.texts(start).contains("不同意并退出"));
        Screen.click(start, "不同意并退出");
        assertTrue(start.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("first_install", true));
        // An empty stored openid means no session was created; the check relies on getString
        // giving a non-null string here.
        assertFalse(SPUtils.getInstance().getString("openid").length() > 0);
    }

    @Test
    public void agreeingAndAnSmsLoginOpenTheFourTabs() {
        // Stores keywords and an area for PHONE at the backend before the launch, so the login
        // leads to the main tabs that the wait below expects.
        StartFlow.setUpBefore(StartFlow.PHONE);
        Activity start = StartFlow.launchToPrivacyPopup();
        StartFlow.agree(start);
        // The one-element array lets the lambda keep the activity each poll of Screen.next
        // returns, so the wait ends on the first one that is a LoginActivity.
        Activity[] shown = new Activity[1];
        Screen.waitUntil("the login screen", () -> (shown[0] = Screen.next()) instanceof LoginActivity);
        Activity login = shown[0];
        StartFlow.submitCode(login, StartFlow.requestCode(login));
        Screen.waitUntil("the main tabs", () -> (shown[0] = Screen.next()) instanceof MainTabActivity);
        FragmentActivity main = (FragmentActivity) shown[0];
        assertFalse(SPUtils.getInstance().getOpenid().isEmpty());

        // tabs and pages are parallel arrays: the title at index i must move the pager to item i
        // and resume the fragment class at i, e.g. "搜索" gives item 1 and SearchFragment.
        String[] tabs = {"订阅", "搜索", "工具", "我的"};
        Class<?>[] pages = {NewSubcribeFragment.class, SearchFragment.class, MoreFragment.class, MeFragment.class};
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int i = 0; i < tabs.length; i++) {
            Screen.withText(main, tabs[i]).performClick();
            Screen.idle();
            assertEquals(i, pager.getCurrentItem());
            Class<?> type = pages[i];
            // Looks among the activity's own fragments by class; orElseThrow fails the test if the
            // pager never created that page.
            Fragment page = main.getSupportFragmentManager().getFragments().stream()
                    .filter(type::isInstance).findFirst().orElseThrow(AssertionError::new);
            View view = page.getView();
            assertTrue(pages[i].getSimpleName(), page.isResumed() && view != null && view.isShown());
        }
    }
}
