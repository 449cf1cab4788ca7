package com.eltarix.common_base.base.base_kotlin

/**
 * kotlin 开发的  base 实体类
 */
open class BaseKotlinBean {
    var msg: String? = null // 请求状态信息
    /**
     * Both fields are mutable, starting as null and 0 until assigned.
     */
    var status = 0 // 请求状态码
}
