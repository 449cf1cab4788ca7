/*
 * Opens the win-bid news from the More tab and reads the first row of each BiddingzbFragment page
 * through firstRow(). firstRow() scans the activity's fragments for the one whose getType()
 * matches, then takes position 0 of its recycler. Type 1 is the newest-awards page and type 2 is
 * the ranking. The second test taps a ranking row and checks that no further screen starts.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.module_more.ui.fragment.BiddingzbFragment;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The win-bid news of the More tab - the newest awards and the ranking of the most winning companies. */
@RunWith(RobolectricTestRunner.class)
public class WinBiddingActivityTest {

    /** The first row of the page of this type (1 newest awards, 2 ranking), once the backend's rows are shown. */
    private static View firstRow(Activity screen, int type) {
        // A one-element array lets the waiting lambda, which can only capture effectively final
        // locals, pass the found row back out.
        View[] row = new View[1];
        Screen.waitUntil("the rows of page " + type, () -> {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                // Fragments without a created view are skipped, since requireView() would throw
                // IllegalStateException for them.
                if (f instanceof BiddingzbFragment && ((BiddingzbFragment) f).getType() == type && f.getView() != null) {
                    RecyclerView list = f.requireView().findViewById(R.id.recycler_layout);
                    // findViewHolderForAdapterPosition returns null until row 0 is laid out, so
                    // the row is reset and the wait goes on.
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
                    row[0] = holder == null ? null : holder.itemView;
                }
            }
            // A row that is bound but still has no texts counts as not loaded yet.
            return row[0] != null && !Screen.texts(row[0]).isEmpty();
        });
        return row[0];
    }

    @Test
    public void theNewestAwardsAndTheRankingAreListed() {
        StartFlow.signedIn("13900011511");
        Activity screen = MoreFlow.openFromMore(MoreFlow.moreTab(), "中标快讯");
        assertTrue(screen instanceof WinBiddingActivity);
        List<String> newest = Screen.texts(firstRow(screen, 1));
        assertTrue(newest.toString(), newest.contains("江澄市政工程有限公司") && newest.contains("25天前中标"));
        List<String> top = Screen.texts(firstRow(screen, 2));
        assertTrue(top.toString(), top.contains("青川路桥建设有限公司") && top.contains("中标2次"));
    }

    @Test
    public void aUserWithoutEnterpriseMembershipIsNotTakenToTheCompany() {
        StartFlow.signedIn("13900011512");
        Activity screen = MoreFlow.openFromMore(MoreFlow.moreTab(), "中标快讯");
        MoreFlow.tap(firstRow(screen, 2));
        // A null from Screen.next means the tap started no activity, so the user stays on the news
        // screen.
        assertNull(Screen.next());
    }
}
