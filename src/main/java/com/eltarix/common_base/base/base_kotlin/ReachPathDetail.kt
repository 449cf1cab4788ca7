package com.eltarix.common_base.base.base_kotlin

/**
 * Any section may be null; supplier and proxy lists share one type.
 */
data class ReachPathDetail(
    val companyInfoTianyan: MonitorCompany?,
    val supplierCompanyList: ReachPathCompanyList?,
    val proxyCompanyList: ReachPathCompanyList?,
    val zbContactList: List<Contact>?
)
