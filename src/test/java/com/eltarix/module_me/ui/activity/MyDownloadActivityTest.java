package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** Job 61: "my downloads" (Mine tab) of a user who exported nothing shows the empty list; a member's export is listed. */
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

    @Test
    public void aMembersExportFromASearchIsListed() {
        Backend.get().setPaid(StartFlow.signedIn("13900006102"), true);
        MeFlow.backend("GET", "export/bulkExportIndexSearch?exportNum=0&selectContentIds=100002,100003&permissionVersion=PERSONAL&keyword=%E9%81%93%E8%B7%AF");
        Activity downloads = MeMoneyFlow.fromMine("我的下载");
        Screen.waitUntil("the export", () -> Screen.texts(downloads).contains("导出条数: 2"));
        assertTrue(Screen.texts(downloads).stream().anyMatch(t -> t.contains("道路_搜索结果_")));
    }
}
