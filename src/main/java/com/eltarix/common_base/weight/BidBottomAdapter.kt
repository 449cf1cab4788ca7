package com.eltarix.common_base.weight

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ImageLoader

/**
 * The dialog is held rather than a data snapshot, so convert reads whatever data setNewData last
 * assigned each time a row is bound.
 */
class BidBottomAdapter(private val dialog: BidBottomDialog, layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val image = helper.getView<ImageView>(R.id.image)
        ImageLoader.loadImage(image, item)
        dialog.data?.apply {
            // updateUI adds a header first, so item rows start at layout position 1 and the last
            // of N preview images sits at position N (3 urls: rows 1, 2, 3). Only that last row of
            // an unpaid bid passes true for iv_shadow.
            if ((payStatus == null || payStatus != 1) && helper.layoutPosition == previewUrls?.size) {
                helper.setGone(R.id.iv_shadow, true)
            } else {
                helper.setGone(R.id.iv_shadow, false)
            }
        }
    }


}
