package com.eltarix.common_base.base.base_kotlin

/**
 * 说明 : 关注通知 同一个地区 今日消息数量，本月消息数量
 */
data class NationwideTenderMsgNum (
        val areaid: String?,
        val area: String?,
        val monthNumber: String?,
        val todayNumber: String?,
        val keyword1: String?,
        val keyword2: String?
)
