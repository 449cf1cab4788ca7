package com.eltarix.common_base.base.base_kotlin

/**
 * Equality and hashCode cover every field, including var flags like isAttention and ifRead, so
 * changing one while the object is a HashMap key or HashSet member loses it. id has no default, so
 * skipping defaults needs named arguments.
 */
data class FocusedEnterpriseData(
    val zhaoBiaoUnit: String,// 招标单位的名称

    var isAttention: Boolean,  // 判断是否已关注过的

    val zhaobiaoNumber: Int, // 招标数量的

    val zhongBiaoNumber: Int, //中标数量的

    val relationCompanyNumber: Int, //相关单位数量的

    val contentId: Long,

    val title: String,//标题名称的

    val updateTime: String,

    val address: String,

    val aorB: Int,

    val areaid: Int,

    val companyType: Int,  //工商类型

    val industry: String, //行业

    val jiaFangNumber: Int,//甲方的数量

    val yiFangNumber: Int,//乙方的数量

    val legalPersonName: String, //法人的名称

    var redRedmind: Int,

    val regCapital: String, //注册的数额

    val staffNumRange: String,//人数范围

    var zhaoOrZhongFlag: Int,

    val companyNameType: String, //判断是是否要显示招标或者是中标的的数量列表及其相关信息

    var isFindCompany: Boolean = false, //判断是否查询工商信息接口调用过一次的

    var subscribeScope: Int? = null, //订阅规则id

    var showPhone: Boolean = false, //是否显示联系方式 true显示联系方式 false 不显示

    val companyName: String? = null,//公司名称

    val id: Int,

    var ifRead: Boolean = false //是否已读 true标识已读 false 标识未读

)
