package com.eltarix.module_me.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.TransferRecord
import com.ralsafen.module_me.R

import org.jetbrains.anko.horizontalMargin

class TransferRightsListAdapter : BaseQuickAdapter<TransferRecord, BaseViewHolder> {

    /**
     * The property initializer below runs before this body, so the passed flag is not overwritten
     * by the false default.
     */
    constructor(isFromNotification: Boolean = false) : super(R.layout.item_account_logout_risk) {
        this.isFromNotification = isFromNotification
    }

    var isFromNotification: Boolean = false

    override fun convert(helper: BaseViewHolder, item: TransferRecord?) {
        helper.setGone(R.id.iv_rectangle, true)
        helper.setText(R.id.tv_name, item?.title ?: "")
        // Held views are reused, so old lines must be cleared first or they would pile up on each
        // bind.
        helper.getView<LinearLayout>(R.id.ll_container).removeAllViews()
        item?.list?.forEach {
            val textView = TextView(mContext)
            textView.text = it
            textView.setLineSpacing(1f, 1.2f)
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F))
            textView.textSize = 14f
            textView.setPadding(mContext.resources.getDimension(R.dimen.dp_11).toInt(), 0, 0, 0)
            helper.getView<LinearLayout>(R.id.ll_container).addView(textView)
        }
        helper.getView<View>(R.id.v_line).layoutParams =
            (helper.getView<View>(R.id.v_line).layoutParams as LinearLayout.LayoutParams).apply {
                this.horizontalMargin =
                    if (isFromNotification) mContext.resources.getDimension(R.dimen.dp_14)
                        .toInt() else 0
            }
    }

}
