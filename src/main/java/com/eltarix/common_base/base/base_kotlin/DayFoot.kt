package com.eltarix.common_base.base.base_kotlin

/**
 * Equality and hash follow both mutable lists' current contents, not creation-time state.
 */
data class DayFoot (
    val date: String,
    val list: MutableList<FootItemData>,
    val footprints: MutableList<FootItemData>
)
