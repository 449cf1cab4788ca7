package com.eltarix.common_base.base.base_kotlin

/**
 * ifShow has a default but sits before totalZhongBiaoUnitCount, so positional calls must still
 * pass it or name the last argument.
 */
data class WinBidAchieveAnalysis(
    var conpanyName: String?,
    /**
     * 总数量
     */
    var totalContentCount: String?,
    /**
     * 最大金额
     */
    var maxAmount: String?,
    /**
     * 金额范围
     */
    var amountScope: String?,
    /**
     * 中标地域范围
     */
    var zhongBiaoAreaScope: String?,
    /**
     * 成功投标商个数
     */
    var successBiddersCount: String?,
    /**
     * 是否显示
     */
    var ifShow: Boolean = false,
    /**
     * 中标单位个数
     */
    var totalZhongBiaoUnitCount: String?,
)
