package com.eltarix.module_me.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetail
import com.ralsafen.module_me.R

/**
 * Binds one supplier product card. Rows marked read are dimmed and keep the same layout.
 */
class MySupplyAdapter : BaseQuickAdapter<SupplierProductDetail, BaseViewHolder>(R.layout.item_sup_product_view) {

    override fun convert(helper: BaseViewHolder, item: SupplierProductDetail?) {
        val llContent = helper.getView<LinearLayout>(R.id.ll_content)
        // Alpha is set on both branches because holders are recycled. A row dimmed to 0.6 would
        // otherwise stay dimmed when reused for an unread item. A null item counts as unread.
        if (item?.ifRead == true) {
            for (i in 0 until llContent.childCount) {
                llContent.getChildAt(i).alpha = 0.6f
            }
        } else {
            for (i in 0 until llContent.childCount) {
                llContent.getChildAt(i).alpha = 1.0f
            }
        }

        if (!TextUtils.isEmpty(item?.picture)) {
            ViewCompat.setTransitionName(helper.getView(R.id.head_img_iv), item?.picture)
        }
        // The delete icon is always hidden here, yet its click listener is still registered.
        helper.setGone(R.id.image_delete, false)
        helper.addOnClickListener(R.id.image_delete)
        val headImg = helper.getView<ImageView>(R.id.head_img_iv)
        Glide.with(mContext)
                .load(item?.picture)
                .apply(RequestOptions()
                        .error(R.drawable.square_occupying_icon)
                        .placeholder(R.drawable.square_occupying_icon))
                .apply(RequestOptions()
                        .transforms(CenterCrop(),
                                RoundedCorners(mContext.resources.getDimension(R.dimen.dp_6).toInt()))
                )
                .into(headImg)
        helper.setText(R.id.title_tv, item?.productName)
        helper.setText(R.id.price_tv, item?.price.toString())
        helper.setText(R.id.bus_area_tv, item?.companyArea)
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        if (item?.service != null) { // 有service的时候设置服务标签，最多显示3个
            recyclerView.visibility = View.VISIBLE
            // Tags come from splitting on commas. For example, "A,B,C,D" shows only A, B and C. An
            // empty string still gives one empty tag.
            var serverVs = item.service!!.split(",")
            if (serverVs.size > 3) {
                serverVs = serverVs.subList(0, 3)
            }
            // A new inner adapter is built on every bind, so recycled rows never keep the tags of
            // the previous item.
            val adapter: BaseQuickAdapter<String, BaseViewHolder> = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pro_service_view, serverVs) {

                override fun convert(helper: BaseViewHolder, item: String?) {
                    helper.setText(R.id.service_tv, item)
                }
            }
            recyclerView.adapter = adapter
        } else {
            recyclerView.visibility = View.GONE
        }
        helper.setText(R.id.pro_norm_content_tv, item?.specs)
    }

}
