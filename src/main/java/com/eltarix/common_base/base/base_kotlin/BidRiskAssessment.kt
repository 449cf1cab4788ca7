package com.eltarix.common_base.base.base_kotlin

/**
 * 风险评估
 */
data class BidRiskAssessment(
        val filterContentRadarNum: String? = null,//过滤项特征数值
        val inviteCount: Long? = null,//对手邀标中因子：近12个月邀请投标总计
        val inviteRadarNum: String? = null,//邀请投标特征数值
        val maxZhongBiaoUnit: String? = null,//最大中标单位
        val maxZhongBiaoUnitCount: Long? = null,//最大中标单位：数量
        val periodRadarNum: String? = null,//招标期间特征数值
        val successBidderCount: Long? = null,//对手中标中因子：近12个月是成功投标人数量
        val successBidderRadarNum: String? = null,//成功中标人特征数值
        val successBidderZhongBiaoUnit: String? = null,//成功中标人中标单位
        val totalZhongBiaoUnitCount: Long? = null,//历史承接中标单位总计
        val vagueZhaoBiaoCount: Long? = null,//对手非招投标：竞争对手本月参与模糊招标信息
        val zhaoBiaoCount: Long? = null, //对手招投标：竞争对手本月参与招标
        val zhaoBiaoPeriodCount: Long? = null,//对手招投标：竞争对手本年度参与招标
        val zhongBiaoRadarNum: String? = null//承接中标特征数值
)
