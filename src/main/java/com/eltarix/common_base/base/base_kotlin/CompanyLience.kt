package com.eltarix.common_base.base.base_kotlin

/**
 * Fields default to empty strings rather than null, and licenseImgUrl alone can never hold null.
 */
data class CompanyLience(
    var managementModel: String?="",
    var licenseImgUrl:String="",
    var companyProfile: String?="",
    var duty: String?="",
    var companyArea: String?="",
)
