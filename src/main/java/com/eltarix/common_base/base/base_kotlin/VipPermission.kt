package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * pageType defaults to PROPERTY_RISK but, being nullable, can still be null.
 */
@Parcelize
data class VipPermission(
    var pageType: Int? = PROPERTY_RISK, //当前页面对应的权益 0 = 风险招标；1 =风险数据
    val title: String?,
    val contentList: List<String>
) : Parcelable {

    companion object {
        const val PROPERTY_RISK = 0
        const val DATA_RISK = 1
    }

}
