package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * Serializable so instances can be serialized whole; date is the only field reassignable
 * afterwards.
 */
data class NearlyZb(
    val amountUnit: String,
    val areaId: Int,
    val areaName: String,
    val contentId: Long,
    val title: String,
    var date: String,
    val type: String
):Serializable
