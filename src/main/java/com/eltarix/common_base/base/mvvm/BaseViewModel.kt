package com.eltarix.common_base.base.mvvm

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltarix.common_base.base.mvvm.event.Message
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

open class BaseViewModel : ViewModel(), LifecycleObserver {

  /**
   * Events the base activity/fragment turn into a loading dialog, a toast or handleEvent.
   */
  val defUI: UIChange by lazy { UIChange() }

  /**
   * Runs block on viewModelScope (main thread); it is cancelled when the view model is cleared.
   */
  fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }

  /**
   * Runs the request, then passes the reply's data to success when the reply is a success, or a
   * ResponseThrowable to error: the server's code and message for a failed reply, an ERROR code
   * when the request itself fails. complete runs last in every case.
   *
   * The view models name some parameters differently: call and handleRun stand for block,
   * handleSuccess for success, handleFail for error, and showLoading, isShowLoading,
   * isShowProgress, isShow and needLoading for isShowDialog. Each defaults to the one it stands
   * for, so whichever name a caller uses takes effect. isShowError also toasts the error message.
   */
  fun <T> launchOnlyResult(
    block: (suspend CoroutineScope.() -> IBaseResponse<T>?)? = null,
    success: (T) -> Unit = {},
    error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.errMsg) },
    complete: () -> Unit = {},
    isShowDialog: Boolean = true,
    showLoading: Boolean = isShowDialog,
    isShowLoading: Boolean = showLoading,
    isShowProgress: Boolean = isShowLoading,
    isShow: Boolean = isShowProgress,
    needLoading: Boolean = isShow,
    isShowError: Boolean = false,
    call: (suspend CoroutineScope.() -> IBaseResponse<T>?)? = block,
    handleRun: (suspend CoroutineScope.() -> IBaseResponse<T>?)? = call,
    handleSuccess: (T) -> Unit = success,
    handleFail: (ResponseThrowable) -> Unit = error
  ) {
    val request = handleRun ?: return
    if (needLoading) defUI.showDialog.call()
    launchUI {
      var response: IBaseResponse<T>? = null
      var failure: ResponseThrowable? = null
      try {
        response = request()
        if (response == null) {
          failure = ResponseThrowable(ERROR.CODE_ERROR.key, ERROR.CODE_ERROR.value)
        } else if (!response.isSuccess()) {
          failure = ResponseThrowable(response.code(), response.msg())
        }
      } catch (e: Throwable) {
        if (e is CancellationException && e !is TimeoutCancellationException) {
          if (needLoading) defUI.dismissDialog.call()
          throw e
        }
        failure = toResponseThrowable(e)
      }
      if (needLoading) defUI.dismissDialog.call()
      if (failure != null) {
        if (isShowError) defUI.toastEvent.value = failure.errMsg
        handleFail(failure)
      } else {
        handleSuccess(response!!.data())
      }
      complete()
    }
  }

  private fun toResponseThrowable(e: Throwable): ResponseThrowable = when (e) {
    is ResponseThrowable -> e
    is HttpException -> ResponseThrowable(ERROR.HTTP_ERROR, e)
    is JsonParseException, is JSONException -> ResponseThrowable(ERROR.PARSE_ERROR, e)
    is SocketTimeoutException, is TimeoutCancellationException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
    is IOException -> ResponseThrowable(ERROR.NETWORK_ERROR, e)
    else -> ResponseThrowable(ERROR.UNKNOWN, e)
  }

  inner class UIChange {
    val showDialog by lazy { SingleLiveEvent<String>() }
    val dismissDialog by lazy { SingleLiveEvent<Void>() }
    val toastEvent by lazy { SingleLiveEvent<String>() }
    val msgEvent by lazy { SingleLiveEvent<Message>() }
  }
}
