package com.eltarix.module_publish.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.module_publish.R

class EmailAndProNameAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_select_email) {


    override fun convert(helper: BaseViewHolder, item: String?) {
        // Each string goes through HtmlUtil.loadHtml instead of being set as plain text, so items
        // may carry markup.
        helper.getView<TextView>(R.id.tv_email)?.text = HtmlUtil.loadHtml(item)
    }


}
