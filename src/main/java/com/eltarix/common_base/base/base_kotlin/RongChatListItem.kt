package com.eltarix.common_base.base.base_kotlin

/**
 * Generated equality and hashing compare all ten fields, including orderTimeStamp.
 */
data class RongChatListItem(
    val companyEncrypt: Boolean,
    val nameEncrypt: Boolean,
    val rongCloudGroupChatId: String,
    val orderTimeStamp: Long,
    val name: String,
    val isRefer: Boolean,
    val headUrl: String,
    val duty: String,
    val orderStatus: Int,
    val company: String
)
