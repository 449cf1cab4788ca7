package com.eltarix.common_base.base.base_kotlin

/**
 * invoiceType defaults to 0 when omitted, but every field, including it, may be null.
 */
data class InvoicePo(
        val memberId: Int?,
        val company: String?,
        val taxpayerNumber: String?,
        val phone: String?,
        val address: String?,
        val telePhone: String?,
        val openingBank: String?,
        val bankAccount: String?,
        val email: String?,
        val name: String?,
        val invoiceType: Int? = 0,
        val invoiceTypeCn: String?)
