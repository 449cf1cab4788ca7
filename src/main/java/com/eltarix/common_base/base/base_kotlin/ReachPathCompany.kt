package com.eltarix.common_base.base.base_kotlin

/**
 * Every field may be null; historyList nests further records of this same type.
 */
data class ReachPathCompany(
    val amount: String?,
    val concatList: List<Contact>?,
    val historyList: List<ReachPathCompany>?,
    val lastCooperationTime: String?,
    val times: String?,
    val unitName: String?
)
