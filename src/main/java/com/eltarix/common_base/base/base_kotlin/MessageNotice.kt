package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * Serializable requires perfectInfoMessage, when non-null, to be Serializable too, otherwise
 * serialization throws NotSerializableException.
 */
data class MessageNotice(
    val systemCount: Int?,
    val systemTitle: String?,
    val systemTimeStr: String?,
    val ifRedPush: Boolean?,
    val pushTitle: String?,
    val pushTimeStr: String?,
    val ifRedNews: Boolean?,
    val newsTitle: String?,
    val newsTimeStr: String?,
    val enterpriseCount: Int?,
    val enterpriseTitle: String?,
    val enterpriseNoticeDateTimeStr: String?,
    val perfectInfoMessage: PerfectInfoMessage?
) : Serializable
