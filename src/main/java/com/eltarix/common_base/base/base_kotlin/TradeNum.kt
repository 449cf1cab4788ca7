package com.eltarix.common_base.base.base_kotlin

/**
 * Wraps only outTradeNo; being a data class, equality compares that string.
 */
data class TradeNum(val outTradeNo:String)
