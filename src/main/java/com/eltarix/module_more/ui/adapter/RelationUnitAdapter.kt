package com.eltarix.module_more.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.MarketRelationCompany
import com.eltarix.module_more.R

class RelationUnitAdapter :
        BaseQuickAdapter<MarketRelationCompany, BaseViewHolder>(R.layout.item_relation_unit) {

    override fun convert(helper: BaseViewHolder, item: MarketRelationCompany?) {

        // A null item leaves the name empty. Only the close icon gets a click listener.
        helper.setText(R.id.tv_unit_name, item?.companyName)

        // 设置单击事件
        helper.addOnClickListener(R.id.iv_close)

    }

}
