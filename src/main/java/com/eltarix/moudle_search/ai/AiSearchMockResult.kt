package com.eltarix.moudle_search.ai

/**
 * Total is independent of items, so it can exceed items.size.
 */
data class AiSearchMockResult(
    val total: Long,
    val items: List<AiSearchMockItem>
)
