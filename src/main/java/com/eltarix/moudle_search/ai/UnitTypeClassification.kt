package com.eltarix.moudle_search.ai

/**
 * File-private; unlike the leaf classes, both ids here are non-null.
 */
private data class UnitTypeClassification(
    val parentId: String,
    val childId: String
)
