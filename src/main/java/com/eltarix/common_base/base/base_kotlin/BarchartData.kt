package com.eltarix.common_base.base.base_kotlin

/**
 * Count and amount are nullable strings, not numbers, and can be reassigned.
 */
data class BarchartData(val year: String?, var zhongBiaoCount: String?, var zhongBiaoAmount: String?)
