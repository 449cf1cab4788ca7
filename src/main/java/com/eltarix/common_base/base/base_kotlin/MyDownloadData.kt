package com.eltarix.common_base.base.base_kotlin

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MyDownloadData(
    val id: String?,
    val openid: String?,
    val memberId: String?,
    val email: String?,
    val epCertNo: String?,
    val epName: String?,
    val contentId: String?,
    val reportStatus: String?,
    val fileUrl : String? ,
    val outBizNo: String?,
    val createTime: String?,
    val updateTime: String?,
    val adPositionType: String?,
    val adIndex: String?,
    val adSize: String?,
    val contentNo: String?,
    val contentName: String?,
    val contentNameWithTag: String?,
    val firstTypeId: String?,
    val secondTypeId: String?,
    val contentPageCount: String?,
    val contentDate: String?,
    val pv: String?,
    val payCount: String?,
    val payStatus: String?,
    val newStandard: String?,
    val previewUrls: String?,
    val contentExt: String?,
    val cover: String?,
    val corporateWelfare: Int? ,
    var dataType: Int = TYPE_TENDER_SERVICE
) : MultiItemEntity {

    /**
     * Allowed dataType values; an item built without one defaults to TYPE_TENDER_SERVICE.
     */
    companion object {
        const val TYPE_TENDER_SERVICE = 0
        const val TYPE_TENDER_REPORT = 1
    }

    /**
     * itemType mirrors dataType, which stays mutable, so reassigning dataType after construction
     * changes which layout a multi-type adapter picks for this row.
     */
    override val itemType: Int
        get() = dataType

}
