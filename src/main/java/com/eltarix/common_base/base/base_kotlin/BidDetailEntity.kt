package com.eltarix.common_base.base.base_kotlin

/**
 * payStatus alone is var; changing it also changes equals and hashCode results.
 */
data class BidDetailEntity(
    val biaoshuId: String,
    val currentPrice: String,
    val originPrice: String,
    val qrcode: String?,
    var payStatus: Int?,//购买类型
    val previewUrls: List<String>?,
    val contentName: String?,
    val existFile: Boolean,
    val previewPdfUrl: String?,
)
