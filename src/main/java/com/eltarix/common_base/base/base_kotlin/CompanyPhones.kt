package com.eltarix.common_base.base.base_kotlin

/**
 * count is stored apart from companyPhone, and nothing here keeps it equal to the list size.
 */
data class CompanyPhones(
    val companyPhone: List<ContactInfoBean>? = null,
    val count: Int = 0
)
