package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** A followed tender's page (its route's extras: contentid, title) with its follow-up records and contacts. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    @Test
    public void aContactTappedWhileTheListReloadsOpensThatContact() {
        StartFlow.signedIn("13900001301");
        MeFlow.backend("POST", "zb/note/saveYfbZhaobiaoNoteLinkman?contentid=100001&name="
                + URLEncoder.encode("王建国", StandardCharsets.UTF_8) + "&phone=13900001302");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class)
                .putExtra("contentid", 100001L).putExtra("title", "成都市高新区道路改造工程施工招标公告");
        Activity details = Screen.start(intent);
        MeFlow.tapTitle(details, "联系人");
        Screen.waitUntil("the contact row", () -> Screen.texts(details).contains("王建国"));
        View row = Screen.tappable(Screen.withText(details, "王建国"));
        // Another contact page of this tender was closed (it posts this tag), so the list reloads;
        // the person taps the row still shown before the reloaded list has arrived.
        EventBus.getDefault().post(new EventBusBean(EventBusTag.CLOSE_LINKMAN));
        row.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LinkManDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("王建国", ((YfbZhaobiaoNoteLinkman) opened.getSerializableExtra("linkman")).getName());
    }
}
