package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * Equality compares zhaobiaoCompanyNameList element by element, so it depends on
 * TenderDetailBean's own equals.
 */
data class FocusedEnterpriseList(

    val count: Int,

    val updateCompanyNumber: Int,

    val attentionCompanyNumber: Int,//查询条件下关注总数

    val hasNextPage: Boolean,

    val zhaobiaoCompanyNameList: List<TenderDetailBean>,

    val currentTime: String //返回的系统时间



    )
