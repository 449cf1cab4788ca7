package com.eltarix.moudle_search.ai

/**
 * All fields are required; publishDate is a preformatted string.
 */
data class AiSearchMockItem(
    val title: String,
    val company: String,
    val typeName: String,
    val publishDate: String,
    val summary: String
)
