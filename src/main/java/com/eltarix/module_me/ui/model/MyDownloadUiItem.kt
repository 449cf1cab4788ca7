package com.eltarix.module_me.ui.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.eltarix.common_base.base.base_kotlin.ExportItem

/**
 * Purpose: 下载中心列表展 UI 数据
 */
data class MyDownloadUiItem(
    private val viewType: Int,
    val dateText: String? = null,
    val exportItem: ExportItem? = null,
    var displayFileName: String? = exportItem?.fileName,
    var isExporting: Boolean = false,
) : MultiItemEntity {
    companion object {
        const val TYPE_DATE = 0
        const val TYPE_BATCH_EXPORT = 1
        const val TYPE_SINGLE_EXPORT = 2
        const val TYPE_TENDER_TEMPLATE = 3
        const val TYPE_CREDIT_REPORT = 4
    }

    /**
     * The adapter picks the row layout from this, so viewType should be one of the TYPE_ constants
     * below.
     */
    override val itemType: Int
        get() = viewType

    fun isData(): Boolean = itemType == TYPE_DATE

    fun isBatchExport(): Boolean = itemType == TYPE_BATCH_EXPORT

    fun isSingleExport(): Boolean = itemType == TYPE_SINGLE_EXPORT

    fun isTenderTemplate(): Boolean = itemType == TYPE_TENDER_TEMPLATE

    fun isCreditReport(): Boolean = itemType == TYPE_CREDIT_REPORT

    /**
     * Only exportStatus 3 counts as success; a null exportItem or any other status gives false.
     */
    fun isExportSuccess(): Boolean = exportItem?.exportStatus == 3

    /**
     * Template and credit rows ignore displayFileName; other rows prefer it, then fileName, then
     * an empty string.
     */
    val displayTitle: String
        get() = when {
            isTenderTemplate() -> exportItem?.contentName.orEmpty()
            isCreditReport() -> exportItem?.epName.orEmpty()
            else -> displayFileName ?: exportItem?.fileName.orEmpty()
        }

    val downloadState: String
        get() = when {
            isTenderTemplate() -> {
                when (exportItem?.payStatus) {
                    0 -> "未支付"
                    else -> "支付"
                }
            }
            isCreditReport() -> {
                when (exportItem?.reportStatus) {
                    1 -> "正在发送"
                    else -> "下载"
                }
            }
            else -> {
                // Only status 1 shows the in-progress label; any other value, including a null
                // exportItem, shows the success label.
                when (exportItem?.exportStatus) {
                    1 -> "导出中"
                    else -> "导出成功"
                }
            }
        }

    val tabName: String
        get() = when {
            isTenderTemplate() -> "标书模板"
            isCreditReport() -> "投标报告"
            else -> "数据导出"
        }
}
