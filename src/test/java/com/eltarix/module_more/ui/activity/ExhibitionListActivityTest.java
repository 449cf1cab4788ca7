package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Industry exhibitions, listed from the More tab and searched by keyword. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionListActivityTest {

    private static final String LIST = "/module_more/activity/ExhibitionListActivity";

    /** The search page's history arrives after a search test ends; a late answer lays its rows out in the next test's set-up. */
    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    @Test
    public void theMoreTabListsTheExhibitions() {
        StartFlow.signedIn("13900011001");
        Activity list = MoreFlow.openFromMore(MoreFlow.moreTab(), "行业展会");
        assertTrue(list instanceof ExhibitionListActivity);
        Screen.waitUntil("the exhibition rows", () -> Screen.texts(list).contains("成都国际建筑工程博览会"));
        assertTrue(Screen.texts(list).contains("四川 成都市"));
        // A row shows its picture, so on a small screen the second exhibition is reached by scrolling the list.
        ((RecyclerView) list.findViewById(R.id.rv_exhibition)).scrollToPosition(1);
        Screen.idle();
        assertTrue(Screen.texts(list).contains("北京医疗器械采购博览会"));
    }

    @Test
    public void aKeywordSearchListsOnlyTheMatchingExhibitionsAndIsRemembered() {
        StartFlow.signedIn("13900011002");
        Activity search = MoreFlow.tapToNext(MoreFlow.route(LIST), "搜索展会名称");
        assertTrue(search instanceof ExhibitionListSearchActivity);
        ((EditText) search.findViewById(R.id.et_input)).setText("医疗");
        Screen.idle();
        Activity result = MoreFlow.tapToNext(search, "搜索");
        Screen.waitUntil("the search result", () -> Screen.texts(result).contains("北京医疗器械采购博览会"));
        assertFalse(Screen.texts(result).contains("成都国际建筑工程博览会"));
        assertTrue(MeFlow.backend("GET", "industryExhibition/searchHistory").contains("医疗"));
    }

    @Test
    public void aKeywordWithoutExhibitionsSaysSo() {
        StartFlow.signedIn("13900011003");
        Activity search = MoreFlow.tapToNext(MoreFlow.route(LIST), "搜索展会名称");
        ((EditText) search.findViewById(R.id.et_input)).setText("无人机");
        Screen.idle();
        Activity result = MoreFlow.tapToNext(search, "搜索");
        Screen.waitUntil("the empty view", () -> Screen.texts(result).contains("很抱歉，暂时没有\"无人机\"相关展会"));
    }
}
