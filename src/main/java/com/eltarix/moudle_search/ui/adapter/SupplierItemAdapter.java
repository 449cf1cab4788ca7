package com.eltarix.moudle_search.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetail;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.moudle_search.R;

import java.util.List;

/**
 * Thumbnails for a supplier card. SupplierAdapter passes it at most three items.
 */
public class SupplierItemAdapter extends BaseQuickAdapter<SupplierProductDetail, BaseViewHolder> {

    public SupplierItemAdapter(int layoutResId, @Nullable List<SupplierProductDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierProductDetail item) {
        if (item == null) {
            return;
        }
        // The close icon and the name label are always hidden in this list.
        helper.setGone(R.id.close_iv, false);
        helper.setGone(R.id.supplier_image_tv, false);
        ImageView imageView = helper.getView(R.id.supplier_image_iv);
        if (!TextUtils.isEmpty(item.getPicture())) {
            // getDimension returns pixels for the current density, and the int cast drops any
            // fraction. No load is started when the picture is empty.
            ImageLoader.Companion.loadImage(imageView, item.getPicture(), new ImageLoader.Option.Builder().setImageErrorId(R.drawable.square_occupying_icon).setImagePlaceholderId(R.drawable.square_occupying_icon).isAsBitmap(true).setImageRound((int) mContext.getResources().getDimension(R.dimen.dp_6)).build());
        }
    }
}
