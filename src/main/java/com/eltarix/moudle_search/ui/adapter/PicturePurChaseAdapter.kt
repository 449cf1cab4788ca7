/*
 * Shows a purchase image grid with three row kinds (an add button, a picture and an add example),
 * each mapped to its own layout in init. The add and picture layouts can be replaced through
 * constructor arguments, while the example layout is fixed. Only picture rows are bound in
 * convert; the other kinds show their layout as is. Clicks on a picture's delete icon and image
 * are reported through the adapter's child click listener rather than handled here.
 */
package com.eltarix.moudle_search.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.LogUtils
import com.sytenia.business.bean.PictureMultiPurchaseItem

class PicturePurChaseAdapter(data: List<PictureMultiPurchaseItem>?,
                             addLayout: Int = R.layout.item_add_image_purchase,
                             pictureLayout: Int = R.layout.item_image_purchase
)
    : BaseMultiItemQuickAdapter<PictureMultiPurchaseItem, BaseViewHolder>(data) {

    init {
        // 1: add button, 2: picture, 3: add example
        addItemType(PictureMultiPurchaseItem.ADD, addLayout)
        addItemType(PictureMultiPurchaseItem.PICTURE, pictureLayout)
        addItemType(PictureMultiPurchaseItem.EXAMPLE, R.layout.item_add_image_purchase_example)
    }

    override fun convert(helper: BaseViewHolder, item: PictureMultiPurchaseItem?) {
        // itemViewType is the type registered in init for this row's item, so the branch follows
        // the item's PictureMultiPurchaseItem type.
        when (helper.itemViewType) {
            PictureMultiPurchaseItem.PICTURE -> {
                helper.addOnClickListener(R.id.image_delete).addOnClickListener(R.id.image_iv)
                item?.let {
                    // The source is picked in this order: originalPath, then filePath, then a
                    // non-empty servicePath, else an empty string. The first two are checked only
                    // for null, so an empty originalPath still wins over filePath.
                    val imageUrl = if (it.localMedia?.originalPath != null) {
                        it.localMedia?.originalPath.toString()
                    } else if (it.localMedia?.filePath != null) {
                        it.localMedia?.filePath.toString()
                    } else if (!TextUtils.isEmpty(it.localMedia?.servicePath)) {
                        it.localMedia?.servicePath.toString()
                    } else {
                        ""
                    }

                    LogUtils.e(imageUrl)

                    // asBitmap loads a still image, and the corner radius comes from the dp_8
                    // dimension.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(imageUrl)
                            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(mContext.resources.getDimension(R.dimen.dp_8).toInt())))
                            .into(helper.getView<ImageView>(R.id.image_iv))

                }
            }

        }
    }


}
