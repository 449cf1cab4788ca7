package com.eltarix.moudle_search.ai;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.eltarix.moudle_subscribe.ui.fragment.MySubInfoListFragment;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.MoudleSearchFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.SubscribeFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AI search: the question is read by the backend and answered with the notices it names. */
@RunWith(RobolectricTestRunner.class)
public class AiSearchActivityTest {

    /** The AI search as its entry opens it once the permission check let the user in. */
    private static Activity ask(String question, String module) {
        return open(question, module, false);
    }

    /** A member signed in with the phone asks the question in the module. */
    private static Activity memberAsks(String phone, String question, String module) {
        Backend.get().setPaid(MoudleSearchFlow.signedIn(phone), true);
        MoudleSearchFlow.userInfoLoaded();
        return ask(question, module);
    }

    private static Activity open(String question, String module, boolean permissionFailed) {
        return Screen.start(new Intent(RuntimeEnvironment.getApplication(), AiSearchActivity.class)
                .putExtra(AiSearchActivity.EXTRA_KEYWORD, question).putExtra(AiSearchActivity.EXTRA_INFO_TYPE, module)
                .putExtra(AiSearchActivity.EXTRA_SCENE, "jin_gang").putExtra(AiSearchActivity.EXTRA_PERMISSION_FAILED, permissionFailed));
    }

    @Test
    public void questionIsAnsweredWithTheNoticesOfItsAreaAndSubject() {
        Activity ai = memberAsks("13900008041", "帮我找成都的道路改造招标", "zb");
        MoudleSearchFlow.showsInTime(ai, "成都市高新区道路改造工程施工招标公告");
        assertFalse(Screen.texts(ai).stream().anyMatch(t -> t.contains("中标结果公告")));
    }

    @Test
    public void questionOfWinsIsAnsweredWithTheBidResults() {
        Activity ai = memberAsks("13900008044", "南京 中标", "zb");
        MoudleSearchFlow.showsInTime(ai, "南京市桥梁维修加固工程中标公告");
        assertFalse(Screen.texts(ai).stream().anyMatch(t -> t.contains("南京市雨水管网改造工程施工招标公告")));
    }

    /** The 信息类型 popup offers the types of every module's rows; the chosen one leaves only rows of that type. */
    @Test
    public void chosenInformationTypeLeavesOnlyItsRows() {
        Activity ai = memberAsks("13900008045", "综合 前期", "qqsj");
        MoudleSearchFlow.showsInTime(ai, "武汉市东湖片区综合管廊项目");
        MoudleSearchFlow.tap(Screen.withText(ai, "信息类型"));
        MoudleSearchFlow.showsInTime(ai, "中标公告");
        MoudleSearchFlow.tap(Screen.withText(ai, "可研报告批复"));
        MoudleSearchFlow.tap(Screen.withText(ai, "确定"));
        MoudleSearchFlow.waitInTime("only the 可研 project", () -> Screen.texts(ai).contains("南京市江北新区人民医院新建项目")
                && !Screen.texts(ai).contains("武汉市东湖片区综合管廊项目"));
    }

    @Test
    public void oneTouchSubscriptionAddsTheQuestionsWordsToTheFeed() {
        Backend.get().setPaid(MoudleSearchFlow.signedIn("13900008043"), true);
        MeFlow.backend("POST", "yfb_new/updateSubSettingInfo?keywords=%E6%B1%A1%E6%B0%B4&freeArea=510000"); // 污水 in Sichuan
        MoudleSearchFlow.userInfoLoaded();
        Activity ai = ask("帮我找成都的道路改造招标", "zb");
        MoudleSearchFlow.showsInTime(ai, "将“道路改造”添加为订阅词");
        MoudleSearchFlow.tap(Screen.withText(ai, "一键订阅"));
        Screen.waitUntil("the recorded word", () -> Screen.toastTexts().contains("已帮您记录，有更新将及时提醒"));
        MySubInfoListFragment feed = SubscribeFlow.page(SubscribeFlow.openTab(), MySubInfoListFragment.class);
        SubscribeFlow.waitForText(feed, "成都市高新区道路改造工程施工招标公告");
    }

    /** The entry opens the page in its failed state when its check did not answer; retrying checks again. */
    @Test
    public void retryOfANonMemberIsRefusedWithTheMembershipOffer() {
        MoudleSearchFlow.signedIn("13900008042");
        MoudleSearchFlow.userInfoLoaded();
        Activity ai = open("帮我找成都的道路改造招标", "zb", true);
        MoudleSearchFlow.showsInTime(ai, "加载失败");
        MoudleSearchFlow.tap(Screen.withText(ai, "重新加载"));
        MoudleSearchFlow.showsInTime(ai, "进入会员专场 开通权限");
        assertFalse(Screen.texts(ai).stream().anyMatch(t -> t.contains("道路改造工程施工招标公告")));
    }
}
