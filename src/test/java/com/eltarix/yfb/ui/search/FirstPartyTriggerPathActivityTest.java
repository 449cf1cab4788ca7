package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.ExpandFlow;
import com.eltarix.yfb.host.SearchListFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 32, the reach path to a tender's tendering unit: the suppliers that won its bids, with their count. */
@RunWith(RobolectricTestRunner.class)
public class FirstPartyTriggerPathActivityTest {

    @Test
    public void reachPathListsTheSuppliersThatWonTheTenderingUnitsBids() {
        Activity detail = ExpandFlow.memberDetail("13900032001");
        Activity path = ExpandFlow.tapTo(detail, R.id.tv_trigger_path, FirstPartyTriggerPathActivity.class);
        SearchListFlow.waitForText(path, "青川路桥建设有限公司");
        SearchListFlow.waitForText(path, "1次");
        assertFalse(SearchListFlow.shows(path, "明澜信息技术有限公司"));
    }
}
