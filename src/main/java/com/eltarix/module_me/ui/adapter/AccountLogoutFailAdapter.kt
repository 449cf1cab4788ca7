package com.eltarix.module_me.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.Reason
import com.ralsafen.module_me.R

/**
 * Each row shows a reason's title and content. A null item sets both texts to null.
 */
class AccountLogoutFailAdapter : BaseQuickAdapter<Reason, BaseViewHolder>(R.layout.item_account_logout_fail) {
    override fun convert(helper: BaseViewHolder, item: Reason?) {
        helper.setText(R.id.tv_name, item?.title)
        helper.setText(R.id.tv_content, item?.content)
    }
}
