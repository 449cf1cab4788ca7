package com.eltarix.yfb.ui.search;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel;
import com.eltarix.common_base.base.base_kotlin.ScreenData;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.weight.AreaSelectorPopwindow;
import com.eltarix.common_base.weight.CommonTitleLayout;
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration;
import com.eltarix.common_base.weight.ScreenPopupView;
import com.eltarix.common_base.weight.TimeCyclePopup;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.CustomEmptyView;
import com.eltarix.yfb.weight.DataExportBottomPopup;
import com.eltarix.yfb.weight.ExhibitionScreenPop;
import com.eltarix.yfb.weight.ExhibitionTimePop;
import com.eltarix.yfb.weight.RecyclerNewHeaderView;
import com.eltarix.yfb.weight.SearchBottomWindow;
import com.eltarix.yfb.weight.exposure.ActivityExposure;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * des:搜索结果列表
 */
@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter> implements View.OnClickListener, SearchListContract.View, BaseExposureRecyclerView.ExposureListener {
    private String exportPermissionVersion = "";
    @Autowired
    String fromSource;
    @Autowired
    String diffPath = null;
    @BindView(R.id.common_titlebar)
    CommonTitleLayout commonTitleLayout;
    @BindView(R.id.srl_search)
    SmartRefreshLayout srl_search;
    @BindView(R.id.search_list_recycler_view)
    ActivityExposure searchRecyclerView;

    private int currPage = 1;
    private int tenderTimeType = 1;
    private int bidTimeType = 1;
    private int purchaseTimeType = 1;
    private int type = 2;
    private int noticeType;
    private int infoType;
    int searchType;
    private boolean isParticiple = true;
    private String tenderStartDate, tenderEndDate;
    private String bidStartDate, bidEndDate;
    private String purchaseStartDate, purchaseEndDate;
    private int filtermode;

    private boolean clickExportOrCancel = false;//处于选择导出状态时不能刷新
    private SearchListAdapter listAdapter;
    private CustomEmptyView emptyView;
    private List<TenderDetailBean> detailBeanList = new ArrayList<>();

    private AreaSelectorPopwindow projectStagePopup,projectTypePopup;

    private ExhibitionTimePop exhibitionTimeCyclePopup;
    private ExhibitionScreenPop exhibitionScreenPopup;
    private RecyclerNewHeaderView recyclerHeaderView;
    private TimeCyclePopup tenderTimeCyclePopup, bidTimeCyclePopup, purchaseTimeCyclePopup;
    private ScreenPopupView tenderScreenPopup, bidScreenPopup, purchaseScreenPopup, projectScreenPopup;
    private String keywords = "";//搜索关键词
    private String tenderAreaId = "2703", bidAreaId = "2703", purchaseAreaId = "2703";
    private boolean exhibitionChooseScreen = false;//展会筛选控件是否被选中
    private boolean projectChooseStage = false;//项目搜索项目阶段控件是否被选中
    private boolean projectChooseType = false;//项目搜索项目类型控件是否被选中
    private boolean enterpriseChooseType = false;//企业搜索业务类型控件是否被选中
    private String enterpriseBusinessTypeName = "业务类型";//企业搜索业务类型值
    private int enterpriseBusinessTypeCode = 0;//企业搜索业务类型 code

    private int currentMsgType = 0;
    private ScreenRequestParam tenderParam = new ScreenRequestParam(), bidParam = new ScreenRequestParam(), purchaseParam = new ScreenRequestParam();

    //筛选项数据
    private List<ScreenData> tenderData;
    private List<ScreenData> bidData;
    private List<ScreenData> purchaseData;
    private List<ScreenData> projectData;

    //项目搜索
    private String xmjd;//项目阶段
    private String xmlx;//项目类型
    private String xmlxName;//项目类型--》》对应的文案 用于展示
    private boolean isInitializePurchaseTimePop;

    SearchBottomWindow searchBottomWindow;

    /**
     * Creates the stage and type popups once; later calls keep the existing instances and their
     * selections.
     */
    private void initProjectPopup() {
        if (projectStagePopup == null) {//项目阶段
            projectStagePopup = new AreaSelectorPopwindow(this, "projectStage", (id, name) -> {
                int blueColor = R.color.blue;
                int blueIcon = R.drawable.drop_down_blue_icon;
                boolean isEmpty = TextUtils.isEmpty(name);
                String text;
                if (!isEmpty) {
                    projectChooseStage = true;
                    // Keeps only the text before the last comma, e.g. "a,b," becomes "a,b" and
                    // "a,b" becomes "a".
                    if (name.contains(",")) {
                        name = name.substring(0, name.lastIndexOf(","));
                    }
                    Pair<String, Integer> titleShowName = getTitleShowName(TextUtils.isEmpty(name), name, "项目阶段");
                    text = titleShowName.first;
                    commonTitleLayout.setSecondContent(text, ContextCompat.getColor(this, projectChooseStage ? blueColor : R.color.color_4C4C4C));
                    commonTitleLayout.setShowSecondRightDrawable(projectChooseStage ? blueIcon : R.drawable.drop_down_icon);
                } else {
                    //项目阶段
                    text = "项目阶段";
                    commonTitleLayout.setSecondContent(text, ContextCompat.getColor(this, projectChooseStage ? blueColor : R.color.color_4C4C4C));
                    commonTitleLayout.setShowSecondRightDrawable(projectChooseStage ? blueIcon : R.drawable.drop_down_icon);
                }
                // Stored after trimming, so the request and the tracking event both see the
                // trimmed text; an empty selection stores the empty value.
                xmjd = name;
                //专属埋点
                BuryingPointUtil.save(3000060030L, "{\"xmjd\":\"" + xmjd + "\"}");
                requestData(type, true);
            });
            // Anchors the popup under the title bar with no animation; the index given to
            // PopCallback tells which popup it reports on.
            new XPopup.Builder(this)
                    .popupPosition(PopupPosition.Bottom)
                    .hasStatusBarShadow(true).atView(commonTitleLayout)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .setPopupCallback(new PopCallback(5))
                    .asCustom(projectStagePopup);
        }
        if (projectTypePopup == null) {//项目类型
            projectTypePopup = new AreaSelectorPopwindow(this, "projectType", (id, name) -> {
                int blueColor = R.color.blue;
                int blueIcon = R.drawable.drop_down_blue_icon;
                String text;
                // Both id and name must be non-empty to count as a chosen type; otherwise only the
                // default label is shown.
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                    projectChooseType = true;
                    if (name.contains(",")) {
                        name = name.substring(0, name.lastIndexOf(","));
                    }
                    // xmlxName is only updated on a real selection, so it can keep an earlier
                    // label after the type is cleared.
                    xmlxName = name;
                    Pair<String, Integer> titleShowName = getTitleShowName(TextUtils.isEmpty(name), name, "项目类型");
                    text = titleShowName.first;
                    commonTitleLayout.setThirdContent(text, ContextCompat.getColor(this, projectChooseType ? blueColor : R.color.color_4C4C4C));
                    commonTitleLayout.setShowThirdRightDrawable(projectChooseType ? blueIcon : R.drawable.drop_down_icon);
                } else {
                    //项目类型
                    text = "项目类型";
                    commonTitleLayout.setThirdContent(text, ContextCompat.getColor(this, projectChooseType ? blueColor : R.color.color_4C4C4C));
                    commonTitleLayout.setShowThirdRightDrawable(projectChooseType ? blueIcon : R.drawable.drop_down_icon);
                }
                // The request uses the id, not the display name; the id is stored even when empty.
                xmlx = id;
                //专属埋点
                BuryingPointUtil.save(3000060032L, "{\"xmlx\":\"" + xmlx + "\"}");
                requestData(type, true);
            });
            new XPopup.Builder(this)
                    .popupPosition(PopupPosition.Bottom)
                    .hasStatusBarShadow(true).atView(commonTitleLayout)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .setPopupCallback(new PopCallback(6))
                    .asCustom(projectTypePopup);
        }
    }

    /**
     * Each screen popup is built once; the null checks make repeated calls a no-op.
     */
    private void initScreenPopup() {
        if (tenderScreenPopup == null) {//招标信息筛选器
            tenderScreenPopup = getScreenPopup(tenderData);
            // The entry path depends on fromSource: "1" gives 7, anything else 3. Bid uses "2" for
            // 8, else 4.
            int entry = "1".equals(fromSource) ? 7 : 3;
            tenderScreenPopup.setEntryPath(entry);
            // Only the tender popup is put in search mode.
            tenderScreenPopup.isSearch(true);
            addScreenPopupForXPopup(tenderScreenPopup);
        }

        if (bidScreenPopup == null) {//中标信息筛选器
            bidScreenPopup = getScreenPopup(bidData);
            int entry = "2".equals(fromSource) ? 8 : 4;
            bidScreenPopup.setEntryPath(entry);
            addScreenPopupForXPopup(bidScreenPopup);
        }

        if (purchaseScreenPopup == null) {//采购信息筛选器
            purchaseScreenPopup = getScreenPopup(purchaseData);
            purchaseScreenPopup.setEntryPath(5);
            addScreenPopupForXPopup(purchaseScreenPopup);
        }

        if (projectScreenPopup == null) {//项目搜索筛选器
            projectScreenPopup = getScreenPopup(projectData);
            projectScreenPopup.setEntryPath(6);
            addScreenPopupForXPopup(projectScreenPopup);
        }
        if (exhibitionScreenPopup == null) {//展会筛选控件
            exhibitionScreenPopup = getExhibitionScreenPop();
            addScreenPopupForXPopup(exhibitionScreenPopup);
        }
    }

    private void initSearchRecyclerView() {
        searchRecyclerView.setExposureListener(this);
        // Registered as a lifecycle observer so the exposure view follows the activity lifecycle.
        getLifecycle().addObserver(searchRecyclerView);
        ((SimpleItemAnimator) searchRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        listAdapter = new SearchListAdapter(detailBeanList);
        emptyView = new CustomEmptyView(this,false);
        listAdapter.setEmptyView(emptyView);
        recyclerHeaderView = new RecyclerNewHeaderView(this);
        recyclerHeaderView.setType("3");
        listAdapter.addHeaderView(recyclerHeaderView);
        searchRecyclerView.setAdapter(listAdapter);
        searchRecyclerView.addItemDecoration(new RecyclerBottomSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5), getResources().getColor(R.color.color_E9E9E9), true));

        srl_search.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages are 1-based; the page number is raised before the request is made.
                currPage = currPage + 1;
                requestData(type, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While in export selection mode a refresh would replace the list and drop the
                // selection, so the spinner is stopped and nothing is requested.
                if (clickExportOrCancel) {
                    refreshLayout.finishRefresh();
                    return;
                }

                currPage = 1;
                requestData(type, false);
            }
        });
        listAdapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));

    }

    private void initTimePopup() {
        if (tenderTimeCyclePopup == null) {//招标筛选的时间控件
            tenderTimeCyclePopup = getTimePopup();
            addTimePopupForXPopup(tenderTimeCyclePopup);
        }
        if (bidTimeCyclePopup == null) {//中标筛选的时间控件
            bidTimeCyclePopup = getTimePopup();
            addTimePopupForXPopup(bidTimeCyclePopup);
        }
        if (purchaseTimeCyclePopup == null) {//采购筛选的时间控件
            // Set only when the purchase time popup is first created.
            isInitializePurchaseTimePop = true;
            purchaseTimeCyclePopup = getTimePopup();
            addTimePopupForXPopup(purchaseTimeCyclePopup);
        }
        if (exhibitionTimeCyclePopup == null) {//展会筛选的时间控件
            exhibitionTimeCyclePopup = getExhibitionTimePop();
            addTimePopupForXPopup(exhibitionTimeCyclePopup);
        }
    }

    private boolean isExportSelectableItem(TenderDetailBean bean) {
        if (bean == null) {
            return false;
        }
        // Which item types can be ticked for export depends on the current message type: 0 allows
        // types 1 and 20, 1 allows 7 and 21, 2 allows 10, and any other type allows none.
        switch (this.currentMsgType) {
            case 0:
                return bean.getItemType() == 1 || bean.getItemType() == 20;
            case 1:
                return bean.getItemType() == 7 || bean.getItemType() == 21;
            case 2:
                return bean.getItemType() == 10;
            default:
                return false;
        }
    }

    /**
     * Marks which items show a select button and clears every selection; a null list is ignored.
     */
    private void prepareExportPageData(List<TenderDetailBean> dataList) {
        if (dataList == null) {
            return;
        }
        for (TenderDetailBean bean : dataList) {
            bean.showSelectBtn = isExportSelectableItem(bean);
            bean.selected = false;
        }
    }

    private void applyDateRange(String startDate, String endDate, String dateTypeName, String dateRange) {
        // The stored dates are updated before the time callback runs.
        disposeStartDateAndEndDate(startDate, endDate, dateTypeName, dateRange);
        disposeTimeCallBack(dateRange, startDate, endDate, true);
    }

    /**
     * Returns null as the Kotlin Unit result expected by the export popup callback.
     */
    private Unit onExportConfirm(Boolean submitByToken, ExportEnumVipLevel level, DataExportBottomPopup.ExportType type, Long totalCount) {
        Unit result = null;
        if (submitByToken) {//提交
            if (type == DataExportBottomPopup.ExportType.SELECTED_DATA) {//选中导出
                // Selected export makes no request: it records the level and switches the list
                // into selection mode locally.
                exportPermissionVersion = level.name();//不调用接口，直接改变导出页面的 UI
                clickExportOrCancel = true;
                // Pull-to-refresh is disabled while selecting, in addition to the onRefresh guard.
                srl_search.setEnableRefresh(false);
                if (listAdapter != null) {
                    for (TenderDetailBean bean : listAdapter.getData()) {
                        bean.showSelectBtn = isExportSelectableItem(bean);
                        bean.selected = false;
                    }
                    listAdapter.notifyDataSetChanged();
                }
                updateExportSelectedState();
                // The export bar is shown only when the list has at least one item.
                disposeShowExport(listAdapter != null && !listAdapter.getData().isEmpty());
            } else {//全部导出
                if(this.currentMsgType == 2) {//采购
                    // Math.toIntExact throws ArithmeticException when totalCount is outside the
                    // int range. Inside this branch currentMsgType is 2, so every ternary picks
                    // the purchase field. The check content passed to parseInt must be a numeric
                    // string, or NumberFormatException is thrown.
                    presenter.bulkExportSearchPurchase(Math.toIntExact(totalCount), "", getExportEnumType(), level.name(),
                            currentMsgType == 0 ? tenderAreaId : (currentMsgType == 1 ? bidAreaId : purchaseAreaId),
                            convertNullToEmpty(currentMsgType == 0 ? tenderStartDate : (currentMsgType == 1 ? bidStartDate : purchaseStartDate)),
                            convertNullToEmpty(currentMsgType == 0 ? tenderEndDate : (currentMsgType == 1 ? bidEndDate : purchaseEndDate)),
                            currPage, keywords, "1".equals(this.getRequestParam().getCheckModel()),
                            Integer.parseInt(convertNullToEmpty(currentMsgType == 0 ? tenderParam.getCheckContent() : (currentMsgType == 1 ? bidParam.getCheckContent() : purchaseParam.getCheckContent()))),
                            currentMsgType == 0 ? tenderTimeType : (currentMsgType == 1 ? bidTimeType : purchaseTimeType),
                            getRequestParam());
                } else {
                    presenter.bulkExportIndexSearch(Math.toIntExact(totalCount), "", getExportEnumType(), level.name(), this.type,
                            searchType, currPage, getDiffAreaId(), getDiffTimeType(), noticeType, infoType, isParticiple,
                            filtermode, keywords, getIsDefaultTimeType(), getDiffChooseArea(), getDiffStardDateAndEndDate().first, getDiffStardDateAndEndDate().second,
                            getRequestParam());
                }
            }
        } else {//取消
            //退出导出数据的页面
            exitExportMode();
        }
        return result;
    }

    /**
     * Reports whether any "more" filter differs from its default, e.g. for highlighting the filter
     * entry.
     */
    private boolean moreFilterChange(ScreenRequestParam requestParam) {
        // Exhibition search (type 5) keeps its own flag and ignores requestParam.
        if (currentMsgType == 5) {
            return exhibitionChooseScreen;
        }
        // A null param counts as unchanged.
        if (requestParam == null) {
            return false;
        }
        if (!TextUtils.isEmpty(requestParam.getNoticeType())) {//公告类型
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getBiddingTypeList())) {//招标方式
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getNoticeSegmentType())) {//公告阶段
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getContactType())) {//联系方式
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getExtractBudgetList())) {//预算范围
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getTenderEndTime())) {//截止时间
            return true;
        }
        // For checkModel and checkContent "1" is the default; any other value, including null,
        // counts as a change.
        if (!"1".equals(requestParam.getCheckModel())) {
            return true;
        }
        if (!"1".equals(requestParam.getCheckContent())) {
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getTimeType())) {//时间类型
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getTimeTypeName())) {//时间类型
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getStartDate())) {//开始日期
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getEndDate())) {//截止日期
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getMsgType())) {
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getNoticeType())) {
            return true;
        }
        if (!TextUtils.isEmpty(requestParam.getEnterpriseTypeList())) {//企业类型
            return true;
        }
        return !TextUtils.isEmpty(requestParam.getNatureList());//企业性质

    }

    /**
     * Returns null as the Kotlin Unit result of the selection callback.
     */
    private Unit onEnterpriseTypeSelected(String title, Integer code) {
        Unit result = null;
        // Code 0 is logged as "00"; a null code would throw on unboxing.
        BuryingPointUtil.save(3000206203L, "{\"unitType\":\"" + (code == 0 ? "00" : code) + "\"}");
        // "不限" puts back the placeholder label instead of showing itself.
        if ("不限".equals(title)) {
            enterpriseBusinessTypeName = "业务类型";
        } else {
            enterpriseBusinessTypeName = title;
        }
        enterpriseBusinessTypeCode = code;
        // Code 0 means no business type is chosen.
        enterpriseChooseType = code != 0;
        // A new filter restarts from the first page before the search is sent.
        currPage = 1;
        searchSubmit();
        return result;
    }
}
