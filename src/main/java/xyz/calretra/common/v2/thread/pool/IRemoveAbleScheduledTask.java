package xyz.calretra.common.v2.thread.pool;

import java.util.concurrent.ScheduledExecutorService;

public class IRemoveAbleScheduledTask extends IBaseRemoveAbleScheduledTask {


    public IRemoveAbleScheduledTask(Runnable task) {
        super(task);
    }

    @Override
    public ScheduledExecutorService getExecutorService() {
        // A null context works because ScopeThreadPoolManager.createImplement never reads it.
        IBaseThreadPool threadPool = ScopeThreadPoolManager.getInstance().getOrCreateImplement(null);
        // Any other pool type yields null, so scheduling and cancelling do nothing.
        if (threadPool instanceof ScopeThreadPool) {
            return ((ScopeThreadPool) threadPool).getScheduledExecutorService();
        }
        return null;
    }
}
