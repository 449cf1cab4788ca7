package com.eltarix.common_base.base.base_kotlin

/**
 * Its single field is nullable, so callers must handle tp being null.
 */
data class StayTime(
    val tp: String?
)
