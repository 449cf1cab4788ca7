package com.sytenia.business.exercise

class CheckExportError(private val imp: ExeriseImp) : (Throwable, String) -> Unit {
    /**
     * Only prints the stack trace, so no caller is told of the failure.
     */
    override fun invoke(p1: Throwable, p2: String) {
        p1.printStackTrace()
    }
}
