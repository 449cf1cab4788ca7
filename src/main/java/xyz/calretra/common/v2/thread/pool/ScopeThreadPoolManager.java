package xyz.calretra.common.v2.thread.pool;

import android.content.Context;

import xyz.calretra.common.v2.singleton.IAbstractManager;

/**
 * Process-wide holder of one ScopeThreadPool, built lazily on the first getOrCreateImplement call.
 */
public class ScopeThreadPoolManager extends IAbstractManager<IBaseThreadPool> {


    public static ScopeThreadPoolManager getInstance()
    {
        return InstanceHolder.getInstance();
    }


    public static class InstanceHolder
    {
        private static ScopeThreadPoolManager instance = new ScopeThreadPoolManager();

        private InstanceHolder(){}

        public static ScopeThreadPoolManager getInstance() {
            return instance;
        }
    }

    private ScopeThreadPoolManager()
    {
        // The holder field is still null during its own initializer, so only a second construction
        // throws.
        if(InstanceHolder.getInstance()!=null)
        {
            throw new RuntimeException("Singleton ...");
        }
    }

    @Override
    public IBaseThreadPool createImplement(Context context) {
        return new ScopeThreadPool();
    }
}
