package com.eltarix.common_base.base.base_kotlin

/**
 * Holds the card as a single string. Nothing here decodes or validates it.
 */
data class TaskCard(
    val cardBase64: String,
)
