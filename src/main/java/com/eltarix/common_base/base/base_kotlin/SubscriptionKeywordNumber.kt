package com.eltarix.common_base.base.base_kotlin

/**
 * Fields are nullable but have no defaults, so every constructor call passes all four.
 */
data class SubscriptionKeywordNumber(

    val industryList: List<IndustryInfo?>?,
    val freedy: List<String?>?,
    val relativeKw: List<String?>?,
    val beginTime:String?

)
