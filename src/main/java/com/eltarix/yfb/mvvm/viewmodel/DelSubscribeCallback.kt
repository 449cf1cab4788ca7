package com.eltarix.yfb.mvvm.viewmodel

/**
 * A no-op default, so callers can invoke it without a null check.
 */
val delSubscribeCallback: () -> Unit = {}
