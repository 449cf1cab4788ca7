package com.eltarix.common_base.base.base_kotlin

/**
 * Only msg and ifAddEnterpriseWX are required; every other field may be null.
 */
data class Exchange(
    var exchangeStatus: String?,
    var phoneNumber: String?,
    var QRCodePath: String?,
    var msg: String,
    var ifAddEnterpriseWX:Boolean,
    var vipLevel:Int?
)
