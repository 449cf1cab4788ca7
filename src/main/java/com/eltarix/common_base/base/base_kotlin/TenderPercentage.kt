package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, so changes to isAttention and dataType survive
 * parceling.
 */
@Parcelize
data class TenderPercentage(val companyName: String?, val amount: String?, val zhongbiaoPercentage: String?, val zhongBiaoCount: String?, var isAttention: Boolean, val ranking: Int?, val companyType: Int = TYPE_ONE, val updatetime: String?, var dataType: Int = TYPE_ONE) : Parcelable, MultiItemEntity {

    /**
     * The view type comes from dataType. Its default of 0 equals TYPE_ONE.
     */
    override val itemType get() = dataType

    companion object{
        const val TYPE_ONE = 0
        const val TYPE_TWO = 1
        const val TYPE_ONE_MORE = 2
        const val TYPE_TWO_MORE = 3
    }

}
