package com.eltarix.moudle_search.ai

/**
 * Classifications map each parent id to its selected child ids.
 */
data class AiSearchUnitTypeSelection(
    val labels: List<String>,
    val classifications: Map<String, List<String>>
)
