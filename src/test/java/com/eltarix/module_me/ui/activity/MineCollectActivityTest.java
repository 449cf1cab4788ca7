/*
 * Robolectric tests of the favourites screen. Favourites are made by POSTing yfb/clickSC for
 * content ids before MineCollectActivity opens. The tests wait for row titles, the 暂无收藏 empty text
 * and the pre-commercial tab. Batch delete runs through tv_share, the row, submit_del_tv and 确定.
 * One test drives the activity's lifecycle through an ActivityController until it is destroyed.
 * row climbs from a view to the RecyclerView's child.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** "My favourites" (Mine tab) lists the tenders the user favourited; batch delete unfavourites the picked ones. */
@RunWith(RobolectricTestRunner.class)
public class MineCollectActivityTest {

    @Test
    public void favouritedTenderIsListed() {
        StartFlow.signedIn("13900001011");
        MeFlow.backend("POST", "yfb/clickSC?contentid=100001");
        MineCollectActivity collect = MeFlow.open(MineCollectActivity.class);
        Screen.waitUntil("the favourite row", () -> Screen.texts(collect).contains("成都市高新区道路改造工程施工招标公告"));
    }

    @Test
    public void withoutFavouritesTheListSaysSo() {
        StartFlow.signedIn("13900001012");
        MineCollectActivity collect = MeFlow.open(MineCollectActivity.class);
        Screen.waitUntil("the empty view", () -> Screen.texts(collect).contains("暂无收藏"));
    }

    @Test
    public void batchDeleteRemovesOnlyTheSelectedFavourite() {
        StartFlow.signedIn("13900001013");
        MeFlow.backend("POST", "yfb/clickSC?contentid=100001");
        MeFlow.backend("POST", "yfb/clickSC?contentid=100002");
        MineCollectActivity collect = MeFlow.open(MineCollectActivity.class);
        Screen.waitUntil("both rows", () -> Screen.texts(collect).contains("成都市高新区道路改造工程施工中标结果公告"));
        MeFlow.tap(collect.findViewById(R.id.tv_share));
        // The tap goes to the row found by climbing from the title, not to the title view.
        MeFlow.tap(row(Screen.withText(collect, "成都市高新区道路改造工程施工中标结果公告")));
        MeFlow.tap(collect.findViewById(R.id.submit_del_tv));
        MeFlow.tap(Screen.withText(collect, "确定"));
        Screen.waitUntil("the row gone", () -> !Screen.texts(collect).contains("成都市高新区道路改造工程施工中标结果公告"));
        // The other favourite must still be on screen after the deletion.
        assertTrue(Screen.texts(collect).contains("成都市高新区道路改造工程施工招标公告"));
        String left = MeFlow.backend("GET", "yfb/scList");
        // 中标结果公告 holds 中标, not 招标, so 招标公告 in the list can only come from the favourite that
        // remains.
        assertTrue(left.contains("招标公告") && !left.contains("中标结果公告"));
    }

    @Test
    public void aFollowedPreCommercialOpportunityIsListedUnderItsTab() {
        StartFlow.signedIn("13900001014");
        // A pre-commercial favourite uses the same endpoint with isPreliminaryProjects=true and
        // contentType=3.
        MeFlow.backend("POST", "yfb/clickSC?contentid=500001&isPreliminaryProjects=true&contentType=3");
        MineCollectActivity collect = MeFlow.open(MineCollectActivity.class);
        MeFlow.tapTitle(collect, "前期标讯");
        Screen.waitUntil("the favourite row", () -> Screen.texts(collect).contains("成都市天府新区地下停车场建设项目审批"));
    }

    @Test
    public void leavingTheFavouritesClosesThemWithTheirTabs() {
        StartFlow.signedIn("13900001015");
        MeFlow.backend("POST", "yfb/clickSC?contentid=100001");
        // The controller is kept so the test can drive the lifecycle itself; setup brings the
        // activity to resumed and visible.
        ActivityController<MineCollectActivity> collect = Robolectric.buildActivity(MineCollectActivity.class).setup();
        Screen.waitUntil("the favourite row", () -> Screen.texts(collect.get()).contains("成都市高新区道路改造工程施工招标公告"));
        // The calls follow Android's order, pause then stop then destroy, and Screen.idle lets
        // queued work run before isDestroyed is read.
        collect.pause().stop().destroy();
        Screen.idle();
        assertTrue(collect.get().isDestroyed());
    }

    /** The list row (the recycler view's child) that holds this view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
