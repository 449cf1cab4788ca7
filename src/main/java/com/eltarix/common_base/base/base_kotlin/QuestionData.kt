package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Neither field is nullable; Moshi's Kotlin adapter rejects a payload missing either key.
 */
data class QuestionData(
    @Json(name = "answerList") val answerList: List<AnswerPos>,
    @Json(name = "question") val question: QuestionPos
)
