/*
 * Robolectric tests drive the footprint screen opened from the Mine tab. Each test signs in its
 * own phone number and requests a tender or pre-commercial detail through MeFlow.backend, which
 * should leave a footprint; it then opens the screen and waits for the row by its title. The
 * delete tests tap tv_share, pick the row, delete and confirm. They then check that the row is
 * gone, either in the backend's footprint list or on a reopened screen. The row helper is shared
 * by all tests, and MeFlow.settle runs after each one.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/**
 * "Browsing footprints" (Mine tab) lists the tenders the user opened, under the day; batch delete removes the
 * picked ones; the 前期标讯 tab lists the pre-commercial opportunities the user opened.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintActivityTest {

    /**
     * JUnit runs this after every test, including one that failed, so each test starts from
     * settled app requests.
     */
    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    @Test
    public void anOpenedTenderIsListedUnderToday() {
        StartFlow.signedIn("13900005901");
        // No tender is tapped in the UI; the test relies on this detail request alone to record
        // the footprint it looks for.
        MeFlow.backend("GET", "yfb/getAppZBDetail?contentid=100002");
        Activity foot = MeFlow.openFromMine(MeFlow.mineTab(), "我的足迹");
        assertTrue(foot instanceof FootprintActivity);
        Screen.waitUntil("the footprint row", () -> row(foot, "成都市高新区道路改造工程施工中标结果公告") != null);
        // The day heading is compared with LocalDate.now().toString(), so it must read in ISO
        // year-month-day form.
        assertTrue(Screen.texts(foot).contains(LocalDate.now().toString()));
        assertTrue(Screen.texts(foot).contains("四川 成都市"));
    }

    @Test
    public void anOpenedTenderShowsTheTimeItWasOpened() {
        StartFlow.signedIn("13900005905");
        MeFlow.backend("GET", "yfb/getAppZBDetail?contentid=100002");
        Activity foot = MeFlow.openFromMine(MeFlow.mineTab(), "我的足迹");
        Screen.waitUntil("the footprint row", () -> row(foot, "成都市高新区道路改造工程施工中标结果公告") != null);
        // The pattern needs today's ISO date, one space and a two-digit hours:minutes:seconds
        // time, so a time without seconds or with a one-digit hour fails.
        assertTrue(Screen.texts(foot).stream().anyMatch(t -> t.matches(LocalDate.now() + " \\d\\d:\\d\\d:\\d\\d")));
    }

    @Test
    public void batchDeleteRemovesThePickedFootprint() {
        StartFlow.signedIn("13900005902");
        MeFlow.backend("GET", "yfb/getAppZBDetail?contentid=100003");
        Activity foot = MeFlow.openFromMine(MeFlow.mineTab(), "我的足迹");
        String picked = "杭州市智慧政务信息系统建设项目招标公告";
        Screen.waitUntil("the row", () -> row(foot, picked) != null);
        // tv_share is tapped first; the row tap that follows picks the footprint, submit_del_tv
        // deletes it and 确定 confirms.
        MeFlow.tap(foot.findViewById(R.id.tv_share));
        MeFlow.tap(row(foot, picked));
        MeFlow.tap(foot.findViewById(R.id.submit_del_tv));
        MeFlow.tap(Screen.withText(foot, "确定"));
        Screen.waitUntil("the row gone", () -> row(foot, picked) == null);
        // The backend's first list page is checked too, so a row that only vanished from the
        // screen would not pass.
        assertFalse(MeFlow.backend("GET", "footprint/list?currPage=1").contains(picked));
    }

    @Test
    public void anOpenedPreCommercialOpportunityIsListedUnderItsTab() {
        StartFlow.signedIn("13900005903");
        MeFlow.backend("GET", "pre/project/getPreProDetail?documentId=500001&areaId=510100");
        Activity foot = MeFlow.openFromMine(MeFlow.mineTab(), "我的足迹");
        MeFlow.tapTitle(foot, "前期标讯");
        Screen.waitUntil("the footprint row", () -> row(foot, "成都市天府新区地下停车场建设项目审批") != null);
        assertTrue(Screen.texts(foot).contains("审批项目"));
    }

    @Test
    public void aDeletedPreCommercialFootprintStaysGoneWhenTheTabOpensAgain() {
        StartFlow.signedIn("13900005904");
        MeFlow.backend("GET", "pre/project/getPreProDetail?documentId=500001&areaId=510100");
        // A second opportunity gives the reopened tab a row that must stay, so the test has
        // something to wait for after the deletion.
        MeFlow.backend("GET", "pre/project/getPreProDetail?documentId=500002&areaId=330100");
        Activity foot = MeFlow.openFromMine(MeFlow.mineTab(), "我的足迹");
        MeFlow.tapTitle(foot, "前期标讯");
        String picked = "成都市天府新区地下停车场建设项目审批";
        Screen.waitUntil("the row", () -> row(foot, picked) != null);
        MeFlow.tap(foot.findViewById(R.id.tv_share));
        MeFlow.tap(row(foot, picked));
        // On the pre-commercial tab the delete control is found by its 删除 text rather than by
        // submit_del_tv.
        MeFlow.tap(Screen.withText(foot, "删除"));
        MeFlow.tap(Screen.withText(foot, "确定"));
        Screen.waitUntil("the row gone", () -> row(foot, picked) == null);

        // A fresh screen from the Mine tab shows that the deletion lasted beyond the first
        // screen's list.
        Activity again = MeFlow.openFromMine(MeFlow.mineTab(), "我的足迹");
        MeFlow.tapTitle(again, "前期标讯");
        // The kept row is waited for first, so the null check below runs on a loaded list and not
        // on one still empty while loading.
        Screen.waitUntil("the kept row", () -> row(again, "杭州市余杭区商业用地出让公告") != null);
        assertNull(row(again, picked));
    }

    /** The list row (the recycler view's child) whose title reads this text, or null. */
    private static View row(Activity activity, String title) {
        // Texts are scanned in the order Screen.texts gives them, and the first match wins, so
        // duplicate titles return the first row found.
        for (String t : Screen.texts(activity)) {
            // Trimming lets a title padded with spaces in its view still match.
            if (!t.trim().equals(title)) continue;
            // The untrimmed text is passed so withText finds the view that holds it. The climb
            // below assumes that view sits inside a RecyclerView and stops at the recycler's
            // direct child.
            View view = Screen.withText(activity, t);
            while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        // Null means no text on screen matched the title, which the waits use for both "shown" and
        // "gone".
        return null;
    }
}
