package com.eltarix.common_base.base.base_kotlin

/**
 * Reordering constants changes their ordinal values and their natural comparison order.
 */
enum class AiSearchIntentType {
    NO_VALID_INFO,
    PROJECT,
    ZB_UNIT,
    AREA,
    BUSINESS,
    ZB_UNIT_TYPE,
    COMPLEX,
    KEYWORD,
}
