package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields may be null, so callers must handle either being absent.
 */
data class QualificationEntity(
        val type: String?,   // 标签id
        val list: List<String>?  // 标签名字
)
