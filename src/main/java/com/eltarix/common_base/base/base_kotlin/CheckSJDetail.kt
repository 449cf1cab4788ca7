package com.eltarix.common_base.base.base_kotlin

/**
 * 单条标讯详情
 */
data class CheckSJDetail(
    val showType:Int
): VipExpiredData()
