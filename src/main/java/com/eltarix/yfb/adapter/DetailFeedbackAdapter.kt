package com.eltarix.yfb.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.DetailFeedback

class DetailFeedbackAdapter : BaseQuickAdapter<DetailFeedback, BaseViewHolder>(
    R.layout.item_detail_feedback
) {
    override fun convert(helper: BaseViewHolder, feedback: DetailFeedback?) {
        // The connector line above the first row is hidden.
        helper.getView<View>(R.id.v_top_line).visibility = if (helper.layoutPosition == 0)
            View.GONE else View.VISIBLE
        helper.getView<ImageView>(R.id.iv_arrow).visibility =
            if (feedback?.children == null) View.GONE else View.VISIBLE
        helper.getView<BLTextView>(R.id.tv_name).text = feedback?.title
        // The feedback and its isSelected must be non-null, or !! throws during binding.
        helper.getView<BLTextView>(R.id.tv_name).isSelected = feedback?.isSelected!!
    }
}
