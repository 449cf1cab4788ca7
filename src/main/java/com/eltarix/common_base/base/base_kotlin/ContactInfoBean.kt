package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 描述 联系人-电话-备注，公用数据类
 */
data class ContactInfoBean(
    val name: String? = null,
    var phone: String? = null,
    val way: String? = null,
    val unit: String? = null,
    val count: Int? = null,
    val job: String? = null,//职位
    val contentContain: Boolean? = false,
    val keywords: String? = null,//关键字
    val matchType: Int? = null,//匹配关键字的种类
    var titleType: Int = 0,// 联系人标题item类型
    var enterpriseTitleType: Int = 0,// 联系方式所属对象（采购单位/代理公司）的标题 item类型
    var contactBelongToType: String? = null,//联系方式所属类型
    var dataType: Int = CONTACT_TITLE //数据类型，取值见 CONTACT_* 常量，同时作为列表的 itemType
) : MultiItemEntity {
    companion object {
        /**
         * Values of dataType, which also serves as the adapter view type, so they must stay
         * distinct; an unset dataType of 0 renders as CONTACT_TITLE.
         */
        const val CONTACT_TITLE = 0
        const val CONTACT_PHONE = 1
        const val CONTACT_PHONE_UNIT = 2
        const val CONTACT_PHONE_REMARK = 3
        const val CONTACT_PHONE_REMARK_FOR_ENTERPRISE = 4
    }

    /**
     * The multi-type list adapter picks each row's layout from this value.
     */
    override val itemType: Int
        get() = dataType
}
