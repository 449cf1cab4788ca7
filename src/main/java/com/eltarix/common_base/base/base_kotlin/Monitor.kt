package com.eltarix.common_base.base.base_kotlin

/**
 * companyId is typed Any, so equals and hashCode depend on its runtime type.
 */
data class Monitor(
    val companyId: Any,
    val companyName: String,
    val createDate: Long,
    val enterTime: String,
    val id: Int,
    val isPush: Int,
    val memberId: Int,
    val openid: String,
    val remark: String,
    val title: String,
    val updateLong: Int,
    val updateTime: String,
    val zhaobiaoUpdateCount: Int
)
