package com.eltarix.common_base.base.base_kotlin

/**
 * Only provinceId may be null; match is false unless a caller sets it.
 */
data class ProjectNoticeDto(
    val contentid: Long,
    val content: String,
    val title: String,
    val uptime: String,
    val newMsg: Boolean,
    val areaid: String,
    val updateTime: Long,
    val zhongbiaoAmount: Double,
    val cgProduct: String,
    val productCount: String,
    val match: Boolean = false,
    val provinceId: String?
)
