package com.eltarix.yfb.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.AppShellFlow;
import com.eltarix.yfb.host.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web page the app opens in its titled web screen shows the caller's title and loads the caller's page. */
@RunWith(RobolectricTestRunner.class)
public class WebWithTitleActivityTest {

    @Test
    public void theQuestionnaireOpensUnderItsTitle() {
        AppShellFlow.returningUser("13900064001", null);
        String page = Backend.get().baseUrl() + "questionnaire/index.html?id=7";
        // As the subscribe tab's questionnaire window opens it.
        ARouter.getInstance().build("/module_appactivity/WebWithTitleActivity")
                .withString("pageTitle", "用户满意度调查")
                .withString("jumpUrl", page)
                .navigation();
        WebWithTitleActivity web = AppShellFlow.waitFor(WebWithTitleActivity.class);
        com.tencent.smtt.sdk.WebView x5 = web.findViewById(R.id.web_view);
        assertEquals(page, shadowOf((WebView) x5.getView()).getLastLoadedUrl());
        assertEquals("用户满意度调查", ((TextView) web.findViewById(R.id.tv_tittle)).getText().toString());
    }
}
