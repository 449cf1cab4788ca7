package com.eltarix.common_base.base.base_kotlin

/**
 * Every field except searchKey is non-null with no default, so each must be supplied; searchKey
 * may be omitted and stays null. Equality and copy cover all fields, including
 * referHeadImgUrlList.
 */
data class ListElement(
    val area: String,
    val areaId: String,
    val biddingType: String,
    val catid: Long,
    val content: String,
    val contentid: Long,
    val curStatus: String,
    val curStatusForTest: String,
    val dialMark: Boolean,
    val isFirstZhaobiao: Boolean,
    val isShowRefer: Boolean,
    val newMsg: Boolean,
    val newStyleFlag: Boolean,
    val newUptime: String,
    val noticeSegmentType: Long,
    val progid: Long,
    val provinceId: String,
    val provinceName: String,
    val recommendData: Boolean,
    val referHeadImgUrlList: List<String>,
    val relation: Boolean,
    val saveFlag: Boolean,
    val searchKey: String? = null,
    val showBiddingEnterprise: Boolean,
    val showGuessLike: Boolean,
    val showNewIcon: String,
    val sortFlag: Long,
    val title: String,
    val tonedCmpShow: Boolean,
    val type: String,
    val uptime: String,
    val vip: Boolean,
    val zhaoBiaoUnit: String,
    val zhongBiaoUnit: String
)
