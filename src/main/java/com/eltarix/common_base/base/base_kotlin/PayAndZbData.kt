package com.eltarix.common_base.base.base_kotlin

/**
 * 限定开发阶段标题种类
 */
data class PayAndZbData constructor(val type: Int, val description: String)
