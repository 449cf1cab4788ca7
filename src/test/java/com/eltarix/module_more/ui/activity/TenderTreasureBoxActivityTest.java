/*
 * Exercises the treasure-box task list and a task's detail through the test host's route, tap and
 * wait helpers. box() routes to the list and blocks until its content scroll view is visible.
 * detail() taps a named row on that list, takes the screen it started and checks that its header
 * matches the row. Each test signs in with its own number before calling box(), and detail() needs
 * a box whose rows are already shown.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.eltarix.module_more.weight.GroupFreeBottomPop;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The treasure-box help tasks - the task list and a task's detail; member rewards and ended tasks. */
@RunWith(RobolectricTestRunner.class)
public class TenderTreasureBoxActivityTest {

    /** The treasure box as the activity popup's "treasure box" entry opens it, its tasks loaded. */
    private static Activity box() {
        Activity box = MoreFlow.route("/module_more/activity/TenderTreasureBoxActivity");
        // The route helper returns whatever activity the path started, so this guards against a
        // path that maps to a different screen.
        assertTrue(box instanceof TenderTreasureBoxActivity);
        // The content view stays hidden until the task data are bound, so reading rows before this
        // wait would find none.
        Screen.waitUntil("the tasks", () -> box.findViewById(R.id.nsv_content).getVisibility() == View.VISIBLE);
        return box;
    }

    /** Taps the task's row and returns its loaded detail. */
    private static Activity detail(Activity box, String task) {
        MoreFlow.tap(MoreFlow.row(box, task));
        // The tapped row starts a new activity; nextScreen hands back that activity rather than
        // the list.
        Activity detail = Screen.nextScreen();
        assertTrue(detail instanceof TreasureBoxDetailActivity);
        Screen.waitUntil("the task detail", () -> detail.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        // A header equal to the tapped row's text shows that the detail belongs to that task and
        // not to a neighbouring row.
        assertEquals(task, ((TextView) detail.findViewById(R.id.head_title_tv)).getText().toString());
        return detail;
    }

    @Test
    public void theTaskListOpensATasksDetail() {
        StartFlow.signedIn("13900015701");
        Activity box = box();
        assertEquals("招投标百宝箱", ((TextView) box.findViewById(R.id.tv_tittle)).getText().toString());
        List<String> row = Screen.texts(MoreFlow.row(box, "标书模板大礼包"));
        // The joined row texts serve as the failure message, so a mismatch prints everything the
        // row showed.
        assertTrue(row.toString(), row.contains("128人已领取") && row.contains("立即领取"));

        Activity detail = detail(box, "标书模板大礼包");
        List<String> texts = Screen.texts(detail);
        assertTrue(texts.toString(), texts.contains("128人已参加") && texts.contains("戳此拼宝免费领取"));
        // Both layouts are checked, because a detail that showed the unfinished and finished
        // layouts together would pass a single check.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.unfinish_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.finished_layout).getVisibility());
    }

    @Test
    public void aNonMemberCannotJoinAMemberRewardTask() {
        StartFlow.signedIn("13900015702");
        Activity detail = detail(box(), "网页版会员7天");
        MoreFlow.tap(detail.findViewById(R.id.click_free_hold_layout));
        Dialog refusal = ShadowDialog.getLatestDialog();
        // The refusal is the newest dialog, identified by its submit button, and it must still be
        // showing after the tap.
        assertTrue(refusal != null && refusal.isShowing() && refusal.findViewById(R.id.submit_tv) != null);
        // No join popup may open alongside the refusal.
        assertNull(SearchListFlow.popup(detail, GroupFreeBottomPop.class));
    }

    @Test
    public void anEndedTaskCannotBeJoined() {
        StartFlow.signedIn("13900015703");
        Activity box = box();
        assertTrue(Screen.texts(MoreFlow.row(box, "附件下载包")).contains("已抢光"));
        Activity detail = detail(box, "附件下载包");
        assertEquals("免费活动已抢光", ((TextView) detail.findViewById(R.id.click_free_hold_tv)).getText().toString());
        // A disabled layout ignores taps, so the sold-out task cannot be joined from the detail.
        assertFalse(detail.findViewById(R.id.click_free_hold_layout).isEnabled());
    }
}
