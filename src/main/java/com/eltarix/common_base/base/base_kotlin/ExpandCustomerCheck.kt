package com.eltarix.common_base.base.base_kotlin

/**
 * Generated equals compares only showType; fields inherited from VipExpiredData are ignored.
 */
data class ExpandCustomerCheck(
    val showType: Int?//showType 展示类型
) : VipExpiredData()
