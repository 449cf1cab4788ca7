/*
 * Covers the nearby-projects screen and its place search. nearby grants location and opens the
 * screen from the More tab, while open starts the search activity on its own, as the nearby screen
 * starts it. type sets the search word and idles so that suggestions load. The picked place is
 * handed back to the nearby screen, which reloads notices there, and reopening the search shows
 * the pick as history until it is cleared, which also empties the backend's list.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Nearby projects: the nearby screen lists the notices around the device's location, and its place search
 * (opened by the screen's search bar) against the backend - suggestions for a word, the picked place handed back to
 * the map, and the picks kept as the user's history.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSearchActivityTest {

    /** The search as the nearby screen starts it (an explicit intent, for a result). */
    private static Activity open() {
        // Started by an explicit intent without the nearby screen behind it, so any history shown
        // must come from what was stored earlier.
        return Screen.start(new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class));
    }

    /** The More tab's 附近项目, location allowed before. */
    private static Activity nearby() {
        // Granted on the application shadow before opening, so the nearby screen finds location
        // already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return MoreFlow.openFromMore(MoreFlow.moreTab(), "附近项目");
    }

    private static void type(Activity search, String word) {
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        Screen.idle();
    }

    @Test
    public void theNearbyScreenListsTheNoticesAroundTheDevice() {
        StartFlow.signedIn("13900011553");
        // These coordinates lie in Chengdu, so the Chengdu notice is near and the Nanjing notice
        // is far enough to be excluded.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5800);
        here.setLongitude(104.0700);
        // setLastKnownLocation gives the GPS provider a position, so the nearby screen has a
        // location without a live fix.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity nearby = nearby();
        Screen.waitUntil("the notices nearby", () -> Screen.texts(nearby).contains("成都市高新区道路改造工程施工招标公告"));
        assertFalse(Screen.texts(nearby).contains("南京市雨水管网改造工程施工招标公告"));
    }

    @Test
    public void aPickedPlaceGoesBackToTheMapAndIntoTheHistory() {
        StartFlow.signedIn("13900011551");
        Activity nearby = nearby();
        Activity search = MoreFlow.tapToNext(nearby, "搜索地点");
        type(search, "医院");
        Screen.waitUntil("the suggestions", () -> Screen.texts(search).contains("南京市江北新区人民医院"));
        assertTrue(Screen.texts(search).contains("北京市朝阳区第一医院"));
        assertFalse(Screen.texts(search).contains("成都市高新区管委会"));
        assertTrue(Screen.texts(search).contains("搜索推荐"));

        MoreFlow.tap(MoreFlow.row(search, "南京市江北新区人民医院"));
        // Delivers the finished search's result to the nearby screen, which then loads notices
        // around the picked place.
        MoudleSearchFlow.resultTo(nearby, search);
        Screen.waitUntil("the notices there", () -> Screen.texts(nearby).contains("南京市雨水管网改造工程施工招标公告"));

        // Reopened on its own, the search lists the earlier pick under its history heading.
        Activity again = open();
        Screen.waitUntil("the history", () -> Screen.texts(again).contains("南京市江北新区人民医院"));
        assertTrue(Screen.texts(again).contains("历史搜索"));
    }

    @Test
    public void clearingTheHistoryEmptiesIt() {
        StartFlow.signedIn("13900011552");
        Activity search = open();
        type(search, "光明");
        Screen.waitUntil("the suggestion", () -> Screen.texts(search).contains("深圳市光明区科技创新局"));
        MoreFlow.tap(MoreFlow.row(search, "深圳市光明区科技创新局"));
        // Picking a suggestion finishes the search even with no caller waiting for its result.
        Screen.waitUntil("the pick", search::isFinishing);

        Activity again = open();
        Screen.waitUntil("the history", () -> Screen.texts(again).contains("深圳市光明区科技创新局"));
        // Two taps: the history delete icon, then the clear-all entry.
        MoreFlow.tap(again.findViewById(R.id.iv_history_delete));
        MoreFlow.tap(again.findViewById(R.id.tv_all_delete));
        Screen.waitUntil("the emptied list", () -> !Screen.texts(again).contains("深圳市光明区科技创新局"));
        // The regex keeps only the data array of the JSON body, so for example …"data":[],"code":…
        // becomes [] and an empty history reads exactly "[]". It stops at the first closing
        // bracket, so it only fits a flat array.
        assertEquals("[]", MeFlow.backend("GET", "nearby/search/history").replaceAll(".*\"data\":(\\[[^\\]]*\\]).*", "$1"));
    }
}
