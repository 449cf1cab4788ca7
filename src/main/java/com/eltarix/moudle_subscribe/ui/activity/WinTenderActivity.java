package com.eltarix.moudle_subscribe.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.common_base.base.BaseActivity;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.moudle_subscribe.ui.adapter.WinTenderCompanyAdapter;
import com.eltarix.yfb.Utils.ClickUtil;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.WinningBidCompanyData;

/**
 * Lists the winning-bid companies for the "id" extra, one page per request. Reaching the end of
 * the list loads the next page, and tapping a row opens the tender detail page.
 */
public class WinTenderActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private TextView tv_tittle;
    private WinTenderCompanyAdapter adapter;
    /**
     * Starts at 1. Page 1 replaces the list and sets the date header, while every later page is
     * appended.
     */
    private int currentPage = 1;
    private View emptyView;
    private TextView tvheader;
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_win_tender;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        tv_tittle = findViewById(R.id.tv_tittle);
        tv_tittle.setText(R.string.win_bid_company);

        adapter = new WinTenderCompanyAdapter(R.layout.layout_item_win_tender_company);
        tvheader = findViewById(R.id.hender);
        // Falls back to 0 when the extra is absent, and is sent with every page request.
        id = getIntent().getIntExtra("id", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Inflated once and reused as the empty view when the first page has no rows.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view1, null);

        adapter.setOnItemClickListener(this);
        // Load-more fires while two items are still left below the visible area.
        adapter.setPreLoadNumber(2);
        adapter.setOnLoadMoreListener(() -> {
            loadNextPage();
        }, recyclerView);

        getCompanyList();
    }

    private void getCompanyList() {
        // Each request sends the current page, the user's dengji value and the id.
        RetrofitNocacheApi.Companion.getInstance().getService().getWinCompanyList(currentPage, UserInfoManager.getInstance().getUserInfo().dengji, id)
                .compose(RxSchedulers.<HttpResult>ob_io_main())
                .subscribe(httpResult -> {
                    showCompanyList(httpResult);
                }, throwable -> {
                    if (currentPage > 1) {
                        currentPage--;
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    public boolean isUseDataBinding() {
        return false;
    }

    private void loadNextPage() {
        // The page is advanced before the request, so showCompanyList sees a value above 1 and
        // appends instead of replacing.
        currentPage++;
        getCompanyList();
    }

    private void showCompanyList(HttpResult httpResult) throws Exception {
        // A null body or any status other than 200 leaves the list as it is.
        if (httpResult.getData() == null || httpResult.getStatus() != 200) {
            if (currentPage > 1) {
                currentPage--;
                adapter.loadMoreFail();
            }
            return;
        }

        WinningBidCompanyData companyData = (WinningBidCompanyData) httpResult.getData();
        if (currentPage == 1) {
            // The header is set only when both dates exist, for example "dateStart-dateEnd".
            if (!TextUtils.isEmpty(companyData.dateStart)&&!TextUtils.isEmpty(companyData.dateEnd)){
                String time = companyData.dateStart + "-" + companyData.dateEnd;
                tvheader.setText(time);
            }

            if (companyData.datas != null && companyData.datas.size() > 0) {
                adapter.setNewData(companyData.datas);
            } else {
                adapter.setEmptyView(emptyView);
            }
        } else {
            //如果大于当前页则加载更多
            adapter.loadMoreComplete();
            //如果请求结果为空 则加载完成
            if (companyData.datas != null && companyData.datas.size() > 0) {
                adapter.addData(companyData.datas);
            } else {
                // An empty later page ends load-more, so no further pages are requested.
                adapter.loadMoreEnd();
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps that come too close together.
        if (!ClickUtil.isNotFastClick()) {
            return;
        }

        WinningBidCompanyData.WinningBidCompany item = (WinningBidCompanyData.WinningBidCompany) adapter.getItem(position);
        if (item != null) {
            // Numeric ids are turned into strings with + "" before routing to the detail page.
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", item.getContentId() + "")
                    .withString("areaId", item.getAreaId() + "")
                    .withString("provinceId", item.getProvinceId())
                    .withBoolean("interrupt", true)
                    .navigation(this.activity, new ZbDetailNavigationCallbackImpl(this.activity, 0));
        }
    }
}
