package com.eltarix.common_base.base.base_kotlin

/**
 * showType is a nullable Int, so callers must handle a missing value.
 */
data class TriggerPathShowType(
    val showType: Int?,
) {
}
