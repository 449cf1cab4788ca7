package com.eltarix.moudle_subscribe.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.common_base.base.BaseMVPFragment;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.service.SubscribeService;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.moudle_subscribe.R;
import com.eltarix.moudle_subscribe.bean.MySection;
import com.eltarix.moudle_subscribe.databinding.FragmentSubscribeBinding;
import com.eltarix.moudle_subscribe.mvp.SubscribeContract;
import com.eltarix.moudle_subscribe.mvp.SubscribePresenter;
import com.eltarix.moudle_subscribe.ui.activity.NewsEntranceActivity;
import com.eltarix.moudle_subscribe.ui.adapter.SubscribeAdapter;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.bean.SubBeanParam;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.SubscribeListInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Shows the subscription feed with pull-to-refresh and paging. Tapping a row routes by its type,
 * and a prompt to enable notifications appears either as a list header or as a standalone tip.
 */
public class SubscribeFragment extends BaseMVPFragment<SubscribePresenter, FragmentSubscribeBinding> implements SubscribeContract.View, BaseQuickAdapter.OnItemClickListener {
    SubscribeAdapter adapter;
    private List<MySection> mData;
    /**
     * 页面初次默认请求数据
     */
    private boolean isFirstLoad = true;
    /**
     * 是否展示通知提示
     */
    private boolean showNotify = false;

    /**
     * 是否成功请求到数据
     */
    private boolean requireDataSuccess = false;

    View emptyView;

    @Autowired(name = "/business/service/SubService")
    BusinessSubService subService;

    @Autowired(name = "/business/service/BusinessService")
    BusinessService businessService;
    @Autowired(name = "/module_subscribe/service/SubscribeService")
    SubscribeService subscribeService;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    public SubscribeFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    public void showEmptyView() {
        binding.rvList.setVisibility(View.VISIBLE);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view1, null);
        TextView textView = emptyView.findViewById(R.id.empty_tv);
        textView.setText(getString(R.string.no_message));
        // With load-more disabled, the empty page can only change through a pull to refresh or a
        // new list from the presenter.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        // Clearing the data makes the adapter show the inflated empty view.
        adapter.setNewData(null);
        adapter.setEmptyView(emptyView);

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showErrorMsg(String message) {
        CustomToast customToast = new CustomToast(activity, "" + message);
        customToast.show(0);
    }

    @Override
    public void showLoading() {
        // The status views live in binding, so nothing changes before the view is initiated.
        if (isViewInitiated()) {
            updatePageNetWork(2);
        }
    }

    @Override
    public void hideLoading() {
        binding.llLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initView(View view) {
        BuryingPointUtil.save(3000069001L, "");
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mData = new ArrayList<>();
        adapter = new SubscribeAdapter(R.layout.item_section_content, R.layout.def_section_head, mData);
        adapter.closeLoadAnimation();
        binding.rvList.setAdapter(adapter);
        binding.rvList.setItemAnimator(new DefaultItemAnimator());
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (NetWorkUtil.hasNet(activity.getApplicationContext())) {
                    // Passing false for the second argument appends a page instead of resetting
                    // the list.
                    presenter.getYfbNewSubShowDatas(SPUtils.getInstance().getOpenId(), false, false);
                } else {
                    showErrorMsg(getString(R.string.network_link_error));
                    // Finishing as failed stops the footer spinner. The list stays if it has rows,
                    // and the error page shows otherwise.
                    binding.refreshLayout.finishLoadMore(false);
                    updatePageNetWork(adapter.getData().size() > 0 ? 1 : 0);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (NetWorkUtil.hasNet(activity.getApplicationContext())) {
                    presenter.getYfbNewSubShowDatas(SPUtils.getInstance().getOpenId(), true, false);
                } else {
                    showErrorMsg(getString(R.string.network_link_error));
                    // Finishing as failed stops the header spinner. The list stays if it has rows,
                    // and the error page shows otherwise.
                    binding.refreshLayout.finishRefresh(false);
                    updatePageNetWork(adapter.getData().size() > 0 ? 1 : 0);
                }
            }
        });
        adapter.setOnItemClickListener(this);

        // subService is null when no provider is registered for its route.
        if (subService != null) {
            subService.getSubConfigure(SPUtils.getInstance().getOpenId(), "1", result -> onSubConfigureLoaded(result), null);
        }

        binding.myMsgNetworkError.findViewById(R.id.btn_refresh).setOnClickListener(SubscribeFragment.this::onRefreshClick);
        binding.notifyTip.findViewById(R.id.close_iv).setOnClickListener(SubscribeFragment.this::onCloseNotifyTipClick);
        binding.notifyTip.findViewById(R.id.open_tv).setOnClickListener(SubscribeFragment.this::onOpenNotifyClick);
    }

    @Override
    public void showNotify(boolean show) {
        showNotify = show;
        // The standalone tip is shown only after a response has arrived, while the list is empty
        // and notifications are off. Removing the header ensures the standalone tip and the list
        // header never show together.
        if (requireDataSuccess && adapter.getData().isEmpty() && show && !requireNotifyStatus()) {
            binding.notifyTip.setVisibility(View.VISIBLE);
            if (adapter.getHeaderLayoutCount() > 0) {
                adapter.removeAllHeaderView();
            }
        }
        // Once notifications are enabled, both the header and the standalone tip are hidden,
        // whatever the show argument was.
        if (requireNotifyStatus()) {
            // 已经开启发送通知
            if (adapter.getHeaderLayoutCount() > 0) {
                adapter.removeAllHeaderView();
            }
            binding.notifyTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubList(List<MySection> subShowDatas, boolean resetList, boolean hasMore) {
        // Also set in onError, so the empty-list notify tip can appear after either outcome.
        requireDataSuccess = true;
        updatePageNetWork(1);
        if (resetList) {
            // 刷新操作
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setEnableLoadMore(!subShowDatas.isEmpty());
            adapter.setNewData(subShowDatas);
        } else {
            //加载更多
            if (subShowDatas == null || subShowDatas.size() == 0) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            adapter.addData(subShowDatas);
            binding.refreshLayout.finishLoadMore();
        }

        // With rows present, the prompt becomes a list header. With no rows, it is the standalone
        // tip.
        if (showNotify && !requireNotifyStatus()) {
            if (adapter.getData().isEmpty()) {
                binding.notifyTip.setVisibility(View.VISIBLE);
                if (adapter.getHeaderLayoutCount() > 0) {
                    adapter.removeAllHeaderView();
                }
            } else {
                addListHeader();
            }
        }

    }

    private void onSubConfigureLoaded(Object data) {
        SubSettingBean subSettingBean = (SubSettingBean) data;

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MySection mySection = (MySection) adapter.getItem(position);
        if (mySection == null || ViewClickUtilsKt.isFastClick()) return;
        SubscribeListInfo.DatasBean.NewSubDataListBean t = mySection.t;
        if (t == null) return;
        if (!Objects.equals(t.getType(), "21")) {
            t.setRedTips("");
            // Badges are cleared before clickInfoByType runs, so every type except "21" reports a
            // total of "0". For example, type "1" with totalNumber "5" is sent as "0", while type
            // "21" keeps its count.
            t.setTotalNumber("0");
        }
        // Refreshes before the header check so that a cleared badge also redraws on a section
        // header, which then opens nothing.
        adapter.notifyDataSetChanged();
        if (mySection.isHeader) return;
        if ("13000".equals(t.getType())) {
            BuryingPointUtil.save(3000050001L, "资讯动态订阅");
        } else {
            BuryingPointUtil.save(3000050001L, t.getTitle());
        }
        // Type "13000" is never reported through clickInfoByType. It reports its first news id
        // through clickGroupPageNewsEntrance instead.
        if (!"13000".equals(t.getType())) {
            presenter.clickInfoByType(SPUtils.getInstance().getOpenId(), mySection.dateStr2, t.getType(), t.getTimeInterval(), t.getTotalNumber());
        }
        switch (t.getType()) {
            case "1":
                goToSubHome(t);
                break;
            case "2":
                StatisticsUtil.statistics(151111);
                goToSubHome(t);
                break;
            case "3":
                goToSubHome(t);
                StatisticsUtil.statistics(179011);
                BuryingPointUtil.save(3530039001L, "");
                BuryingPointUtil.monitorSavePoint(100002, "5", "");
                break;
            case "6":
                StatisticsUtil.statistics(401140);
                ARouter.getInstance().build("/module_me/activity/MineCollectActivity").navigation();
                break;
            case "5":
                //我的日程
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String currentDate = df.format(new Date());
                // Opens the schedule only for an entry whose dateStr2 starts with today's date as
                // yyyy-MM-dd, in the device's default time zone. Older entries only clear their
                // badge.
                if (!TextUtils.isEmpty(mySection.dateStr2) && mySection.dateStr2.startsWith(currentDate)) {
                    ARouter.getInstance().build("/module_me/activity/MyScheduleActivity").navigation();
                }
                break;
            case "10":
                StatisticsUtil.statistics(221048);
                ARouter.getInstance().build("/module_search/activity/MyPushSupplierActivity").withInt("purchaseId", Integer.parseInt(t.getInformationPushId())).navigation();
                StatisticsUtil.statistics(221058);
                break;
            case "11":
                ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                        .withInt("orderId", Integer.parseInt(t.getInformationPushId()))
                        .withString("sourceFlag", "")
                        .withBoolean("showPhone", true)
                        .navigation();
                StatisticsUtil.statistics(221071);
                StatisticsUtil.statistics(221045);

                break;
            case "14":
                //我的发布
                ARouter.getInstance().build("/module_me/activity/MyPublishActivity").withInt("curPage", 1).navigation();
                break;
            case "16":
                ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                        .withInt("orderId", Integer.parseInt(t.getInformationPushId()))
                        .withString("sourceFlag", "")
                        .withInt("channelType", 6)
                        .withBoolean("isFromAggregatePage", true)
                        .navigation();
                break;
            case "17000":
                goToSubHome(t);
                break;
            case "13000":
                // 跳转到 相关资讯
                if (t.getNewsDatas() != null && t.getNewsDatas().size() > 0) {
                    presenter.clickGroupPageNewsEntrance(SPUtils.getInstance().getOpenId(), t.getNewsDatas().get(0).getId());
                }
                StatisticsUtil.statistics(107611);
                startActivity(new Intent(activity, NewsEntranceActivity.class));
                break;
            case "20006":
                goToSubHome(t);
                break;
            case "40007":
                // Level 0 goes to the payment flow, and any other level goes to the member rights
                // page with the item's vipLevel.
                if (UserInfoManager.getInstance().dengji() == 0) {
                    if(appService!=null)
                        appService.goToPay(null, null, null, null, null,
                                0, 0, 0,
                                null, null, null, null);
                } else {
                    ARouter.getInstance().build("/module_meactivity/MemberLegalRightActivity").withInt("vipLevel",t.getVipLevel()).navigation();
                }
                break;
            case "21":
                ARouter.getInstance().build("/module_me/activity/HelpAndFeedbackActivity").withInt("point", 1).navigation();
                break;
            default:
                goToSubHome(t);
                break;
        }
    }


    @Override
    protected void fetchData() {

    }

    private void onCloseNotifyTipClick(View v) {
        presenter.closeNotify(1);
        binding.notifyTip.setVisibility(View.GONE);
        // Clearing the flag stops later lists from adding the header again.
        showNotify = false;
    }

    // statusType：0、3 显示错误页，1 显示列表，2 显示加载中
    private void updatePageNetWork(int statusType) {
        try {
            // Both error states log a failed page refresh.
            if (statusType == 0 || statusType == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false);
            }
            binding.myMsgNetworkError.setVisibility(
                    statusType == 0 ||
                            statusType == 3 ? View.VISIBLE : View.GONE);
            binding.refreshLayout.setVisibility(statusType == 1 ? View.VISIBLE : View.GONE);
            if (statusType == 2) {
                // 加载应用内动画
                ImageLoader.Companion.loadImage(binding.loading, com.eltarix.moudle_subscribe.R.drawable.loading, true);
            }
            binding.llLoading.setVisibility(statusType == 2 ? View.VISIBLE : View.GONE);
            if (statusType == 0 || statusType == 3) {
                // On the error page the notify tip is shown whenever notifications are off,
                // without checking showNotify.
                if (!requireNotifyStatus()) binding.notifyTip.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRefreshClick(View view) {
        BuryingPointUtil.saveRefreshPagePoint(true);
        if (NetWorkUtil.hasNet(activity.getApplicationContext())) {
            // The retry button, like the first load, passes true for the third argument. Pull
            // gestures pass false.
            presenter.getYfbNewSubShowDatas(SPUtils.getInstance().getOpenId(), true, true);
        } else {
            showErrorMsg(getString(R.string.network_link_error));
            updatePageNetWork(0);
        }
    }

    private void goToSubHome(SubscribeListInfo.DatasBean.NewSubDataListBean subTitleBean) {
        ARouter.getInstance().build("/module_subscribe/activity/MySubScribeActivity").withSerializable("subBeanParam",
                new SubBeanParam(subTitleBean.getMobanid(), subTitleBean.getType(), subTitleBean.getInformationPushId(), subTitleBean.getContentId(),
                        "", subTitleBean.getCompanyPushId(), subTitleBean.getIds())).navigation();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The automatic load runs once per fragment instance. Later resumes rely on
        // pull-to-refresh or the retry button.
        if (isFirstLoad) {
            isFirstLoad = false;
            if (NetWorkUtil.hasNet(activity.getApplicationContext())) {
                presenter.getYfbNewSubShowDatas(SPUtils.getInstance().getOpenId(), true, true);
            } else {
                showErrorMsg(getString(R.string.network_link_error));
                updatePageNetWork(0);
            }
        }
        // Runs on every resume, so returning from the system notification settings updates the
        // tip.
        presenter.requireNotifyStatus(1, requireNotifyStatus());
    }

    @Override
    public void onError(int errorCode) {
        requireDataSuccess = true;
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
        // An error replaces the page only when nothing is loaded. Otherwise the rows stay and only
        // the gestures are finished as failed.
        if (adapter.getData().size() <= 0) {// 无数据时
            // A nonzero code maps to 3 and zero maps to 0. Both render the same error page.
            updatePageNetWork(errorCode != 0 ? 3 : 0);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private boolean requireNotifyStatus() {
        // This reports whether the app's notifications are enabled at the system level.
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    private void addListHeader() {
        // Adds the header at most once, and its buttons are bound only when it is created.
        if (adapter.getHeaderLayoutCount() == 0) {
            View notifyTip = LayoutInflater.from(activity).inflate(R.layout.layout_notify_message_center, binding.rvList, false);
            adapter.addHeaderView(notifyTip);
            notifyTip.findViewById(R.id.open_tv).setOnClickListener(this::onOpenNotifyBannerClick);
            notifyTip.findViewById(R.id.close_iv).setOnClickListener(this::onCloseNotifyBannerClick);
        }
        // The header replaces the standalone tip, so the tip is hidden even when the header
        // already existed.
        binding.notifyTip.setVisibility(View.GONE);
    }


    private void onCloseNotifyBannerClick(View v) {

        if (adapter.getHeaderLayoutCount() > 0) {
            adapter.removeAllHeaderView();
        }
        // Clearing the flag stops the next list from adding the header back.
        showNotify = false;
        presenter.closeNotify(1);
    }


    private void onOpenNotifyBannerClick(View v) {
        showNotify = false;
        appService.openNotify(activity, 1, 11);
    }

    private void onOpenNotifyClick(View v) {
        appService.openNotify(activity, 1, 11);
        showNotify = false;
    }


}
