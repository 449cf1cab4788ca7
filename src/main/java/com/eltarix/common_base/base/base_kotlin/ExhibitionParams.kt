package com.eltarix.common_base.base.base_kotlin

/**
 * Defaults start on page 1 with searchType 1; only currentPage cannot be null.
 */
data class ExhibitionParams (

    var areaId: String? = "2703",
    var areaNames: String? = "全国",
    var isHaveData: Boolean? = false,
    var keyword: String? = "",
    var timeStart: String? = null,
    var industryLevelCode: String? = "",
    var industryFirstSelectedName: String? = null,
    var searchType: Int? = 1,
    var currentPage: Int = 1

)
