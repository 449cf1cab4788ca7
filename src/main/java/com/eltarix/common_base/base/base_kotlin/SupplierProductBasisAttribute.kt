package com.eltarix.common_base.base.base_kotlin

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR that lint cannot see. Every field is nullable, so missing values
 * are parcelled as null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SupplierProductBasisAttribute(
    val id: Int?,
    val productId: Int?,
    val brand: String?,
    val articleNumber: String?,
    val model: String?,
    val type: String?,
    val material: String?,
    val functions: String?,
    val useRange: String?,
    val size: String?,
    val isCustomize: String?,
    val createTime: String?
) : Parcelable
