package com.eltarix.module_me.ui.activity;

import android.app.Activity;

import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The company-monitoring screen (reached by its route) lists the companies the user monitors. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMonitorActivityTest {

    /** The banner answer here has no banner list: no banner shows, and the list is in view. */
    @Test
    public void aMonitoredCompanyIsListedWhenNoBannersCome() {
        StartFlow.signedIn("13900011211");
        MeFlow.backend("GET", "companyMonitor/v4/save?companyName=" + URLEncoder.encode("青川路桥建设有限公司", StandardCharsets.UTF_8));
        Activity monitoring = MoreFlow.route("/module_me/activity/CompanyMonitorActivity");
        Screen.waitUntil("the company row", () -> Screen.texts(monitoring).contains("青川路桥建设有限公司"));
        MeFlow.settle();
    }
}
