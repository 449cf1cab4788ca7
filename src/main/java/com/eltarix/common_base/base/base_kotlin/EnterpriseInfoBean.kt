package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code, so every property type must itself be Parcelable.
 */
@Parcelize
data class EnterpriseInfoBean(
    val companyInfoTianyan: CompanyInfoTianyan? = null,
    val companyQualification: CompanyQualification? = null,
    val epLabelVO: EpLabelVO? = null,
    val shareUrl: String? = null,
) : Parcelable
