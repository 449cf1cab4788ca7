package com.eltarix.common_base.base.base_kotlin

/**
 * Generated equals, hashCode and copy use every property, so items differing only in a flag such
 * as newMsg or dialMark compare unequal; every property type is non-null.
 */
data class EnterpriseZb(

    val amountUnit: String,
    val area: String,
    val areaId: String,
    val content: String,
    val contentid: Int,
    val decorationInfomationType: List<String>,
    val dialMark: Boolean,
    val directSearchKeyword: String,
    val footprintId: Int,
    val infoZBTag: String,
    val newMsg: Boolean,
    val pay: Int,
    val provinceId: String,
    val purchaser: String,
    val redWordList: List<String>,
    val registrationDeadline: String,
    val searchKey: String,
    val showGuessLike: Boolean,
    val showNewIcon: Boolean,
    val smallFlag: Boolean,
    val sortFlag: Int,
    val sortNum: Long,
    val title: String,
    val type: String,
    val typeNum: Int,
    val updateTime: String,
    val uptime: String,
    val uptimeInterval: String,
    val zhaoBiaoUnit: String,
    val zhongBiaoUnit: String
)
