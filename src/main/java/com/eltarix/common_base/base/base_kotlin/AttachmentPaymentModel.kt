package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.AttachBean

/**
 * 付费附件的 model
 */
data class AttachmentPaymentModel(
        val attachmentList: List<AttachBean>,
        //付费附件的真实价格
        val attachmentActualPrice: String,
        //是否限制付费附件的操作
        val restrictionsOnPurchases: Boolean = false
)
