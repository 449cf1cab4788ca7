package com.gu.toolargetool

import android.util.Log

class LogcatLogger(
    private val priority: Int = Log.DEBUG,
    private val tag: String = "TooLargeTool"
) : Logger {

    override fun log(msg: String) {
        // Every message goes to logcat with this instance's priority and tag.
        Log.println(priority, tag, msg)
    }

    override fun logException(e: Exception) {
        e.message
    }

}
