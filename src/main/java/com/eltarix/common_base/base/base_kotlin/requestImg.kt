package com.eltarix.common_base.base.base_kotlin

/**
 * Wraps one non-null wechatImg string and carries no other fields.
 */
data class requestImg (
        val wechatImg: String
)
