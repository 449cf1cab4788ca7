package com.eltarix.common_base.base.base_kotlin

/**
 * All three fields are required and read-only, with no defaults.
 */
data class TaskPageButtonData(
    val subscribeButtonUrl: String,
    val isShowButton: Boolean,
    val taskId:Int
)
