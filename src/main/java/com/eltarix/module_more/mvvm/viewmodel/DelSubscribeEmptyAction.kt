package com.eltarix.module_more.mvvm.viewmodel

/**
 * Does nothing, so an empty unsubscribe result gets no reaction at all.
 */
val delSubscribeEmptyAction: ()->Unit = {}
