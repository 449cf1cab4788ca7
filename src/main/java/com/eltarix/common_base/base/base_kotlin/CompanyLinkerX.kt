package com.eltarix.common_base.base.base_kotlin

/**
 * fax, fixedPhone and remark are typed Any, so check their runtime type before using them as text.
 */
data class CompanyLinkerX(
    val address: String,
    val companyName: String,
    val contactName: String,
    val contentId: Int,
    val fax: Any,
    val fixedPhone: Any,
    val id: Int,
    val phone: String,
    val remark: Any
)
