package com.eltarix.common_base.base.base_kotlin

/**
 * Generated equality compares all 27 fields. Fields typed Any accept any non-null value, so
 * callers must check the runtime type before using them.
 */
data class SmallData(
    val amountUnit: String,
    val area: String,
    val areaId: String,
    val content: String,
    val contentid: Int,
    val decorationInfomationType: Any,
    val dialMark: Boolean,
    val directSearchKeyword: String,
    val newMsg: Boolean,
    val pay: Int,
    val provinceId: String,
    val purchaser: String,
    val redWordList: Any,
    val registrationDeadline: String,
    val searchKey: String,
    val showGuessLike: Boolean,
    val showNewIcon: Boolean,
    val smallFlag: Boolean,
    val sortNum: Any,
    val title: String,
    val type: String,
    val typeNum: Any,
    val uptime: String,
    val uptimeInterval: Any,
    val zhongBiaoUnit: Any,
    // Direct-link title and jump way (1 new address, 2 bid-opening recording) for the detail page.
    val smallTitle: String? = null,
    val smallJumpWay: Int? = null
)
