package com.eltarix.common_base.base.base_kotlin

/**
 * The first nine fields must be passed, even as null; the rest default to null and may be omitted.
 */
data class AiSearchCgyxSearchResultItem(
    val itemType: AiSearchResultItemType?,
    val look: Boolean?,
    val id: String?,
    val title: String?, // 标题
    val province: String?,  // 省份
    val budget: String?,  // 预算金额
    val publishDate: String?,  // 发布时间
    val estimateTime: String?, // 截止时间
    val threeYearPurchaseInfo: String?, // 三年采购信息
    val searchModel: AiSearchSearchModel? = null, // 搜索模式
    val matchScore: Double? = null, // 匹配度
    val matchReason: String? = null, // 匹配理由
    val purchaseId: String? = null, // 采购ID
    val areaId: String? = null, // 地域
    val relationId: String? = null, // 关联ID
    val informationType: Int? = null, // 信息类型
    val industryType3: String? = null, // 行业类型-详细行业
)
