package com.sytenia.business.exercise

/**
 * Runs the caller's error hook before printing the stack trace; the message string is not read.
 */
class CheckAttDetailError(private val onError: () -> Unit) : (Throwable, String) -> Unit {

    override fun invoke(p1: Throwable, p2: String) {
        onError.invoke()
        p1.printStackTrace()
    }

}
