package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only constructor properties; all six may be null by default.
 */
@Parcelize
data class Label(
    val labelCategory: String? = null,
    val labelCode: String? = null,
    val labelDefinition: String? = null,
    val labelEmotion: String? = null,
    val labelName: String? = null,
    val labelValue: String? = null
) : Parcelable
