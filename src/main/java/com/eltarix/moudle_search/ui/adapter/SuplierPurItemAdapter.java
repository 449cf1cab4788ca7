package com.eltarix.moudle_search.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.moudle_search.R;
import com.eltarix.yfb.bean.SupplierProductPo;

import java.util.List;

/**
 * Binds one product thumbnail inside a supplier card. The delete icon is always hidden in this
 * list.
 */
public class SuplierPurItemAdapter extends BaseQuickAdapter<SupplierProductPo, BaseViewHolder> {

    public SuplierPurItemAdapter(int layoutResId, @Nullable List<SupplierProductPo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierProductPo item) {
        if (item == null) {
            return;
        }
        ImageView delete = helper.getView(R.id.close_iv);
        delete.setVisibility(View.GONE);
        ImageView imageView = helper.getView(R.id.supplier_image_iv);
        // Uses imgPo.url first and falls back to item.img. The URL stays empty when neither has a
        // value.
        String url = "";
        if (item.imgPo != null && !TextUtils.isEmpty(item.imgPo.url)) {
            url = item.imgPo.url;
            helper.setGone(R.id.supplier_image_tv,true);
        } else if (!TextUtils.isEmpty(item.img)) {
            url = item.img;
            // The name label is hidden only when the picture comes from the item.img fallback.
            helper.setGone(R.id.supplier_image_tv,false);
        }
       // No Glide request is made when there is no URL. CenterCrop runs before RoundedCorners(10),
       // so the 10 px corners are cut on the cropped bitmap.
       if (!TextUtils.isEmpty(url)){
           Glide.with(mContext)
                   .asBitmap()
                   .apply(new RequestOptions().transforms(new CenterCrop(), new
                           RoundedCorners(10)).error(R.drawable.square_occupying_icon))
                   .load(url).into(imageView);
       }
        if(!TextUtils.isEmpty(item.pname)){
            helper.setText(R.id.supplier_image_tv, item.pname);
        } else {
            helper.setText(R.id.supplier_image_tv, "");
        }
    }
}
