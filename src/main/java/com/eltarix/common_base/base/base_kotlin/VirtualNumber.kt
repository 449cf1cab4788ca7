package com.eltarix.common_base.base.base_kotlin

/**
 *	@Des:虚拟号码查询
 */
data class VirtualNumber(
    val fictitiousPhone: String,
)
