package com.eltarix.common_base.base.base_kotlin

/**
 *我的界面 消息数字
 */
data class MeMsgCount(
    val myCount: Int = 0,
    val systemCount: Int = 0,
    val replyCount: Int = 0,
    val ifRed:Boolean = false,
    val noticeTitle:String? = null,
    val noticeTimeTitle:String? = null,
)
