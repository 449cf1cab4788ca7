package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MeMoneyFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 61: "my downloads" (Mine tab) of a user who exported nothing shows the empty list. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    @Test
    public void aUserWhoExportedNothingSeesAnEmptyList() {
        StartFlow.signedIn("13900006101");
        Activity downloads = MeMoneyFlow.fromMine("我的下载");
        assertTrue(downloads instanceof MyDownloadActivity);
        Screen.waitUntil("the empty list", () -> Screen.texts(downloads).contains("您还没有可下载文件哦~"));
    }
}
