package com.eltarix.common_base.base.base_kotlin

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SupplierProductCustomAttribute(
    val id: Int?,
    val productId: Int?,
    val attributeName: String?,
    var attributeValue: String?,
    val createTime: String?,
) : Parcelable
