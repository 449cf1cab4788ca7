package com.eltarix.common_base.base.base_kotlin

/**
 * isRefer is declared non-null, while both ids and the chat id are nullable.
 */
data class UnfinishedDemandList(
    val demandId: Int?,
    val isRefer: Boolean,
    val orderId: Int?,
    val rongCloudGroupChatId: String?
) {
}
