package com.eltarix.common_base.base.base_kotlin

/**
 * remindType defaults to 0 when omitted; the other four fields may be null.
 */
data class RenewalRemind(
    val remindType: Int = 0,
    val days: String?,
    val areas: String?,
    val discount: String?,
    val areaIds: String?

)
