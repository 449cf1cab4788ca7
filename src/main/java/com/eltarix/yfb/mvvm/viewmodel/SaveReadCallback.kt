package com.eltarix.yfb.mvvm.viewmodel

/**
 * No-op: the value passed in is dropped without any handling.
 */
val SaveReadCallback: (Any?) -> Unit = {}
