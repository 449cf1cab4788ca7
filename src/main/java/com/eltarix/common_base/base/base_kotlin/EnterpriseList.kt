package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * companyList is nullable, so a null list differs from an empty page.
 */
data class EnterpriseList(
    val hasNextPage: Boolean,
    val companyList: List<TenderDetailBean>?
)
