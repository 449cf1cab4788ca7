package com.eltarix.common_base.base.base_kotlin

/**
 * list is nullable, so callers must treat null like an empty page.
 */
data class NewMyNote(
    val hasNextPage: Boolean,
    val list: List<MyNote>?
)
