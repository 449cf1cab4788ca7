package com.eltarix.module_more.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.QualificationEntity
import com.eltarix.module_more.R

class BusinessQualificationAdapter :
    BaseQuickAdapter<QualificationEntity?, BaseViewHolder>(R.layout.list_item_business_qualification_type) {
    override fun convert(helper: BaseViewHolder, item: QualificationEntity?) {
        helper.setText(R.id.tender_type_tv, item?.type).let {
            val rv = it.getView<RecyclerView>(R.id.list_rv)
            if (rv != null) {
                // A new inner adapter is made on every bind. The flag tells it whether this group
                // is the last outer row, so that its final item gets the larger bottom margin.
                val adapter = BusinessQualificationInnerAdapter(getData().size - 1 == helper.adapterPosition)
                adapter.setNewData(item?.list)
                rv.adapter = adapter
            }
        }
    }
}
