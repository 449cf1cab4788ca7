package com.eltarix.common_base.base.base_kotlin

/**
 * unfinished is declared non-null, but success is nullable and may be absent.
 */
data class UnfinishedDemand(
    val success: Boolean?,
    val unfinished: List<UnfinishedDemandList>
) {
}
