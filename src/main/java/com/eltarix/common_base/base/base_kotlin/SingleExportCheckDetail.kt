package com.eltarix.common_base.base.base_kotlin

/**
 * Generated equals and hashCode cover only these five fields, never inherited VipExpiredData
 * state.
 */
data class SingleExportCheckDetail(
    val showType:Int?,
    var id: String?,
    var previewFileUrl: String?,
    var fileSize: String?,
    var exportStatus: Long?
) : VipExpiredData()
