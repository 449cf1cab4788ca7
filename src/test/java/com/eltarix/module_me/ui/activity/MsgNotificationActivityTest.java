/*
 * Robolectric tests of the message centre and its notices. systemNotices taps 系统通知 and waits until
 * Screen.next yields a SystemNotifyActivity. Notices are produced by backend actions: binding an
 * email, setting a user paid, or building an enterprise account. The tests check the unread count
 * and latest text, the count clearing after the list is opened, the empty-list text, and the
 * detail pages reached from a membership notice and from an important notice.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message centre (Mine tab) counts the unread system notices; the notice list shows them and reads them; a
 * notice with a detail page opens it; an enterprise account's important notices open theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgNotificationActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static SystemNotifyActivity systemNotices(Activity messages) {
        MeFlow.tap(MeFlow.entry(messages.getWindow().getDecorView(), "系统通知"));
        Activity[] shown = new Activity[1];
        // Each poll stores Screen.next's result, and the wait ends only on a SystemNotifyActivity,
        // so the cast below holds.
        Screen.waitUntil("the system notices", () -> (shown[0] = Screen.next()) instanceof SystemNotifyActivity);
        return (SystemNotifyActivity) shown[0];
    }

    @Test
    public void anUnreadNoticeIsCountedListedAndThenRead() {
        StartFlow.signedIn("13900010031");
        MeFlow.backend("GET", "account/getCode?email=wufang@example.com");
        // Binding the email with the code Backend recorded for the address is what the test
        // expects to produce the 邮箱绑定成功 notice.
        MeFlow.backend("POST", "account/emailBind?email=wufang@example.com&code=" + Backend.get().lastSmsCode("wufang@example.com"));
        FragmentActivity main = MeFlow.mineTab();
        Activity messages = MeFlow.openFromMine(main, "消息通知");
        // The count is read only after tv_red_num becomes visible, then must equal 1.
        Screen.waitUntil("the unread count", () -> messages.findViewById(R.id.tv_red_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(messages, R.id.tv_red_num));
        assertEquals("邮箱绑定成功", text(messages, R.id.tv_content));

        SystemNotifyActivity notices = systemNotices(messages);
        Screen.waitUntil("the listed notice", () -> Screen.texts(notices).contains("邮箱绑定成功"));

        Activity later = MeFlow.open(MsgNotificationActivity.class);
        // A new message centre, opened after the list was seen, must still show the notice text
        // but with tv_red_num gone.
        Screen.waitUntil("the message centre", () -> text(later, R.id.tv_content).equals("邮箱绑定成功"));
        assertEquals(View.GONE, later.findViewById(R.id.tv_red_num).getVisibility());
    }

    @Test
    public void aUserWithoutNoticesSeesTheEmptyList() {
        StartFlow.signedIn("13900010032");
        Activity messages = MeFlow.open(MsgNotificationActivity.class);
        SystemNotifyActivity notices = systemNotices(messages);
        Screen.waitUntil("the empty list", () -> Screen.texts(notices).contains("还没有任何消息哦~"));
    }

    @Test
    public void aMembersOpeningNoticeOpensItsDetail() {
        // The paid state is set for the openid that signedIn returns, and the test expects that to
        // produce 会员开通成功.
        Backend.get().setPaid(StartFlow.signedIn("13900010033"), true);
        SystemNotifyActivity notices = systemNotices(MeFlow.open(MsgNotificationActivity.class));
        Screen.waitUntil("the notice", () -> Screen.texts(notices).contains("会员开通成功"));
        MeFlow.tap(Screen.tappable(Screen.withText(notices, "会员开通成功")));
        Activity detail = Screen.nextScreen();
        Screen.waitUntil("the membership in the detail", () -> Screen.texts(detail).contains("黄金会员"));
        // The detail must show both the level 黄金会员 and the scope (全国).
        assertTrue(Screen.texts(detail).contains("(全国)"));
    }

    @Test
    public void aColleagueJoiningIsAnImportantNoticeWithItsDetail() {
        MeFlow.enterpriseAccount("13900010034", "13900010035");
        Activity messages = MeFlow.open(MsgNotificationActivity.class);
        // The important notice's title appears on the message centre itself and leads to a list,
        // then to the detail.
        Screen.waitUntil("the important notices", () -> Screen.texts(messages).contains("新成员加入企业账号"));
        MeFlow.tap(Screen.tappable(Screen.withText(messages, "新成员加入企业账号")));
        Activity list = Screen.nextScreen();
        Screen.waitUntil("the listed notice", () -> Screen.texts(list).contains("新成员加入企业账号"));
        MeFlow.tap(Screen.tappable(Screen.withText(list, "新成员加入企业账号")));
        Activity detail = Screen.nextScreen();
        // contains is used because the phone sits inside a longer sentence, followed by a
        // full-width parenthesis.
        Screen.waitUntil("the detail", () -> Screen.texts(detail).stream().anyMatch(t -> t.contains("13900010035）已加入您的企业账号")));
    }
}
