package com.eltarix.module_more.mvvm.viewmodel

/**
 * Does nothing, so an empty business-info result gets no reaction at all.
 */
val getBusinessInfoEmptyAction: ()->Unit = {}
