package com.eltarix.common_base.base.base_kotlin

/**
 * Data class equality and copy cover all ten fields; attention and association may hold null as
 * well as true or false.
 */
data class Contact(
        var name: String?,//联系人姓名
        var phone: String?,//电话
        var unit: String?,//所在单位
        var remark: String?,//备注
        var isBak: Boolean = false,//是否是备选联系人
        var gdPhone: String? = null,//官电号码
        var facsimile: String? = null,//传真号码
        var unitAddress: String? = null,//所在单位地址
        var attention:Boolean? = false, //是否关注
        var association:Boolean? = false, //是否关联采购人
)
