package com.eltarix.moudle_search.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.ui.activity.supplier.SupProductDetailActivity;
import com.eltarix.yfb.bean.SupplierBean;
import com.eltarix.yfb.bean.SupplierProductPo;

import java.util.List;

/**
 * Supplier card list for SupplierBean. A product tap opens the detail screen with only the id and
 * no shared-element transition.
 */
public class SupplierPurAdapter extends BaseQuickAdapter<SupplierBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    // 控制是否可以点击，true=可以点击
    private boolean click = true;

    public SupplierPurAdapter(int layoutResId, @Nullable List<SupplierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierBean item) {
        if (item == null) {
            return;
        }
        ImageView supplierImageView = helper.getView(R.id.supplier_iv);
        // The head image has no empty check. The same icon serves as placeholder and error image.
        Glide.with(mContext).load(item.headImg)
                .apply(new RequestOptions()
                        .error(R.drawable.square_occupying_icon)
                        .placeholder(R.drawable.square_occupying_icon)).into(supplierImageView);
        if (!TextUtils.isEmpty(item.uname)) {
            helper.setText(R.id.supplier_name_tv, item.uname);
        } else {
            helper.setText(R.id.supplier_name_tv, "");
        }
        // Level 0 hides the gold badge with INVISIBLE, so the layout keeps its space.
        if (item.level == 0) {
            helper.setVisible(R.id.supplier_gold_iv, false);
        } else {
            helper.setVisible(R.id.supplier_gold_iv, true);
        }
        if (!TextUtils.isEmpty(item.company)) {
            helper.setText(R.id.supplier_duty_tv, item.company);
        } else {
            helper.setText(R.id.supplier_duty_tv, "");
        }
        if (!TextUtils.isEmpty(item.business)) {
            // Business text is shown plain, without the gray label used in SupplierAdapter.
            helper.setText(R.id.main_business_msg_tv, item.business);
        } else {
            helper.setText(R.id.main_business_msg_tv, "");
        }
        // Phone taps go to the outer adapter's child-click listener.
        helper.addOnClickListener(R.id.phone_connect_tv);
        RecyclerView recyclerView = helper.getView(R.id.supplier_image_layout);
        BaseQuickAdapter adapter = null;
        List<SupplierProductPo> pias = item.productList;
        // At most three products are shown. subList is a view of item.productList, not a copy.
        if (pias != null && pias.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            List<SupplierProductPo> tableTypeBeans = item.productList;
            if (tableTypeBeans.size() > 3) {
                tableTypeBeans = tableTypeBeans.subList(0, 3);
            }
            // A new inner adapter is made on every bind.
            adapter = new SuplierPurItemAdapter(R.layout.item_supplier_image_view, tableTypeBeans);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        if (adapter != null)
            adapter.setOnItemClickListener(this);
    }

    /**
     * position is inside the inner SuplierPurItemAdapter. Taps are ignored while click is false.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (click) {
            SupplierProductPo item = (SupplierProductPo) adapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(mContext, SupProductDetailActivity.class);
                intent.putExtra("id", item.id);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * 设置产品子项是否可以点击
     *
     * @param click true=可以点击
     */
    public void setClickItem(boolean click) {
        // Affects only later taps; views already bound are not refreshed.
        this.click = click;
    }
}
