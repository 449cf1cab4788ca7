package com.eltarix.common_base.base.base_kotlin

/**
 * Every field defaults to an empty string, so PointBean2() builds with no arguments.
 */
data class PointBean2(
    val contentType: String = "", //源信息类型code
    val pickTypeText: String = "", //筛选项
)
