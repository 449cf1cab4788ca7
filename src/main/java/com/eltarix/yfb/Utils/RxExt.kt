package com.eltarix.yfb.Utils

import android.app.Activity
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.BaseKotlinBean
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Any stream error, network-related or not, ends in onNotNetWork; only status 200 counts as
 * success.
 */
fun <T : BaseKotlinBean> Observable<T>. doResponse(
    model: IModel?,
    view: IView?,
    showLoading:Boolean=true,
    onSuccess: (T) -> Unit,
    onError:( T)->Unit={},
    onNotNetWork:()->Unit={},

) {
    this.compose(RxSchedulers.ob_io_main()).subscribe(object : Observer<T> {
        override fun onComplete() {
            if (showLoading) view?.hideLoading()

        }

        override fun onSubscribe(d: Disposable) {
            if (showLoading) view?.showLoading()
            // Registered with the model so it can dispose the request; with no model nothing
            // tracks it.
            model?.addDisposable(d)
            //没有网络则关闭加载框
            if ((!NetWorkUtil.isNetConnected(BaseApplication.appContext))) {
                // With no connection the loading dialog closes at once, though the request stays
                // subscribed.
                onComplete()
            }
        }

        override fun onNext(t: T) {
            // Exceptions thrown by onSuccess or onError are caught and printed here, so they never
            // reach the stream's onError.
            try {
            if (showLoading) view?.showLoading()
            if (t == null || t.status != 200) {
                onError(t)
            } else {
                onSuccess(t)
            }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        override fun onError(e: Throwable) {
            onNotNetWork()
            if (showLoading) view?.hideLoading()
        }
    })
}

//在activity中使用 简化请求，使用的页面是BaseActivity
fun <T : BaseKotlinBean>Observable<T>. doResponse(activity: Activity?
                                      ,onFail:(Throwable, String)->Unit,onComplete:()->Unit,
                             onSuccess:( T)->Unit,isShowLoading:Boolean=false,
                                      onError: (Pair<Boolean, String?>) -> Unit = {}

) {

    val observable=this
    observable. compose(RxSchedulers.ob_io_main()).subscribe(object : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            // The disposable is tracked, and loading shown, only for a BaseActivity; other
            // activities get neither.
            if (activity is BaseActivity)
                activity.addDisposable(d)
            if (isShowLoading)
                if (activity is BaseActivity)
                activity?.showLoadingV()
            //没有网络则关闭加载框
            if ((!NetWorkUtil.isNetConnected(BaseApplication.appContext))) {
                onComplete()
            }
        }

        override fun onNext(t: T) {

            if (isShowLoading)
                if (activity is BaseActivity)
               activity?.hideLoadingV()
            if (t != null && t.status==200){
                onSuccess(t)
            }else{
                // onFail gets a placeholder Throwable and fires only when msg is non-null; onError
                // always fires, true marking a non-200 response.
                t?.msg?.let { onFail(Throwable(),it) }
                onError(Pair(true, t?.msg))
            }



        }

        override fun onError(e: Throwable) {

            if (isShowLoading) if (activity is BaseActivity)
                activity?.hideLoadingV()
            onComplete()
            onFail(e,e.message.toString())
            // false marks a stream error; a null message arrives as the text "null".
            onError(Pair(false, e.message.toString()))

        }

        override fun onComplete() {
            onComplete()
          if (isShowLoading)  if (activity is BaseActivity)
              activity?.hideLoadingV()


        }
    })

}
