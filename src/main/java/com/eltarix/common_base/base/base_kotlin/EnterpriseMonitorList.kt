package com.eltarix.common_base.base.base_kotlin

/**
 * The list is mutable but nullable, so check for null before appending pages.
 */
data class EnterpriseMonitorList(
    val hasNextPage: Boolean,
    val companyList: MutableList<FocusedEnterpriseData>?
)
