package com.eltarix.common_base.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Countdown for an SMS code button. The view is unclickable while ticking and clickable again in
 * onFinish.
 */
public class SmsCodeTimer extends CountDownTimer {
    private String msg;
    private String startMsg;
    private TextView codeview;
    private boolean changeColor = true;

    public SmsCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public SmsCodeTimer(long millisInFuture, long countDownInterval, String msg, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.msg = msg;
        this.codeview = textView;
    }

    public SmsCodeTimer(long millisInFuture, long countDownInterval, String msg, String finishMsg, TextView textView, boolean flag, Context context) {
        super(millisInFuture, countDownInterval);
        this.msg = finishMsg;
        this.codeview = textView;
        this.changeColor = flag;
    }

    public SmsCodeTimer(long millisInFuture, long countDownInterval, String startmsg, String msg, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.msg = msg;
        this.startMsg = startmsg;
        this.codeview = textView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long l) {
        // Timers built without a TextView do nothing on tick or finish.
        if (codeview == null) return;
        if (TextUtils.isEmpty(startMsg)) {
            // l is milliseconds left, and integer division truncates: 59999 ms shows as 59s.
            codeview.setText("重新发送（" + l / 1000 + "s)");
        } else {
            codeview.setText(l / 1000 + "s" + startMsg);
        }
        // changeColor only affects the grey tick colour. onFinish always sets the blue.
        if (changeColor)
            codeview.setTextColor(Color.parseColor("#7F7F7F"));
        codeview.setClickable(false);
    }


    @Override
    public void onFinish() {
        if (codeview == null) return;
        // An empty msg keeps the last tick text.
        if (!TextUtils.isEmpty(msg))
            codeview.setText(msg);
        codeview.setTextColor(Color.parseColor("#337DFF"));
        codeview.setClickable(true);
    }
}
