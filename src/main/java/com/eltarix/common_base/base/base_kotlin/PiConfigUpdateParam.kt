package com.eltarix.common_base.base.base_kotlin

/**
 * Mirrors PiConfig's two lists, but holds Int entries instead of PurchaseAllot objects.
 */
data class PiConfigUpdateParam(
    val configList:MutableList<Int>?,
    val notConfigList:MutableList<Int>?,
)
