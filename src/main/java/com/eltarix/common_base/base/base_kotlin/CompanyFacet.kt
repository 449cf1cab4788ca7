package com.eltarix.common_base.base.base_kotlin

/**
 * redFlag alone is mutable and defaults to true; Any-typed fields need a type check before use.
 */
data class CompanyFacet(
    val address: Any,
    val area: String,
    val city: String,
    val companyName: String,
    val content: String,
    val doc_count: Any,
    val id: Any,
    val key: Any,
    val lastZhongBiao: String,
    val lastZhongBiaoAmount: String,
    val lastZhongBiaoDate: String,
    val lastZhongBiaoDateOfSolr: Any,
    val number: Int,
    val province: String,
    var redFlag: Boolean = true,
    val timeInterval: String
)
