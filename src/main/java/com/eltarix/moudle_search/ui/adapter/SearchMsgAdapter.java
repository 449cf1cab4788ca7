package com.eltarix.moudle_search.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.moudle_search.R;
import com.eltarix.yfb.bean.IndustryNewsBean;

import java.util.List;

/**
 * Binds one industry news row: title, read count, update time and thumbnail.
 */
public class SearchMsgAdapter extends BaseQuickAdapter<IndustryNewsBean, BaseViewHolder> {

    public SearchMsgAdapter(int layoutResId, @Nullable List<IndustryNewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryNewsBean bean) {
        if (bean == null) {
            return;
        }
        helper.setText(R.id.news_title_tv, bean.title);
        // The count is shown after the fixed "阅读 " label.
        helper.setText(R.id.news_num_tv, "阅读 " + bean.hits);
        helper.setText(R.id.news_time_tv, bean.update);
        ImageView imageView = helper.getView(R.id.image_iv);
        // The same icon is used while loading and on failure. The corner value 15 is passed to
        // ImageLoader as is.
        ImageLoader.Companion.loadImage(imageView, bean.image, new ImageLoader.Option.Builder().setImageErrorId(R.mipmap.news_occupying_icon).setImagePlaceholderId(R.mipmap.news_occupying_icon).setImageRound(15).build());
    }
}
