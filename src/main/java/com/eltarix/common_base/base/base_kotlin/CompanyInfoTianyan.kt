package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties, so adding or reordering
 * one changes what is written and read. Every field is nullable and defaults to null.
 */
@Parcelize
data class CompanyInfoTianyan(
    val businessScope: String? = null,
    val creditCode: String? = null,
    val id: String? = null,
    val industry: String? = null,
    val name: String? = null,
    val regLocation: String? = null,
    val regNumber: String? = null,
    val taxNumber: String? = null,
    val regCapital: String? = null,
    val regStatus: String? = null,
    val staffNumRange: String? = null,
    val legalPersonName: String? = null,
    val companyNameShort: String? = null,
    val lng: String? = null,
    val lat: String? = null,
    val shareUrl: String? = null,
) :
    Parcelable
