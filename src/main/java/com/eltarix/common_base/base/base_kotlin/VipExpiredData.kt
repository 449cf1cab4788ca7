package com.eltarix.common_base.base.base_kotlin

/**
 * Open so subclasses inherit both fields; both default to null.
 */
open class VipExpiredData(
    var expiredDays: Int? = null, //距离过期天数
    var expiredVipLevel: Int? = null //过期会员等级 >0才提示
)
