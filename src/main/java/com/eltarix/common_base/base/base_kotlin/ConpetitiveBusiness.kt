package com.eltarix.common_base.base.base_kotlin

/**
 * The name may be null, but successBidderCount is required and has no default.
 */
data class ConpetitiveBusiness(val successBidderName: String?, val successBidderCount: Int)
