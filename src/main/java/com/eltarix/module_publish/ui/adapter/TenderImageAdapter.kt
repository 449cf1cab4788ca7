package com.eltarix.module_publish.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.module_publish.R
import com.eltarix.yfb.Utils.LogUtils
import com.sytenia.business.bean.PictureMultiPurchaseItem

class TenderImageAdapter(private val size: Int, data: List<PictureMultiPurchaseItem>?) :
    BaseMultiItemQuickAdapter<PictureMultiPurchaseItem, BaseViewHolder>(data) {

    init {
        // 1: "add picture" cell, 2: picture cell
        addItemType(PictureMultiPurchaseItem.ADD, R.layout.item_add_image_purchase)
        addItemType(PictureMultiPurchaseItem.PICTURE, R.layout.item_image_purchase)
    }

    override fun convert(helper: BaseViewHolder, item: PictureMultiPurchaseItem?) {
        // A non-positive size keeps the layout's own height; only the height is overridden.
        if (size > 0) {
            helper.itemView.layoutParams?.height = size
        }
        when (helper.itemViewType) {
            // Clicks reach the adapter's child-click listener by view id rather than being handled
            // here.
            PictureMultiPurchaseItem.ADD -> helper.addOnClickListener(R.id.ll_add_pic)
            PictureMultiPurchaseItem.PICTURE -> {
                helper.addOnClickListener(R.id.image_delete, R.id.image_iv)
                if (item != null) {
                    var str = ""
                    item.localMedia?.let {
                        // Local paths win over the server one: originalPath, then filePath, then a
                        // non-empty servicePath. With no localMedia or no path, str stays empty.
                        str =
                            if (it.originalPath != null) {
                                it.originalPath.toString()
                            } else if (it.filePath != null) {
                                it.filePath.toString()
                            } else if (!(it.servicePath.isNullOrEmpty())) {
                                it.servicePath.toString()
                            } else {
                                ""
                            }
                    }

                    LogUtils.e(str)

                    val image = R.id.image_iv
                    Glide.with(mContext).asBitmap().load(str)
                        .apply(
                            RequestOptions()
                                .transforms(
                                    CenterCrop(), RoundedCorners(
                                        mContext.resources.getDimension(R.dimen.dp_8).toInt()
                                    )
                                )
                        )
                        .into(helper.getView<ImageView>(image))
                }
            }
        }

    }
}
