package com.eltarix.common_base.adapter

import android.widget.ImageView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.bean.BannerListBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner pages for the search screens: each banner's picture, with the search banner icon while
 * it loads or when it fails.
 */
class SearchBannerAdapter : BaseBannerAdapter<BannerListBean>() {

    override fun bindData(holder: BaseViewHolder<BannerListBean>?, data: BannerListBean?, position: Int, pageSize: Int) {
        holder?.findViewById<ImageView>(R.id.banner_image)?.loadImage(
            data?.pictureUrl,
            R.drawable.search_banner_icon,
            R.drawable.search_banner_icon
        )
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_view
}
