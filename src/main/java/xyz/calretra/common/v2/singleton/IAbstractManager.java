package xyz.calretra.common.v2.singleton;

import android.content.Context;

public abstract class IAbstractManager<T> implements IBaseManagerSingleton<T> {
    private volatile T impl;

    public abstract T createImplement(Context context);

    @Override
    public T getOrCreateImplement(Context context) {
        // Double-checked locking. Volatile makes the built instance visible to other threads, and
        // only the first caller's context is used.
        if (impl == null) {
            synchronized (this) {
                if (impl == null) {
                    impl = createImplement(context);
                }
            }
        }
        return impl;
    }
}
