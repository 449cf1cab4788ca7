package com.eltarix.yfb.ui.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.R

class SpecialTargetCompanyAddedAdapter(val context: Context) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_special_target_company_added) {

    override fun convert(helper: BaseViewHolder, items: String?) {
        // An empty name leaves the text view as it was.
        if (!items.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.tv_special_target_company_added).text = items
        }
        // Delete taps go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_special_target_delete)
    }

}
