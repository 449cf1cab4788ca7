package com.eltarix.module_more.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.module_more.R

class EnterpriseListAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.list_item_enterprise_company) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        // Item strings are parsed as HTML, so tags and entities render instead of showing
        // literally.
        helper.setText(R.id.company_name_tv, Html.fromHtml(item))
    }
}
