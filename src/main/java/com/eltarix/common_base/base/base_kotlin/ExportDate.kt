package com.eltarix.common_base.base.base_kotlin

/**
 * exportList is mutable and compared by content, so mutating it changes equality.
 */
data class ExportDate(val date: String, val exportList: MutableList<ExportItem>)
