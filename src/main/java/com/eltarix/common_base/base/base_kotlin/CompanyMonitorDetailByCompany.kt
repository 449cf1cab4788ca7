package com.eltarix.common_base.base.base_kotlin

/**
 * Only companyInfoTianyan and companyQualification may be null; all other fields, including
 * labelList, are declared non-null.
 */
data class CompanyMonitorDetailByCompany(
    val companyInfoTianyan: CompanyInfoTianyan?,
    val companyNameShort: String,
    val companyQualification: CompanyQualification?,
    val contractLabel: Boolean,
    val creditCode: String,
    val labelList: List<LabelList>,
    val predictionLabel: Boolean,
    val shareCode: String,
    val yfbCompanyMonitorSearchLog: Long
)
