package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.yfb.R;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Share-for-VIP gifts - the month's first share is rewarded once, and no gift makes the user a member. */
@RunWith(RobolectricTestRunner.class)
public class VipGiftActivityTest {

    /** What the WeChat share callback (WXEntryActivity) posts when a share went through. */
    private static void shared() {
        EventBus.getDefault().post(new EventBusBean(0));
        Screen.idle();
    }

    /** Opens the page; its window then gains focus as on a device (the page loads on its first focus). */
    private static Activity open() {
        Activity gifts = MoreFlow.route("/module_more/activity/VipGiftActivity");
        assertTrue(gifts instanceof VipGiftActivity);
        gifts.onWindowFocusChanged(true);
        // Loading shows until the page info, the first-share status and the countdown have all come.
        Screen.waitUntil("the loaded page", () -> gifts.findViewById(R.id.vip_gift_loading).getVisibility() == View.GONE);
        return gifts;
    }

    @Test
    public void theFirstShareOfTheMonthGivesDaysButNoMembership() {
        StartFlow.signedIn("13900011541");
        Activity gifts = open();
        assertEquals(String.valueOf(LocalDate.now().getMonthValue()), ((TextView) gifts.findViewById(R.id.tv_vip_month)).getText().toString());
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.tv_first_share).getVisibility());

        shared();
        Screen.waitUntil("the gift", () -> Screen.texts(gifts).contains("3天附件下载包\n + \n3天网页版权限"));
        Screen.waitUntil("the refreshed account", () -> UserInfoManager.getInstance().getUserInfo() != null);
        assertFalse(UserInfoManager.getInstance().isZbVip());
        assertEquals(View.GONE, gifts.findViewById(R.id.tv_first_share).getVisibility());

        shared();
        Screen.waitUntil("the later share's tip", () -> Screen.toastTexts().contains("分享成功\n快去通知好友激活吧"));
    }

    @Test
    public void theFirstShareRewardIsOncePerMonth() {
        StartFlow.signedIn("13900011542");
        Activity first = open();
        shared();
        Screen.waitUntil("the gift", () -> Screen.texts(first).contains("3天附件下载包\n + \n3天网页版权限"));

        Activity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.tv_first_share).getVisibility());
    }
}
