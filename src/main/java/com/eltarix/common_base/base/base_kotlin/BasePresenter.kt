package com.eltarix.common_base.base.base_kotlin

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds the model and view between attachView and detachView. Subscriptions added here are cleared
 * on detach.
 */
abstract class BasePresenter<M : IModel, V : IView> : IPresenter<V> {
    private val TAG = "BasePresenterKotlin"
    private var mCompositeDisposable: CompositeDisposable? = null

    private var mModel: M? = null
        get() = field
        private set

    private var mView: V? = null
        get() = field
        private set

    private fun unDispose() {
        mCompositeDisposable?.clear()
        mCompositeDisposable = null
    }
    /**
     * The container is created lazily, and null disposables are ignored.
     */
    open fun addDisposable(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        if (disposable != null) {
            mCompositeDisposable?.add(disposable)
        }
    }

    /**
     * 添加订阅RxJava，在 detachView 中取消
     */
    @Deprecated("")
    open fun addSubscription(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        if (disposable != null) {
            mCompositeDisposable?.add(disposable)
        }
    }

    /**
     * 注意，绑定 的时候，需要 lifecycle  生命周期绑定
     */
    override fun attachView(mView: V) {
        this.mView = mView
        // A new model is created on every attach.
        this.mModel = createModel()
        // Lifecycle registration happens only when the view is a LifecycleOwner. Otherwise the
        // presenter gets no lifecycle callbacks.
        if (mView is LifecycleOwner) {
            (mView as LifecycleOwner).lifecycle.addObserver(this)
            // The model is observed as well, so its ON_DESTROY handler can unregister itself.
            if (mModel != null && mModel is LifecycleObserver) {
                (mView as LifecycleOwner).lifecycle.addObserver(mModel as LifecycleObserver)
            }
        }
    }

    /**
     * 判断p层 与V 层解除绑定
     */
    open fun checkViewAttached() {
        // Throws MvpViewNotAttachedException before attachView or after detachView.
        if (!isViewAttached()) throw MvpViewNotAttachedException()
    }

    override fun detachView() {
        // Subscriptions and the model are torn down before references are cleared. After this,
        // isViewAttached() is false and model and view return null.
        unDispose()
        mModel?.onDetach()
        mModel = null
        mView = null
        mCompositeDisposable = null
    }


    override fun onDestroy(owner: LifecycleOwner) {
        "onDestroy" + mView?.javaClass?.simpleName
    }

    override fun onCreate(owner: LifecycleOwner) {
        "onCreate" + mView?.javaClass?.simpleName
    }

    override fun onStop(owner: LifecycleOwner) {
        "onStop" + mView?.javaClass?.simpleName
    }

    override fun onResume(owner: LifecycleOwner) {
        "onResume" + mView?.javaClass?.simpleName
    }

    override fun onPause(owner: LifecycleOwner) {
        "onPause" +mView?.javaClass?.simpleName
    }
    /**
     *
     * @return 判断有没有绑定
     */
    fun isViewAttached(): Boolean {
        return mView != null
    }

    /**
     * @return 获取 model 层
     */
    protected val model: M?
        get() = mModel

    /**
     *
     * @return 获取 view 层
     */
    val view: V?
        get() = mView

    abstract fun createModel(): M

    private class MvpViewNotAttachedException : RuntimeException("Please call IPresenter.attachView(IBaseView) before" + " requesting data to the IPresenter")
}
