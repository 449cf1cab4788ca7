package com.eltarix.common_base.base.base_kotlin

/**
 * des :改价
 */
data class ModifyPriceEntity(
    val orderId: String?,
    val rongCloudGroupChatId: String?,
    val demandId: String?,
    val curPrice: String?
)
