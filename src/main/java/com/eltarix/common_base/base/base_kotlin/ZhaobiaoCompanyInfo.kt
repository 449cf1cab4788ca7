package com.eltarix.common_base.base.base_kotlin

/**
 * Every field may be null, but only shareUrl defaults to null; lng, lat and amounts are strings,
 * so parse before use.
 */
data class ZhaobiaoCompanyInfo(
    val title: String?,
    val type: String?,
    val areaName: String?,

    val updateTime: String?,
    val zhaoBiaoUnit: String?,
    val zhongBiaoUnit: String?,

    val serviceContent: String?,
    val contractPeriod: String?,
    val showTimeFlag: Boolean?,

    val contractAmount: String?,
    val contactName: String?,
    val contactPhone: String?,

    val changeSupplierFrequency: String?,
    val turnoverRate: String?,
    val attachmentInfoList: List<AttachmentInfo>?,

    val registerAddress: String?,
    val lng: String?,
    val lat: String?,
    val shareUrl: String? = null,
)
