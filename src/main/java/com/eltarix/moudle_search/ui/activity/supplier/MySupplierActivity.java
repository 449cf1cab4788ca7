package com.eltarix.moudle_search.ui.activity.supplier;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.base.base_kotlin.SupplierInfo;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivityMySupplierBinding;
import com.eltarix.moudle_search.ui.activity.purchase.ReleasePurchaseActivity;
import com.eltarix.moudle_search.ui.adapter.SupplierAdapter;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 供应商收藏列表
 */
@Route(path = "/module_search/activity/MySupplierActivity")
public class MySupplierActivity extends BaseActivity<ActivityMySupplierBinding>
        implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Sent with the detail page request; onActivityResult reloads based on the result code alone.
     */
    public final static int REQUEST_CODE = 1;
    /**
     * 0 equals Activity.RESULT_CANCELED, so leaving the detail page with back also triggers the
     * reload.
     */
    public final static int RESULT_CODE = 0;

    @Autowired(name = "/business/service/BusinessService")
    BusinessService businessService;

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

    private SupplierAdapter supplierAdapter;

    private View footerView;
    private View emptyView;
    private TextView sendNewTv;

    @SuppressLint("CheckResult")
    private void getMySupplierList(boolean pullDownRefresh, boolean onResumGetData) {
        // 下拉刷新时无网络也继续请求，由失败回调结束刷新
        if (!NetWorkUtil.hasNet(getApplicationContext()) && !pullDownRefresh) {
            // A reload after the detail page with no network does nothing, so the current list
            // stays on screen.
            if (onResumGetData) {
                return;
            }
            updatePageNetWork(0);
            return;
        }
        // Only a plain load shows the loading view first.
        if (!pullDownRefresh && !onResumGetData) {
            updatePageNetWork(2);
        }
        // The whole collection comes in one request. A timeout after 15 seconds reaches the error
        // callback.
        RetrofitNocacheApi.Companion.getInstance().getService()
                .getSupplierCollectList()
                .timeout(15000, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    if (result.getStatus() == 200) {
                        if (!pullDownRefresh && !onResumGetData) {
                            updatePageNetWork(1);
                        }
                        List<SupplierInfo> list = result.getData();
                        // Passing null empties the adapter so the empty view set in initView
                        // appears. Load-more is closed as finished with no more data.
                        if (list.isEmpty()) {
                            supplierAdapter.setNewData(null);
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            binding.refreshLayout.finishRefresh();
                        } else {
                            binding.refreshLayout.finishRefresh();
                            supplierAdapter.setNewData(list);
                            // Fewer than 10 items adds the "no more" footer and turns off
                            // load-more.
                            if (list.size() < 10) {
                                if (footerView.getParent() == null) {
                                    supplierAdapter.addFooterView(footerView);
                                }
                                binding.refreshLayout.setEnableLoadMore(false);
                            } else {
                                binding.refreshLayout.setEnableLoadMore(true);
                            }
                        }
                    } else {
                        // finishRefresh(false) ends the pull-down as failed. Only a plain load
                        // switches to the server-busy page.
                        binding.refreshLayout.finishRefresh(false);
                        if (!pullDownRefresh && !onResumGetData)
                            updatePageNetWork(3);
                    }
                }, throwable -> {
                    // Network or timeout errors end the refresh as failed. Only a plain load shows
                    // the no-network page.
                    binding.refreshLayout.finishRefresh(false);
                    if (!pullDownRefresh && !onResumGetData)
                        updatePageNetWork(0);
                });
    }


    /**
     * 拨打电话
     */
    private void callSupplierPhone(BaseQuickAdapter adapter, View view, int position) {
        // Taps within 600 ms of the previous one are ignored.
        if (ViewClickUtilsKt.isFast600Click()) {
            return;
        }
        BuryingPointUtil.save(3030041652L, "");
        SupplierInfo supplierInfo = (SupplierInfo) adapter.getItem(position);

        // Filled by the ARouter injector. When it is null the tap only records the tracking point.
        if (appService != null) {
            // The two callbacks show and hide the loading view around the call.
            appService.supplierCallPhone(this, supplierInfo.getPhone(), "", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showLoadingV();
                    return null;
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    hideLoadingV();
                    return null;
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_supplier;
    }

    @Override
    public void initView() {
        binding.title.tvTittle.setText("供应商收藏");
        BuryingPointUtil.save(3000051091L, "");
        binding.title.vTitleLine.setVisibility(View.VISIBLE);
        footerView = LayoutInflater.from(this).inflate(R.layout.layou_less_footer,null,false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_purchase,null,false);
        TextView title = emptyView.findViewById(R.id.tv_describe);
        title.setText("您还没有已收藏的供应商");
        TextView hint = emptyView.findViewById(R.id.tv_hint);
        hint.setText("发布采购需求信息，让优质供应商主动联系您");
        sendNewTv = emptyView.findViewById(R.id.tv_publish);
        sendNewTv.setOnClickListener(this);
        supplierAdapter = new SupplierAdapter(R.layout.item_supplier_view, null);
        binding.rvList.setAdapter(supplierAdapter);
        supplierAdapter.setEmptyView(emptyView);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no paging: the list arrives in one request, so load-more just closes
                // its indicator.
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMySupplierList(true, false);
            }
        });
        // First load, with the loading view shown until the result arrives.
        getMySupplierList(false, false);

        // The retry button on the no-network page repeats a plain load.
        binding.supplierNotNetwork.findViewById(R.id.btn_refresh).setOnClickListener(this);
        supplierAdapter.setOnItemClickListener(this);
        supplierAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            callSupplierPhone(adapter, view, position);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CODE) {
            // Reloads without switching page states, so the current list stays visible.
            getMySupplierList(false, true);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_publish) {
            if (ViewClickUtilsKt.isFast600Click()) {
                return;
            }
            BuryingPointUtil.save(3000407200L, "");
            startActivity(new Intent(this, ReleasePurchaseActivity.class));
        } else if (i == R.id.btn_refresh) {
            BuryingPointUtil.saveRefreshPagePoint(true);
            getMySupplierList(false, false);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ViewClickUtilsKt.isFast600Click()) {
            return;
        }
        BuryingPointUtil.save(3030041653L, "");
        SupplierInfo supplierInfo = (SupplierInfo) adapter.getItem(position);
        if (supplierInfo == null) return;
        Intent intent = new Intent(this, SupplierWebSiteActivity.class);
        intent.putExtra("friendOpenid", supplierInfo.getOpenid());
        // The result comes back to onActivityResult, which refreshes the list.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageId.INSTANCE.setCurrentPageId("/mySupplierPage");
    }

    /**
     * type 0 = no network, 1 = content, 2 = loading, 3 = server error. Exactly one of the three
     * views is visible after each call.
     */
    private void updatePageNetWork(int type) {
        try {
            if (type == 0 || type == 3)
                BuryingPointUtil.saveRefreshPagePoint(false);
            // Types 0 and 3 both show the error page; only the toast text differs.
            binding.supplierNotNetwork.setVisibility((type == 0 || type == 3) ? View.VISIBLE : View.GONE);
            if (type == 0) showNetWorkErrorMsg(0);
            if (type == 3) showNetWorkErrorMsg(1);
            binding.refreshLayout.setVisibility((type == 1) ? View.VISIBLE : View.GONE);
            if (type == 2)
                ImageLoader.Companion.loadImage(binding.supplierLoading.findViewById(R.id.loading), R.drawable.loading, true);
            binding.supplierLoading.setVisibility((type == 2) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNetWorkErrorMsg(int flag) {
        // flag 0 shows the network-unavailable message; any other value shows the system-busy
        // message.
        CustomToast customToast = new CustomToast(this, flag == 0 ? "网络不可用，请检查网络设置" : "系统繁忙，请稍后重试~");
        customToast.show(0);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

}
