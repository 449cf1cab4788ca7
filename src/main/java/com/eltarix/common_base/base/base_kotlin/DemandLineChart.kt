package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * 采购需求图表
 */
data class DemandLineChart(
    val xaxis: MutableList<String>,
    val yaxis: MutableList<String>
) : Serializable
