package com.eltarix.common_base.base.base_kotlin

/**
 * numFound is kept as text, so parse it before any numeric use.
 */
data class NewSubListCount(
    val numFound: String
)
