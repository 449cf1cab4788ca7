package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable and mutable, so callers must null-check each one.
 */
data class SpecialTargetCompany(
    var companyList: List<String>?,
    var isTimeout: Boolean?,
    var areaIds: String?,
    var isCompany: Boolean?,
    var keyWord: String?
)
