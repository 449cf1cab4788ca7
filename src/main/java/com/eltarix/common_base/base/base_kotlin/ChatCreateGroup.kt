package com.eltarix.common_base.base.base_kotlin

/**
 * All nine fields are non-null strings with no defaults, so every id must be supplied when an
 * instance is built.
 */
data class ChatCreateGroup(
    val rongCloudGroupChatId: String,
    val groupChatId: String,
    val referRongCloudUserId: String,
    val demandRongCloudUserId: String,
    val referOpenid: String,
    val referMemberId: String,
    val demandId: String,
    val demandOpenid: String,
    val demandMemberId: String
)
