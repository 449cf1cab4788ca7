package com.eltarix.common_base.base.base_kotlin

/**
 * Unlike Label, both fields are non-null and this is not Parcelable.
 */
data class LabelList(
    val labelCategory: String,
    val labelName: String
)
