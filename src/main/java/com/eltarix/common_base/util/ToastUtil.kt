package com.eltarix.common_base.util

import android.widget.Toast
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.yfb.Utils.ToastInterceptor

/**
 * 描述： Toast工具类
 */

class ToastUtil {

    /**
     * The holder object is initialised on first access to instance, giving a single lazily created
     * ToastUtil.
     */
    private object SingleHolder {
        val mInstance = ToastUtil()
    }

    companion object {
        val instance: ToastUtil
            get() = SingleHolder.mInstance
    }

    /**
     * blockToast swallows exactly one message: the first call that sees it clears it.
     */
    fun toast(msg: String) {
        if (ToastInterceptor.blockToast) {
            ToastInterceptor.blockToast = false
            return
        }
        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show()

    }

    fun longToast(msg: String) {
        if (ToastInterceptor.blockToast) {
            ToastInterceptor.blockToast = false
            return
        }
        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_LONG).show()
    }
}
