package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code; every field and each labelList map may be null.
 */
@Parcelize
data class EpLabelVO(
    val creditCode: String? = null,
    val labelList: List<HashMap<String, String>?>? = null,
) : Parcelable
