package com.eltarix.common_base.base.base_kotlin

import com.google.gson.annotations.JsonAdapter

/**
 * Both bounds are nullable, and each is read and written by Gson through
 * AiSearchAmountJsonAdapter.
 */
data class AiSearchDoubleRange(
    @field:JsonAdapter(AiSearchAmountJsonAdapter::class)
    val left: Double?, // 最小值
    @field:JsonAdapter(AiSearchAmountJsonAdapter::class)
    val right: Double? // 最大值
)
