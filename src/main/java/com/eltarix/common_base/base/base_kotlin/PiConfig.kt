package com.eltarix.common_base.base.base_kotlin

/**
 * Both lists are nullable and mutable; null differs from an empty list.
 */
data class PiConfig(
    val purchaseUpdateCount:Int,
    val purchaseUpdateTotalCount:Int,
    val piCount:Int,
    val piUnusedCount:Int,
    val configList:MutableList<PurchaseAllot>?,
    val notConfigList:MutableList<PurchaseAllot>?,
)
