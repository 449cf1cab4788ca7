package com.eltarix.common_base.base.base_kotlin

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key "obj" into oldProperty; other keys match property names.
 */
data class FloatWindow(
    val pictureUrl: String?=null,
    val width: Int,
    val height: Int,
    val type: Int,
    val location: Int,
    val locationPage: Int,
    @SerializedName("obj")
    val oldProperty: OldFloatWindow? = null,
    val showHoveringChart: Boolean
)
