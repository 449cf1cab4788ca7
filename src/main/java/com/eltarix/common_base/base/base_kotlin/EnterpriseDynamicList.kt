package com.eltarix.common_base.base.base_kotlin

/**
 * Paged result. zbList and count are never null, but id, isPush and totalPage may be absent.
 */
data class EnterpriseDynamicList(
    val id: Int?,
    val count: Int,
    val companyName: String?,
    val isPush: Int?,
    val hasNextPage: Boolean,
    val zbList: List<EnterpriseDynamicData>,
    val totalPage: Int?
)
