package com.eltarix.common_base.base.base_kotlin

/**
 * All fields are nullable; only cityIds has a default, so only it may be omitted.
 */
data class AiSearchBusinessSearchIntent(
    val keyword: String?, // 关注点
    val businessWord: String?, // 业务词
    val productWord: String?, // 产品词
    val expandedWords: List<String>?, // 扩展词
    val areaNames: List<String>?, // 地域名称列表（省市区）
    val areaIds: List<String>?, // 地域ID
    val allArea: Boolean?, // 是否全国
    val searchModel: AiSearchSearchModel?, // 搜索模式
    val cityIds: List<String>? = null // 地域ID列表
)
