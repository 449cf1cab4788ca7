package com.eltarix.common_base.base.base_kotlin

/**
 * Every field may be null; id defaults to null when omitted.
 */
data class PublishDemand(
        val contentId: String?,
        val target: Int?,
        val type: Int?,
        val description: String?,
        val price: Int?,
        val areaId: String?,
        val id: Long? = null
)
