package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * 储存列表信息
 */
data class DynamicListInfo(
    val count: Long, //总条数
    val hasNextPage:Boolean, //false没有后面一页了
    val list: List<TenderDetailBean>? //每一页中列表中的列表数据
)
