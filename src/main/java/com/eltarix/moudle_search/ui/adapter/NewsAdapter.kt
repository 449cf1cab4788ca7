/*
 * Binds news list rows: category label, title, read count, update time and a thumbnail loaded
 * through Glide. The thumbnail is center-cropped and rounded, and the same placeholder image is
 * used while loading and on failure.
 */
package com.eltarix.moudle_search.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.moudle_search.R
import com.eltarix.yfb.bean.News

class NewsAdapter : BaseQuickAdapter<News, BaseViewHolder>(R.layout.item_news) {
    override fun convert(helper: BaseViewHolder, item: News?) {
        if (item == null) return
        item.let {
            helper?.setText(R.id.tv_label_name, it.categoryName)
            // setGone keeps the view visible only when the flag is true, so the label and its
            // divider line disappear together when categoryName is empty.
            helper?.setGone(R.id.tv_label_name, !TextUtils.isEmpty(it.categoryName))
            helper?.setGone(R.id.v_line, !TextUtils.isEmpty(it.categoryName))
            helper?.setText(R.id.news_title_tv, it.title)
            helper?.setText(R.id.news_num_tv, "阅读 ${it.hits}")
            helper?.setText(R.id.news_time_tv, it.update)
            // The two apply calls merge: the first sets the placeholder and error images, the
            // second the crop and a corner radius taken from the dp_4 dimension.
            Glide.with(mContext).load(it.image).apply(RequestOptions().error(R.mipmap.news_occupying_icon)
                    .placeholder(R.mipmap.news_occupying_icon)
            )
                    .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(mContext.resources.getDimension(R.dimen.dp_4).toInt())))
                    .into(helper.getView<ImageView>(R.id.image_iv))
            // Rows already opened (isClick) get a dimmer title color.
            if (item.isClick) {
                helper?.setTextColor(R.id.news_title_tv, mContext.resources.getColor(R.color.color_99191919))
            }
        }
    }
}
