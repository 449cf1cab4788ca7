package com.eltarix.yfb.mvvm.viewmodel

/**
 * No-op: invoking it has no effect on any state.
 */
val SaveSubscribeCallback: () -> Unit = {}
