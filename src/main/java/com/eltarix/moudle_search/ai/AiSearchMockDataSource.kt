package com.eltarix.moudle_search.ai

/**
 * 模拟搜索结果数据源。
 */
object AiSearchMockDataSource {
    fun create(keyword: String, infoType: String): AiSearchMockResult {
        // Any keyword containing "无结果" yields an empty result.
        if (keyword.contains("无结果")) {
            return AiSearchMockResult(total = 0, items = emptyList())
        }
        // Unknown infoType codes fall back to the tender announcement type and title.
        val type = when (infoType) {
            "wb" -> "中标信息"
            "cgyx" -> "采购意向"
            else -> "招标公告"
        }
        val title = when (infoType) {
            "wb" -> "项目中标结果公告"
            "cgyx" -> "项目采购意向公告"
            else -> "相关项目招标公告"
        }
        // Total is fixed at 157 while items always holds one entry.
        return AiSearchMockResult(
            total = 157,
            items = listOf(
                AiSearchMockItem(
                    title = "$keyword$title",
                    company = "某某建设单位",
                    typeName = type,
                    publishDate = "2026-06-03",
                    summary = "项目范围、资格要求及采购内容等关键信息。"
                )
            )
        )
    }
}
