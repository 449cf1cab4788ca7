package com.eltarix.common_base.base.base_kotlin

/**
 * Only area may be null; endTime and day are required.
 */
data class VipInfoVO(
    val area: String?,//地域
    val endTime: Int,//开通和续费时间
    val day:Int//开通天数
)
