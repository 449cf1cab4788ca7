package com.eltarix.module_more.ui.adapter

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.EnterpriseDynamicData
import com.eltarix.module_more.R

class EnterpriseDynamicListAdapter : BaseQuickAdapter<EnterpriseDynamicData?, BaseViewHolder>(R.layout.list_item_enterprise_dynamic) {
    override fun convert(helper: BaseViewHolder, item: EnterpriseDynamicData?) {
        // A null item is skipped entirely, so the recycled views keep whatever the previous row
        // bound.
        if (item != null) {
            helper.setText(R.id.company_name_tv, Html.fromHtml(item.title ?: ""))
            helper.setText(R.id.tv_type, item.type).getView<TextView>(R.id.tv_type).let {
                // INVISIBLE rather than GONE keeps the view's space, so the row layout does not
                // shift when a field is blank.
                it.visibility = if (item.type?.isNotBlank() == true) View.VISIBLE else View.INVISIBLE
                // Only the exact type "招标" gets the tender icon; any other type, including null,
                // gets the win-bid icon.
                val drawableResId =
                    if (item.type == "招标") R.mipmap.enterprise_dynamic_tender_icon else R.mipmap.enterprise_dynamic_win_bid_icon                //获取图片资源的ID
                val drawable = mContext?.resources?.getDrawable(drawableResId)
                // setCompoundDrawables uses the drawable's own bounds, so without setBounds the
                // icon would not be drawn.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                it.setCompoundDrawables(drawable, null, null, null)
            }
            helper.setText(R.id.tv_address, item.area ?: "").getView<TextView>(R.id.tv_address).visibility =
                if (item.area?.isNotBlank() == true) View.VISIBLE else View.INVISIBLE
            helper.setText(R.id.tv_price, item.amountUnit ?: "").getView<TextView>(R.id.tv_price)
                .visibility = if (item.amountUnit?.isNotBlank() == true) View.VISIBLE else View.INVISIBLE
            helper.setText(R.id.tv_date, item.uptime ?: "").getView<TextView>(R.id.tv_date)
                .visibility = if (item.uptime?.isNotBlank() == true) View.VISIBLE else View.INVISIBLE
            val rootView = helper.getView<ConstraintLayout>(R.id.rootview)
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                // Rows with showNewIcon false are dimmed to half opacity. Every child is set on
                // each bind because views are recycled.
                rootView.getChildAt(i).alpha = if(item.showNewIcon)1.0f else 0.5f
            }
        }
    }
}
