package com.eltarix.common_base.callback;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.view.View;
import android.widget.ListView;

import com.eltarix.common_base.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search history list: a row's delete icon deletes the entry that row shows. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryAdapterTest {

    /** A screen context that takes the delete taps, as the adapter asks of its context. */
    private static class HistoryScreen extends ContextWrapper implements SearchHistoryItemCallback {
        int deleted = -1;

        HistoryScreen() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void updateItemDeleteCallback(int position) {
            deleted = position;
        }
    }

    @Test
    public void recycledRowDeletesTheEntryItNowShows() {
        HistoryScreen screen = new HistoryScreen();
        SearchHistoryAdapter adapter =
                new SearchHistoryAdapter(screen, new ArrayList<>(Arrays.asList("水泥", "钢材", "道路")));
        ListView list = new ListView(screen);
        View row = adapter.getView(0, null, list);
        row = adapter.getView(2, row, list); // the list scrolled: the same row now shows "道路"
        row.findViewById(R.id.search_histroy_item_iv).performClick();
        assertEquals(2, screen.deleted);
    }
}
