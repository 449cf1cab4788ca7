package com.eltarix.common_base.base.base_kotlin

/**
 * As a data class, two entries are equal only when both query and createTime match. createTime
 * stays an unparsed string.
 */
data class AiSearchHistoryItem(val query: String?, val createTime: String?)
