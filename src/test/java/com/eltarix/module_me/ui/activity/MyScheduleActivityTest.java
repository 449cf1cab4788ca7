/*
 * Tests the schedule screen and the contact form against the test backend. scheduleWithNote posts
 * a plan with a note on tender 100001, dated three days ahead, then opens the schedule and waits
 * for the note to appear. The tests cover the row's tender title and note count, the empty view, a
 * deletion that holds after the screen is reopened, and the keyboard's done action in a new
 * contact's remark field.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** "My schedule" (Mine tab) reads back the follow-up notes the user put on a tender; deleted ones stay deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyScheduleActivityTest {

    /** "My schedule" of a user who put a follow-up note on a tender (as the tender's plan form sends it), with its row shown. */
    private static Activity scheduleWithNote(String phone, String note) {
        StartFlow.signedIn(phone);
        // LocalDate prints as yyyy-MM-dd, so beginTime is a plain date three days from today; the
        // note is URL-encoded because it is not ASCII.
        MeFlow.backend("POST", "zb/plan/szveZbPlan?contentid=100001&beginTime=" + LocalDate.now().plusDays(3)
                + "&note=" + URLEncoder.encode(note, StandardCharsets.UTF_8));
        Activity schedule = MeFlow.open(MyScheduleActivity.class);
        Screen.waitUntil("the note row", () -> Screen.texts(schedule).contains(note));
        return schedule;
    }

    @Test
    public void aFollowUpNoteOnATenderIsListed() {
        Activity schedule = scheduleWithNote("13900001031", "约招标代理踏勘现场");
        // The row shows the title the test backend holds for tender 100001, not only the note.
        assertTrue(Screen.texts(schedule).contains("成都市高新区道路改造工程施工招标公告"));
        // The history counter reads one for the single posted note.
        assertTrue(Screen.texts(schedule).contains("历史笔记(1)"));
    }

    @Test
    public void withoutNotesTheListSaysSo() {
        StartFlow.signedIn("13900001032");
        Activity schedule = MeFlow.open(MyScheduleActivity.class);
        Screen.waitUntil("the empty view", () -> Screen.texts(schedule).contains("暂无笔记"));
    }

    @Test
    public void aDeletedPlanNoteStaysDeleted() {
        Activity schedule = scheduleWithNote("13900001033", "准备资质文件");
        MeFlow.tap(Screen.tappable(Screen.withText(schedule, "删除笔记")));
        Screen.waitUntil("the confirmation", () -> Screen.texts(schedule).contains("是否要删除所有笔记?"));
        MeFlow.tap(Screen.tappable(Screen.withText(schedule, "确定")));
        // The check runs on a freshly opened screen, so the empty view must come from a new load
        // and not from the old screen's state.
        MeFlow.settle();
        Activity reopened = MeFlow.open(MyScheduleActivity.class);
        Screen.waitUntil("the empty view", () -> Screen.texts(reopened).contains("暂无笔记"));
    }

    @Test
    public void theKeyboardsDoneKeyInANewContactsRemarkKeepsTheForm() {
        StartFlow.signedIn("13900001034");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), EditLinkManActivity.class); // as the tender's 添加联系人 sends it
        // The contact carries only tender id 100001 and its title; every other field is null, as
        // for a contact not yet saved.
        add.putExtra("linkman", new YfbZhaobiaoNoteLinkman(null, null, 100001L, null, null, null, null, null, null, null,
                null, "成都市高新区道路改造工程施工招标公告", null, null, null));
        Activity form = Screen.start(add);
        EditText remark = form.findViewById(R.id.edit_remark);
        remark.setText("周三前回电");
        // onEditorAction stands in for pressing the keyboard's done key, and Screen.idle lets any
        // work that key posts run before the checks.
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screen.idle();
        // The form must stay open and keep the typed remark; closing it or clearing the field
        // would fail the test.
        assertFalse(form.isFinishing());
        assertEquals("周三前回电", remark.getText().toString());
    }
}
