package com.eltarix.common_base.base.base_kotlin

/**
 * All fields are nullable. Only cityIds has a default, so every other field must be passed, even
 * as null.
 */
data class AiSearchComplexSearchIntent(
    val keyword: String?,
    val businessWord: String?,
    val productWord: String?,
    val expandedWords: List<String>?,
    val areaNames: List<String>?,
    val areaIds: List<String>?,
    val allArea: Boolean?,
    val searchModel: AiSearchSearchModel?,
    val buyerNameList: List<String>?,
    val cityIds: List<String>? = null
)
