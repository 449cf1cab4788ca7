package com.eltarix.common_base.base.base_kotlin

/**
 * All three fields are mutable and non-null, unlike the nullable beans beside it.
 */
data class CommonKeyValueData(
    var key: String,
    var value: String,
    var selected: Boolean
)
