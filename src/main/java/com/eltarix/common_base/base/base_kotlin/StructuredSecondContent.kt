package com.eltarix.common_base.base.base_kotlin

/**
 * Nested in StructuredContent.second_content; both fields are nullable, so check before use.
 */
data class StructuredSecondContent(
    val second_title: String?,
    val content: List<String>?
)
