package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields default to null, so an instance may carry neither value.
 */
data class ClickDisSCBatch(
    val type: Int? = null,
    val contentIds: String? = null,
)
