/*
 * Walks the bid-document templates from the More tab. Tests collect a template and find it in the
 * collection, see an empty collection for a fresh user, open a template's detail dialog and its
 * share dialog, and search by word. Each test signs in its own phone number and waits on screen
 * texts before asserting. The search test reopens the search from the templates screen to check
 * that the last word is kept.
 */
package com.eltarix.module_more.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.eltarix.common_base.weight.BidBottomDialog;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MoreFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;
import com.sytenia.business.dialog.NewShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bid-document templates, listed from the More tab, opened, searched, collected and found in the collection. */
/* A tall phone, so the list rows below the banner header are laid out and shown. */
@RunWith(RobolectricTestRunner.class)
public class TenderServiceActivityTest {

    @Test
    public void aCollectedTemplateIsInTheCollection() {
        StartFlow.signedIn("13900011301");
        Activity templates = MoreFlow.openFromMore(MoreFlow.moreTab(), "投标文件");
        assertTrue(templates instanceof TenderServiceActivity);
        Screen.waitUntil("the templates", () -> Screen.texts(templates).contains("政务信息系统建设项目技术方案"));
        assertTrue(Screen.texts(templates).contains("市政道路改造工程施工组织设计"));

        // inRow finds the collect icon inside the named row, so the other template stays
        // uncollected.
        MoreFlow.tap(MoreFlow.inRow(templates, "政务信息系统建设项目技术方案", R.id.iv_collection));
        Screen.waitUntil("the collect toast", () -> Screen.toastTexts().contains("收藏成功"));

        // The collection is opened only after the collect toast, so it loads after the collect has
        // been stored.
        Activity collection = MoreFlow.tapToNext(templates, "收藏夹");
        assertTrue(collection instanceof TenderServiceCollectActivity);
        Screen.waitUntil("the collected template", () -> Screen.texts(collection).contains("政务信息系统建设项目技术方案"));
        assertFalse(Screen.texts(collection).contains("市政道路改造工程施工组织设计"));
    }

    @Test
    public void anEmptyCollectionSaysSo() {
        StartFlow.signedIn("13900011302");
        // A freshly signed-in user has collected nothing, so the collection opens straight to its
        // empty view.
        Activity collection = MoreFlow.route("/module_more/activity/TenderServiceCollectedActivity");
        Screen.waitUntil("the empty view", () -> Screen.texts(collection).contains("您暂无收藏的标书"));
    }

    @Test
    public void aTappedTemplateOpensItsDetailWithItsPriceAndItsShare() {
        StartFlow.signedIn("13900011303");
        Activity templates = MoreFlow.openFromMore(MoreFlow.moreTab(), "投标文件");
        Screen.waitUntil("the templates", () -> Screen.texts(templates).contains("政务信息系统建设项目技术方案"));
        // Called before tapping the row so that the rapid-tap guard lets the tap through.
        Screen.passTapGuard();
        MoreFlow.tap(Screen.withText(templates, "政务信息系统建设项目技术方案"));
        // The detail opens as a bottom dialog over the templates screen, which is why its prices
        // ¥258 and 129 are read from the templates activity.
        Screen.waitUntil("the detail", () -> Screen.texts(templates).contains("¥258"));
        assertTrue(Screen.texts(templates).contains("129"));

        // SearchListFlow.popup finds the BidBottomDialog shown over the templates screen, and its
        // share icon is tapped there.
        MoreFlow.tap(SearchListFlow.popup(templates, BidBottomDialog.class).findViewById(R.id.iv_share));
        Screen.waitUntil("the share", () -> ShadowDialog.getLatestDialog() instanceof NewShareDialog);
        // The share dialog's texts are read from its own window's decor view, since it is not part
        // of the activity's views.
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信好友"));
    }

    @Test
    public void theSearchFindsTemplatesByWordAndKeepsTheWord() {
        StartFlow.signedIn("13900011304");
        Activity templates = MoreFlow.openFromMore(MoreFlow.moreTab(), "投标文件");
        Activity search = MoreFlow.tapToNext(templates, "搜索标书模版");
        assertTrue(search instanceof TenderServiceSearchActivity);
        EditText input = search.findViewById(R.id.et_input);
        input.setText("工程");
        // The editor action is the only thing that submits the word here, with no button tap.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        Screen.waitUntil("the found templates", () -> Screen.texts(search).contains("市政道路改造工程施工组织设计"));
        assertTrue(Screen.texts(search).contains("住宅楼土建工程技术标"));
        assertFalse(Screen.texts(search).contains("政务信息系统建设项目技术方案"));

        search.finish(); // back to the templates, and into the search again past the box's own double-tap guard
        MoudleSearchFlow.tap(templates.findViewById(R.id.tv_search));
        Activity again = Screen.nextScreen();
        // The reopened search shows the word used last time.
        Screen.waitUntil("the searched word", () -> Screen.texts(again).contains("工程"));
    }
}
