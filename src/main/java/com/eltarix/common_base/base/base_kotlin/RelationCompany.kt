package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Omitted counts default to zero, but percentageList needs an explicit argument, even null.
 */
data class RelationCompany(
        @Json(name = "companyCount") val companyCount: Int = 0,
        @Json(name = "threeCompanyCount") var  threeCompanyCount:Int = 0,
        @Json(name = "isReload") var  isReload:Boolean = false,
        @Json(name = "percentageList") var  percentageList:List<TenderPercentage>?
)
