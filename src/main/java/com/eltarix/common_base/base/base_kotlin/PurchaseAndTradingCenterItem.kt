package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PurchaseAndTradingCenterItem(
    var dataType: Int = PURCHASE_TYPE,//数据类型
    val infoTitle: String?,
    val infoType: String?,
    val websiteName: String?,
    val websiteNameShow: String?,
    val areaName: String?
) : MultiItemEntity {

    companion object {
        const val PURCHASE_TYPE = 1

        const val TRADING_TYPE = 2
    }

    /**
     * The multi-type adapter picks each row's layout from dataType, which defaults to
     * PURCHASE_TYPE.
     */
    override val itemType: Int
        get() = dataType

}
