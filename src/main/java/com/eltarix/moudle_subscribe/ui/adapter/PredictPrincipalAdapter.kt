package com.eltarix.moudle_subscribe.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.Principal
import com.eltarix.moudle_subscribe.R

/**
 * 说明:预测-负责人 Adapter
 */
class PredictPrincipalAdapter : BaseQuickAdapter<Principal, BaseViewHolder>(R.layout.item_predict_principal) {

    override fun convert(helper: BaseViewHolder, principal: Principal?) {
        helper.setText(R.id.tv_name, principal?.name)
        helper.setText(R.id.tv_phone, principal?.phone)
        // The call button reports through the item-child click listener, which reads this row's
        // phone.
        helper.addOnClickListener(R.id.tv_call_phone)
    }
}
