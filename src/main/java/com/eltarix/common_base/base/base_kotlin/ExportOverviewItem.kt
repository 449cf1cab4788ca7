package com.eltarix.common_base.base.base_kotlin

/**
 * Only payLevels is optional; every other field must be supplied on construction.
 */
data class ExportOverviewItem(
    val hasExportNum: Long,
    val level: Long,
    val limitTotalNum: Long,
    val payLevels: String? = null,
    val permissionVersion: String,
    val remainingNum: Long
)
