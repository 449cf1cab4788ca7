package com.eltarix.common_base.base.base_kotlin

/**
 * 采购需求详情
 */
data class DemandInfo(
    val areaId: String?,
    val company: String?,
    val contentId: Long?,
    val createTime: String?,
    val delStatus: Int?,
    val demandNo: String?,
    val description: String?,
    val id: Long?,
    val memberId: Long?,
    val openid: String?,
    val pfNo: Int?,
    val price: Long?,
    val status: Int?,
    val target: Int?,
    val title: String?,
    val type: Int?,
    val updateTime: String?,
    val zhaoBiaoUnit: String?
)
