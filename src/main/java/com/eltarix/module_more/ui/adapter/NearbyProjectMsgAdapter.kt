package com.eltarix.module_more.ui.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.MapProjectList
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.TextViewDrawable
import com.eltarix.module_more.R

class NearbyProjectMsgAdapter :
    BaseQuickAdapter<MapProjectList?, BaseViewHolder>(R.layout.item_nearby_project_msg) {

    override fun convert(helper: BaseViewHolder, item: MapProjectList?) {
        val rootView = helper.getView<ConstraintLayout>(R.id.root)
        val iv = helper.getView<TextView>(R.id.tv_msg_title)

        // Only an explicit false dims the row; a null item or null flag keeps full opacity. Alpha
        // is set on every bind because views are recycled.
        if (item?.showNewIcon == false) {
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                rootView.getChildAt(i).alpha = 0.5f
            }
        } else {
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                rootView.getChildAt(i).alpha = 1.0f
            }
        }

        helper.getView<TextViewDrawable>(R.id.tv_msg_title)
            .text = HtmlUtil.loadHtml(item?.title)
        helper.setText(R.id.tv_msg_distance, "距您" + item?.distanceStr)
        helper.setText(R.id.tv_msg_type, item?.type)
        // Price is shown only when amountUnit is non-null, and an empty string still shows the
        // view.
        item?.amountUnit?.run {
            helper.setGone(R.id.tv_msg_price, true)
            helper.setText(R.id.tv_msg_price, this)
        } ?: let {
            helper.setGone(R.id.tv_msg_price, false)
        }
        helper.setText(R.id.tv_msg_date, item?.uptime)
        helper.setText(R.id.tv_msg_city, item?.area)
        helper.setText(R.id.tv_msg_address, item?.projectAddress)
        // The top and bottom sections report clicks separately through the child-click listener.
        helper.addOnClickListener(R.id.cl_top, R.id.cl_bottom)
    }
}
