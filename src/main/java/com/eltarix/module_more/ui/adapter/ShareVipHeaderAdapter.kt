package com.eltarix.module_more.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.module_more.R

class ShareVipHeaderAdapter :
        BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_vip_share_head) {


    override fun convert(helper: BaseViewHolder, item: String?) {

        val headImgView = helper.getView<ImageView>(R.id.head_img_iv)
        // Null or empty entries clear the image and the message.
        if (!TextUtils.isEmpty(item)) {
            Glide.with(mContext).load(item).into(headImgView)
            helper.setText(R.id.tv_msg, "已领取")
        } else {
            Glide.with(mContext).clear(headImgView)
            helper.setText(R.id.tv_msg, "")
        }
        // The gift icon shows on odd positions (1, 3, …) and is hidden on even ones.
        if (helper.layoutPosition % 2 == 0) {
            helper.setGone(R.id.iv_right_gift, false)
        } else {
            helper.setGone(R.id.iv_right_gift, true)
        }
    }
}
