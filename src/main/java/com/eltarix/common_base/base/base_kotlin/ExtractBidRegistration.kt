package com.eltarix.common_base.base.base_kotlin

/**
 * structuredContent may be null, and so may each element inside it.
 */
data class ExtractBidRegistration(
    val statusCode: Int?,
    val haveBidRegistration: Boolean?,
    val structuredContent: List<StructuredContent?>?,
    val regLocation: RegLocation?,
    val showType: Int?
) : VipExpiredData()
