package com.eltarix.common_base.base.base_kotlin

/**
 * Inherits VipExpiredData's members; infoPayStatus and bluePopups are typed Any, so readers must
 * check their runtime type.
 */
data class CheckZBDetail(
    val canView: Boolean,
    val isCeiling: Boolean,
    val ceilingCount: Int,
    val isNotHasPermission: Boolean,
    val freeBrowsing: Boolean,
    val popupData: PopupData,//其他人已付费查看展示数据
    val infoPayStatus: Any,//内容是否付费状态
    val bluePopups: Any,
    val pictureCopywriting: String?, // 会员图标，展示会员的图标
    val operationalCopywriting: String?, // 文案 展示的文案
    val level: Int?, // 会员对应等级
    val showType: Int?, // 展示的图标
) : VipExpiredData()
