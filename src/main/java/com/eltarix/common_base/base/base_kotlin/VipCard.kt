package com.eltarix.common_base.base.base_kotlin

/**
 * level and status are required; every other field may be null.
 */
data class VipCard(
    val selectedLevel :String?=null,// 最新的等级
    val levelEnum: String?=null, //等级枚举
    val level: Int,  //等级
    val areaId: String?=null,  //地区id
    val areaName: String?=null,    //地区名稱
    val startTime: String?=null,
    val endTime: String?=null,
    val status: Int,
    val endDays: Int?
)
