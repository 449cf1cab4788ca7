/*
 * Presenter contract. attachView and detachView pair a view with the presenter. Because it is a
 * LifecycleObserver, registering it on a lifecycle routes that owner's create, resume, pause, stop
 * and destroy events to the matching default methods, which do nothing unless overridden. With in
 * V, a presenter typed for a general view can serve a more specific one.
 */
package com.eltarix.common_base.base.base_kotlin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * presenter基类: binds a view and follows the lifecycle of the view it is attached to.
 */
interface IPresenter<in V> : LifecycleObserver {

    fun attachView(mView: V)

    fun detachView()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
    }
}
