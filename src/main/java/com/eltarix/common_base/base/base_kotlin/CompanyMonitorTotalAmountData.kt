package com.eltarix.common_base.base.base_kotlin

/**
 * Both values are nullable Strings, not numbers, so callers must null-check them.
 */
data class CompanyMonitorTotalAmountData(
    val allProvinceTotalAmountStr: String?,
    val allProvincecontentTotalCount: String?
)
