package xyz.calretra.common.v2.thread.pool;

import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import xyz.calretra.common.v2.log.SDKLog;

public abstract class IBaseRemoveAbleScheduledTask {

    private RunnableScheduledFuture<?> scheduledFuture;
    private final Runnable mTask;

    public IBaseRemoveAbleScheduledTask(Runnable task) {
        this.mTask = task;
    }

    private void setScheduledFuture(ScheduledFuture<?> future) {
        // Only a RunnableScheduledFuture can be handed to remove(), so other future types are not
        // stored.
        if (future instanceof RunnableScheduledFuture) {
            try {
                this.scheduledFuture = (RunnableScheduledFuture<?>) future;
            } catch (Throwable e) {
                SDKLog.stack(e);
                this.scheduledFuture = null;
            }
        }
    }

    public abstract ScheduledExecutorService getExecutorService();

    /**
     * Each call schedules a new run and replaces the stored future, so cancelScheduled only
     * reaches the latest one.
     */
    public final void scheduleRepeating(long initialDelay, long delay, TimeUnit unit) {
        ScheduledExecutorService executorService = getExecutorService();
        // With no executor nothing is scheduled, and the stored future keeps its earlier value.
        if (executorService != null) {
            ScheduledFuture<?> scheduledFuture = executorService.scheduleWithFixedDelay(mTask, initialDelay, delay, unit);
            setScheduledFuture(scheduledFuture);
        }
    }

    public final void cancelScheduled() {
        if (this.scheduledFuture != null) {
            ScheduledExecutorService executorService = getExecutorService();
            // remove() exists only on ScheduledThreadPoolExecutor. With any other executor the
            // future stays stored and nothing is removed.
            if (executorService instanceof ScheduledThreadPoolExecutor) {
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executorService;
                this.scheduledFuture.cancel(false);
                scheduledThreadPoolExecutor.remove(this.scheduledFuture);
                this.scheduledFuture = null;
            }
        }
    }

}
