package com.eltarix.yfb.bean

/**
 * All three fields are nullable, and expiredDays is kept as text.
 */
data class MemberInfo (
    var areaName: String?,
    var expireDate: String?,
    var expiredDays: String?
)
