package com.eltarix.common_base.base.base_kotlin

/**
 * JvmOverloads adds a no-argument constructor for Java callers; the flag defaults to false.
 */
data class ShowFirstSharePerMonth @JvmOverloads constructor(
    val isShowFirstSharePerMonth: Boolean = false
)
