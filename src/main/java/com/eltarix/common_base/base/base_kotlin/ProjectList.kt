package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * hasNextPage marks whether more pages follow; the list is read from the JSON key projectList.
 */
data class ProjectList(

    val hasNextPage: Boolean,
    @Json(name = "projectList")
    val projectList: List<ProjectListDto>

)
