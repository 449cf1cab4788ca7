package com.eltarix.common_base.base.base_kotlin

import com.google.gson.annotations.SerializedName

/**
 * AI 标讯搜索结果中的单条标讯。
 *
 * itemType 表示当前卡片类型。
 * look 表示用户是否已查看。
 */
data class AiSearchZbSearchResultItem(
    // 列表 item 的展示类型
    val itemType: AiSearchResultItemType?,
    // 用户是否已查看该结果
    val look: Boolean?,
    // 标讯 ID
    val id: String?,
    // 标讯标题
    val title: String?,
    // 标讯内容
    val content: String?,
    // 标签
    val tag: String?,
    // 发布日期
    val date: String?,
    // 省份名称
    val province: String?,
    // 城市名称
    val city: String?,
    // 搜索类型
    val searchModel: AiSearchSearchModel? = null,
    // 匹配分数
    val matchScore: Double? = null,
    // 匹配原因
    val matchReason: String? = null,
    // 内容 ID
    @SerializedName(value = "contentId", alternate = ["contentid"]) val contentId: String? = null,
    // 地区 ID
    val areaId: String? = null,
    // 省份 ID
    val provinceId: String? = null,
    // 信息类型
    val informationType: Int? = null,
    // 类型值
    val typeValue: Int? = null,
    // 三级行业分类
    val industryType3: String? = null,
)
