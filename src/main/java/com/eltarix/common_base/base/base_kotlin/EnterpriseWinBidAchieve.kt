package com.eltarix.common_base.base.base_kotlin

/**
 *
 * @desc 成交记录
 */
data class EnterpriseWinBidAchieve(
    var totalAmount: String?,
    var amountScope: String?,
    var totalZhongBiaoCount: String?,
    var qrCode: String?,
    var titleList: List<String>?,
    var dateTime: String?
)
