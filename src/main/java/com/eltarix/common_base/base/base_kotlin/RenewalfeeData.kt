package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is non-null with no default, so each must be supplied.
 */
data class RenewalfeeData(
    val viewCount: Int,
    val collectionCount: Int,

    val beComeVipDays: Int,
    val lastVipDays: Int,
    val nickName: String,
    val headImgUrl: String,
    val receive: Boolean

)
