package com.eltarix.common_base.base.base_kotlin

/**
 * Title is the only non-null field; callers must null-check the rest.
 */
data class PredictionCooperateInfo(
    val title: String,
    val zhaoBiaoUnit: String?,
    val zhongBiaoUnit: String?,
    val type: String?,
    val uptime: String?,
    val area: String?,
    val areaId: String?,
    val contentid: String?
)
