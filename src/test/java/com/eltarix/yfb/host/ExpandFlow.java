package com.eltarix.yfb.host;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.moudle_subscribe.ui.activity.AISuggestActivity;
import com.eltarix.yfb.bean.SubBeanParam;
import com.eltarix.yfb.constants.ConstantApi;
import com.eltarix.yfb.ui.search.TenderDetailActivity;

import java.net.HttpURLConnection;
import java.net.URL;

/** The company-intelligence steps: a member's tender detail, a tap on one of its entries, the screen it opens. */
public final class ExpandFlow {

    /** A tender of the data set and its tendering unit. */
    public static final String TENDER = "成都市高新区道路改造工程施工招标公告", BUYER = "成都市高新区建设局";

    private ExpandFlow() {
    }

    /** The tender's detail, opened from the search results for "道路" by a member signed in with the phone. */
    public static Activity memberDetail(String phone) {
        Backend.get().setPaid(StartFlow.signedIn(phone), true);
        Activity list = SearchListFlow.search(SearchListFlow.searchScreen(phone), "道路");
        SearchListFlow.waitForText(list, TENDER);
        SearchListFlow.clickRow(list, TENDER);
        Activity detail = SearchListFlow.nextScreen(TenderDetailActivity.class);
        SearchListFlow.waitForText(detail, BUYER);
        return detail;
    }

    /**
     * The customer recommendations of a user signed in with the phone who subscribed the (URL-encoded) keywords,
     * opened as a pushed "find customers" message opens them: its company first, of the customer type (1 tendering
     * units, 2 winners). The user info is fetched and kept first, as the app's start does.
     */
    public static AISuggestActivity customers(String phone, String keywords, String company, int customerType) {
        ConstantApi.IS_GET_USER_INFO = false;
        String openid = StartFlow.signedIn(phone);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.get().baseUrl()
                    + "yfbNativeApp/yfb_new/updateSubSettingInfo?openid=" + openid + "&keywords=" + keywords).openConnection();
            c.setRequestMethod("POST");
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        UserInfoManager.getInstance().updateUserInfo(0, null);
        Screen.waitUntil("the user info", () -> UserInfoManager.getInstance().getUserInfo() != null);
        ARouter.getInstance().build("/module_subscribe/activity/AISuggestActivity")
                .withInt("position", 0)
                .withSerializable("subBeanParam", new SubBeanParam(company, "4", customerType))
                .navigation();
        return (AISuggestActivity) SearchListFlow.nextScreen(AISuggestActivity.class);
    }

    /**
     * Taps what shows the word (the nearest view around it that reacts to a tap) after a person's pause and returns the
     * screen of the type that the app opens.
     */
    public static <T extends Activity> T tapTo(Activity on, String word, Class<T> type) {
        SearchListFlow.pause();
        Screen.tappable(Screen.withText(on, word)).performClick();
        Screen.idle();
        return type.cast(SearchListFlow.nextScreen(type));
    }

    /** Taps the view with the id after a person's pause and returns the screen of the type that the app opens. */
    public static <T extends Activity> T tapTo(Activity on, int id, Class<T> type) {
        SearchListFlow.pause();
        on.findViewById(id).performClick();
        Screen.idle();
        return type.cast(SearchListFlow.nextScreen(type));
    }
}
