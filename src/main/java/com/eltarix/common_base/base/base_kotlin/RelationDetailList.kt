package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * Every field needs an argument, and list may be null.
 */
data class RelationDetailList(
        val invitationCount: Int,
        val hasNextPage: Boolean,
        val list: List<TenderDetailBean>?
) {
}
