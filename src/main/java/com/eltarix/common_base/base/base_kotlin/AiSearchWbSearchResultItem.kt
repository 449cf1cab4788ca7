package com.eltarix.common_base.base.base_kotlin

import com.google.gson.annotations.SerializedName

/**
 * 搜索结果列表单条。
 */
data class AiSearchWbSearchResultItem(
    val itemType: AiSearchResultItemType?,
    val look: Boolean?,
    val id: String?,
    val title: String?,
    val content: String?,
    val tag: String?,
    val date: String?,
    val province: String?,
    val city: String?,
    /** 当前列表项自己的结果标签，可为 null */
    val searchModel: AiSearchSearchModel? = null,
    /** 匹配度 */
    val matchScore: Double? = null,
    /** 匹配依据 */
    val matchReason: String? = null,
    /** 兼容 `contentid` 字段名 */
    @SerializedName(value = "contentId", alternate = ["contentid"])
    val contentId: String? = null,
    val areaId: String? = null,
    val provinceId: String? = null
)
