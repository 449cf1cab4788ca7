package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VipRebuild(
    val areaName: String,
    val ifAtt: Int,
    val newEndTime: String,
    val newVipName: String,
    val oldEndTime: String,
    val oldVipName: String,
    var notice:String?,
    var dataType: Int = HAVE_HINT
) : MultiItemEntity {

    companion object {
        const val HAVE_HINT = 0
        const val NOT_HAVE_HINT = 1
    }

    /**
     * The multi-item adapter picks the layout from dataType, so HAVE_HINT and NOT_HAVE_HINT must
     * stay distinct.
     */
    override val itemType: Int
        get() = dataType
}
