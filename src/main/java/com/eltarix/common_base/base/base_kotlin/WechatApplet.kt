package com.eltarix.common_base.base.base_kotlin

/**
 *	@Des:小程序客服实体
 */
data class WechatApplet(
    /**判断是否有小程序 有返回true,无返回false*/
    val haveCustomerService: Boolean,
    /**获取小程序链接*/
    val customerServiceLink: String?,
    val serviceName: String?,
    val servicePhone: String?,
)
