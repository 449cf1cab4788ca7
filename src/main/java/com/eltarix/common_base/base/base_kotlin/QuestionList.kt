package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * A missing or null questionList fails parsing rather than yielding an empty list.
 */
data class QuestionList(
    @Json(name = "questionList") val questionList: List<QuestionPo>
)
