package com.eltarix.module_more.mvvm.viewmodel

/**
 * Does nothing, so an empty monitor-detail result gets no reaction at all.
 */
val getCompanyMonitorDetailEmptyAction: ()->Unit = {}
