package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

data class CompanyInfoAttention(
    //是否关注
    @Json(name = "ifSub")  //name代表json的命名
    val isAttention: Boolean = false,
    //是否推送消息
    @Json(name = "isPush")  //name代表json的命名
    var isPush: Int = 0,
    //id
    @Json(name = "id")  //name代表json的命名
    var id: Long = 0,
    //地址
    @Json(name = "address")  //name代表json的命名
    val address: String,

    //是否有中标信息 (true则为有)
    @Json(name = "zhongBiao")  //name代表json的命名
    val zhongBiao: Boolean = false,

    //是否有一方信息 (true则为有)
    @Json(name = "yiFang")  //name代表json的命名
    val yiFang: Boolean = false,

    //是否有招标信息 (true则为有)
    @Json(name = "zhaoBiao")  //name代表json的命名
    val zhaoBiao: Boolean = false,

    //是否有联系方式 (true则为有)
    @Json(name = "companyContact")  //name代表json的命名
    val companyContact: Boolean = false,

    //是否有甲方信息 (true则为有)
    @Json(name = "jiaFang")  //name代表json的命名
    val jiaFang: Boolean = false,

    //招标项目数量
    @Json(name = "zhaobiaoRelationCount")  //name代表json的命名
    val zhaobiaoRelationCount: Int = 0,

    //中标项目数量
    @Json(name = "zhongbiaoRelationCount")  //name代表json的命名
    val zhongbiaoRelationCount: Int = 0,

    // 关注区分
    var companyGroup: String?,

    //订阅范围
    var subscribeScope: Int = 0,

    //订阅范围名称
    var subscribeScopeName: String? = ""

)
