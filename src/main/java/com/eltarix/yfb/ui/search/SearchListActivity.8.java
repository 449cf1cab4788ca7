package com.eltarix.yfb.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.GsonBuilder;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.base.base_kotlin.PointValue;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.weight.AreaSelectorPopwindow;
import com.eltarix.common_base.weight.ScreenPopupView;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.KeyboardUtils;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.constants.CommonConstants;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.model.MessageEvent;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.BusinessTypePop;
import com.eltarix.yfb.weight.SearchBottomWindow;
import com.eltarix.yfb.weight.exposure.ActivityExposure;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索列表页
 */
@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter>
        implements SearchListContract.View, View.OnClickListener, BaseExposureRecyclerView.ExposureListener {

    @BindView(R.id.tv_keyword)
    BLTextView tv_keyword;
    @BindView(R.id.general_user_search_tv)
    TextView generalUserTv;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.search_list_recycler_view)
    ActivityExposure searchRecyclerView;
    @BindView(R.id.srl_search)
    SmartRefreshLayout srl_search;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.tv_export_cancel)
    TextView tvExportCancel;
    @BindView(R.id.export_tv)
    TextView exportTv;
    @BindView(com.sytenia.business.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_select_all_page)
    TextView tvSelectAllPage;
    @BindView(R.id.iv_selected_current_page)
    ImageView ivSelectedCurrentPage;

    @Autowired(name = "f")
    String fromSource;
    @Autowired(name = "/business/service/BusinessService")
    BusinessService businessService;
    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

    private BusinessTypePop businessTypePop;

    private int selectedNum = 0;
    int searchType;
    private int currPage = 1;
    private int type = 2;
    private String keywords = "";
    private String selectAreaId = "";
    SearchBottomWindow searchBottomWindow;

    private CountDownTimer timer = null;
    private boolean isBrandPayLog;//是否是从品牌商机付费日志进入
    private int enterpriseBusinessTypeCode = 0;
    private SearchListAdapter listAdapter;
    private boolean isHaveData = false;

    private int currentMsgType = 0;

    private ScreenPopupView tenderScreenPopup;
    private ScreenPopupView bidScreenPopup;
    private ScreenPopupView purchaseScreenPopup;
    private ScreenPopupView projectScreenPopup;

    private String xmjd;
    private AreaSelectorPopwindow projectStagePopup;
    private String xmlx;
    private AreaSelectorPopwindow projectTypePopup;

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // EventBus throws when a subscriber registers twice, so registration is guarded. onDestroy
        // mirrors this with a guarded unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        presenter = new SearchListPresenter();
        presenter.attachView(this);
        // This shared static flag is reset both here and in onDestroy, so every visit starts with
        // it false.
        CommonConstants.search_bottom_biew = false;
        ivBack.setVisibility(View.VISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        exportTv.setOnClickListener(this);
        tvSelectAllPage.setOnClickListener(this);
        ivSelectedCurrentPage.setOnClickListener(this);
        tvExportCancel.setOnClickListener(this);
        tvExport.setOnClickListener(this);

        initIntent();
        refreshAiSearchEntry();
        initCommonTitle();
        initSearchRecyclerView();
        initOtherView();
        initMagicIndicator();

        presenter.initData();
        // When offline, no request is made and the countdown is not started. Only the message and
        // network state 0 are shown.
        if (!NetWorkUtil.hasNet(getApplicationContext())) {
            showMessageError("\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            updatePageNetworkState(0);
        } else {
            requestData(type, true);
            showCountDownView();
        }

        if (appService != null) {
            appService.getActivityDetailInfo(null);
        }

        stayTimePoint = getPageStayTimePoint();
        isReportedStayTime = true;
        BuryingPointUtil.save(3000051333L, "{\"typeName\":" + getFromSource() + "}");
    }

    @Override
    public void loadError(int noState) {
        srl_search.finishRefresh(false);
        srl_search.finishLoadMore(false);
        int state = 0;
        if (isHaveData) {
            state = 1;
        } else {
            if (noState != 0) {
                state = 3;
            }
        }
        updatePageNetworkState(state);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100 with requestCode 2 and non-null data opens the window. The
        // "diffPath" extra is passed through as is.
        if (resultCode == 100 && businessService != null) {
            if (requestCode == 2 && data != null) {
                businessService.showQuitFreeLimitWindow(this, selectAreaId, data.getStringExtra("diffPath"), appService);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed(), which finishes the activity, so the
        // caller receives 1.
        setResult(1);
        // A switch on a String throws NullPointerException when the value is null, so fromSource
        // must be set before back is pressed.
        switch (fromSource) {
            case "1":
                BuryingPointUtil.save(3010069355L, "");
                break;
            case "2":
                BuryingPointUtil.save(3010071364L, "");
                break;
            default:
                BuryingPointUtil.save(3010109690L, "");
                break;
        }
        BuryingPointUtil.save(3010068197L, "{\"type\":\"" + getSearchType() + "\"}");
        // 记录上报
        saveStayInLocal();
        // Stay time is saved before finishing so this visit is recorded.
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.tv_back, com.sytenia.business.R.id.iv_back, R.id.first_title_container,
            R.id.second_title_container, R.id.third_title_container, R.id.fourth_title_container,
            R.id.general_user_search_tv, R.id.tv_keyword, R.id.left_subsidy_countdown, R.id.export_tv,
            R.id.tv_select_all_page, R.id.iv_selected_current_page, R.id.tv_export_cancel, R.id.tv_export})
    public void onClick(View view) {
        // Rapid repeat clicks on any of the bound views are dropped here before dispatch.
        if (ViewClickUtilsKt.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            // 回退
            case R.id.tv_back:
            case com.sytenia.business.R.id.iv_back:
                onBackPressed();
                break;

            // 普通用户搜索框点击事件
            case R.id.tv_keyword:
            case R.id.general_user_search_tv:
                KeyboardUtils.hideSoftInput(this, generalUserTv);
                KeyboardUtils.hideSoftInput(this, tv_keyword);
                // fromSource "0" reads the keyword from generalUserTv, and any other value reads
                // it from tv_keyword.
                keywords = ("0".equals(fromSource) ? generalUserTv.getText() : tv_keyword.getText()).toString();
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("keyWord", keywords);
                intent.putExtra("isBrandPayLog", isBrandPayLog);
                intent.putExtra("searchType", searchType);
                intent.putExtra("from", fromSource);
                startActivity(intent);
                if ("1".equals(fromSource)) {
                    BuryingPointUtil.save(3000202200L, "");
                } else if ("2".equals(fromSource)) {
                    BuryingPointUtil.save(3000203200L, "");
                }
                break;
            // 时间
            case R.id.second_title_container:
                // The meaning of this container depends on currentMsgType: 3 is project stage, 4
                // is business type, and anything else is the time popup.
                if (currentMsgType == 3) {
                    // 项目阶段
                    BuryingPointUtil.save(3000060029L, "");
                    if (projectStagePopup == null) {
                        // This returns instead of breaking, after the point has already been
                        // saved.
                        return;
                    }

                    if (projectStagePopup.isShow()) {
                        projectStagePopup.dismiss();
                    } else {
                        // When xmjd is empty or equals the first literal, the second literal is
                        // preselected instead.
                        projectStagePopup.setSelectedData(null, ("\u9879\u76ee\u9636\u6bb5".equals(xmjd) || TextUtils.isEmpty(xmjd)) ? "\u5168\u90e8\u9636\u6bb5" : xmjd);
                        projectStagePopup.show();
                    }
                } else if (currentMsgType == 4) {
                    // 商机类型
                    BuryingPointUtil.save(3000206202L, "");
                    if (businessTypePop == null) {
                        return;
                    }

                    if (businessTypePop.isShow()) {
                        businessTypePop.dismiss();
                    } else {
                        businessTypePop.setSelectedData(enterpriseBusinessTypeCode);
                        businessTypePop.show();
                    }
                } else {
                    if (currentMsgType == 5) {
                        BuryingPointUtil.save(3000214213L, "");
                    } else if (TextUtils.equals("1", fromSource)) {
                        BuryingPointUtil.save(3010069349L, getDiffTimeName());
                    } else if (TextUtils.equals("2", fromSource)) {
                        BuryingPointUtil.save(3010071369L, getDiffTimeName());
                    } else {
                        BuryingPointUtil.save(3000201200L, "{\"tab\":\"" + getTabName() + "\"}");
                    }

                    saveStayInLocal();
                    showDiffTimePopup();
                }
                break;
            // 项目类型
            case R.id.third_title_container:
                // This container only reacts for currentMsgType 3. Other types do nothing.
                if (currentMsgType == 3) {
                    BuryingPointUtil.save(3000060031L, "");
                    if (projectTypePopup == null) {
                        return;
                    }

                    if (projectTypePopup.isShow()) {
                        projectTypePopup.dismiss();
                    } else {
                        projectTypePopup.setSelectedData(xmlx, null);
                        projectTypePopup.show();
                    }
                }
                break;
            // 地区
            case R.id.first_title_container:
                showDiffAreaPopup();
                if (TextUtils.equals("1", fromSource)) {
                    BuryingPointUtil.save(3010069347L, getDiffAreaId());
                } else if (TextUtils.equals("2", fromSource)) {
                    BuryingPointUtil.save(3010071367L, getDiffAreaId());
                } else if (currentMsgType == 4) {
                    BuryingPointUtil.save(3010072378L, "");
                } else {
                    BuryingPointUtil.save(3010109199L, "{\"tab\":\"" + getTabName() + "\"}");
                }

                saveStayInLocal();
                break;
            // 倒计时按钮
            case R.id.left_subsidy_countdown:
                // The pay screen opens only for type 2 or 3, but the point is saved for every
                // type.
                if (appService != null && (type == 2 || type == 3)) {
                    appService.goToPay(null, null, null, null, null, 0, 0, 0, null, null, null, null);
                }
                BuryingPointUtil.save(3010111001L, "");
                saveStayInLocal();
                break;
            // 筛选弹窗
            case R.id.fourth_title_container:
                // Type 5 saves its own point without the map. The map is only sent when fromSource
                // is neither "1" nor "2".
                if (currentMsgType == 5) {
                    BuryingPointUtil.save(3000214215L, "");
                } else {
                    HashMap<String, Object> pointMap = new HashMap<>();
                    switch (currentMsgType) {
                        case 1:
                            pointMap.put("comeFromType", "\u641c\u7d22\u4e2d\u6807");
                            break;
                        case 2:
                            pointMap.put("comeFromType", "\u641c\u7d22\u91c7\u8d2d\u610f\u5411");
                            break;
                        case 3:
                            pointMap.put("comeFromType", "\u641c\u7d22\u62df\u5efa");
                            break;
                        default:
                            pointMap.put("comeFromType", "\u641c\u7d22\u62db\u6807");
                            break;
                    }
                    if ("1".equals(fromSource)) {
                        BuryingPointUtil.save(3000060025L, "");
                    } else if ("2".equals(fromSource)) {
                        BuryingPointUtil.save(3000060026L, "");
                    } else {
                        BuryingPointUtil.save(3000060024L, pointMap);
                    }
                }

                saveStayInLocal();
                showDiffScreenPopup();
                break;
            // 导出的全选
            case R.id.iv_selected_current_page:
            case R.id.tv_select_all_page:
                toggleCurrentPageSelection();
                break;
            // 搜索框的导出按钮，点击唤起导出功能
            case R.id.export_tv:
                handleExportEntryClick();
                break;
            // 弹出的窗口的导出按钮，点击提交跳转导出界面
            case R.id.tv_export:
                handleExportConfirmClick();
                break;
            // 取消导出
            case R.id.tv_export_cancel:
                // The selected count is logged before exitExportMode runs.
                BuryingPointUtil.save(3000601208L, "{\"count\":" + selectedNum + "}");
                exitExportMode();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the base onCreate throws, the activity closes itself instead of crashing the app.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The recycler view was registered as a lifecycle observer, so it is detached here along
        // with the timer, which is cancelled so it no longer ticks.
        getLifecycle().removeObserver(searchRecyclerView);
        CommonConstants.search_bottom_biew = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        listAdapter.loadMoreFail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // getMessage() must be non-null, because equals is called on it.
        if (event.getMessage().equals(MessageEvent.SEARCH_AREA_LIST_NUMBER)) {
            showBottomSelectArea();
        } else if (event.getMessage().equals(MessageEvent.SEARCH_LIST_BOTTOM)) {
            if (businessSubService != null) {
                // applySubSetting receives the configuration result. Nothing is requested when the
                // service was not injected.
                businessSubService.getSubConfigure(SPUtils.getInstance().getOpenId(), "1", this::applySubSetting, null);
            }
        }
    }

    @Override
    public void onExposureListener() {
        StringBuilder contentIds = new StringBuilder();
        int headerLayoutCount = listAdapter.getHeaderLayoutCount();
        // The first position is shifted by the header count so it indexes adapter data rather than
        // layout positions. For example, one header and a first visible layout position of 3 give
        // data index 2.
        int firstVPosition = ((LinearLayoutManager) searchRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() - headerLayoutCount;
        int lastVPosition = ((LinearLayoutManager) searchRecyclerView.getLayoutManager())
                .findLastVisibleItemPosition();
        // 控制数组访问越界问题
        if (firstVPosition < 0) {
            firstVPosition = 0;
        }
        if (lastVPosition > listAdapter.getData().size()) {
            lastVPosition = listAdapter.getData().size() - 1;
        }
        // The upper bound is exclusive, so the item at lastVPosition itself is not reported.
        for (int i = firstVPosition; i < lastVPosition; i++) {
            String id = "";

            // The id field depends on type: contentId for 10, id for 5, contentid for everything
            // else. An empty id skips the exposure points but not the per-type points further
            // down.
            if (type == 10) {
                id = listAdapter.getItem(i).contentId;
            } else if (type == 5) {
                id = listAdapter.getItem(i).id;
            } else {
                id = listAdapter.getItem(i).contentid;
            }

            if (!TextUtils.isEmpty(id)) {
                contentIds.append(id).append(",");

                if (currentMsgType != 5) {
                    String exposureJson;
                    if (TextUtils.equals("0", fromSource) || TextUtils.equals("search", fromSource)) {
                        int msgType;
                        // For fromSource "0" or "search", msgType 0 and 1 are swapped and other
                        // values pass through. Currently 0 reports 1, 1 reports 0, and 3 reports
                        // 3.
                        if (currentMsgType == 0) {
                            msgType = 1;
                        } else if (currentMsgType == 1) {
                            msgType = 0;
                        } else {
                            msgType = currentMsgType;
                        }
                        exposureJson = "{\"contentId\":\"" + id + "\",\"index\":" + i + ",\"msgType\":" + msgType + "}";
                    } else {
                        exposureJson = "{\"contentId\":\"" + id + "\",\"index\":" + i + "}";
                    }
                    BuryingPointUtil.save(3000003580L, exposureJson);
                }

                // Only itemType 1 rows get the extra first-bid and bidding-enterprise points.
                if (listAdapter.getItem(i).itemType == 1) {
                    if (listAdapter.getItem(i).isFirstZhaobiao) {
                        BuryingPointUtil.save(3000101319L, "{\"contentId\":\"" + listAdapter.getItem(i).contentid + "\"}");
                    }
                    if (listAdapter.getItem(i).showBiddingEnterprise) {
                        BuryingPointUtil.save(3000101320L, "{\"contentId\":\"" + listAdapter.getItem(i).contentid + "\"}");
                    }
                }

            }

            if (currentMsgType == 2) {
                if (null != listAdapter && null != listAdapter.getItem(i)
                        && listAdapter.getItem(i).ifContactLabel) {
                    BuryingPointUtil.save(3000055067L, "\u641c\u7d22");
                }
            }

            if (currentMsgType == 5) {
                BuryingPointUtil.save(3000214301L, "{\"id\":\"" + listAdapter.getItem(i).id + "\",\"index\":" + i + "}");
            }

            if (currentMsgType == 4) {
                saveEnterpriseResultPoint(listAdapter.getItem(i).companyName, listAdapter.getItem(i).detailPageType, i);
            }
        }

        LogUtils.e("contentIds:" + new GsonBuilder()
                .create()
                .toJson(new PointValue(contentIds.toString())));

        // Stay time is saved only when at least one non-empty id was collected, and never for type
        // 5.
        if (!contentIds.toString().isEmpty() && currentMsgType != 5) {
            saveStayInLocal();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A missing extra becomes "", and a missing searchType becomes -1.
        keywords = intent.getStringExtra("keyword");
        searchType = intent.getIntExtra("searchType", -1);
        if (TextUtils.isEmpty(keywords)) {
            // 搜索框无输入，传入“”字符串
            keywords = "";
        }

        generalUserTv.setText(keywords);
        tv_keyword.setText(keywords);
        // The page is reset to 1 so the new search starts from the first page.
        currPage = 1;
        searchSubmit();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        disposeTitleShow();
        setPageId();
        showBottomPop();
        refreshAiSearchEntry();

        // Any screen popup left open is dismissed whenever the page returns to the foreground.
        if (tenderScreenPopup != null && tenderScreenPopup.isShow()) {
            tenderScreenPopup.dismiss();
        }
        if (bidScreenPopup != null && bidScreenPopup.isShow()) {
            bidScreenPopup.dismiss();
        }
        if (purchaseScreenPopup != null && purchaseScreenPopup.isShow()) {
            purchaseScreenPopup.dismiss();
        }
        if (projectScreenPopup != null && projectScreenPopup.isShow()) {
            projectScreenPopup.dismiss();
        }
    }
}
