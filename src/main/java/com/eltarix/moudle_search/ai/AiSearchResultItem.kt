package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchCompanySearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchSearchModel

/**
 * Only the six text fields and infoType must be given. Every other field defaults to null. Being a
 * data class, equality and copy cover all fields.
 */
data class AiSearchResultItem(
    val id: String?,
    val title: String,
    val location: String,
    val typeName: String,
    val publishDate: String,
    val summary: String,
    val look: Boolean? = null,
    val infoType: String,
    val searchModel: AiSearchSearchModel? = null,
    val matchScore: Double? = null,
    val matchReason: String? = null,
    val contentId: String? = null,
    val purchaseId: String? = null,
    /** 公司名称 */
    val companyName: String? = null,
    /** 公司搜索结果对象 */
    val companyInfo: AiSearchCompanySearchResultItem? = null,
    /** 地区ID */
    val areaId: String? = null,
    /** 省份ID */
    val provinceId: String? = null,
    val relationId: String? = null,
    val informationType: Int? = null,
    val typeValue: Int? = null,
    val industryType3: String? = null
)
