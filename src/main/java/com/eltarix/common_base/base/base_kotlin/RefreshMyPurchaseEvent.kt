package com.eltarix.common_base.base.base_kotlin

/**
 * refresh is mutable and a no-argument instance starts as false.
 */
data class RefreshMyPurchaseEvent(var refresh: Boolean = false)
