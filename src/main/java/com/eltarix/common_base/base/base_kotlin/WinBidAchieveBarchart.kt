package com.eltarix.common_base.base.base_kotlin

/**
 * Counts and amounts are held as strings, and each list may be null.
 */
data class WinBidAchieveBarchart(
    /**
     * 内容数量
     */
    var contentCountList :MutableList<String>?,
    /**
     * 金额
     */
    var amountList : MutableList<String>?,
    /**
     * 条目
     */
    var achievementChartData:MutableList<BarchartData>?,
    var type:Int
)
