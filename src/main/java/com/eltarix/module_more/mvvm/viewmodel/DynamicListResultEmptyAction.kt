package com.eltarix.module_more.mvvm.viewmodel

/**
 * Does nothing, so an empty dynamic-list result gets no reaction at all.
 */
val dynamicListResultEmptyAction: ()->Unit = {}
