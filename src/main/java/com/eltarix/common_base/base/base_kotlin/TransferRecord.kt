package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, and the nullable title and list fields are written and
 * read along with it.
 */
@Parcelize
data class TransferRecord(
    val title: String?,
    val list: List<String>?,
) : Parcelable {
}
