package com.eltarix.moudle_search.ui.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.common_base.base.base_kotlin.SupplierInfo;
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetail;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.ui.activity.supplier.SupProductDetailActivity;

import java.util.List;

/**
 * Supplier card list. It also handles taps on each card's nested product thumbnails and opens the
 * product detail screen.
 */
public class SupplierAdapter extends BaseQuickAdapter<SupplierInfo, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    // 控制是否可以点击，true=可以点击
    private boolean click = true;

    public SupplierAdapter(int layoutResId, @Nullable List<SupplierInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierInfo item) {
        if (item == null) {
            return;
        }
        // Read suppliers are dimmed to 0.6 alpha on every direct child of cl_content. Unread ones
        // are reset to 1, because rows are recycled.
        ViewGroup constraintLayout = (ConstraintLayout) helper.getView(R.id.cl_content);
        if (item.getIfRead()) {
            for (int i = 0; i < constraintLayout.getChildCount(); i++) {
                View view = constraintLayout.getChildAt(i);
                view.setAlpha(0.6f);
            }
        } else {
            for (int j = 0; j < constraintLayout.getChildCount(); j++) {
                View view = constraintLayout.getChildAt(j);
                view.setAlpha(1f);
            }
        }
        ImageView supplierImageView = helper.getView(R.id.supplier_iv);
        ImageLoader.Companion.loadImage(supplierImageView, item.getHeadImg(), new ImageLoader.Option.Builder().setImageErrorId(R.drawable.user_header).setImagePlaceholderId(R.drawable.user_header).build());
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.supplier_name_tv, item.getName());
        } else {
            helper.setText(R.id.supplier_name_tv, "");
        }
        // The gold badge is hidden only at level 0; any other level shows it. setVisible(false)
        // makes it INVISIBLE, so its space is kept.
        if (item.getLevel() == 0) {
            helper.setVisible(R.id.supplier_gold_iv, false);
        } else {
            helper.setVisible(R.id.supplier_gold_iv, true);
        }
        if (!TextUtils.isEmpty(item.getCompany())) {
            helper.setText(R.id.supplier_duty_tv, item.getCompany());
        } else {
            helper.setText(R.id.supplier_duty_tv, "");
        }
        if (!TextUtils.isEmpty(item.getBusiness())) {
            // The "主营业务：" label is drawn in gray through HtmlUtil, and the business text follows
            // it.
            CharSequence msg = HtmlUtil.loadHtml("<font color='#4C4C4C'>主营业务：</font>"+item.getBusiness());
            helper.setText(R.id.main_business_msg_tv,msg);
        } else {
            helper.setText(R.id.main_business_msg_tv, "");
        }
        // A tap on the phone button reaches the outer adapter's child-click listener, not
        // onItemClick.
        helper.addOnClickListener(R.id.phone_connect_tv);
        RecyclerView recyclerView = helper.getView(R.id.supplier_image_layout);
        SupplierItemAdapter supplierItemAdapter = null;
        // At most three products are shown. subList is a view backed by the supplier's own list,
        // not a copy.
        if (item.getSupplierProductList() != null && item.getSupplierProductList().size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            List<SupplierProductDetail> pias = item.getSupplierProductList();
            List<SupplierProductDetail> tableTypeBeans = pias;
            if (pias.size() > 3) {
                tableTypeBeans = pias.subList(0, 3);
            }
            // A new inner adapter is made on every bind.
            supplierItemAdapter = new SupplierItemAdapter(R.layout.item_supplier_image_view, tableTypeBeans);
            recyclerView.setAdapter(supplierItemAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        if (supplierItemAdapter != null)
            supplierItemAdapter.setOnItemClickListener(this);
    }

    /**
     * Here adapter is the inner SupplierItemAdapter, and position is a position inside it. Taps
     * are ignored while click is false.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (click) {
            SupplierProductDetail tableTypeBean = (SupplierProductDetail) adapter.getItem(position);
            if (tableTypeBean != null) {
                Intent intent = new Intent(mContext, SupProductDetailActivity.class);
                intent.putExtra("id", tableTypeBean.getId());
                intent.putExtra("imageUrl", tableTypeBean.getPicture());
                // The shared-element transition needs API 21+ and a picture URL, which is used as
                // the transition name. mContext must be an Activity, or the cast throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && !TextUtils.isEmpty(tableTypeBean.getPicture())) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, view.findViewById(R.id.supplier_image_iv), tableTypeBean.getPicture());
                    ContextCompat.startActivity(mContext, intent, options.toBundle());
                } else {
                    mContext.startActivity(intent);
                }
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
