package com.eltarix.common_base.base.base_kotlin

/**
 * All fields are nullable with defaults, so a no-argument instance is valid.
 */
data class DetailExportRecordStatus(
    val exportNum: Long? = 0,
    var exportStatus: Long? = 0,
    val fileName: String? = "",
    var fileSize: String? = "",
    val fileUrl: String? = "",
    var id: String? = "",
    var previewFileUrl: String? = "",

    )
