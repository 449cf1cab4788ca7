package com.eltarix.module_me.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsafen.module_me.R

class PublishAuditDetailPictureAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_publish_audit_detail_picture) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        // Loads as a bitmap, center-cropped and then rounded by dp_8. There is no placeholder or
        // error image, unlike the product card.
        Glide.with(mContext)
            .asBitmap()
            .load(item)
            .apply(
                RequestOptions()
                .transforms(CenterCrop(),
                RoundedCorners(mContext.resources.getDimension(R.dimen.dp_8).toInt())
                ))
            .into(helper.getView<ImageView>(R.id.image_iv))
    }
}
