package com.eltarix.common_base.base.base_kotlin

/**
 * amount and lastCooperationTime are typed Any?, so check the runtime type before use.
 */
data class TriggerThreeYearCooperateList(
    val amount: Any?,
    val concatList: List<Any>?,
    val historyList: List<TriggerThreeYearCooperateHistory>?,
    val lastCooperationTime: Any?,
    val times: String?,
    val unitName: String?,
) {
}
