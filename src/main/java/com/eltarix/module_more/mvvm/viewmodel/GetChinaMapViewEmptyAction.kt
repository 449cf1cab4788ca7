package com.eltarix.module_more.mvvm.viewmodel

/**
 * Does nothing, so an empty map-data result gets no reaction at all.
 */
val getChinaMapViewEmptyAction: ()->Unit = {}
