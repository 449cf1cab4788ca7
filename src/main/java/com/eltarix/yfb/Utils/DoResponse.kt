package com.eltarix.yfb.Utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.eltarix.common_base.base.base_kotlin.BaseKotlinBean
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The further doResponse forms the presenters and screens call, next to the two in RxExt.kt.
 *
 * Every form ends in one of three callbacks: the success one for status 200, the failure one for
 * any other status, and the error one when the stream fails (no network, timeout, bad body).
 * The model/view forms take model, view or the loading flag as wider types (Any?, Boolean?) so
 * that a positional call still picks RxExt's doResponse(model, view, showLoading, onSuccess, ...);
 * only a call naming these callbacks lands here.
 */
private fun <T : BaseKotlinBean> Observable<T>.respond(
    model: Any?,
    view: Any?,
    showLoading: Any?,
    onSuccess: (T) -> Unit,
    onFail: (T) -> Unit,
    onError: (Throwable) -> Unit
) {
    val loading = showLoading == true
    val iView = view as? IView
    compose(RxSchedulers.ob_io_main()).subscribe(object : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            (model as? IModel)?.addDisposable(d)
            if (loading) iView?.showLoading()
        }

        override fun onNext(t: T) {
            if (loading) iView?.hideLoading()
            if (t.status == 200) onSuccess(t) else onFail(t)
        }

        override fun onError(e: Throwable) {
            if (loading) iView?.hideLoading()
            onError(e)
        }

        override fun onComplete() {
        }
    })
}

/** success / fail (status not 200) / error (request failed) */
@JvmName("doResponseSuccess")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    model: IModel?,
    view: IView?,
    showLoading: Boolean?,
    success: (T) -> Unit,
    fail: (T) -> Unit = {},
    error: () -> Unit = {}
) = respond(model, view, showLoading, success, fail) { error() }

/** doNext / doError (status not 200) / doOverried (request failed) */
@JvmName("doResponseDoNext")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    model: IModel?,
    view: IView?,
    showLoading: Any?,
    doNext: (T) -> Unit,
    doError: (T) -> Unit = {},
    doOverried: () -> Unit = {}
) = respond(model, view, showLoading, doNext, doError) { doOverried() }

/** block / error (status not 200) / close (request failed) */
@JvmName("doResponseBlock")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    model: IModel?,
    view: Any?,
    showLoading: Boolean?,
    block: (T) -> Unit,
    error: (T) -> Unit = {},
    close: () -> Unit = {}
) = respond(model, view, showLoading, block, error) { close() }

/** onNext / onError (status not 200) / onComplete (request failed) */
@JvmName("doResponseOnNext")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    model: IModel?,
    view: Any?,
    showLoading: Any?,
    onNext: (T) -> Unit,
    onError: (T) -> Unit = {},
    onComplete: () -> Unit = {}
) = respond(model, view, showLoading, onNext, onError) { onComplete() }

/** onSuccess / onFail (status not 200) / httpError (request failed) */
@JvmName("doResponseHttpError")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    model: Any?,
    view: IView?,
    showLoading: Boolean?,
    onSuccess: (T) -> Unit,
    onFail: (T) -> Unit = {},
    httpError: () -> Unit = {}
) = respond(model, view, showLoading, onSuccess, onFail) { httpError() }

/** onSuccess / onError (status not 200) / onConnectionError (request failed) */
@JvmName("doResponseConnection")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    model: Any?,
    view: IView?,
    showLoading: Any?,
    onSuccess: (T) -> Unit,
    onError: (T) -> Unit = {},
    onConnectionError: () -> Unit = {}
) = respond(model, view, showLoading, onSuccess, onError) { onConnectionError() }

/** successHandle / failHandle (status not 200) / errorHandle (request failed) */
@JvmName("doResponseHandle")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    model: Any?,
    view: Any?,
    isLoading: Boolean?,
    successHandle: (T) -> Unit,
    failHandle: (T) -> Unit = {},
    errorHandle: () -> Unit = {}
) = respond(model, view, isLoading, successHandle, failHandle) { errorHandle() }

/** Only the success callback, named isShowLoading / onSuccess, or given as a trailing lambda. */
@JvmName("doResponseOnly")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    model: IModel?,
    view: IView?,
    isShowLoading: Boolean?,
    onSuccess: (T) -> Unit
) = respond(model, view, isShowLoading, onSuccess, {}, {})

/** Only the success callback, named showLoadingView / onNext. */
@JvmName("doResponseShowLoadingView")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    model: IModel?,
    view: IView?,
    showLoadingView: Any?,
    onNext: (T) -> Unit
) = respond(model, view, showLoadingView, onNext, {}, {})

/**
 * onError (request failed, with its message) / onNoData (status not 200) / onSuccess.
 * With showNoNet a failure while the device is offline is also shown as a toast.
 */
@JvmName("doResponseNoData")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    context: Context?,
    onError: (Throwable, String) -> Unit,
    onNoData: () -> Unit,
    onSuccess: (T) -> Unit,
    showNoNet: Boolean = false
) = respond(null, null, false, onSuccess, { onNoData() }) { e ->
    if (showNoNet && context != null && !NetWorkUtil.isNetConnected(context)) {
        Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show()
    }
    onError(e, e.message.toString())
}

/** onError (request failed, with its message) / onFinish (when the request ends) / onSuccess. */
@JvmName("doResponseFinish")
fun <T : BaseKotlinBean> Observable<T>.doResponse(
    activity: Any?,
    onError: (Throwable, String) -> Unit,
    onFinish: () -> Unit,
    onSuccess: (T) -> Unit,
    isShowLoading: Boolean = false
) = doResponse(activity as? Activity, onError, onFinish, onSuccess, isShowLoading)

/** The observable handed in as the first argument; same as observable.doResponse(activity, ...). */
fun <T : BaseKotlinBean> doResponse(
    observable: Observable<T>,
    activity: Activity?,
    onFail: (Throwable, String) -> Unit,
    onComplete: () -> Unit,
    onSuccess: (T) -> Unit,
    isShowLoading: Boolean = false
) = observable.doResponse(activity, onFail, onComplete, onSuccess, isShowLoading)

/** doOnStart when the request starts, doOnError when it fails, doOnSuccess on status 200. */
@JvmName("doResponseStart")
fun <T : BaseKotlinBean> doResponse(
    observable: Observable<T>,
    activity: Activity?,
    doOnStart: () -> Unit = {},
    doOnError: (Throwable, String) -> Unit = { _, _ -> },
    doOnSuccess: (T) -> Unit
) {
    doOnStart()
    observable.doResponse(activity, doOnError, {}, doOnSuccess)
}
