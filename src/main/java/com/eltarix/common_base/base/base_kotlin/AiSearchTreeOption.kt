package com.eltarix.common_base.base.base_kotlin

/**
 * Tree node that nests child options of its own type; childs may be null.
 */
data class AiSearchTreeOption(
    val id: String?,
    val name: String?,
    val childs: List<AiSearchTreeOption>?
)
