package com.eltarix.module_more.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.module_more.R

class AddRelationUnitAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_relation_unit) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        // Each item string is passed through HtmlUtil.loadHtml before display, not set as plain
        // text.
        helper.getView<TextView>(R.id.tv_name).text = HtmlUtil.loadHtml(item)
    }
}
