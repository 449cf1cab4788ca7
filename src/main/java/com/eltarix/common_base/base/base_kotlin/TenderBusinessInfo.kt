package com.eltarix.common_base.base.base_kotlin

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class TenderBusinessInfo (val companyInfoTianyan:CompanyInfoTianyan? = null, val epLabelVO: EpLabelVO? = null, val ifSub: Boolean = false)
