/*
 * A paid user opens the tender's detail from the search results and taps its export button; once
 * the file is made, the label changes from "导出文件" to "查看文件". exported reaches that point through
 * openRow. The tests then either tap the same button again to open the file in a web screen, or
 * finish the detail and reopen it to find the export still shown.
 */
package com.eltarix.yfb.ui.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.h5.WebWithTitleActivity;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tender's detail exported to a file by a member: the export made, kept, and opened. */
@RunWith(RobolectricTestRunner.class)
public class TenderDetailExportTest {

    private static final String TITLE = "成都市高新区道路改造工程施工招标公告";

    private static Activity openRow(Activity list) {
        SearchListFlow.waitForText(list, TITLE);
        SearchListFlow.clickRow(list, TITLE);
        Activity detail = SearchListFlow.nextScreen(TenderDetailActivity.class);
        SearchListFlow.waitForText(detail, "成都市高新区建设局");
        return detail;
    }

    /** The row's detail, exported with its export button. */
    private static Activity exported(Activity list) {
        Activity detail = openRow(list);
        SearchListFlow.waitForText(detail, "导出文件");
        SearchListFlow.pause();
        // The same pc_look button first exports; once the export exists, its label reads "查看文件".
        SearchListFlow.clickId(detail, R.id.pc_look);
        SearchListFlow.waitForText(detail, "查看文件");
        return detail;
    }

    @Test
    public void exportedDetailOpensAsItsFile() {
        Backend.get().setPaid(StartFlow.signedIn("13900009131"), true);
        Activity detail = exported(SearchListFlow.search(SearchListFlow.searchScreen("13900009131"), "道路"));

        SearchListFlow.pause();
        SearchListFlow.clickId(detail, R.id.pc_look);
        Activity file = SearchListFlow.nextScreen(WebWithTitleActivity.class);
        // The second tap opens the export's preview for tender 100001 instead of exporting again.
        assertEquals("https://export.example/detail/100001.xlsx?preview=1", file.getIntent().getStringExtra("jumpUrl"));
    }

    @Test
    public void madeExportIsShownWhenTheDetailOpensAgain() {
        Backend.get().setPaid(StartFlow.signedIn("13900009132"), true);
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen("13900009132"), "道路");
        Activity detail = exported(list);
        detail.finish();

        // After the detail is finished and the row opened again, the button must already read
        // "查看文件", so the export is kept by the backend.
        SearchListFlow.waitForText(openRow(list), "查看文件");
    }
}
