/*
 * Robolectric tests for the help and feedback screen. feedbackForm signs in, opens
 * HelpAndFeedbackActivity, switches to the 反馈与建议 tab and waits for the question field. write then
 * fills the question and contact phone and taps submit_problem. The tests check four things: a
 * sent question is listed with [暂无回复] and stored by the backend, a short contact phone disables
 * submit and shows wrong_phone, the common questions load, and tapping a sent question opens its
 * conversation.
 */
package com.eltarix.module_me.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltarix.yfb.R;
import com.eltarix.yfb.host.MeFlow;
import com.eltarix.yfb.host.Screen;
import com.eltarix.yfb.host.StartFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * "Help and feedback" (Mine tab) lists the common questions; feedback written there is stored and listed as the
 * user's question, which opens its conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackActivityTest {

    /** The feedback page of a user who never wrote one: its form is shown. */
    private static Activity feedbackForm(String phone) {
        StartFlow.signedIn(phone);
        Activity help = MeFlow.open(HelpAndFeedbackActivity.class);
        MeFlow.tapTitle(help, "反馈与建议");
        // The wait needs the field to be shown, not only present in the view tree, before the
        // tests type into it.
        Screen.waitUntil("the feedback form", () -> help.findViewById(R.id.write_idea) != null
                && help.findViewById(R.id.write_idea).isShown());
        return help;
    }

    /**
     * Fills both fields and taps submit. Callers check the outcome, since the short-phone test
     * expects the button to be disabled.
     */
    private static void write(Activity help, String question, String phone) {
        ((EditText) help.findViewById(R.id.write_idea)).setText(question);
        ((EditText) help.findViewById(R.id.write_linkman_phone)).setText(phone);
        MeFlow.tap(help.findViewById(R.id.submit_problem));
    }

    @Test
    public void writtenFeedbackIsStoredAndListed() {
        Activity help = feedbackForm("13900001021");
        write(help, "导出的文件打不开", "13900001021");
        // [暂无回复] is waited for as the sign that the sent question is listed; the question text and
        // the backend list are checked after it.
        Screen.waitUntil("the listed question", () -> Screen.texts(help).contains("[暂无回复]"));
        assertTrue(Screen.texts(help).contains("导出的文件打不开"));
        assertTrue(MeFlow.backend("GET", "feedback/questionList").contains("导出的文件打不开"));
    }

    @Test
    public void aWrongContactPhoneIsFlaggedAndNothingIsSent() {
        Activity help = feedbackForm("13900001022");
        // 1390000 has seven digits, against the eleven-digit numbers the other tests use.
        write(help, "搜索结果太少", "1390000");
        assertFalse(help.findViewById(R.id.submit_problem).isEnabled());
        // Focus goes into the phone field and then back to the question field, and Screen.idle
        // lets the views settle. The test thus expects the wrong_phone flag once the phone field
        // has lost focus.
        help.findViewById(R.id.write_linkman_phone).requestFocus();
        help.findViewById(R.id.write_idea).requestFocus();
        Screen.idle();
        assertEquals(View.VISIBLE, help.findViewById(R.id.wrong_phone).getVisibility());
        // The backend list not holding the question shows the refused form sent nothing.
        assertFalse(MeFlow.backend("GET", "feedback/questionList").contains("搜索结果太少"));
    }

    @Test
    public void theCommonQuestionsAreListed() {
        StartFlow.signedIn("13900001023");
        Activity help = MeFlow.open(HelpAndFeedbackActivity.class);
        Screen.waitUntil("the common questions", () -> Screen.texts(help).contains("如何开具发票？"));
    }

    @Test
    public void aSentQuestionOpensItsConversationWithTheAnswer() {
        Activity help = feedbackForm("13900001024");
        write(help, "怎么开票", "13900001024");
        // A one-element array lets the lambda keep the view it found, since a lambda may only
        // capture effectively final locals.
        View[] listed = new View[1];
        // EditText is excluded because the question field may still hold 怎么开票 after sending, and
        // matching it would tap the form instead of the listed question.
        Screen.waitUntil("the listed question", () -> (listed[0] = Screen.reachableMatch(help.getWindow().getDecorView(),
                v -> v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().equals("怎么开票"))) != null);
        MeFlow.tap(Screen.tappable(listed[0]));
        Activity talk = Screen.nextScreen();
        // contains allows the common question 如何开具发票？ to appear as part of a longer answer
        // message.
        Screen.waitUntil("the answer", () -> Screen.texts(talk).stream().anyMatch(t -> t.contains("如何开具发票？")));
    }
}
