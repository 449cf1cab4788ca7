package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

//采购公告数据
data class PurChaseData(

        var type: Int = 0,
        var keyword: String = "",
        @Json(name = "amount") val amount: String = "",
        @Json(name = "areaId") val areaId: Int = 2,
        @Json(name = "areaName") val areaName: String = "",
        @Json(name = "contactNum") val contactNum: Int = 1,
        @Json(name = "createTime") val createTime: String = "",
        @Json(name = "endDate") val endDate: String = "",
        @Json(name = "inforId") val inforId: Int = 1,
        @Json(name = "msgStatus") val msgStatus: Int = 0,
        @Json(name = "projectName") val projectName: String = "",
        @Json(name = "publishStatus") val publishStatus: String = "",
        @Json(name = "purchase") val purchase: String = "",
        @Json(name = "purchaseMessageId") val purchaseMessageId: Int = 0,
        @Json(name = "purchaseOpenid") val purchaseOpenid: String = "",
        @Json(name = "purchaseStatus") val purchaseStatus: String = "",
        @Json(name = "sourceFlag") val sourceFlag: String = "",
        @Json(name = "status") val status: Int = 0,
        @Json(name = "urgencyFlag") var urgencyFlag: Boolean = false,
        @Json(name = "purchaseType") val purchaseType: Int = 0,
        @Json(name = "statusPay") val statusPay: Boolean = false,
        @Json(name = "ifRead") var ifRead: Boolean = false
):MultiItemEntity {
        /**
         * The adapter's view type is whatever type holds. type defaults to 0, which equals neither
         * TYPE_ONE nor TYPE_TWO, so a layout must be registered for 0 unless type is assigned
         * first.
         */
        override val itemType: Int
                get() = type

        /**
         * Values meant for type and therefore for itemType.
         */
        companion object {
                val TYPE_ONE = 1
                val TYPE_TWO = 2
        }
}
