package com.eltarix.common_base.base.base_kotlin

/**
 * Unlike CompanyInfoTianyan, nothing here is nullable or defaulted, and the class is not
 * Parcelable.
 */
data class CompanyInfoTianyanData(
    val companyInfoTianyan: CompanyInfoTianyan,
    val companyMonitorLxrs: List<CompanyMonitorLxr>,
    val count: Int,
    val currentPage: Int,
    val zbList: List<Zb>
)
