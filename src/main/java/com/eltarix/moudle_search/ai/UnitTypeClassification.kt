package com.eltarix.moudle_search.ai

/**
 * Module-internal; unlike the leaf classes, both ids here are non-null.
 */
internal data class UnitTypeClassification(
    val parentId: String,
    val childId: String
)
