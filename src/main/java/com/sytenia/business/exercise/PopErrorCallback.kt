package com.sytenia.business.exercise

import android.app.Activity

/**
 * 出错时打印异常。
 */
class PopErrorCallback(
    private val activity: Activity
) : (Throwable, String) -> Unit {
    /**
     * Prints the stack trace only; nothing is shown to the user.
     */
    override fun invoke(exception: Throwable, message: String) {
        exception.printStackTrace()
    }
}
