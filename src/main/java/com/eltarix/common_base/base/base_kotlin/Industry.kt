package com.eltarix.common_base.base.base_kotlin

/**
 * @params keyword 关键字
 * @params type 行业字段类型
 */
data class Industry constructor(val keyword : String, val type : Int)
