package com.eltarix.common_base.base.base_kotlin

/**
 * Declaration order fixes ordinal values, so reordering alters any ordinal-based comparisons.
 */
enum class ExportEnumType {
    ZB,
    WB,
    PURCHASE,
    SEARCH_ZB,
    SEARCH_WB,
    SEARCH_PURCHASE
}
