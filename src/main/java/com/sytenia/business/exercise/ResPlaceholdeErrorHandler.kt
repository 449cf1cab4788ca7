package com.sytenia.business.exercise

import com.eltarix.yfb.bean.UserInfoBean

/** 额度占位弹窗-异常 */
internal class ResPlaceholdeErrorHandler(private val userInfo: UserInfoBean?) : (Throwable, String) -> Unit {
    override fun invoke(throwable: Throwable, message: String) {
        // Prints the stack trace only; nothing is shown to the user.
        throwable.printStackTrace()
    }
}
