package com.eltarix.common_base.base.base_kotlin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseModel : IModel, LifecycleObserver {

    private var mCompositeDisposable: CompositeDisposable? = null

    private fun unDispose() {
        mCompositeDisposable?.clear()
        mCompositeDisposable = null
    }

    override fun addDisposable(disposable: Disposable?) {
        // The container is created lazily, so an add after onDetach starts a new one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // Null disposables are ignored, though the container is still created.
        if (disposable != null) {
            mCompositeDisposable?.add(disposable)
        }
    }

    /**
     * This only unregisters from the owner; disposables are cleared in onDetach.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    override fun onDetach() {
        unDispose()
    }

}
