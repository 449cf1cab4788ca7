package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.CityBean

import java.io.Serializable

/**
 * Serializing also writes kwList, so its CityBean items must be Serializable. memberId and
 * submissionType default to -1, not null.
 */
data class SubscribeKeywordGroup(
    var area: String? = null,//地区
    var areaName: String? = null,//地区名字
    val excludeKw: String ?= null,//排词
    val id: String? = null,
    var kw1: String? = null,//关键词
    val memberId: Int? = -1,
    val openid: String?= null,
    var remarkName: String?= null,//关键词备注的词
    val submissionType: Int? = -1,
    var selected: Boolean = false,
    var anySelected :Boolean= false,
    var allSelected :Boolean= false,
    var kwList: MutableList<CityBean>? = null

    ): Serializable{

}
