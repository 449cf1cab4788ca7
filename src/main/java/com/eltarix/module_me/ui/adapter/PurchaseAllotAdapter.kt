package com.eltarix.module_me.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.PurchaseAllot
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.SwipeDragLayout
import com.ralsafen.module_me.R

class PurchaseAllotAdapter :
        BaseQuickAdapter<PurchaseAllot, BaseViewHolder>(R.layout.item_purchase_allot) {

    /**
     * Binds one account row. A null item still resets the text, icon and divider, so a reused row
     * keeps nothing from its last item.
     */
    override fun convert(helper: BaseViewHolder, item: PurchaseAllot?) {
        helper.getView<ImageView>(R.id.img_iv).setImageResource(R.drawable.square_occupying_icon)
        item?.let {
            val imageUrl = item.headImgURL
            // The image loads only when a URL exists. The same placeholder covers both loading and
            // failure.
            imageUrl?.let { url ->
                ImageLoader.loadImage(helper.getView(R.id.img_iv), url,
                        ImageLoader.Option.Builder()
                                .setImageErrorId(R.drawable.square_occupying_icon)
                                .setImagePlaceholderId(R.drawable.square_occupying_icon)
                                .build())
            }
        }
        helper.setText(R.id.account_name_tv, item?.nickName)
        // isShowDelete decides whether the icon shows at all; isAllot below only picks which icon
        // it is.
        if (item!=null&&item.isShowDelete){
            helper.getView<ImageView>(R.id.select_iv).visibility= View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.select_iv).visibility= View.GONE
        }
        if (item?.isAllot == true) {
            helper.getView<ImageView>(R.id.select_iv).setImageResource(R.drawable.icon_purchase_delete)
            // Tapping delete hides the icon and opens the swipe menu. The hide listener below
            // brings the icon back when the menu closes.
            helper.getView<ImageView>(R.id.select_iv).clickWithTrigger {
                helper.setGone(R.id.select_iv, false)
                helper.getView<SwipeDragLayout>(R.id.easy_swipe_layout).handlerSwipeMenu(SwipeDragLayout.State.RIGHTOPEN)
            }
            helper.getView<SwipeDragLayout>(R.id.easy_swipe_layout).setOnHideListener(object : SwipeDragLayout.onHideListener {
                override fun onHide() {
                    helper.setGone(R.id.select_iv, true)
                }

                override fun rightOpen() {
                }

            })
        } else {
            helper.getView<ImageView>(R.id.select_iv).setImageResource(R.drawable.icon_purchase_add)
            // Add taps go to the adapter's child-click listener instead of being handled here.
            helper.addOnClickListener(R.id.select_iv)

        }
        helper.addOnClickListener(R.id.right)
        // The last row shows no divider.
        if (helper.adapterPosition == data.size - 1) {
            helper.setGone(R.id.v_line, false)
        } else {
            helper.setGone(R.id.v_line, true)
        }
    }
}
