package com.eltarix.common_base.base.base_kotlin

/**
 * All fields are mutable; pageSize defaults to 10, every other field must be passed.
 */
data class PreCommercialParam(
    var areaId: String?,
    var contactType: String?,
    var currPage: Int,
    var extendedWord: Boolean,
    var keywords: String?,
    var pageSize: Int = 10,
    var type: String?,
    var noticeType: String?,
)
