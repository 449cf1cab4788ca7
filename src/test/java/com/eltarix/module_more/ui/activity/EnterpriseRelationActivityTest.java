package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: a company's relations - the buyers whose tenders it won, and the winners of a buyer's tenders, over a year. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseRelationActivityTest {

    /** Opens the relation screen with the extras the company detail puts on it (type 1 tender, 2 win relations). */
    private static Activity relations(String company, int type) {
        Activity screen = MoreFlow.route(ARouter.getInstance().build("/module_moreactivity/RelationActivity")
                .withString("companyName", company).withInt("type", type)
                .withString("title", type == 1 ? "招标关系" : "中标关系").withBoolean("isAttention", false));
        assertTrue(screen instanceof EnterpriseRelationActivity);
        return screen;
    }

    @Test
    public void aWinnerIsRelatedToTheBuyersWhoseTendersItWon() {
        StartFlow.signedIn("13900011521");
        Activity screen = relations("青川路桥建设有限公司", 2);
        Screen.waitUntil("the buyers", () -> Screen.texts(screen).contains("宁波市港区管理委员会"));
        assertTrue(Screen.texts(screen).contains("成都市高新区建设局"));
        assertTrue(Screen.texts(screen).contains("50%"));
        assertTrue(String.join("", Screen.texts(screen)).contains("“青川路桥建设有限公司”中过2家单位招标"));
        assertTrue(Screen.texts(screen).contains("中标关系"));
    }

    @Test
    public void aBuyerIsRelatedToTheWinnersOfItsTenders() {
        StartFlow.signedIn("13900011522");
        Activity screen = relations("成都市高新区建设局", 1);
        Screen.waitUntil("the winner", () -> Screen.texts(screen).contains("青川路桥建设有限公司"));
        assertTrue(Screen.texts(screen).contains("100%"));
        assertFalse(Screen.texts(screen).contains("宁波市港区管理委员会"));
    }

    @Test
    public void winsOlderThanAYearAreNoRelation() {
        StartFlow.signedIn("13900011523");
        Activity screen = relations("中原绿能电力有限公司", 2);
        Screen.waitUntil("the empty view", () -> Screen.texts(screen).contains("暂无竞争分析"));
        assertFalse(Screen.texts(screen).contains("郑州市发展和改革委员会"));
    }
}
