package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is non-null, so lists must be empty rather than null.
 */
data class VipRebuildPopup(
    val ifAddItem: Int,
    val ifVip: Int,
    val vipRebuildList: List<VipRebuild>,
    val dataList: List<TransferRecord>,
    val transferPhone: String,
)
