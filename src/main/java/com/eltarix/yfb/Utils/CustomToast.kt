package com.eltarix.yfb.Utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.eltarix.common_base.R
import com.eltarix.common_base.base.BaseApplication

/**
 * Wraps a Toast with a custom layout; the toast stays null when it could not be built, so both
 * show methods then do nothing.
 */
class CustomToast {
    private var toast: Toast? = null
    private var textView: TextView? = null

    @JvmOverloads
    constructor(context: Context?, message: String, duration: Int = Toast.LENGTH_SHORT) {
        //context不为null
        if (null != context) {
            // The Toast is created on the application instance while its view is inflated from the
            // caller's context.
            toast = Toast(BaseApplication.getInstance()).apply {
                setDuration(duration)
            }

            val view = View.inflate(context, R.layout.toast_custom, null)
            textView = view.findViewById(R.id.tv_prompt)
            textView?.text = message
            toast?.view = view
        }
    }

    /**
     * Uses the image layout; duration and gravity stay at Toast defaults until show() sets them.
     */
    constructor(message: String) {
        val context = BaseApplication.getAppContext()
        toast = Toast(context)
        val view: View = View.inflate(context, R.layout.toast_custom_image, null)
        textView = view.findViewById(R.id.tv_prompt)
        textView?.text = message
        toast?.setView(view)
    }


    fun defaultShow(){
        //如果需要拦截 不显示toast
        if (ToastInterceptor.blockToast) {
            // The block flag is one-shot: it swallows only this show and is cleared, so the next
            // call displays.
            ToastInterceptor.blockToast = false
            return
        }
        toast?.show()
    }

    fun show(duration: Int=Toast.LENGTH_SHORT) {
        //如果需要拦截 不显示toast
        if (ToastInterceptor.blockToast) {
            ToastInterceptor.blockToast = false
            return
        }
        // Every call resets duration and forces centered gravity.
        toast?.setDuration(duration)
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }
}
