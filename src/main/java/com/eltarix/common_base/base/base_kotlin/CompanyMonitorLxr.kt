package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is a non-null String with no default, so each must be supplied.
 */
data class CompanyMonitorLxr(
    val companyType: String,
    val linkman: String,
    val address: String,
    val postcode: String,
    val telephone: String,
    val cellphone: String,
    val fax: String,
    val duty: String
)
