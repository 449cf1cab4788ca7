package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * Serializable, so values held in the two Any fields must also be serializable or writing fails.
 * type, areaName and keywords are mutable, yet they count in equals and hashCode.
 */
data class CompanyQzkhInfo(
        val str: String = "",
        var type: Int = 0,
        val activityLevel: String, //活跃程度
        val address: String, //公司地址
        val amountLineChart: AmountLineChart,
        var areaName: String, //当前id对应名称
        val averageAmount: String, //平均中标金额
        val averageNumber: Int, //平均中标数
        val company: String, //公司名称
        val companyType: String, //中标公司
        val demandLineChart: DemandLineChart,
        val enjinfoDetailDocuments: Any,
        val followNumber: Int, //关注人数
        val highAmount: String, //最高中标额度
        val isSubscription: Int,  //是否订阅
        var keywords: String, //当前关键词
        val monthNumber: Int, //月均中标数
        val nearlyZbList: List<NearlyZb>,
        val nearlyZbTotalCount: Int = 0,
        val shoucang: Boolean, //是否已关注
        val tag: String,
        val totalAmount: String, //中标总金额
        val totalNumber: Int, //中标项目数
        val xmCompanyTestFDocuments: Any
) : Serializable {
}
