package xyz.calretra.common.v2.thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CommonThreadPool {

    public static CommonThreadPool getInstance()
    {
        return InstanceHolder.getInstance();
    }


    public static class InstanceHolder
    {
        private static CommonThreadPool instance = new CommonThreadPool();

        private InstanceHolder(){}

        public static CommonThreadPool getInstance() {
            return instance;
        }
    }

    private final int BASIC_CORE_SIZE = 6;
    private final ExecutorService mCacheExecutor;

   public void executeResourceCacheTask(Runnable run)
   {
       mCacheExecutor.execute(run);
   }

    private CommonThreadPool()
    {
        // Six fixed threads. Tasks beyond that wait in the executor's unbounded queue.
        this.mCacheExecutor = Executors.newFixedThreadPool(BASIC_CORE_SIZE);

        // The holder field is still null while its own initializer runs, so only a later second
        // construction throws.
        if(InstanceHolder.getInstance()!=null)
        {
            throw new RuntimeException("Singleton ...");
        }
    }
}
