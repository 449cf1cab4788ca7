package com.eltarix.common_base.base.base_kotlin

/**
 * 预算
 */
data class BudgetData(
        val ifShow: Boolean,//是否显示
        var surplusZhaoBiaoBudget: String?,//全国参标预算剩余
        var zhaoBiaoBudget: String?,//招标参标预算
        var totalZhaoBiaoCount: String?,//全国参标项目总数
        var totalZhongBiaoAmountUnit: String?,//全国中标预算最大单位
        var year: String?//时间

)
