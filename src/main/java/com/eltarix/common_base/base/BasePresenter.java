package com.eltarix.common_base.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly, so a presenter kept past its activity or fragment does not keep that view
 * alive.
 */
public class BasePresenter<V> implements IPresenter {

    private static final String TAG = "BasePresenter";
    protected WeakReference<V> viewReference;

    public void onAttached(V view) {
        viewReference = new WeakReference<>(view);
    }

    /**
     * Null when never attached, after onDetached, or once the view has been collected.
     */
    public V getView() {
        return isAttach() ? viewReference.get() : null;
    }

    public boolean isAttach() {
        return null != viewReference && null != viewReference.get();
    }

    /**
     * Calling this again after detaching does nothing.
     */
    public void onDetached() {
        if (null != viewReference) {
            viewReference.clear();
            viewReference = null;
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (getView() != null) {
            String message = "onCreate" + getView().getClass().getSimpleName();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (getView() != null) {
            String message = "onStart" + getView().getClass().getSimpleName();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (getView() != null) {
            String message = "onResume" + getView().getClass().getSimpleName();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (getView() != null) {
            String message = "onPause" + getView().getClass().getSimpleName();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (getView() != null) {
            String message = "onStop" + getView().getClass().getSimpleName();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (getView() != null) {
            String message = "onDestroy" + getView().getClass().getSimpleName();
        }
        // Destruction of the lifecycle owner always detaches the view.
        onDetached();
    }


}
