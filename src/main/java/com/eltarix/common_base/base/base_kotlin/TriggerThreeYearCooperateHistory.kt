package com.eltarix.common_base.base.base_kotlin

/**
 * Only provinceId is declared non-null, and every other field may be null.
 */
data class TriggerThreeYearCooperateHistory(
    val areaId: String?,
    val contentid: String?,
    val date: String?,
    val title: String?,
    val provinceId: String,
) {
}
