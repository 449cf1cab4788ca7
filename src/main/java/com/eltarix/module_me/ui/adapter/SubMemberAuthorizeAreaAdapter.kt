package com.eltarix.module_me.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.bean.AreaBean
import com.ralsafen.module_me.R

/**
 * <p>描述：子账号授权区域Adapter</p>
 */
class SubMemberAuthorizeAreaAdapter : BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.adapter_sub_member_authorize_area) {
    /**
     * Shows only the area name. A null item leaves the text empty.
     */
    override fun convert(helper: BaseViewHolder, item: AreaBean?) {
        helper.setText(R.id.tv_authorize_area, item?.name)
    }
}
