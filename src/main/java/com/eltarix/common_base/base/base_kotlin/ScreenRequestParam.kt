package com.eltarix.common_base.base.base_kotlin

/**
 * 筛选请求参数
 */
data class ScreenRequestParam(
        var noticeType: String? = null,//公告类型
        var biddingTypeList: String? = null,//招标方式
        var noticeSegmentType: String? = null,//公告分段
        var contactType: String? = null,//联系方式
        var extractBudgetList: String? = null,//金额
        var tenderEndTime: String? = null,//投标截止日期
        var checkModel: String? = "1",//默认 1
        var checkContent: String? = "1",//默认 1
        val timeType: String? = null,//时间周期
        val timeTypeName: String? = null,//周期名称
        val startDate: String? = null,
        val endDate: String? = null,
        val msgType: String? = null,
        val infoType: String? = null,
        val enterpriseTypeList: String? = null,
        val natureList: String? = null,
        val historyUseTypeValue:String? = null,
        val historyUseBelongToModule:String? = null,
        val historyUseTypeName:String? = null,
        var showFlag: Int? = null//列表展示方式 1 AI列表

)
