package com.eltarix.moudle_search.ai

/**
 * searchScene 常量。
 */
object AiSearchScene {
    /**
     * Each value is spelled exactly like its constant's name.
     */
    const val PROJECT = "PROJECT"
    const val ZB_UNIT_TYPE = "ZB_UNIT_TYPE"
    const val ZB_UNIT = "ZB_UNIT"
    const val BUSINESS = "BUSINESS"
    const val AREA = "AREA"
    const val OPPORTUNITY = "OPPORTUNITY"
    const val KEYWORD = "KEYWORD"
    const val COMPLEX = "COMPLEX"
    const val NO_VALID_INFO = "NO_VALID_INFO"
}
