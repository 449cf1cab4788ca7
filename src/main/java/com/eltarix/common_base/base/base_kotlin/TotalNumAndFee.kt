package com.eltarix.common_base.base.base_kotlin

/**
 * totalFee is a nullable String, not a number; totalNum is required.
 */
data class TotalNumAndFee(
    val totalNum: Int,// 总数量
    var totalFee: String?,// 总费用
)
