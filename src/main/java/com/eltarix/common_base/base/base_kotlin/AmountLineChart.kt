package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * Java serialization also writes both lists, so their runtime types must be Serializable.
 */
data class AmountLineChart(
    val xaxis: List<String>,
    val yaxis: List<String>
) : Serializable
