package com.eltarix.common_base.base.base_kotlin

/**
 * groupName defaults to empty while the other two default to null.
 */
data class KeywordGroup(
    var inputKeywords: String? = null,
    var groupSubId: String? = null,
    var groupName: String? = ""
)
