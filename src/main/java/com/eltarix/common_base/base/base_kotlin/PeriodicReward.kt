package com.eltarix.common_base.base.base_kotlin

/**
 * Exactly three fixed reward values; another slot needs another field.
 */
data class PeriodicReward(
    val reward2: Int,
    val reward4: Int,
    val reward6: Int
)
