package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Only address may be null; any other field absent or null in the JSON makes parsing fail.
 */
data class ProjectLxrDtoData(
    var type: String,
    @Json(name = "dwmc")
    val dwmc: String,
    @Json(name = "lxrName")
    val lxrName: String,
    @Json(name = "gdPhone")
    val gdPhone: String,
    @Json(name = "telPhone")
    val telPhone: String,
    @Json(name = "facsimile")
    val facsimile: String,
    @Json(name = "address")
    val address: String?,
    @Json(name = "beizhu")
    val beizhu: String,
    @Json(name = "attention")
    val attention: Boolean,
    @Json(name = "association")
    val association: Boolean
)
