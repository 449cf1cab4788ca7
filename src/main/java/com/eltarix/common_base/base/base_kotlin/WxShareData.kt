package com.eltarix.common_base.base.base_kotlin

/**
 * All three fields are required with no defaults, so callers supply each.
 */
data class WxShareData(
    val url: String,
    val title: String,
    val description: String,
)
