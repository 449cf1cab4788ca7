package com.eltarix.module_me.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.VipPermission
import com.ralsafen.module_me.R

/**
 * Lists one permission row: a title, then one generated TextView per entry in contentList.
 */
class AccountLogoutRiskAdapter : BaseQuickAdapter<VipPermission, BaseViewHolder>(R.layout.item_account_logout_risk) {
    override fun convert(helper: BaseViewHolder, item: VipPermission?) {
        helper.setGone(R.id.iv_rectangle, true)
        helper.setText(R.id.tv_name, item?.title ?: "")
        // The holder is reused, so the old lines are cleared first. Without this, rows would pile
        // up lines from earlier items.
        helper.getView<LinearLayout>(R.id.ll_container).removeAllViews()
        item?.contentList?.forEach {
            val tv = TextView(mContext)
            tv.text = it
            // Adds 1px to each line's height and then scales it by 1.2.
            tv.setLineSpacing(1f, 1.2f)
            // A pageType of 0 uses darker 14sp text. Any other value uses lighter 13sp text. Both
            // use the same dp_11 left inset.
            when (item.pageType) {
                VipPermission.PROPERTY_RISK -> {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666))
                    tv.textSize = 14f
                    val dp11 = mContext.resources.getDimension(R.dimen.dp_11)
                    tv.setPadding(dp11.toInt(), 0, 0, 0)
                }
                else -> {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999))
                    tv.textSize = 13f
                    val dp11 = mContext.resources.getDimension(R.dimen.dp_11)
                    tv.setPadding(dp11.toInt(), 0, 0, 0)
                }
            }
            helper.getView<LinearLayout>(R.id.ll_container).addView(tv)
        }
    }
}
