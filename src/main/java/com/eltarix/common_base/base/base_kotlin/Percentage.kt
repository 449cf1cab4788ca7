package com.eltarix.common_base.base.base_kotlin

/**
 * Counts and rates are Strings; the *Str fields hold separate display text.
 */
data class Percentage(
    val companyName: String, // 公司名称
    val winBidCount: String, // 中标总数
    val winBidCountStr: String, // 中标数量显示
    val winBidRate: String, // 中标率
    val winBidRateStr: String // 中标率展示
)
