package com.eltarix.common_base.base.base_kotlin

/**
 * 消息助手通知
 * */
data class NotifyData(
    val id: String,
    val noticeId: String?,
    var showRedPoint: Boolean,
    val noticeTitle: String?,                // 消息标题
    val noticeTime: String?,                 // 消息推送时间
    val noticeDetail: String?,               // 消息详情
    val pageType: Int?
)
