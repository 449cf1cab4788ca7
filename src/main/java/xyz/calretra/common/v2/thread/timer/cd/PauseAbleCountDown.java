package xyz.calretra.common.v2.thread.timer.cd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * 自定义倒计时，可自由暂停、恢复
 */
public abstract class PauseAbleCountDown {

    private static final int MSG = 1;

    private final long mMillisInFuture; //传进来的总时长
    private final long mCountdownInterval; //倒计时间隔

    private long mStopTimeInFuture; //结束时的系统时间
    private long mPauseInterval; //累计暂停时长

    private long mLastPauseTime; //上次暂停的系统时间

    private boolean mPaused = false;
    private boolean mCancelled = false;
    private boolean mStarted = false;

    public PauseAbleCountDown(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Calls onCancel even if the countdown was never started or has already finished.
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mStarted = false;
        mHandler.removeMessages(MSG);
        onCancel();
    }

    /**
     * Only a started countdown can pause. The paused span is measured from this moment.
     */
    public final synchronized void pause() {
        if (mStarted) {
            mPaused = true;
            mLastPauseTime = SystemClock.elapsedRealtime();
        }
    }

    public final synchronized void resume() {
        if (mPaused) {
            mPaused = false;
            mPauseInterval += SystemClock.elapsedRealtime() - mLastPauseTime;
            // A tick arriving while paused returns without rescheduling, so this message restarts
            // the tick loop.
            mHandler.removeMessages(MSG);
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
        }
    }

    public final synchronized PauseAbleCountDown start() {
        mPauseInterval = 0;
        // Calling start again while running does not restart the countdown.
        if (mStarted) {
            return this;
        }
        mCancelled = false;
        mStarted = true;
        // A duration of zero or less finishes at once, synchronously, with no onTick.
        if (mMillisInFuture <= 0) {
            mStarted = false;
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public abstract void onCancel(); //取消

    public abstract void onTick(long millisUntilFinished); //每countDownInterval调用一次

    public abstract void onFinish(); //结束

    /**
     * Ticks and onFinish run on the main thread while holding the instance lock.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            synchronized (PauseAbleCountDown.this) {
                // cancel sets this flag under the same lock, so a message already being dispatched
                // stops here.
                if (mCancelled) {
                    return;
                }

                if (mPaused) {
                    return;
                }

                // Pauses push the end back. For example, 10000 ms total with a 2000 ms pause ends
                // 12000 ms after start.
                final long millisLeft = mStopTimeInFuture + mPauseInterval - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    mStarted = false;
                    mPauseInterval = 0;
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;

                    // Last tick waits only for what remains. For example, 300 ms left and a 50 ms
                    // onTick gives a 250 ms delay.
                    if (millisLeft < mCountdownInterval) {
                        delay = millisLeft - lastTickDuration;
                        if (delay < 0) delay = 0;
                    } else {
                        // With a 1000 ms interval and a 2500 ms onTick, -1500 becomes 500, so
                        // missed ticks are skipped.
                        delay = mCountdownInterval - lastTickDuration;

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0) delay += mCountdownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
