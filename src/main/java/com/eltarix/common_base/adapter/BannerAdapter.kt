/*
 * Fills the pages of a zhpan banner view. The library inflates item_banner_view from getLayoutId,
 * and bindData then loads each bean's picture into that page's image view.
 */
package com.eltarix.common_base.adapter

import android.widget.ImageView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.bean.NewBannerBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner pages showing each banner's picture.
 */
class BannerAdapter : BaseBannerAdapter<NewBannerBean>() {

    override fun bindData(holder: BaseViewHolder<NewBannerBean>?, data: NewBannerBean?, position: Int, pageSize: Int) {
        // A null holder or a missing view loads nothing. A null bean passes a null address. The
        // same crosswise placeholder goes in both drawable arguments.
        holder?.findViewById<ImageView>(R.id.banner_image)?.loadImage(
            data?.bannerPicture,
            R.drawable.img_placeholder_crosswise_bg,
            R.drawable.img_placeholder_crosswise_bg
        )
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_view
}
