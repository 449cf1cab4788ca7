package com.eltarix.moudle_search.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.BaseMVPActivity;
import com.eltarix.common_base.base.base_kotlin.ScreenData;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.callback.CommonPopCallBack;
import com.eltarix.common_base.callback.SearchSubmitInterface;
import com.eltarix.common_base.callback.ViewClickCallback;
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.AreaSelectorPopwindow;
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration;
import com.eltarix.common_base.weight.ScreenPopupView;
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow;
import com.eltarix.moudle_search.R;
import com.eltarix.moudle_search.databinding.ActivitySearchProductBinding;
import com.eltarix.moudle_search.mvp.SearchProductContract;
import com.eltarix.moudle_search.mvp.SearchProductPresenter;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.Utils.KeyboardUtils;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.MIUIUtils;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.Point;
import com.eltarix.yfb.Utils.RegexUtil;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.ProductBean;
import com.eltarix.yfb.bean.ProductParamsBean;
import com.eltarix.yfb.bean.SubNzxSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.weight.CustomEmptyView;
import com.eltarix.yfb.weight.RecyclerNewHeaderView;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search page for proposed projects. Every filter change resets currPage to 1 and reloads;
 * pull-to-refresh and load-more reuse the same request through getProduct.
 */
@Route(path = "/module_search/activity/SearchProductActivity")
public class SearchProductActivity extends BaseMVPActivity<SearchProductPresenter, ActivitySearchProductBinding> implements SearchProductContract.View, ViewClickCallback, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseExposureRecyclerView.ExposureListener {
    private String keywords = "";
    private String diffPath = "";
    private String areaid = "2703";
    private int searchType;
    private String areaName = "全国";
    /**
     * Starts as the placeholder label "项目阶段"; the stage popup treats that value or an empty one as
     * "全部阶段".
     */
    private String xmjd = "项目阶段";
    private String xmlx = "1000";
    private String xmlxName;
    /**
     * Page numbers start at 1. Page 1 replaces the list and later pages append, so every new
     * filter must reset this first.
     */
    private int currPage = 1;
    private boolean fullText = true;
    private int filtermode = 1;
    private boolean isPay = false;
    private SubNzxSettingBean settingBean = null;
    private List<TenderDetailBean> detailBeanList = new ArrayList<>();
    /**
     * Replaced by the projectSortParam of each response and sent back with the next request.
     */
    private ProductParamsBean paramsBean = new ProductParamsBean();
    private SearchListAdapter listAdapter;
    private ScreenPopupView screenPopupView;
    private boolean isParticiple = true;
    private CustomEmptyView emptyView;

    private RecyclerNewHeaderView recyclerHeaderView;
    @Autowired
    String isContractor;
    @Autowired(name = "/module_app/service/AppService")
     AppService appService;
    @Autowired(name = "/business/service/BusinessService")
     BusinessService businessService;
    @Autowired(name = "/business/service/SubService")
     BusinessSubService businessSubService;
    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_product;
    }

    @Override
    public void initView() {
        // The presenter must be attached before initIntent and initRecycler, because initRecycler
        // already issues the first request.
        mPresenter = new SearchProductPresenter();
        mPresenter.onAttached(this);
        initIntent();
        mPresenter.initData();
        mPresenter.getMysubprojectConfigure();
        binding.title.tvTittle.setText("拟在建查询");
        binding.title.vTitleLine.setVisibility(View.GONE);
        binding.title.tvBack.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvKeyword.setOnClickListener(this);
        binding.commonTitlebar.setonChildClickListener(this);
        binding.generalUserSearchTv.setOnClickListener(this);
        binding.searchProductNotNetwork.findViewById(R.id.btn_refresh).setOnClickListener(this);
        binding.commonTitlebar.setFirstTvContent("全国", ContextCompat.getColor(this, R.color.color_4C4C4C));
        binding.commonTitlebar.setShowFirstRightDrawable(R.drawable.drop_down_icon);
        binding.commonTitlebar.setFourthContent("更多筛选", ContextCompat.getColor(this, R.color.color_4C4C4C));
        binding.commonTitlebar.setShowFourthRightDrawable(R.drawable.drop_down_icon, 0);

        // EventBus throws if the same subscriber registers twice, so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecycler();
        if (appService != null){
            appService.getActivityDetailInfo(null);
        }
        stayTimePoint = 3760000014L;
        isReportedStayTime = true;
    }

    private int getLimitNumberByOS() {
        // Returns 6 on MIUI and 7 on any other system.
        return MIUIUtils.isMIUI() ? 6 : 7;
    }

    private void initIntent() {
        keywords = getIntent().getStringExtra("keyword");
        diffPath = getIntent().getStringExtra("diffPath");
        // Defaults to -1 when the launching intent has no searchType.
        searchType = getIntent().getIntExtra("searchType", -1);
        // A missing keyword becomes "" so later isEmpty checks and string building never see null.
        if (TextUtils.isEmpty(keywords)) {
            keywords = "";
        }
        binding.generalUserSearchTv.setText(keywords);
    }

    private SubAreaSelectorPopwindow areaProjectSelectorPopwindow;
    private AreaSelectorPopwindow areaSelectorPopwindow;
    private AreaSelectorPopwindow typeSelectorPopwindow;
    private boolean isClickAreaPopConfirm = false;
    private boolean isClickStagePopConfirm = false;
    private boolean isClickTypePopConfirm = false;
    private boolean isClickScreenPopConfirm = false;
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any popup or request is touched.
        if (ViewClickUtilsKt.isFastClick())
            return;
        int id = v.getId();
        if (id == R.id.tv_back || id == R.id.iv_back) {
            BuryingPointUtil.save(3010070364L, areaid);
            finish();
            return;
        }
        if (id == R.id.first_title_container) {
            BuryingPointUtil.save(3010070356L, areaid);
            // Each popup is built once and reused. A tap while it is open closes it; otherwise it
            // reopens seeded with the current selection.
            if (areaProjectSelectorPopwindow == null) {
                areaProjectSelectorPopwindow = new SubAreaSelectorPopwindow(this, "", new SearchSubmitInterface() {
                    @Override
                    public void searchAreaSubmit(String areaPid, String areaName) {
                        isClickAreaPopConfirm = true;
                        areaid = areaPid;
                        BuryingPointUtil.save(3010070357L, "{\"areaId\":\"" + areaid + "\"}");
                        SearchProductActivity.this.areaName = areaName;
                        // The callback resets paging, pay state and the list. Load-more is enabled
                        // only around the request, and updateSearchList sets its final state from
                        // hasNextPage.
                        currPage = 1;
                        isPay = false;
                        listAdapter.setNewData(null);
                        listAdapter.setEnableLoadMore(true);
                        getProduct(true);
                        listAdapter.setEnableLoadMore(false);
                    }
                });
                // First open is seeded with "2703"; later opens use the current areaid.
                areaProjectSelectorPopwindow.setAreaIds("2703");
                if (settingBean != null) {
                    areaProjectSelectorPopwindow.addPayAreas(settingBean.getPayArea() + "," + settingBean.getEnterpriseArea());
                }
                areaProjectSelectorPopwindow.setSubScribeArea("2703");
                areaProjectSelectorPopwindow.setSelectedData("2703", null);
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom) //手动指定位置，有优先权
                        .hasStatusBarShadow(true) //启用状态栏阴影
                        .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .setPopupCallback(new PopCallback(1))
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(areaProjectSelectorPopwindow)
                        .show();
                return;
            }
            if (areaProjectSelectorPopwindow.isShow()) {
                areaProjectSelectorPopwindow.dismiss();
                return;
            }
            areaProjectSelectorPopwindow.setSelectedData(areaid, null);
            areaProjectSelectorPopwindow.show();
            return;
        }
        if (id == R.id.second_title_container) {
            BuryingPointUtil.save(3010070358L, xmjd);
            if (areaSelectorPopwindow == null) {
                areaSelectorPopwindow = new AreaSelectorPopwindow(this, "projectStage", new SearchSubmitInterface() {
                    @Override
                    public void searchAreaSubmit(String areaid, String areaName) {
                        String payPid = areaid + areaName;
                        isClickStagePopConfirm = true;
                        SearchProductActivity.this.xmjd = areaName;
                        BuryingPointUtil.save(3010070359L, SearchProductActivity.this.xmjd);
                        currPage = 1;
                        listAdapter.setEnableLoadMore(true);
                        getProduct(true);
                        listAdapter.setEnableLoadMore(false);
                    }
                });
                areaSelectorPopwindow.setSelectedData(null,
                        ((!"项目阶段".equals(xmjd)) && (!TextUtils.isEmpty(xmjd))) ? xmjd : "全部阶段");
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom) //手动指定位置，有优先权
                        .hasStatusBarShadow(true) //启用状态栏阴影
                        .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .setPopupCallback(new PopCallback(2))
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(areaSelectorPopwindow)
                        .show();
                return;
            }
            if (areaSelectorPopwindow.isShow()) {
                areaSelectorPopwindow.dismiss();
                return;
            }
            areaSelectorPopwindow.setSelectedData(null,
                    ((!"项目阶段".equals(xmjd)) && (!TextUtils.isEmpty(xmjd))) ? xmjd : "全部阶段");
            areaSelectorPopwindow.show();
            return;
        }
        if (id == R.id.third_title_container) {
            BuryingPointUtil.save(3010070360L, xmlx);
            if (typeSelectorPopwindow == null) {
                typeSelectorPopwindow = new AreaSelectorPopwindow(this, "projectType", new SearchSubmitInterface() {
                    @Override
                    public void searchAreaSubmit(String areaid, String areaName) {
                        isClickTypePopConfirm = true;
                        // The type id goes into the request as xmlx; the name is kept only for the
                        // title text.
                        xmlx = areaid;
                        BuryingPointUtil.save(3010070361L, xmlx);
                        xmlxName = areaName;
                        currPage = 1;
                        listAdapter.setEnableLoadMore(true);
                        getProduct(true);
                        listAdapter.setEnableLoadMore(false);
                    }
                });
                typeSelectorPopwindow.setSelectedData(xmlx, null);
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom) //手动指定位置，有优先权
                        .hasStatusBarShadow(true) //启用状态栏阴影
                        .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .setPopupCallback(new PopCallback(3))
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(typeSelectorPopwindow)
                        .show();
                return;
            }
            if (typeSelectorPopwindow.isShow()) {
                typeSelectorPopwindow.dismiss();
                return;
            }
            typeSelectorPopwindow.setSelectedData(xmlx, null);
            typeSelectorPopwindow.show();
            return;
        }
        if (id ==R.id.fourth_title_container) {//筛选
            BuryingPointUtil.save(3000060028L, "");
            if (screenPopupView == null) {
                // applyScreenParams runs on every filter change and confirmScreenFilter on
                // confirm; the last callback does nothing.
                screenPopupView = new ScreenPopupView(this, ScreenData.Companion.getPlanToBuildData(),appService,businessSubService,this::applyScreenParams, this::confirmScreenFilter,() -> null);
                screenPopupView.setEntryPath(10);
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom) //手动指定位置，有优先权
                        .hasStatusBarShadow(true) //启用状态栏阴影
                        .autoFocusEditText(false)//是否让弹窗内的EditText自动获取焦点
                        .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .setPopupCallback(new PopCallback(4))
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(screenPopupView)
                        .show();
                // The count is fetched on every open so it matches the current filters.
                getProductCount();
                return;
            }
            if (screenPopupView.isShow()) {
                screenPopupView.dismiss();
                return;
            }
            getProductCount();
            screenPopupView.show();
            return;
        }
        if (id == R.id.search_submit_tv) {
            // A rejected keyword only shows a toast and sends no request.
            if (!RegexUtil.checkArtistName(keywords) || RegexUtil.checkBlankSpace(keywords)) {
                Toast.makeText(this, "请勿输入标点符号、空格", Toast.LENGTH_SHORT).show();
                return;
            }
            KeyboardUtils.hideSoftInput(this);
            //建设项目搜索点击
            StatisticsUtil.statistics(341110);
            currPage = 1;
            listAdapter.setEnableLoadMore(true);
            getProductList();
            listAdapter.setEnableLoadMore(false);
            return;
        }
        if (id == R.id.general_user_search_tv|| id ==R.id.tv_keyword) { //每次进搜索，都做上报
            // The current text and diffPath are handed to the search page.
            keywords = binding.generalUserSearchTv.getText().toString();
            ARouter.getInstance().build("/module_app/activity/SearchActivity").withString("keyWord", keywords).withString("from", "product").withString("diffPath", diffPath).navigation();
            BuryingPointUtil.save(3000205200L, "");
            return;
        }
        // Retry after the no-network page; getProductList checks the network again.
        if (R.id.btn_refresh == id) {//断网重新加载
            BuryingPointUtil.saveRefreshPagePoint(true);
            currPage = 1;
            getProductList();
            return;
        }
    }

    /**
     * 筛选数据
     */

    private boolean isHaveData;
    /**
     * Stores the filter for later requests and refreshes the count only. A null checkModel or
     * checkContent keeps the previous value. A non-numeric checkContent throws
     * NumberFormatException. Returns null for the Kotlin Unit result.
     */
    private Unit applyScreenParams(ScreenRequestParam screenRequestParam) {
        //筛选数据
        this.screenRequestParam = screenRequestParam;
        if (screenRequestParam.getCheckModel()!=null){
            // Only "1" turns participle search on; any other non-null value turns it off.
            isParticiple = "1".equals(screenRequestParam.getCheckModel());
        }
        if (screenRequestParam.getCheckContent()!=null){
            filtermode = Integer.parseInt(screenRequestParam.getCheckContent());
        }
        getProductCount();
        return null;

    }
    /**
     * Starts non-null so requests and tracking work before the filter popup is ever opened.
     */
    private ScreenRequestParam screenRequestParam = new ScreenRequestParam();
    /**
     * 筛选确认事件
     */
    private Unit confirmScreenFilter(ScreenRequestParam screenRequestParam) {
        // The argument is ignored; the request uses the field set by applyScreenParams. The flag
        // drives the blue filter title.
        isClickScreenPopConfirm = true;
        currPage = 1;
        getProduct(true);
        return null;
    }

    /**
     * 获取统计埋点
     */
    private HashMap<String, Object> getPointMap(boolean clickPlay) {
        ScreenRequestParam params = screenRequestParam;
        HashMap<String, Object> yjybPath = new HashMap<String, Object>();
        yjybPath.put("areaId", areaid);
        // A null timeType is reported as "0"; empty xmjd and xmlx are reported as "".
        yjybPath.put("timeType", params.getTimeType() ==null? "0":params.getTimeType());
        yjybPath.put("startTime", params.getStartDate());
        yjybPath.put("endTime", params.getEndDate());
        yjybPath.put("xmjd", !TextUtils.isEmpty(xmjd) ? xmjd : "");
        yjybPath.put("xmlx", !TextUtils.isEmpty(xmlx) ? xmlx : "");
        yjybPath.put("contactType", !TextUtils.isEmpty(params.getContactType()) ?  params.getContactType() : "");
        yjybPath.put("filtermode", params.getCheckContent());
        yjybPath.put("searchType", params.getCheckModel());
        yjybPath.put("keyword", keywords);
        // True when the first page returned at least one row.
        yjybPath.put("state", clickPlay);
        return yjybPath;
    }

    private void getProductList() {
        // Without a network no request is sent and the error page is shown.
        if (!NetWorkUtil.hasNet(getApplicationContext())){
            updatePageNetworkState(0);
            return;
        }
        // The old rows are cleared first so they are not shown under the new search.
        listAdapter.setNewData(null);
        getProduct(true);
    }

    private void getProduct(boolean flag) {
        // Callers pass true for new searches and false for pull-to-refresh and load-more.
        mPresenter.getProductList(areaid, xmjd, xmlx, currPage, keywords, fullText, filtermode, paramsBean, isPay,flag,searchType,isParticiple,screenRequestParam);
    }
    /**
     * 统计列表数量
     *
     */
    private void getProductCount() {
        // Same parameters as the list request, with the flag always false.
        mPresenter.getProductListCount(areaid, xmjd, xmlx, currPage, keywords, fullText, filtermode, paramsBean, isPay,false,searchType,isParticiple,screenRequestParam);
    }

    private void initRecycler() {
        binding.searchListRecyclerView.setExposureListener(this);
        // The recycler follows the activity lifecycle; onDestroy removes the observer.
        getLifecycle().addObserver(binding.searchListRecyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.searchListRecyclerView.setLayoutManager(llm);
        listAdapter = new SearchListAdapter(detailBeanList);
        emptyView = new CustomEmptyView(this);
        listAdapter.setEmptyView(emptyView);
        recyclerHeaderView = new RecyclerNewHeaderView(this);
        // This header shifts adapter positions by one, which onExposureListener subtracts.
        listAdapter.addHeaderView(recyclerHeaderView);
        binding.searchListRecyclerView.setAdapter(listAdapter);
        binding.searchListRecyclerView.addItemDecoration(new RecyclerBottomSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5), ContextCompat.getColor(this, R.color.color_E9E9E9),true));
        listAdapter.setPreLoadNumber(3);
        listAdapter.setOnItemClickListener(this);

        binding.srlProduct.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page; refresh goes back to page 1. Both pass false.
                currPage += 1;
                getProduct(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currPage = 1;
                getProduct(false);
            }
        });
        // The first load happens only with a network; otherwise the error page and a toast are
        // shown.
        if (NetWorkUtil.hasNet(getApplicationContext())){
            getProduct(true);
        } else {
            updatePageNetworkState(0);
            showErrorMsg("网络不可用，请检查网络设置");
        }
    }

    /**
     * Returns the title text; the Integer is always 6. Example: "北京市朝阳区" is 6 chars, 5 without the
     * last, which is over 4, so it shows "北京市...". "上海," ends with a comma and shows "上海". name
     * must be non-empty; callers pass show as isEmpty(name), so an empty name gets the default.
     */
    private Pair<String, Integer> getTitleShowName(boolean show, String name, String defaultName) {
        if (show) {
            return new Pair<>(defaultName, 6);
        }
        if (name == null) {
            return new Pair<>(defaultName, 6);
        }
        if (name.substring(0, name.length() - 1).length() > 4) {
            return new Pair<>(name.substring(0, 3) + "...", 6);
        } else {
            if (isLastCharComma(name)) {
                return new Pair<>(name.substring(0, name.length() - 1), 6);
            }
            return new Pair<>(name, 6);
        }
    }

    private boolean isLastCharComma(String name) {
        if (name != null && !name.isEmpty()) {
            return name.charAt(name.length() - 1) == ',';
        }
        return false;
    }

    @Override
    public void loadError(int errorCode) {
        // A failed load-more returns to the last loaded page so a retry asks for the same page.
        if (currPage > 1) {
            currPage -= 1;
        }
        listAdapter.loadMoreFail();
        binding.srlProduct.finishRefresh(false);
        binding.srlProduct.finishLoadMore(false);
        // When rows are already shown the list stays (state 1). Otherwise errorCode 0 gives state
        // 0 and any other code gives state 3; both show the no-network page.
        updatePageNetworkState(isHaveData ? 1 : errorCode==0?0:3);
    }

    @Override
    public void searchMember(int code) {
        LogUtils.e("searchMember");
    }

    /**
     * 刷新列表
     *
     */
    @Override
    public void updateSearchList(ProductBean projectListBean) {
        isHaveData = true;
        binding.srlProduct.finishRefresh(true);
        binding.srlProduct.finishLoadMore();
        // Both the refresh layout and the adapter load-more are set from hasNextPage.
        binding.srlProduct.setEnableLoadMore(projectListBean.hasNextPage);
        updatePageNetworkState(1);
        paramsBean = projectListBean.projectSortParam;
        recyclerHeaderView.setText("");
        // Page 1 replaces the data, restarts the exposure job and scrolls to the top; later pages
        // append.
        if (currPage == 1 && binding != null&& binding.searchListRecyclerView != null) {
            listAdapter.setNewData(projectListBean.projectList);
            binding.searchListRecyclerView.startJob();
            binding.searchListRecyclerView.scrollToPosition(0);
        } else {
            listAdapter.addData(projectListBean.projectList);
        }
        if (!projectListBean.hasNextPage) {
            // A single short page gets the "less" footer. A later last page ends load-more
            // instead.
            if (currPage == 1) {
                showLessFooterView();
                listAdapter.setEnableLoadMore(false);
            } else {
                listAdapter.loadMoreEnd();
            }
        } else {
            listAdapter.setEnableLoadMore(true);
            listAdapter.loadMoreComplete();
            listAdapter.removeAllFooterView();
        }
        // Search-result tracking is sent only once per search, on page 1.
        if (currPage == 1) {
            BuryingPointUtil.save(3000205300L, getPointMap((projectListBean.projectList != null&&!projectListBean.projectList.isEmpty())));
        }
    }

    private void showLessFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.layout_search_less_view, null, false);
        // Old footers are removed first so repeated page-1 results never stack footers.
        listAdapter.removeAllFooterView();
        listAdapter.addFooterView(footerView);
    }

    @Override
    public void setConfigure(SubNzxSettingBean nzxSettingBean) {
        settingBean = nzxSettingBean;
    }

    @Override
    public void updateBanner(NewBannerList newBannerList) {
    }

    @Override
    public void showScreenListCount(String num) {
        // The count shows on the filter popup's confirm button.
        if (screenPopupView != null && num != null) {
            screenPopupView.setShowMsgCount(num);
        }
    }

    @Override
    public void showEmptyView() {
        // Marked as having data so that a later error keeps the list state instead of the error
        // page.
        isHaveData = true;
        binding.srlProduct.finishRefresh(true);
        binding.srlProduct.finishLoadMore();
        binding.srlProduct.setEnableLoadMore(false);
        listAdapter.setNewData(null);
        updatePageNetworkState(1);
        emptyView.timerFinish();
        // The keyword is wrapped in quotes and shown in red inside the HTML text; an empty keyword
        // uses the plain message.
        String keyword = TextUtils.isEmpty(keywords) ? "" : "“" + keywords + "”";
        String emptyText = TextUtils.isEmpty(keyword) ? "很抱歉，没有找到相关信息<br/>修改搜索范围或搜索别的词试试吧" : "很抱歉，没有找到<font color=\"#F4513B\">" + keyword + "</font>的相关信息<br/>修改搜索范围或搜索别的词试试吧";
        emptyView.setText(emptyText);
        BuryingPointUtil.save(3000205300L, getPointMap(false));
    }

    @Override
    public void showErrorMsg(String message) {
        CustomToast toast = new CustomToast(this, "" + message);
        toast.show(Toast.LENGTH_SHORT);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
        updatePageNetworkState(2);
    }

    @Override
    public void hideLoading() {
    }

    /**
     * 0、3：网络异常；1：加载成功；2：加载中
     */
    private void updatePageNetworkState(int type) {
        try {
            // Loading with data already shown uses the overlay and keeps the list. Every other
            // state swaps the whole page.
            if (isHaveData && type == 2) {
                showLoadingV();
            }else {
                hideLoadingV();
                // Both error states log a failed refresh.
                if (type ==0||type ==3){//没有网络 或者断网
                    BuryingPointUtil.saveRefreshPagePoint(false);
                }
                binding.searchProductNotNetwork.setVisibility(type ==0 || type ==3 ? View.VISIBLE : View.GONE);//网络问题
                binding.srlProduct.setVisibility(type== 1 ? View.VISIBLE : View.GONE);
                binding.commonTitlebar.setVisibility(type ==1 ? View.VISIBLE : View.GONE);
                binding.lineView3.setVisibility(type==1? View.VISIBLE : View.GONE);
                if (type == 2) {
                    ImageView loadingImg = (ImageView) binding.llLoading.findViewById(R.id.loading);
                    Glide.with(this).asGif().load(R.drawable.loading).into(loadingImg);
                }
                binding.llLoading.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onExposureListener() {
        int headerSize = listAdapter.getHeaderLayoutCount();
        // Turns layout positions into data indices by removing the header count. Example: one
        // header with row 0 visible gives -1, which is clamped to 0.
        int index = ((LinearLayoutManager)binding.searchListRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() - headerSize;
        int end = ((LinearLayoutManager)binding.searchListRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (index < 0){
            index = 0;
        }
        // end stays a layout position; it is clamped to size-1 only when it passes the data size.
        if (end > listAdapter.getData().size()){
            end = listAdapter.getData().size() - 1;
        }
        // end is exclusive. Rows with an empty contentId are not reported.
        for (int i = index; i< end; i++){
            TenderDetailBean reportBean = listAdapter.getItem(i);
            String reportContentId= reportBean.contentId;
            if (!reportContentId.isEmpty()){
                BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, "{\"contentId\":\""+reportContentId+"\",\"index\":"+i+"}");
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The network check runs before the fast-click guard, so taps while offline always get the
        // toast.
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())){
            showErrorMsg("网络不可用，请检查网络设置");
            return;
        }
        if (ViewClickUtilsKt.isFast600Click()) return;
        TenderDetailBean bean = (TenderDetailBean) adapter.getItem(position);
        if (bean == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentId", bean.contentId);
        map.put("areaId", bean.areaId);
        map.put("index", position);
        BuryingPointUtil.save(3010137000L, map);
        // The search-detail log is written only when there is a keyword.
        if (!TextUtils.isEmpty(keywords)&&appService !=null){
            appService.saveSearchDetailLog(keywords, bean.contentId, position, 4);
        }
        ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                .withString("contentid", bean.contentId)
                .withString("searchWord", keywords)
                .withInt("searchType", 4)
                .withInt("position", position)
                .withString("areaId", bean.areaId)
                .withString("isContractor", isContractor)
                .withBoolean("interrupt", true)
                .withBoolean("isSearch", true)
                .withInt("planToBuildType", 2)
                .withInt("entryPage", 2)
                .withString("diffPath", diffPath)
                .navigation(this, new ZbDetailNavigationCallbackImpl(this, 1));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, or initIntent would read the old extras.
        setIntent(intent);
        initIntent();
        currPage = 1;
        getProductList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        emptyView.recoTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Title rows follow the keyword, and an open filter popup is closed on return.
        disposeTitleShow();
        PageId.INSTANCE.setCurrentPageId("/searchPage/proposedIcon");
        if (screenPopupView != null && screenPopupView.isShow()){
            screenPopupView.dismiss();
        }
    }
    /**
     * 根据搜索关键字发生的变化，控制其他title的显示隐藏问题
     */
    private void disposeTitleShow() {
        // llWithTitle shows only when keywords is empty, and llNotTitle only when it is not.
        binding.llWithTitle.setVisibility(!TextUtils.isEmpty(keywords) ? View.GONE : View.VISIBLE);
        binding.llNotTitle.setVisibility(TextUtils.isEmpty(keywords) ? View.GONE : View.VISIBLE);
        binding.title.vTitleLine.setVisibility(View.GONE);
    }
    /**
     * type 1 to 4 matches title slots one to four. Showing a popup turns its slot blue with an up
     * arrow, and dismissing it restores the text.
     */
    class PopCallback extends CommonPopCallBack {
        private int type;

        public PopCallback(int type) {
            super();
            this.type = type;
        }

        @Override
        public void onShow(BasePopupView popupView) {
            switch (type) {
                case 1:
                    binding.commonTitlebar.setFirstContent(null, ContextCompat.getColor(SearchProductActivity.this, R.color.blue), 6);
                    binding.commonTitlebar.setShowFirstRightDrawable(R.drawable.drop_up_blue_icon);
                    break;
                case 2:
                    binding.commonTitlebar.setSecondContent(null, ContextCompat.getColor(SearchProductActivity.this, R.color.blue));
                    binding.commonTitlebar.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon);
                    break;
                case 3:
                    binding.commonTitlebar.setThirdContent(null, ContextCompat.getColor(SearchProductActivity.this, R.color.blue));
                    binding.commonTitlebar.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon);
                    break;
                case 4:
                    binding.commonTitlebar.setFourthContent(null, ContextCompat.getColor(SearchProductActivity.this, R.color.blue), 6);
                    binding.commonTitlebar.setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDismiss(BasePopupView popupView) {
            switch (type) {
                case 1:
                    Pair<String, Integer> areaResult = getTitleShowName(TextUtils.isEmpty(areaName), areaName, "全国");
                    // The area title stays grey for the default area even after a confirm.
                    boolean isDefaultArea = !TextUtils.isEmpty(areaName) && "2703".equals(areaid);
                    binding.commonTitlebar.setFirstContent(areaResult.first, ContextCompat.getColor(SearchProductActivity.this, (isClickAreaPopConfirm && !isDefaultArea) ? R.color.blue : R.color.color_4C4C4C), 6);
                    binding.commonTitlebar.setShowFirstRightDrawable((isClickAreaPopConfirm && !isDefaultArea) ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;
                case 2:
                    Pair<String, Integer> stageResult = getTitleShowName(TextUtils.isEmpty(xmjd), xmjd, "项目阶段");
                    binding.commonTitlebar.setSecondContent(stageResult.first, ContextCompat.getColor(SearchProductActivity.this, isClickStagePopConfirm ? R.color.blue : R.color.color_4C4C4C));
                    binding.commonTitlebar.setShowSecondRightDrawable(isClickStagePopConfirm ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;
                case 3:
                    Pair<String, Integer> typeResult = getTitleShowName(TextUtils.isEmpty(xmlxName), xmlxName, "项目类型");
                    binding.commonTitlebar.setThirdContent(typeResult.first, ContextCompat.getColor(SearchProductActivity.this, isClickTypePopConfirm ? R.color.blue : R.color.color_4C4C4C));
                    binding.commonTitlebar.setShowThirdRightDrawable(isClickTypePopConfirm ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;
                case 4:
                    // The filter title turns blue only after a confirm that changed at least one
                    // filter.
                    binding.commonTitlebar.setFourthContent("更多筛选", ContextCompat.getColor(SearchProductActivity.this, isClickScreenPopConfirm && moreFilterChange(screenRequestParam) ? R.color.blue : R.color.color_4C4C4C), 6);
                    binding.commonTitlebar.setShowFourthRightDrawable(isClickScreenPopConfirm && moreFilterChange(screenRequestParam) ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon, 0);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * True when any filter differs from its default. checkModel and checkContent count as changed
     * unless they are exactly "1", so null counts too.
     */
    private boolean moreFilterChange(ScreenRequestParam screenRequestParam) {
        if (screenRequestParam == null) return false;
        if (!TextUtils.isEmpty(screenRequestParam.getNoticeType())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getBiddingTypeList())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getNoticeSegmentType()))
            return true;
        if (!TextUtils.isEmpty(screenRequestParam.getContactType())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getExtractBudgetList()))
            return true;
        if (!TextUtils.isEmpty(screenRequestParam.getTenderEndTime())) return true;
        if (!"1".equals(screenRequestParam.getCheckModel()))
            return true;

        if (!"1".equals(screenRequestParam.getCheckContent()))
            return true;
        if (!TextUtils.isEmpty(screenRequestParam.getTimeType())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getTimeTypeName())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getStartDate())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getEndDate())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getMsgType())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getNoticeType())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getEnterpriseTypeList())) return true;
        if (!TextUtils.isEmpty(screenRequestParam.getNatureList())) return true;
        return false;
    }



    /**
     * 刷新已读状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshReadZbeventBusBean(EventBusBean eventBusBean) {
        if(binding == null){
            return;
        }
        // Tag 13 with a positive id clears the new and cover flags on the matching row; tag 59
        // refreshes user info.
        if (eventBusBean.getEventTag()== EventBusTag.REFRESH_READ_PROJECT && eventBusBean.getMessageLong() > 0) {
            if (listAdapter == null) {
                return;
            }
            List<TenderDetailBean> projects = listAdapter.getData();
            for (TenderDetailBean bean : projects) {
                if (String.valueOf(eventBusBean.getMessageLong()).equals(bean.contentId) && bean.showNewIcon) {
                    bean.showNewIcon  = false;
                    bean.coverUp = false;
                    // The list is redrawn once for each matching row.
                    listAdapter.notifyDataSetChanged();
                }
            }
        }else if (eventBusBean.getEventTag() == EventBusTag.NZX_PAY_SUCCESS_BACK){
            UserInfoManager.getInstance().updateUserInfo(-1,null);
        }
    }



    @Override
    protected void onDestroy() {
        // Unregister first so no event reaches the activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        getLifecycle().removeObserver(binding.searchListRecyclerView);
        appService.onDestroy();
        super.onDestroy();
    }

}
