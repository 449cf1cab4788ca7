package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.host.SubscribeFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The company-monitoring screen (reached by its route) lists the companies the user follows. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMonitorActivityTest {

    /** The banner answer here has no banner list; a crash on it would end the app on a device. */
    @Test
    public void aFollowedCompanyIsListedWhenNoBannersCome() {
        SubscribeFlow.follow(StartFlow.signedIn("13900011211"), "青川路桥建设有限公司");
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler runtime = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Activity monitoring = MoreFlow.route("/module_me/activity/CompanyMonitorActivity");
            Screen.waitUntil("the company row", () -> Screen.texts(monitoring).contains("青川路桥建设有限公司"));
            MeFlow.settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(runtime);
        }
        assertTrue("crashed: " + crashes, crashes.isEmpty());
    }
}
