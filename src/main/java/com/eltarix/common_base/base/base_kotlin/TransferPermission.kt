package com.eltarix.common_base.base.base_kotlin

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

/**
 * Parcelize generates the parceling from these properties, so TransferRecord must itself be
 * parcelable.
 */
@Parcelize
data class TransferPermission(
    val transferType: Int,
    val phone: String?,
    val receivePhone: String?,
    val ifNewTransfer: Boolean?,
    val recordId: String?,
    val transferTime: String?,
    val endTime: String?,
    val permissions: List<TransferRecord>?
): Parcelable
