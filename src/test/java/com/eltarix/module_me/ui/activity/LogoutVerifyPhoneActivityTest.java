/*
 * Robolectric tests walk through cancelling an account from the account bindings page. askToCancel
 * taps 注销账号 and goes on past the first warning. pickCause ticks the risk page's terms and picks a
 * cause. sendCodeAndSubmit requests an SMS code, types the one Backend recorded and taps next.
 * next waits until Screen.next yields an activity of the wanted class. The tests cover three
 * paths: a confirmed cancellation empties the stored openid, a tender under review leads to
 * LogoutFailActivity with the openid kept, and the rebind cause moves the same openid to a new
 * phone.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.host.Backend;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/** Cancelling the account from account and bindings: risks, a reason, the SMS code; the session ends. */
@RunWith(RobolectricTestRunner.class)
public class LogoutVerifyPhoneActivityTest {

    @After
    public void settleTheAppsRequests() {
        MeFlow.settle();
    }

    /**
     * The unchecked cast is backed by the isInstance test in the wait, which only ends once the
     * stored activity is of that class.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Class<T> screen) {
        Activity[] shown = new Activity[1];
        // Each poll calls Screen.next again and stores its result, so the array ends up holding
        // the activity that ended the wait.
        Screen.waitUntil(screen.getSimpleName(), () -> screen.isInstance(shown[0] = Screen.next()));
        return (T) shown[0];
    }

    /** Taps "cancel account" on the bindings page and goes on past the first warning. */
    private static void askToCancel(AccountBindActivity bindings) {
        MeFlow.tapPastFastClickCheck(MeFlow.entry(bindings.getWindow().getDecorView(), "注销账号"));
        // The warning button must be shown before Screen.withText can find 继续注销 on the bindings
        // page.
        Screen.waitUntil("the warning", () -> bindings.findViewById(R.id.tv_continue_logout) != null
                && bindings.findViewById(R.id.tv_continue_logout).isShown());
        MeFlow.tap(Screen.withText(bindings, "继续注销"));
    }

    @Test
    public void aConfirmedCancellationEndsTheSession() {
        String phone = "13900010021";
        askToCancel(MeFlow.accountBindings(phone));
        LogoutCauseActivity cause = pickCause("安全或隐私方面");
        MeFlow.tap(Screen.withText(cause, "继续注销"));
        Screen.waitUntil("the last warning", () -> cause.findViewById(R.id.tv_logout) != null && cause.findViewById(R.id.tv_logout).isShown());
        MeFlow.tap(Screen.withText(cause, "确认注销"));

        LogoutVerifyPhoneActivity verify = next(LogoutVerifyPhoneActivity.class);
        // The masked phone keeps the first three and last four digits: 13900010021 becomes
        // 139****0021.
        assertEquals("139****0021", ((TextView) verify.findViewById(R.id.et_phone)).getText().toString());
        sendCodeAndSubmit(verify, phone);
        next(AccountLogoutCheckActivity.class);
        // An empty openid in SPUtils marks the ended session, and the verify page must also be
        // finishing.
        assertEquals("", SPUtils.getInstance().getOpenid());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void aTenderUnderReviewStopsTheCancellation() {
        AccountBindActivity bindings = MeFlow.accountBindings("13900010022");
        // A saved tender publish is made before cancelling. The test expects it to count as under
        // review, so cancellation goes to LogoutFailActivity instead of the risk page. The JSON is
        // URL-encoded because it travels as a query parameter.
        MeFlow.backend("POST", "publishZhaobiao/savePublishZhaobiao?publishZhaobiaoJson="
                + URLEncoder.encode("{\"title\":\"办公楼维修招标\"}", StandardCharsets.UTF_8));
        // The openid is read before the attempt so the failed cancellation can be shown to have
        // left it unchanged.
        String openid = SPUtils.getInstance().getOpenid();
        askToCancel(bindings);
        LogoutFailActivity fail = next(LogoutFailActivity.class);
        Screen.waitUntil("the reason", () -> Screen.texts(fail).contains("存在审核中的招标发布"));
        assertEquals(openid, SPUtils.getInstance().getOpenid());
    }

    @Test
    public void aRebindOfferedAmongTheCausesMovesTheAccountToTheNewPhone() {
        askToCancel(MeFlow.accountBindings("13900010023"));
        String openid = SPUtils.getInstance().getOpenid();
        LogoutCauseActivity cause = pickCause("需要换绑手机号");
        MeFlow.tap(Screen.withText(cause, "去换绑"));
        ModifyBindPhoneActivity current = next(ModifyBindPhoneActivity.class);
        // The first ModifyBindPhoneActivity takes a code for the current phone. A second instance
        // then takes the new number and its own code.
        sendCodeAndSubmit(current, "13900010023");
        ModifyBindPhoneActivity fresh = next(ModifyBindPhoneActivity.class);
        ((EditText) fresh.findViewById(R.id.et_phone)).setText("13900010024");
        sendCodeAndSubmit(fresh, "13900010024");
        Screen.waitUntil("the rebinding", fresh::isFinishing);
        MeFlow.accountBindings("13900010024");
        // The test expects accountBindings with the new phone to reach the account whose openid
        // was captured before the rebind.
        assertEquals(openid, SPUtils.getInstance().getOpenid());
    }

    /** Past the risk page (its terms ticked) to the causes, with this cause picked. */
    private static LogoutCauseActivity pickCause(String word) {
        AccountLogoutRiskActivity risk = next(AccountLogoutRiskActivity.class);
        // The button label is checked before the terms are ticked and it is tapped.
        assertEquals("继续注销", ((TextView) risk.findViewById(R.id.tv_continue_logout)).getText().toString());
        ((CheckBox) risk.findViewById(R.id.cb_read_protocol)).setChecked(true);
        MeFlow.tap(Screen.withText(risk, "继续注销"));
        LogoutCauseActivity cause = next(LogoutCauseActivity.class);
        RecyclerView causes = cause.findViewById(R.id.rv_cause);
        // findContainingItemView climbs from the cause's label to its item in rv_cause, so the tap
        // lands on the row itself.
        MeFlow.tap(causes.findContainingItemView(Screen.withText(cause, word)));
        return cause;
    }

    /** Has a code sent to the phone, types it and taps the page's next button. */
    private static void sendCodeAndSubmit(Activity form, String phone) {
        // The code held before the tap is kept, and the wait ends only when lastSmsCode changes,
        // so an older code for the same phone is never typed.
        String before = Backend.get().lastSmsCode(phone);
        MeFlow.tap(form.findViewById(R.id.tv_sms_code));
        Screen.waitUntil("the SMS code", () -> !Objects.equals(before, Backend.get().lastSmsCode(phone)));
        ((EditText) form.findViewById(R.id.et_code)).setText(Backend.get().lastSmsCode(phone));
        // btn_modfiy_next is spelled as the layout names it.
        MeFlow.tap(form.findViewById(R.id.btn_modfiy_next));
    }
}
