package com.eltarix.common_base.base.base_kotlin

/**
 * zbList is never null, while totalCount may be null.
 */
data class MapProject(
    val zbList:List<MapProjectList>,
    val totalCount:Int?
)
