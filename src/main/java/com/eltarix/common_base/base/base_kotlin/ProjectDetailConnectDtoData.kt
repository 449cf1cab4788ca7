package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Same JSON keys as ProjectDetailConnectDto, but each list holds ProjectLxrDtoData; nothing here
 * is nullable.
 */
data class ProjectDetailConnectDtoData(
    @Json(name = "contentId") val contentId: Long,
    @Json(name = "yzdw") val yzdw: List<ProjectLxrDtoData>,//业主单位,
    @Json(name = "sjdw") val sjdw: List<ProjectLxrDtoData>,//设计单位,
    @Json(name = "sgdw") val sgdw: List<ProjectLxrDtoData>,//施工单位,
    @Json(name = "xgdw") val xgdw: List<ProjectLxrDtoData>,//相关单位
)
