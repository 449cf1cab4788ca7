package xyz.calretra.common.v2.thread.timer.task;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义超时任务
 *
 */
public abstract class ICommonTimeoutTask {
    private final InnerTimerTask mTimer;
    public final long delayMillis;

    /**
     * Nothing is counted until startCountDown. Calling it again restarts the wait from zero.
     */
    public ICommonTimeoutTask(long delayMillis) {
        this.delayMillis = delayMillis;
        this.mTimer = new InnerTimerTask();
    }

    public void cancelCountDown() {
        if (mTimer != null) mTimer.cancel();
    }

    public void startCountDown() {
        if (mTimer != null) mTimer.schedule(delayMillis);
    }

    public abstract void onTimeout(); //超时

    /**
     * 内部倒计时
     */
    public final class InnerTimerTask implements IBaseTimerTask {
        private Timer mTimer;
        private TimerTask mTask;

        private InnerTimerTask() {

        }

        //重新设置Timer
        private void resetTimer() {
            // A cancelled java.util.Timer cannot be reused. The old one is cancelled first so only
            // one timeout stays pending.
            cancel(); //先取消之前的
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, not on the caller's thread.
                    onTimeout();
                }
            };
        }

        @Override
        public synchronized void cancel() {
            if (mTask != null) mTask.cancel();
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
            }
            mTimer = null;
            mTask = null;
        }

        @Override
        public void schedule(long delay) {
            resetTimer();
            if (mTimer != null) mTimer.schedule(mTask, delay); //重新设置
        }

        @Override
        public void schedule(long delay, long period) {
            resetTimer();
            if (mTimer != null) mTimer.schedule(mTask, delay, period); //重新设置
        }
    }
}
