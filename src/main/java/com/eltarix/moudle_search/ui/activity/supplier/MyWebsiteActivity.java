package com.eltarix.moudle_search.ui.activity.supplier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.common_base.base.BaseMVPActivity;
import com.eltarix.common_base.weight.RecyclerViewItemDecoration;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivityMyWebsiteBinding;
import com.eltarix.moudle_search.mvp.MySupplierContract;
import com.eltarix.moudle_search.mvp.MySupplierPresenter;
import com.eltarix.moudle_search.ui.adapter.SupplierDetailProductAdapter;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.bean.SupplierBean;
import com.eltarix.yfb.bean.SupplierProductDetailPo;
import com.eltarix.yfb.weight.CustomEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的官网
 */
@Route(path = "/module_search/acitivity/MyWebsiteActivity")
public class MyWebsiteActivity extends BaseMVPActivity<MySupplierPresenter, ActivityMyWebsiteBinding>
        implements MySupplierContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private SupplierBean supplierBean;
    private List<SupplierProductDetailPo> productDetailList = new ArrayList<>();
    private SupplierDetailProductAdapter productAdapter;
    private CustomEmptyView customEmptyView;

    private boolean mainBusTvSelected = false;
    private boolean companyProfileSelected = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_website;
    }

    @Override
    public void initView() {
        // The presenter is attached before the request so its result can reach showSupplierDetail.
        mPresenter = new MySupplierPresenter();
        mPresenter.onAttached(this);
        binding.title.tvTittle.setText("我的官网");
        binding.title.tvShare.setVisibility(View.VISIBLE);
        binding.title.tvShare.setOnClickListener(this);
        binding.title.tvShare.setText("编辑");
        binding.title.tvShare.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        // The reply arrives through showSupplierDetail.
        mPresenter.getYfbMemberOfficialWebsite();

        binding.showMainBusTv.setOnClickListener(this);
        binding.showCompanyProfileTv.setOnClickListener(this);

        customEmptyView = new CustomEmptyView(this);
        customEmptyView.setText("暂无产品信息");
        productAdapter = new SupplierDetailProductAdapter(R.layout.item_supplier_detail_list_view, productDetailList);
        productAdapter.setEmptyView(customEmptyView);
        binding.productContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.productContainer.setAdapter(productAdapter);
        binding.productContainer.addItemDecoration(new RecyclerViewItemDecoration(1, ContextCompat.getColor(this, R.color.color_E8E8E8)));
        productAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_share) {
            // 去编辑信息
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            // Editing is ignored until the detail has loaded.
            if (supplierBean == null) {
                return;
            }
            startActivity(new Intent(this, SupInfoPerfectionActivity.class));
            // This page is closed, so going back from the edit page doesn't return here.
            finish();
        } else if (i == R.id.show_main_bus_tv) {
            // Each tap toggles the main-business text between one line and full length, and the
            // button label between 收起 and 展开.
            mainBusTvSelected = !mainBusTvSelected;
            binding.showMainBusTv.setSelected(mainBusTvSelected);
            if (mainBusTvSelected) {
                binding.showMainBusTv.setText("收起");
                binding.mainBusMsgTv.setSingleLine(false);
            } else {
                binding.showMainBusTv.setText("展开");
                binding.mainBusMsgTv.setSingleLine(true);
            }
        } else if (i == R.id.show_company_profile_tv) {
            companyProfileSelected = !companyProfileSelected;
            binding.showCompanyProfileTv.setSelected(companyProfileSelected);
            if (companyProfileSelected) {
                // Expanded shows at least 2 and up to 100 lines. Collapsed is fixed at 2 lines.
                binding.companyProfileMsgTv.setMinLines(2);
                binding.companyProfileMsgTv.setMaxLines(100);
                binding.showCompanyProfileTv.setText("收起");
            } else {
                binding.showCompanyProfileTv.setText("展开");
                binding.companyProfileMsgTv.setLines(2);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items that don't resolve are ignored.
        SupplierProductDetailPo detailPo
                = (SupplierProductDetailPo) adapter.getItem(position);
        if (detailPo != null) {
            // 跳转到产品详情
            Intent intent = new Intent(this, SupProductDetailActivity.class);
            // The product detail page reads the product id from the "id" extra.
            intent.putExtra("id", detailPo.id);
            startActivity(intent);
        }
    }

    @Override
    public void showSupplierDetail(SupplierBean bean) {
        // A null result leaves the page as it is.
        if (bean == null) {
            return;
        }
        supplierBean = bean;
        // Empty fields are skipped, so the layout's existing text stays.
        if (!TextUtils.isEmpty(bean.company)) {
            binding.supplierCompanyTv.setText(bean.company);
        }
        if (!TextUtils.isEmpty(bean.business)) {
            binding.mainBusMsgTv.setText(bean.business);
        }
        // An empty profile hides the whole profile section.
        if (!TextUtils.isEmpty(bean.companyProfile)) {
            binding.companyProfileContainer.setVisibility(View.VISIBLE);
            binding.companyProfileMsgTv.setText(bean.companyProfile);
        } else {
            binding.companyProfileContainer.setVisibility(View.GONE);
        }
        if (bean.productDetailList != null && bean.productDetailList.size() > 0) {
            // Products are appended to the current list, not replaced.
            productDetailList.addAll(bean.productDetailList);
            productAdapter.notifyDataSetChanged();
        }

        if (!TextUtils.isEmpty(bean.headImg)) {
            Glide.with(this)
                    .asBitmap()
                    .load(bean.headImg)
                    .into(binding.headImgIv);
        }

        if (!TextUtils.isEmpty(bean.uname)) {
            binding.supplierNameTv.setText(bean.uname);
        }

        if (!TextUtils.isEmpty(bean.phone)) {
            binding.supplierPhoneTv.setText(bean.phone);
        }

        // An empty count or "0" hides the badge. For example "3" shows "3人认证".
        if (!TextUtils.isEmpty(bean.authenticationCount)
                && !TextUtils.equals(bean.authenticationCount, "0")) {
            binding.supplierAuthenTv.setVisibility(View.VISIBLE);
            binding.supplierAuthenTv.setText(bean.authenticationCount + "人认证");
        } else {
            binding.supplierAuthenTv.setVisibility(View.GONE);
        }
    }

    /**
     * This page shows no loading state or messages for presenter calls.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
