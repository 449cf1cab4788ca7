package com.eltarix.yfb.ui.guidance

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R

internal class NoviceGuidanceSubRecommondKeyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_keywords_list){
    override fun convert(helper: BaseViewHolder, s: String?) {
        // Null or empty keywords leave the recycled row's previous text in place.
        if (!TextUtils.isEmpty(s)){
            val textView=helper.getView<TextView>(R.id.keyword_text)
            // The keyword is parsed as HTML, so its markup is rendered.
            textView.setText(HtmlUtil.loadHtml(s))
        }
    }
}
