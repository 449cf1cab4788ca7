package com.eltarix.moudle_search.ui.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.moudle_search.R;
import com.eltarix.yfb.bean.SupplierProductDetailPo;

import java.util.List;

/**
 * Binds one product in the supplier detail list: image, name, specs and price.
 */
public class SupplierDetailProductAdapter extends BaseQuickAdapter<SupplierProductDetailPo, BaseViewHolder> {

    public SupplierDetailProductAdapter(int layoutResId, @Nullable List<SupplierProductDetailPo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierProductDetailPo item) {
        if (item == null) {
            return;
        }
        // The image is loaded only when imgPo has a URL.
        if (item.imgPo != null && !TextUtils.isEmpty(item.imgPo.url)) {
            ImageView imageView = helper.getView(R.id.img_iv);
            MultiTransformation multiTransformation = new MultiTransformation<Bitmap>(
                    new CenterCrop()
            );
            // Crops first and then rounds the corners by 10 px. The error icon is shown on
            // failure, and no placeholder is set.
            Glide.with(mContext)
                    .asBitmap()
                    .apply(new RequestOptions()
                            .error(R.drawable.square_occupying_icon).transforms(new CenterCrop(), new
                                    RoundedCorners(10)))
                    .load(item.imgPo.url).into(imageView);
        } else {
            ImageView imageView = helper.getView(R.id.img_iv);
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }
        // An empty value clears its field, since rows are recycled.
        if (!TextUtils.isEmpty(item.pname)) {
            helper.setText(R.id.title_tv, item.pname);
        } else {
            helper.setText(R.id.title_tv, "");
        }
        if (!TextUtils.isEmpty(item.specs)) {
            helper.setText(R.id.connect_tv, item.specs);
        } else {
            helper.setText(R.id.connect_tv, "");
        }
        if (!TextUtils.isEmpty(item.price)) {
            helper.setText(R.id.price_tv, item.price);
        } else {
            helper.setText(R.id.price_tv, "");
        }
    }
}
