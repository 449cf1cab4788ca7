package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Multi-type list row; item_type defaults to 0, which equals ALL_ORDER.
 */
data class InvoiceData(
        var item_type: Int = ALL_ORDER,
        val orderId: String,
        val totalFee: String,
        val payTime: String,
        var status: Boolean = false,
        var billType: String,
        var applyTime: String,
        var batch: Boolean = false,
        var payLogId: String,
        var num: Int,
        var isSelect: Boolean = false,
        var cstatusCn: String?,
        var cstatus: Int,
        var invoiceTypeCn: String?,
        var invoiceType: Int = 0,
        var fpqqlsh: String?,
        val title: String?,
        val payAreas: String?,
        val durationStr: String?,
        val hasDetail: Boolean = false,
        val ifTransfer: Boolean = false
) : MultiItemEntity {
    companion object {
        const val ALL_ORDER = 0

        const val RECORD_ORDER = 1
    }

    /**
     * The adapter picks the row layout from this value; item_type is mutable, so a row can switch
     * layouts.
     */
    override val itemType: Int
        get() = item_type

}
