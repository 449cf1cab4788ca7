package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields are nullable, so check previewUrl and reportId before use.
 */
data class ReportPreview(
   val previewUrl: String?,
   val reportId: String?
)
