package com.eltarix.moudle_search.ui.activity.supplier;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.common_base.base.BaseMVPFragment;
import com.eltarix.common_base.base.base_kotlin.SupplierInfo;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivitySupplierListBinding;
import com.eltarix.moudle_search.mvp.SupplierListContract;
import com.eltarix.moudle_search.mvp.SupplierListPresenter;
import com.eltarix.moudle_search.ui.activity.purchase.ReleasePurchaseActivity;
import com.eltarix.moudle_search.ui.adapter.SupplierAdapter;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.bean.SupplierListBean;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Supplier search list. currentPage and fresh describe the pending request. isHaveData decides
 * whether failures switch the whole page to a status view or only show a toast.
 */
public class SupplierListFragment extends BaseMVPFragment<SupplierListPresenter, ActivitySupplierListBinding> implements SupplierListContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseExposureRecyclerView.ExposureListener {

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    private SupplierAdapter supplierAdapter;
    private String areaid = "2703";
    private int currentPage = 1;

    private boolean fresh = false;
    private String searchKey = null;
    private boolean isHaveData = false;

    /**
     * Shortens the keyword for the empty-state hint. More than 5 characters keeps the first 5 plus
     * "...", so "abcdefg" becomes "abcde...". Null or empty gives "".
     */
    private String getEmptyKeyword(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.length() > 5) {
                return str.substring(0, 5) + "...";
            }
            return str;
        }
        return "";
    }

    /**
     * Every load goes through here. The full loading page appears only before any list has
     * arrived. Offline with data already shown, the list stays and the page counter is rolled back
     * so the next load-more asks for the same page again.
     */
    private void requestData() {
        if (NetWorkUtil.hasNet(requireContext().getApplicationContext())) {
            if (!isHaveData)
                updatePageNetWork(2);
            presenter.getSupplierList(currentPage, searchKey, areaid, fresh);
        } else {
            if (isHaveData) {//分页时断网 停留当前页
                // Undoes the increment made by onLoadMore; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
                // Both finish calls are made so whichever header or footer animation is running
                // stops and reports failure.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                showNetWorkErrorMsg(0);
            } else {
                updatePageNetWork(0);
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    private void callSupplier(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Rapid repeat taps are dropped so the dial flow does not start twice.
        if (ViewClickUtilsKt.isFast600Click()) {
            return;
        }
        SupplierInfo supInfo = (SupplierInfo) baseQuickAdapter.getItem(i);
        BuryingPointUtil.save(3000257471L, supInfo.getPhone());
        if (appService != null && supInfo != null) {
            // The two callbacks show and hide the fragment's loading indicator around the call
            // request.
            appService.supplierCallPhone(activity, supInfo.getPhone(), "",
                    new SupplierListFragmentShowLoadingCallback(this),
                    new SupplierListFragmentHideLoadingCallback(this));
        }
    }

    @Override
    public void hideLoading() {

    }

    private void showEmptyView() {
        // Old rows are cleared so a refresh that finds nothing does not leave previous results
        // visible.
        supplierAdapter.setNewData(null);
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.item_sup_product_empty_view, null);
        TextView emptyTvHint = emptyView.findViewById(R.id.tips_con_tv);
        // The keyword sits inside an HTML font tag and is cut to 5 characters first.
        emptyTvHint.setText(HtmlUtil.loadHtml("未找到业务内容含有“<font color='#F4513B'>" + getEmptyKeyword(searchKey) + "</font>”的注册供应商"));
        TextView emptyTvHint2 = emptyView.findViewById(R.id.tips_con2_tv);
        emptyTvHint2.setText("扩大找供应商范围！！\n填写采购询价单，让供应商联系你");
        TextView releaseTv = emptyView.findViewById(R.id.release_tv);
        releaseTv.setText("填写询价单");
        releaseTv.setOnClickListener(this);
        supplierAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showLoading() {

    }

    // type: 0 no network, 1 success, 2 loading, 3 request failed
    private void updatePageNetWork(int type) {
        try {
            // The no-network (0) and request-failed (3) cases share one error page and differ only
            // in the toast text. Both record the page refresh as failed.
            if (type == 0 || type == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false);
            }
            binding.supplierListNotNetwork.setVisibility(type == 0 || type == 3 ? View.VISIBLE : View.GONE);
            if (type == 0) {
                showNetWorkErrorMsg(0);
            }
            if (type == 3) {
                showNetWorkErrorMsg(1);
            }
            // After this call exactly one of the error page, the list and the loading page is
            // visible.
            binding.refreshLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            if (type == 2) {
                ImageView imageView = (ImageView) binding.supplierListLoading.findViewById(R.id.loading);
                ImageLoader.Companion.loadImage(imageView, R.drawable.loading, true);
            }
            binding.supplierListLoading.setVisibility(type == 2 ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void fetchData() {
        // autoRefresh fires onRefresh below, which resets to page 1 with fresh set.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_list;
    }

    @Override
    protected void initView(View view) {
        requestData();
        supplierAdapter = new SupplierAdapter(R.layout.item_supplier_view, null);
        binding.rvList.setAdapter(supplierAdapter);
        binding.rvList.setExposureListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                // Load-more appends, so fresh is false. The page is raised before the request, and
                // a failure lowers it again.
                fresh = false;
                currentPage++;
                requestData();
            }

            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and replaces the rows.
                fresh = true;
                currentPage = 1;
                requestData();
            }
        });
        supplierAdapter.setOnItemClickListener(this);
        supplierAdapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) ->
                callSupplier(baseQuickAdapter, view1, i));
        binding.supplierListNotNetwork.findViewById(R.id.btn_refresh).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 102 for request 101 carries a new area and keyword. Applying them restarts
        // as a refresh.
        if (requestCode == 101) {
            if (resultCode == SupplierSearchActivity.RESULT_CODE) {
                if (data == null) {
                    return;
                }
                areaid = data.getStringExtra("areaid");
                searchKey = data.getStringExtra("inputKey");
                currentPage = 1;
                fresh = true;
                requestData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share) {
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            StatisticsUtil.statistics(221089);
            startActivity(new Intent(activity, ReleasePurchaseActivity.class));
        } else if (id == R.id.release_tv) {
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            BuryingPointUtil.save(3000302238L, "");
            startActivity(new Intent(activity, ReleasePurchaseActivity.class));

        } else if (id == R.id.btn_refresh) {
            BuryingPointUtil.saveRefreshPagePoint(true);
            // fresh stays false, so a successful retry is appended. The retry page only appears
            // before any list has loaded.
            currentPage = 1;
            fresh = false;
            requestData();
        }
    }

    @Override
    public void onExposureListener() {
        exposurePoint();
    }

    void exposurePoint() {
        // Posted so positions are read after the list has laid out.
        binding.rvList.post(new Runnable() {
            @Override
            public void run() {
                int startVisiblePosition = ((LinearLayoutManager) binding.rvList.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisiblePostion = ((LinearLayoutManager) binding.rvList.getLayoutManager()).findLastVisibleItemPosition();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = startVisiblePosition; i <= lastVisiblePostion; i++) {
                    if (supplierAdapter.getItem(i) == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(supplierAdapter.getItem(i).getOpenid().toString())) {
                        stringBuilder.append(supplierAdapter.getItem(i).getOpenid());
                        stringBuilder.append(",");
                    }
                }
                // Openids are joined with a trailing comma, so ids "a" and "b" give {"id":"a,b,"}.
                BuryingPointUtil.save(3000302312L, "{\"id\":\"" + stringBuilder + "\"}");
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Exposure is reported again each time the fragment becomes visible.
        if (!hidden) {
            exposurePoint();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (ViewClickUtilsKt.isFast600Click()) {

            return;
        }
        SupplierInfo supInfo = (SupplierInfo) baseQuickAdapter.getItem(i);
        // The row is marked read and redrawn before the supplier site opens for its openid.
        supInfo.setIfRead(true);
        baseQuickAdapter.notifyItemChanged(i);
        if (supInfo != null) {
            Intent intent = new Intent(activity, SupplierWebSiteActivity.class);
            intent.putExtra("friendOpenid", supInfo.getOpenid());
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Type 0 keeps the no-network page, and any other type maps to the request-failed page. With
     * data already shown, the same rollback as in requestData applies.
     */
    @Override
    public void requestFail(int type) {
        if (isHaveData) {//分页时断网 停留当前页
            if (currentPage > 1) {
                currentPage -= 1;
            }
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.finishLoadMore(false);
            showNetWorkErrorMsg(type);
        } else {
            updatePageNetWork(type == 0 ? type : 3);
        }
    }

    @Override
    public void showSupplierList(SupplierListBean bean, boolean isFresh) {
        isHaveData = true;
        updatePageNetWork(1);
        // Only the first page reports the search: whether anything was found, the keyword, and the
        // area with trailing commas stripped ("1,2,," becomes "1,2"). An empty area is reported as
        // "2703".
        if (currentPage == 1) {
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("state", !bean.list.isEmpty());
            stringObjectHashMap.put("keyword", TextUtils.isEmpty(searchKey) ? "" : searchKey);
            stringObjectHashMap.put("areaId", !TextUtils.isEmpty(areaid) ? areaid.replaceAll(",+$", "") : "2703");
            BuryingPointUtil.save(3000302308L, stringObjectHashMap);
            exposurePoint();
        }
        // An empty result shows the empty view only on a refresh. In both cases load-more stops
        // for good.
        if (bean == null || bean.list.size() == 0) {
            if (isFresh) {
                showEmptyView();
                binding.refreshLayout.finishRefresh();
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // A refresh replaces the rows and scrolls to the top; load-more appends.
        if (isFresh) {
            supplierAdapter.setNewData(bean.list);
            binding.refreshLayout.finishRefresh();
            binding.rvList.scrollToPosition(0);
        } else {
            supplierAdapter.addData(bean.list);
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Changing the area from outside restarts the list as a refresh from page 1.
     */
    public void setAreaid(String areaid) {
        this.areaid = areaid;
        currentPage = 1;
        fresh = true;
        requestData();
    }

    @Override
    public void showErrorMsg(String msg) {
        new CustomToast(activity, "网络连接失败，请检查网络！").show(Toast.LENGTH_SHORT);
        // Only the load-more footer is finished here; the refresh header is left as is.
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Type 0 means no network; any other value shows the busy message.
     */
    public void showNetWorkErrorMsg(int type) {

        String msg;
        if (type == 0) {
            msg = "网络不可用，请检查网络设置";
        } else {
            msg = "系统繁忙，请稍后重试~";
        }
        new CustomToast(activity, msg).show(Toast.LENGTH_SHORT);
    }

    /**
     * These fields are filled by ARouter from the paths given. callSupplier checks appService for
     * null before use.
     */
    @Autowired(name = "/business/service/BusinessService")
    BusinessService businessService;

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

}
