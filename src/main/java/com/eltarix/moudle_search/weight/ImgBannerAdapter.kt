package com.eltarix.moudle_search.weight

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.eltarix.common_base.util.loadImage
import com.eltarix.moudle_search.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.utils.BannerUtils

class ImgBannerAdapter(val context: Context) : BaseBannerAdapter<Any>() {
    override fun bindData(
        holder: BaseViewHolder<Any>?,
        data: Any?, position:
        Int,
        pageSize: Int
    ) {
        // Items that are not Strings, or are empty, skip image loading.
        val item: String? = data as? String
        val bannerimg = holder?.findViewById<ImageView>(R.id.banner_image)
        if (!TextUtils.isEmpty(item) && bannerimg != null) {
            bannerimg.loadImage(
                item,
                R.drawable.img_placeholder_crosswise_bg,
                R.drawable.img_placeholder_crosswise_bg
            )
        }
        // The adapter position may be in a looped range, so it is mapped to an index within mList.
        // The listener receives that index.
        val realPosition = BannerUtils.getRealPosition(position, mList.size)
        holder?.itemView?.setOnClickListener {
            if (lisenter!=null) lisenter?.onPageClick(it, realPosition)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_view
    }


    var lisenter: OnPageClickListener? = null


    /**
     * 对外提供点击接口
     */
    fun doClickResponse(li: OnPageClickListener?) {
        lisenter = li
    }

    /**
     * 点击接口类
     */
    interface OnPageClickListener {
        fun onPageClick(view: View, position: Int)
    }
}
