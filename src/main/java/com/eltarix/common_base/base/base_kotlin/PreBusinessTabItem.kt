package com.eltarix.common_base.base.base_kotlin

//招采动向tab
data class PreBusinessTabItem(
    val type: String,
    val typeValue: Int,
    val status: Int,
    var selected: Boolean
)
