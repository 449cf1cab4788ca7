package com.eltarix.yfb.bean

/**
 * Every field is nullable, so callers must handle a missing payment list.
 */
data class NewZbPcBean (
    var originalPricePerDay: String?,
    var vipExpireTime: String?,
    var periodDays: Int?,
    var PCPaymentModels: List<ZbPcBean>?
)
