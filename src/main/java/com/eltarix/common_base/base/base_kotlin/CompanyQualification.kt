package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property; built with no arguments, id is null and every count
 * zero.
 */
@Parcelize
data class CompanyQualification(
    val id: String? = null, val designCount: Int = 0, val surveyCount: Int = 0,
    val supervisionCount: Int = 0, val contractingCount: Int = 0
) : Parcelable
