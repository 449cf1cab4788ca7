package com.eltarix.common_base.base.base_kotlin

/**
 *	@Des:网页版登录二维码实体
 */
data class WebLoginQrState(
    /**二维码请求id*/
    val uuid: String?,
    val status: Int?,
)
