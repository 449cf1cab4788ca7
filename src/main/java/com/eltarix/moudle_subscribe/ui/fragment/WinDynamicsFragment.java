package com.eltarix.moudle_subscribe.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.common_base.base.BaseFragment;
import com.eltarix.common_base.base.base_kotlin.HttpResult;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.moudle_subscribe.databinding.FragmentWinDynamicsBinding;
import com.eltarix.moudle_subscribe.ui.activity.WinTenderActivity;
import com.eltarix.moudle_subscribe.ui.adapter.WinTenderDynamicsAdapter;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.NewsDyBean;
import com.eltarix.yfb.bean.WinningBidListData;

/**
 * Description：中标动态列表
 */
public class WinDynamicsFragment extends BaseFragment<FragmentWinDynamicsBinding> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Created in initView; the response handlers below use it, so no request may complete before
     * initView has run.
     */
    private WinTenderDynamicsAdapter winTenderDynamicsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_win_dynamics;
    }

    @Override
    protected void initView(View rootView) {
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        winTenderDynamicsAdapter = new WinTenderDynamicsAdapter(R.layout.layout_item_win_tender);
        binding.rvList.setAdapter(winTenderDynamicsAdapter);
        // Inflated without a parent. It only appears when a first-page response comes back empty
        // and it is handed to the adapter.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_sub_empty_new_view, null);
        View btnSub = emptyView.findViewById(R.id.btn_sub);
        // Opens the subscription center. The list reloads from onActivityResult when that screen
        // returns result code 1.
        btnSub.setOnClickListener((v)->{
            openSubscriptionCenter(btnSub);
        });

        winTenderDynamicsAdapter.setOnItemClickListener(this);
        // Load-more fires while two items remain below the visible area, so the next page is
        // requested before the user reaches the end.
        winTenderDynamicsAdapter.setPreLoadNumber(2);
        // Requests currentPage, which handleWinBidList has already moved past the last page it
        // received.
        winTenderDynamicsAdapter.setOnLoadMoreListener(() -> {
            loadNextPage();
        }, binding.rvList);

    }

    /**
     * Next page to request. Starts at 1, rises only when the server reports hasNext, and goes back
     * to 1 after the subscription center returns.
     */
    private int currentPage = 1;

    @Override
    protected void fetchData() {

    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    /**
     * The request always sends currentPage. pageIndex only decides whether the result replaces the
     * list or is appended to it.
     */
    private void getWinDynamicsList(int pageIndex) {
        RetrofitNocacheApi.Companion.getInstance().getService().getWinningBidList(currentPage, 1000)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    handleWinBidList(pageIndex, result);
                }, throwable -> {
                    if (pageIndex != 1) {
                        winTenderDynamicsAdapter.loadMoreFail();
                    }
                });

    }

    /**
     * A non-200 status or null data leaves the list and currentPage as they were; for a later page
     * the loading footer is marked as failed.
     */
    private void handleWinBidList(int pageIndex, HttpResult result) throws Exception {
        if (result.getData() != null && result.getStatus() == 200) {
            WinningBidListData data = (WinningBidListData) result.getData();
            WinningBidListData winningBidListData = data;
            // Page 1 replaces the whole list. This covers both the first load and the reload after
            // subscriptions change.
            if (pageIndex == 1) {
                if (winningBidListData.datas != null && winningBidListData.datas.size() > 0) {
                    winTenderDynamicsAdapter.setNewData(winningBidListData.datas);
                } else {
                    winTenderDynamicsAdapter.setNewData(null);
                    winTenderDynamicsAdapter.setEmptyView(emptyView);
                }
            } else {
                // Clears the loading footer before appending or ending, so it does not stay
                // visible.
                winTenderDynamicsAdapter.loadMoreComplete();
                if (winningBidListData.datas != null && winningBidListData.datas.size() > 0) {
                    winTenderDynamicsAdapter.addData(winningBidListData.datas);
                } else {
                    winTenderDynamicsAdapter.loadMoreEnd();
                }
            }
            // When hasNext is false, loading more is closed so the listener stops firing. An empty
            // later page reaches loadMoreEnd both here and above.
            if (winningBidListData.hasNext) {
                currentPage++;
            } else {
                winTenderDynamicsAdapter.loadMoreEnd();
            }
        } else if (pageIndex != 1) {
            winTenderDynamicsAdapter.loadMoreFail();
        }

    }

    public void showEmptyView(boolean isShow) {

    }

    View emptyView;

    private int sub_requestCode = 100;

    private void openSubscriptionCenter(View v) {
        Postcard postcard = ARouter.getInstance()
                .build("/module_app/activity/SubscriptionCenterActivity");
        // Resolves the route to a concrete activity class. That lets this fragment start it for a
        // result and receive it in onActivityResult.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        Bundle bundle = postcard.getExtras();
        intent.putExtras(bundle);
        startActivityForResult(intent, sub_requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the subscription center triggers a reload, starting again from
        // page 1.
        if (resultCode == 1 && requestCode == sub_requestCode) {
            currentPage = 1;
            getWinDynamicsList(currentPage);
        }
    }

    /**
     * 分页加载更多
     */
    private void loadNextPage() {
        getWinDynamicsList(currentPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, so the click is then ignored.
        WinningBidListData.WinningBidList item = (WinningBidListData.WinningBidList) adapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent(activity, WinTenderActivity.class);
            intent.putExtra("id", item.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests start here because fetchData is empty.
        getWinDynamicsList(currentPage);
        getNewDy();
    }

    @Override
    public void onClick(View v) {
        // newsDy is null until handleNewsDy succeeds, so clicks made before then do nothing.
        if (v.getId() == R.id.sub_open) {
            if (newsDy != null) {
                updateNewsDy(newsDy.dyNews);
            }
        }
    }

    private void getNewDy() {
        RetrofitNocacheApi.Companion.getInstance().getService().getNewsDy()
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    handleNewsDy(result);
                }, throwable -> {
                });
    }

    NewsDyBean newsDy;

    private void updateNewsDy(boolean dyNews) {
        RetrofitNocacheApi.Companion.getInstance().getService().saveOrUpdateNewsDy(1000)
                .compose(RxSchedulers.ob_io_main())
                .subscribe(result -> {
                    onNewsDySaved(result);
                }, throwable -> {
                });
    }

    /**
     * After a 200 the status is fetched again, and the button text follows the server rather than
     * a local toggle.
     */
    private void onNewsDySaved(HttpResult result) throws Exception {
        if (result.getStatus() == 200) {
            getNewDy();
        }
    }

    private void handleNewsDy(HttpResult result) throws Exception {
        if (result.getData() != null && result.getStatus() == 200) {
            newsDy = (NewsDyBean) result.getData();
            // The label follows dyNews. The click listener is attached only once a status has
            // arrived.
            if (newsDy.dyNews) {
                binding.subOpen.setText("取消订阅");
            } else {
                binding.subOpen.setText("开启");
            }
            binding.subOpen.setOnClickListener(this);
        }
    }
}
