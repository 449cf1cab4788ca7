package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

data class StructuredContent(
    val type: Int?,
    val first_title: String?,
    val content: List<String>?,
    val second_content: List<StructuredSecondContent>?,
    var dataType: Int = TYPE_ONE
) : MultiItemEntity {

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
    }

    /**
     * The multi-item adapter picks each row's layout from dataType, which defaults to TYPE_ONE.
     */
    override val itemType get() = dataType

}
