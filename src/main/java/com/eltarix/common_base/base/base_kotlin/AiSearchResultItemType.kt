package com.eltarix.common_base.base.base_kotlin

/**
 * Renaming a constant changes its name and valueOf result, and reordering constants changes their
 * ordinals.
 */
enum class AiSearchResultItemType {
    ZB,
    WB,
    CGYX,
    QQSJ,
    COMPANY,
}
