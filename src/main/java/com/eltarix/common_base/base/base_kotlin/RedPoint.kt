package com.eltarix.common_base.base.base_kotlin

/**
 * Equality and hashCode depend solely on the purchaseIntentionSub flag.
 */
data class RedPoint(val purchaseIntentionSub: Boolean)
