package com.eltarix.common_base.base.base_kotlin

/**
 * AI搜索(公告)banner埋点接口
 */
data class AiSearchBannerClickResponse(
    val reserved: Any? = null
)
