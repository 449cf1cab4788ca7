package com.eltarix.common_base.base.base_kotlin

/**
 * All three fields are nullable, so readers must handle any being absent.
 */
data class BidEntity(
    val id: String?,
    val contentNo: String?,
    val contentName: String?
)
