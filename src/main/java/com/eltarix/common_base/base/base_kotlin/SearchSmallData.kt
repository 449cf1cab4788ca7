package com.eltarix.common_base.base.base_kotlin

data class SearchSmallData(
    val resultList: List<SmallData>,
    val titleSearchKeyword: String
)
