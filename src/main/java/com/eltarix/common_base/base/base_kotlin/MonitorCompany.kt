package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize serializes both constructor fields; either may be null, shareUrl defaults null.
 */
@Parcelize
data class MonitorCompany(val companyInfo: CompanyInfoTianyan?,val shareUrl:String?=null):Parcelable
