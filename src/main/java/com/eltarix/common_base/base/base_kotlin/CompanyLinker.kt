package com.eltarix.common_base.base.base_kotlin

/**
 * Wraps the linker entries; list is declared non-null, so readers need no null check for it.
 */
data class CompanyLinker(
    val list: List<CompanyLinkerX>
)
