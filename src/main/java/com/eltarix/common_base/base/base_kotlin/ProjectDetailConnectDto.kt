package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

data class ProjectDetailConnectDto(
    @Json(name = "contentId") val contentId: Long,
    @Json(name = "yzdw") val yzdw: List<ProjectLxrDto>,//业主单位,
    @Json(name = "sjdw") val sjdw: List<ProjectLxrDto>,//设计单位,
    @Json(name = "sgdw") val sgdw: List<ProjectLxrDto>,//施工单位,
    @Json(name = "xgdw") val xgdw: List<ProjectLxrDto>,//相关单位
)
