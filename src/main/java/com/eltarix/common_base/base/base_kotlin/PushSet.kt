package com.eltarix.common_base.base.base_kotlin

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 设置推送实体
 */
@Parcelize
data class PushSet(
        /**
         * 招标公告
         */
        val zbPushSwitch: Int?,
        /**
         * 中标结果
         */
        val wbPushSwitch: Int?,
        /**
         * 采购意向
         */
        val piPushSwitch: Int?,
        /**
         * 拟建项目
         */
        val projectPushSwitch: Int?,
        /**
         * 拟建项目pro
         */
        val proProjectPushSwitch: Int?,
        /**
         * 企业推荐
         */
        val companyRecommendPushSwitch: Int?,
        /**
         * 企业-拓客负责人
         */
        val enterprisePushSwitch: Int?
) : Parcelable {

    /**
     * Type codes 1 to 7 for push categories. They do not map one-to-one onto the switch properties
     * above: TYPE_PRE_BUSINESS has no switch, and the two pro or recommend switches have no code.
     */
    companion object {
        const val TYPE_ZB = 1 //招标公告
        const val TYPE_WB = 2 //中标结果
        const val TYPE_PI = 3 //采购意向
        const val TYPE_PROJECT = 4 //拟建项目
        const val TYPE_PRE_BUSINESS = 5 //企业-售前支持
        const val TYPE_ENTERPRISE = 6 //企业-拓客负责人
        const val TYPE_EXPAND_CUSTOMER = 7 //企业-拓客
    }
}
