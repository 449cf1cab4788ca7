package com.eltarix.common_base.base.base_kotlin

/**
 * Both the list and each entry in it may be null.
 */
data class MyNoteVO(
        val date: String?,
        val noteList: List<MyNote?>?
)
