package com.sytenia.business.exercise

import android.view.View

/**
 * No-op click handler for callers that require a Function1 listener.
 */
private object ProjectEnterEmptyCallback :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
    }
}
