package xyz.calretra.common.v2.thread.timer.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import xyz.calretra.common.v2.handle.WeakReferenceHandler;

/**
 * 自定义超时任务
 *
 */
public abstract class IHandlerTimeoutTask extends ICommonTimeoutTask {

    public static final int SCHEDULE_TIMEOUT_MSG = 1001;

    /**
     * Values are in milliseconds: 5000 and 10000.
     */
    public static final int TIMEOUT_REQUEST_AD_DEFAULT = 5 * 1000; //默认广告请求超时时长
    public static final int TIMEOUT_INIT_CONFIG = 10 * 1000; //默认初始化配置超时时长

    private final Handler mTaskHandler;

    public IHandlerTimeoutTask(Context context, long delayMillis) {
        super(delayMillis);
        mTaskHandler = new TimeoutHandler(context, this);
    }

    public abstract void handleTimeout(); //处理超时

    @Override
    public void onTimeout() {
        // Moves the timeout off the Timer thread, so handleTimeout runs on the handler's thread.
        mTaskHandler.sendEmptyMessage(SCHEDULE_TIMEOUT_MSG);
    }

    @Override
    public void cancelCountDown() {
        // A timeout that fired but was not yet handled is dropped here as well.
        if (mTaskHandler != null && mTaskHandler.hasMessages(SCHEDULE_TIMEOUT_MSG)) mTaskHandler.removeMessages(SCHEDULE_TIMEOUT_MSG);
        super.cancelCountDown();
    }

    public static class TimeoutHandler extends WeakReferenceHandler {
        private final IHandlerTimeoutTask task;

        private TimeoutHandler(Context context, IHandlerTimeoutTask task) {
            super(context);
            this.task = task;
        }

        @Override
        public void scopeHandleMessage(Message msg) {
            if (msg != null) {
                if (msg.what == SCHEDULE_TIMEOUT_MSG) {
                    if (task != null) {
                        task.handleTimeout();
                        // Cancels the Timer after handling, so its thread does not outlive the
                        // timeout.
                        task.cancelCountDown();
                    }
                }
            }
        }
    }
}
