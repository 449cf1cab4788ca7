package com.eltarix.common_base.weight

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.eltarix.common_base.R
import com.eltarix.yfb.bean.BannerListBean
import com.zhpan.bannerview.BaseViewHolder

class SearchBannerViewHolder(view: View, val mcontext: Context) :
    BaseViewHolder<BannerListBean>(view) {

    /**
     * A null item or empty pictureUrl returns before loading and leaves the ImageView unchanged.
     * Placeholder and error use the same icon.
     */
    override fun bindData(data: BannerListBean?, position: Int, pageSize: Int) {
        val imgBanner = itemView.findViewById<ImageView>(R.id.banner_image)
        data ?: return
        if (TextUtils.isEmpty(data.pictureUrl)) return
        Glide.with(mcontext).asBitmap()
            .apply(RequestOptions().placeholder(R.drawable.search_banner_icon).error(R.drawable.search_banner_icon))
            .load(data.pictureUrl).into(imgBanner)
    }
}
