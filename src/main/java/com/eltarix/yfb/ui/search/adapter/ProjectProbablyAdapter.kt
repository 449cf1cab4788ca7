package com.eltarix.yfb.ui.search.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.R

class ProjectProbablyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_probably_txt) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        // Items are HTML fragments, so markup is rendered as styled text instead of shown
        // literally.
        helper.setText(R.id.probably_txt, Html.fromHtml(item))
        helper.getView<TextView>(R.id.probably_txt).invalidate()
    }
}
