package com.eltarix.common_base.base.base_kotlin

/**
 * List and count may be null; hasNextPage is false unless set.
 */
data class PredictionCooperate(
    val list: List<PredictionCooperateInfo>?,
    val count: String?,
    val hasNextPage: Boolean = false
)
