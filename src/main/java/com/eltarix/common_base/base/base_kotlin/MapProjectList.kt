package com.eltarix.common_base.base.base_kotlin

/**
 * All fields are nullable, so callers must handle missing values; only showNewIcon is mutable and
 * can change after construction.
 */
data class MapProjectList(
    val id: String?,
    val progId: Int?,
    val catId: Int?,
    val title: String?,
    val filterContent: String?,
    val areaId: Int?,
    val province: Int?,
    val updateTime: String?,
    val projectAddressLngLat: String?,
    val projectAddress: String?,
    val distance: Double?,
    val type: String?,
    val area: String?,
    val provinceName: String?,
    val vip: Int?,
    var showNewIcon: Boolean?,
    val uptime: String?,
    val distanceStr: String?,
    val amountUnit: String?,
    val winFlag: Boolean?
)
