/*
 * Robolectric tests of the news entrance, reached in two ways. One test reaches the industry news
 * list from the Mine tab's message notices, favourites an article and finds it again under 我的收藏.
 * The others open the entrance by its route, wait for its win dynamics fragment and check three
 * things: which win notices it lists for a subscription, that a notice opens its results with the
 * winning unit, and that the news switch keeps its state after the page is opened again.
 */
package com.eltarix.moudle_subscribe.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.moudle_subscribe.ui.fragment.WinDynamicsFragment;
import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SearchFlow;
import com.eltarix.yfb.host.SearchListFlow;
import com.eltarix.yfb.host.StartFlow;
import com.eltarix.yfb.host.SubscribeFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/** Industry news and win-bid dynamics: the win dynamics page of the news entrance and its news switch. */
@RunWith(RobolectricTestRunner.class)
public class NewsEntranceActivityTest {

    /** The newest article of the first news tab (行业资讯). */
    private static final String ARTICLE = "多地发布新一轮城市更新项目计划";
    /**
     * Title of the win-bid result notice expected for a 道路 subscription in area 510000; the tender
     * notice with a nearly identical title must not appear on this page.
     */
    private static final String WIN = "成都市高新区道路改造工程施工中标结果公告";

    /** The page's news switch: the text view under the list (a list row holds a divider with the same id). */
    private static TextView newsSwitch(WinDynamicsFragment page) {
        // Only the root's direct children are checked; a findViewById from the root searches depth
        // first and could return the divider nested inside a list row.
        ViewGroup root = (ViewGroup) page.requireView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.sub_open) return (TextView) root.getChildAt(i);
        }
        // Reached when no direct child carries the id, for example if the layout ever nests the
        // switch inside another group.
        throw new AssertionError("no news switch");
    }

    /**
     * Opens the entrance through its ARouter path and returns the win dynamics fragment once the
     * activity's fragment manager holds one.
     */
    private static WinDynamicsFragment openWinDynamics() {
        ARouter.getInstance().build("/module_subscribe/activity/NewsEntranceActivity").navigation();
        Activity news = Screen.nextScreen();
        // A one-element array lets the lambda hand back the fragment it found, since a lambda
        // cannot assign a local variable.
        Object[] page = new Object[1];
        SubscribeFlow.waitFrames("the win dynamics page", () -> (page[0] = ((FragmentActivity) news).getSupportFragmentManager()
                .getFragments().stream().filter(WinDynamicsFragment.class::isInstance).findFirst().orElse(null)) != null);
        return (WinDynamicsFragment) page[0];
    }

    @Test
    public void newsListsTheFirstTabsArticlesAndAFavouriteArticleIsKept() {
        // Signs in first, because the news list is reached through the Mine tab's 消息通知 entry.
        StartFlow.signedIn("13900009052");
        Activity messages = MeFlow.openFromMine(MeFlow.mineTab(), "消息通知");
        MeFlow.tap(MeFlow.entry(messages.getWindow().getDecorView(), "资讯"));
        Activity news = Screen.nextScreen();
        SearchFlow.tapRow(news, ARTICLE);
        Activity article = Screen.nextScreen();
        SearchFlow.shows(article, "来源：招采资讯");
        // the 收藏 bar shows once the article's page has loaded, which a device's WebView reports and Robolectric's doesn't
        WebView body = article.findViewById(R.id.web_view);
        // Calls the client's onPageFinished directly, then idles so the work it posts runs and the
        // 收藏 bar is laid out before the tap.
        Shadows.shadowOf(body).getWebViewClient().onPageFinished(body, null);
        Screen.idle();
        MeFlow.tap(Screen.tappable(Screen.withText(article, "收藏")));
        SearchFlow.shows(article, "已收藏");
        // Going back returns to the news list, where 我的收藏 opens the favourites that must now hold
        // the article.
        article.onBackPressed();
        SearchListFlow.pause();
        Screen.click(news, "我的收藏");
        Activity favourites = Screen.nextScreen();
        SearchFlow.shows(favourites, ARTICLE);
    }

    @Test
    public void aWinDynamicListsItsBidResultsWithTheirUnits() {
        // Keyword 道路 in area 510000, so the page lists WIN; the user info is loaded before the
        // page opens.
        SubscribeFlow.subscribed("13900009053", "道路", "510000");
        MoudleSearchFlow.userInfoLoaded();
        WinDynamicsFragment page = openWinDynamics();
        SubscribeFlow.waitForText(page, WIN);
        SubscribeFlow.pause();
        MeFlow.tap(SubscribeFlow.row(page, WIN));
        Activity results = Screen.nextScreen();
        SearchFlow.shows(results, WIN);
        SearchFlow.shows(results, "青川路桥建设有限公司");
    }

    @Test
    public void winDynamicsListTheWinNoticesOfTheSubscriptionAndTheNewsSwitchIsStored() {
        // Two areas, so the 宁波 win notice of the second area is listed alongside the 成都 one.
        SubscribeFlow.subscribed("13900009051", "道路", "510000,330000");
        WinDynamicsFragment page = openWinDynamics();
        SubscribeFlow.waitForText(page, "成都市高新区道路改造工程施工中标结果公告");
        List<String> shown = SubscribeFlow.scrolledTexts(page);
        assertTrue(shown.contains("宁波市港区道路改造工程中标公告"));
        assertFalse(shown.contains("成都市高新区道路改造工程施工招标公告")); // a tender, not a win
        assertFalse(shown.contains("南京市桥梁维修加固工程中标公告"));       // neither keyword nor area

        TextView open = newsSwitch(page);
        // Waits for the switch's loaded text 开启 before clicking, so the click does not act on a
        // switch whose state has not yet arrived.
        SubscribeFlow.waitFrames("the news switch", () -> "开启".contentEquals(open.getText()));
        open.performClick();
        SubscribeFlow.waitFrames("the switched news", () -> "取消订阅".contentEquals(open.getText()));
        // A freshly opened page must show 取消订阅, so the state comes from storage rather than from
        // the first page's view; the wait only ensures the text has loaded.
        TextView reopened = newsSwitch(openWinDynamics());
        SubscribeFlow.waitFrames("the stored switch", () -> reopened.getText().length() > 0);
        assertEquals("取消订阅", reopened.getText().toString());
    }
}
