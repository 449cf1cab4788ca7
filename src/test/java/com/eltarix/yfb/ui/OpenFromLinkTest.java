package com.eltarix.yfb.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.AppShellFlow;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.ui.search.TenderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app opened from a share link or a push notification lands on the page it names. */
@RunWith(RobolectricTestRunner.class)
public class OpenFromLinkTest {

    /** The extras WXEntryActivity hands the launcher for a share link (app_share_page_id in the message). */
    private static Intent shareLink(int appSharePageId) {
        Intent extras = new Intent();
        extras.putExtra("pageId", -1);
        extras.putExtra("sourceId", 0);
        extras.putExtra("isContractor", "719");
        extras.putExtra("appWecomRecordId", "");
        extras.putExtra("contentId", "");
        extras.putExtra("appSharePageId", appSharePageId);
        extras.putExtra("appShareContentId", "");
        extras.putExtra("appShareLandPageLogId", "");
        extras.putExtra("uuid", "");
        return extras;
    }

    @Test
    public void aShareLinkToTheSearchPageOpensTheSearchTab() {
        AppShellFlow.returningUser("13900061001", "110000");
        AppShellFlow.openStart(shareLink(7));
        MainTabActivity main = AppShellFlow.waitFor(MainTabActivity.class);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aTappedPushAboutABidOpensThatBid() {
        String openid = AppShellFlow.returningUser("13900061002", "510000");
        Backend.get().setPaid(openid, true);
        // As JPush hands a notification tapped in a vendor channel to the launcher: the message, its extras, pushInfo as JSON.
        String pushInfo = "{\\\"pushType\\\":18,\\\"contentids\\\":\\\"100001\\\"}";
        Intent extras = new Intent();
        extras.putExtra("JMessageExtra", "{\"msg_id\":\"9001\",\"n_title\":\"中标提醒\",\"rom_type\":0,"
                + "\"n_extras\":{\"pushLogId\":\"77\",\"url\":\"\",\"pushInfo\":\"" + pushInfo + "\"}}");
        AppShellFlow.openStart(extras);
        TenderDetailActivity detail = AppShellFlow.waitFor(TenderDetailActivity.class);
        Screen.waitUntil("the bid's title", () -> Screen.texts(detail).contains("成都市高新区道路改造工程施工招标公告"));
    }
}
