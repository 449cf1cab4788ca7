package com.eltarix.yfb.ui.search;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.core.BasePopupView;
import com.eltarix.common_base.callback.CommonPopCallBack;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.weight.AreaSelectorPopwindow;
import com.eltarix.common_base.weight.CommonTitleLayout;
import com.eltarix.common_base.weight.TimeCyclePopup;
import com.eltarix.moudle_search.ai.AiSearchEntryHelper;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.PurchasePurposeBean;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderBean;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.RecyclerNewHeaderView;
import com.eltarix.yfb.weight.SearchBottomWindow;
import com.eltarix.yfb.weight.exposure.ActivityExposure;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter> implements SearchListContract.View, View.OnClickListener, BaseExposureRecyclerView.ExposureListener {

    @BindView(R.id.common_titlebar)
    CommonTitleLayout commonTitleLayout;
    @BindView(R.id.srl_search)
    SmartRefreshLayout srl_search;
    @BindView(R.id.search_list_recycler_view)
    ActivityExposure searchRecyclerView;
    MyHandler messageHandler;
    SearchBottomWindow searchBottomWindow;
    /**
     * Filled by ARouter from the route extras keyed "i" and "f". fromSource selects which point id
     * the first page records.
     */
    @Autowired(name = "i")
    String diffPath = null;
    @Autowired(name = "f")
    String fromSource;
    /**
     * Page 1 means the list is replaced; any higher page appends to it.
     */
    private int currPage = 1;

    private int type = 2;

    private SearchListAdapter listAdapter;
    private RecyclerNewHeaderView recyclerHeaderView;
    /**
     * True while export mode is active. This flag switches the page handlers between leaving
     * export mode and preparing new rows for export.
     */
    private boolean clickExportOrCancel = false;
    private String exhibitionScreenFirstSelectedName = "";
    private String keywords = "";

    // 项目阶段
    private String xmjd;

    // 项目类型
    private String xmlxName;

    private AreaSelectorPopwindow tenderAreaPopup, projectAreaPopup, bidAreaPopup;
    private SubSettingBean settingBean;
    // 项目阶段的筛选选中状态
    private boolean projectChooseStage = false;

    // 项目类型的筛选选中状态
    private boolean projectChooseType = false;

    // 企业业务类型的筛选选中状态
    private boolean enterpriseChooseType = false;
    /***
     * 企业业务类型的名称
     */
    private String enterpriseBusinessTypeName = "业务类型";

    private boolean isHaveData = false;
    private int currentMsgType = 0;
    private long resultCount;
    private String aiSearchBanner;
    @BindView(R.id.ai_search_entry)
    View aiSearchEntry;


    /**
     * The type codes are: 1 area, 2 time, 4 more filters (or industry screen for type 5), 5
     * project stage, 6 project type, 7 enterprise business type. Codes 2, 5 and 7 all draw into
     * the second title slot. onShow paints the slot blue with an up arrow; onDismiss restores the
     * colour and arrow according to whether a choice is active.
     */
    class PopCallback extends CommonPopCallBack{
        private int type;

        public PopCallback(int type){
            super();
            this.type = type;
        }

        @Override
        public void onDismiss(BasePopupView popupView) {
            switch (type){
                case 1:
                    //地区
                    boolean tenderAreaNameNullOrEmpty = TextUtils.isEmpty(getDiffAreaName());
                    // With no chosen area the title falls back to "全国". The pair's second value is
                    // passed through to setFirstContent.
                    Pair<String, Integer> diffAreaPair = getTitleShowName(tenderAreaNameNullOrEmpty, getDiffAreaName(), "全国");
                    commonTitleLayout.setFirstContent(diffAreaPair.first, ContextCompat.getColor(SearchListActivity.this, getDiffChooseArea() ? R.color.blue : R.color.color_4C4C4C), diffAreaPair.second);
                    commonTitleLayout.setShowFirstRightDrawable(getDiffChooseArea() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;
                case 2:
                    //时间
                    commonTitleLayout.setSecondContent(getDiffTimeName(), ContextCompat.getColor(SearchListActivity.this, getDiffChooseTime() ? R.color.blue : R.color.color_4C4C4C));
                    commonTitleLayout.setShowSecondRightDrawable(getDiffChooseTime() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;
                case 4:
                    // Message type 5 uses the exhibition screen label, which shows "行业筛选" until
                    // something is selected.
                    if(currentMsgType == 5){
                        //展会-首页筛选
                        commonTitleLayout.setFourthContent(TextUtils.isEmpty(exhibitionScreenFirstSelectedName) ? "行业筛选" : exhibitionScreenFirstSelectedName, ContextCompat.getColor(SearchListActivity.this, getDiffChooseScreen() ? R.color.blue : R.color.color_4C4C4C), 6);
                        commonTitleLayout.setShowFourthRightDrawable(getDiffChooseScreen() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon, 0);
                    } else{
                        //更多筛选
                        commonTitleLayout.setFourthContent(null, ContextCompat.getColor(SearchListActivity.this, moreFilterChange(getRequestParam()) ? R.color.blue : R.color.color_4C4C4C));
                        commonTitleLayout.setShowFourthRightDrawable(moreFilterChange(getRequestParam()) ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon, 0);
                    }
                    break;
                case 5:
                    //项目阶段
                    Pair<String, Integer> xmjdPair = getTitleShowName(TextUtils.isEmpty(xmjd), xmjd, "项目阶段");
                    commonTitleLayout.setSecondContent(xmjdPair.first, ContextCompat.getColor(SearchListActivity.this, projectChooseStage ? R.color.blue : R.color.color_4C4C4C));
                    commonTitleLayout.setShowSecondRightDrawable(projectChooseStage ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;
                case 6:
                    //项目类型
                    Pair<String, Integer> xmlxPair = getTitleShowName(TextUtils.isEmpty(xmlxName), xmlxName, "项目类型");
                    commonTitleLayout.setThirdContent(xmlxPair.first, ContextCompat.getColor(SearchListActivity.this, projectChooseType ? R.color.blue : R.color.color_4C4C4C));
                    commonTitleLayout.setShowThirdRightDrawable(projectChooseType ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;
                case 7:
                    //企业业务类型
                    Pair<String, Integer> bussinessPair = getTitleShowName(TextUtils.isEmpty(enterpriseBusinessTypeName), enterpriseBusinessTypeName, "业务类型");
                    commonTitleLayout.setSecondContent(bussinessPair.first, ContextCompat.getColor(SearchListActivity.this, enterpriseChooseType ? R.color.blue : R.color.color_4C4C4C));
                    commonTitleLayout.setShowSecondRightDrawable(enterpriseChooseType ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;

            }
        }

        @Override
        public void onShow(BasePopupView popupView) {

            switch (type){
                case 1:
                    commonTitleLayout.setShowFirstRightDrawable(R.drawable.drop_up_blue_icon);
                    commonTitleLayout.setFirstTvContent(null, ContextCompat.getColor(SearchListActivity.this, R.color.blue));
                    break;
                case 2:
                    commonTitleLayout.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon);
                    commonTitleLayout.setSecondContent(null, ContextCompat.getColor(SearchListActivity.this, R.color.blue));
                    break;
                case 4:
                    commonTitleLayout.setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0);
                    commonTitleLayout.setFourthContent(null, ContextCompat.getColor(SearchListActivity.this, R.color.blue));
                    break;
                case 5:
                    Pair<String, Integer> xmjdPair = getTitleShowName(TextUtils.isEmpty(xmjd), xmjd, "项目阶段");
                    commonTitleLayout.setSecondContent(xmjdPair.first, ContextCompat.getColor(SearchListActivity.this, R.color.blue));
                    commonTitleLayout.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon);
                    break;
                case 6:
                    Pair<String, Integer> xmlxPair = getTitleShowName(TextUtils.isEmpty(xmlxName), xmlxName, "项目类型");
                    commonTitleLayout.setThirdContent(xmlxPair.first, ContextCompat.getColor(SearchListActivity.this, R.color.blue));
                    commonTitleLayout.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon);
                    break;
                case 7:
                    commonTitleLayout.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon);
                    commonTitleLayout.setSecondContent(null, ContextCompat.getColor(SearchListActivity.this, R.color.blue));
                    break;

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    public void updateBanner(NewBannerList list) {
    }

    /**
     * Acts as a toggle: a second tap closes the popup. The current selection is pushed in before
     * showing, so the popup opens on the active choice.
     */
    private void showTimePopup(TimeCyclePopup popup) {
        if (popup == null) {
            return;
        }
        if (popup.isShow()) {
            popup.dismiss();
        } else {
            setTimeSelectedData(popup);
            popup.show();
        }
    }

    /**
     * A closed area popup opens only after settingBean has been loaded; before that a tap does
     * nothing.
     */
    private void showAreaPopup(AreaSelectorPopwindow popwindow) {
        if (popwindow == null) {
            return;
        }
        if (popwindow.isShow()) {
            popwindow.dismiss();
        } else if (settingBean != null) {
            // 标记已付费地区
            if (popwindow == tenderAreaPopup || popwindow == bidAreaPopup) {
                // Paid areas are the two lists joined by a comma, for example "A" and "B" give
                // "A,B". The project popup uses the project paid areas instead.
                popwindow.addPayAreas(settingBean.getPayArea() + "," + settingBean.getEnterpriseArea());
            } else if (popwindow == projectAreaPopup) {
                popwindow.addPayAreas(settingBean.getProjectPayArea() + "," + settingBean.getEnterpriseArea());
            }
            setDiffAreaPopSelectData();
            popwindow.show();
        }
    }

    @Override
    public void updateSearchList(TenderBean bean) {
        // Only the bid list types 0 and 1 are handled here; a response that arrives while another
        // type is active is dropped without touching the list, title or counters.
        if(currentMsgType == 0 || currentMsgType == 1) {
            aiSearchBanner = bean.aiSearchBanner;
            // Starts from the last stored count, so an empty or non-numeric resultCount (for
            // example "12a") leaves the AI entry showing the previous count instead of zero.
            long parsedResultCount = resultCount;
            if (!TextUtils.isEmpty(bean.resultCount)) {
                try {
                    parsedResultCount = Long.parseLong(bean.resultCount);
                } catch (NumberFormatException e) {
                    // keep the fallback count
                }
            }
            refreshAiSearchEntry(parsedResultCount);
            isHaveData = true;
            updatePageNetworkState(1);
            srl_search.finishRefresh(true);
            srl_search.finishLoadMore();
            srl_search.setEnableLoadMore(bean.hasNextPage);
            if (currentMsgType == 3) {
                Pair<String, Integer> xmjdPair = getTitleShowName(TextUtils.isEmpty(xmjd), xmjd, "项目阶段");
                commonTitleLayout.setSecondContent(xmjdPair.first, ContextCompat.getColor(SearchListActivity.this, projectChooseStage ? R.color.blue : R.color.color_4C4C4C));
                commonTitleLayout.setShowSecondRightDrawable(projectChooseStage ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
            }
            // Three outcomes: no next page on page 1 disables load-more and shows the short-list
            // footer; no next page on a later page marks loading as ended; otherwise the footer is
            // removed and load-more is re-enabled.
            if (!bean.hasNextPage) {
                if (currPage == 1) {
                    listAdapter.setEnableLoadMore(false);
                    showLessFooterView();
                } else {
                    listAdapter.loadMoreEnd();
                }
            } else {
                listAdapter.removeAllFooterView();
                listAdapter.setEnableLoadMore(true);
                listAdapter.loadMoreComplete();
            }
            // After each first page, message 1 is posted to clear the header text 3000 ms later.
            // The handler is created once and reused, and earlier pending messages are not
            // removed, so every first page queues its own clear.
            if (currentMsgType != 5 && currPage == 1) {
                if (bean.resultCount != null && !bean.resultCount.isEmpty()) {
                    resultCount = Long.parseLong(bean.resultCount);
                }
                if(messageHandler == null){
                    messageHandler = new MyHandler(this);
                }
                messageHandler.sendEmptyMessageDelayed(1, 3000);
            }
            //导出模式下，随列表数据更新导出状态
            if (currPage == 1) {
                if(clickExportOrCancel){
                    exitExportMode();
                }
                listAdapter.setNewData(bean.resultList);
                searchRecyclerView.scrollToPosition(0);
                searchRecyclerView.startJob();
            }else {
                if(clickExportOrCancel){
                    prepareExportPageData(bean.resultList);
                }
                listAdapter.addData(bean.resultList);
            }
            updateExportResultText();
            disposeShowExport(bean.resultList != null && !bean.resultList.isEmpty());
            if(clickExportOrCancel){
                updateExportSelectedState();
            }

            // Repeated after the data swap so that a single-page result ends with load-more off.
            if (!bean.hasNextPage) {
                if (currPage == 1) {
                    listAdapter.setEnableLoadMore(false);
                }
            }

            // 第一页数据返回时按来源埋点
            if (currPage == 1) {
                boolean haveData = bean.resultList != null && !bean.resultList.isEmpty();
                // Each source value saves its own point id. "0" and "search" are further split by
                // list type, and any other source records nothing.
                if ("1".equals(fromSource)) {
                    BuryingPointUtil.save(3010249037L, getPointMap(haveData));
                } else if ("0".equals(fromSource) || "search".equals(fromSource)) {
                    if (currentMsgType == 0) {
                        BuryingPointUtil.save(3000053701L, getPointMap(haveData));
                    } else if (currentMsgType == 1) {
                        BuryingPointUtil.save(3000053703L, getPointMap(haveData));
                    }
                }
                if ("2".equals(fromSource)) {
                    BuryingPointUtil.save(3000203300L, getPointMap(haveData));
                }
            }
            updateExportEntryState();
        }
    }

    /**
     * Maps the list type to the module code for the AI entry: 0 → "zb", 1 → "wb", 2 → "cgyx". Any
     * other type gives a null module, and then no banner is passed either.
     */
    private void refreshAiSearchEntry(long resultCount) {
        if (aiSearchEntry == null) {
            return;
        }
        String module = null;
        if (currentMsgType == 0) {
            module = "zb";
        } else if (currentMsgType == 1) {
            module = "wb";
        } else if (currentMsgType == 2) {
            module = "cgyx";
        }
        AiSearchEntryHelper.bind(
                this,
                aiSearchEntry,
                keywords,
                module,
                module == null ? null : aiSearchBanner,
                "big_search",
                this::clearAiSearchBanner,
                Long.valueOf(resultCount)
        );
    }

    @Override
    public void updatePurchasePurposeList(PurchasePurposeBean purchasePurposeBeans) {
        // Purchase-purpose results apply only to list type 2; other types ignore them.
        if (currentMsgType != 2) {
            return;
        }
        aiSearchBanner = purchasePurposeBeans.aiSearchBanner;
        refreshAiSearchEntry(purchasePurposeBeans.resultCount);
        isHaveData = true;
        updatePageNetworkState(1);
        srl_search.finishRefresh(true);
        srl_search.finishLoadMore();
        srl_search.setEnableLoadMore(purchasePurposeBeans.hasNextPage);

        if (!purchasePurposeBeans.hasNextPage) {
            if (currPage == 1) {
                listAdapter.setEnableLoadMore(false);
                showLessFooterView();
            } else {
                listAdapter.loadMoreEnd();
            }
        } else {
            listAdapter.removeAllFooterView();
            listAdapter.setEnableLoadMore(true);
            listAdapter.loadMoreComplete();
        }
        if (currentMsgType != 5 && currPage == 1) {
            if(messageHandler == null){
                messageHandler = new MyHandler(this);
            }
            // Here the count arrives as a number and is stored as is, unlike the string count
            // parsed for the bid lists.
            resultCount = purchasePurposeBeans.resultCount;
            messageHandler.sendEmptyMessageDelayed(1, 3000);
        }

        if (currPage == 1) {
            if(clickExportOrCancel){
                exitExportMode();
            }
            listAdapter.setNewData(purchasePurposeBeans.resultList);
            searchRecyclerView.scrollToPosition(0);
            searchRecyclerView.startJob();
        } else {
            if(clickExportOrCancel){
                prepareExportPageData(purchasePurposeBeans.resultList);
            }
            listAdapter.addData(purchasePurposeBeans.resultList);
        }
        updateExportResultText();
        disposeShowExport(purchasePurposeBeans.resultList != null && !purchasePurposeBeans.resultList.isEmpty());
        if(clickExportOrCancel){
            updateExportSelectedState();
        }
        if (!purchasePurposeBeans.hasNextPage) {
            if (currPage == 1) {
                listAdapter.setEnableLoadMore(false);
            }
        }
        // 第一页数据返回时埋点
        if (currPage == 1) {
            boolean haveData = purchasePurposeBeans.resultList != null && !purchasePurposeBeans.resultList.isEmpty();
            BuryingPointUtil.save(3010249022L, getPointMap(haveData));
        }
        updateExportEntryState();
    }

    /**
     * Holds the activity weakly so a pending delayed message does not keep a finished activity
     * alive; if it has been collected, the message is ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SearchListActivity> mActivity;

        public MyHandler(SearchListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            if (msg.what == 1) {
                SearchListActivity activity = mActivity.get();
                // Clears the header text only while it is visible. recyclerHeaderView must be set
                // by the time the delayed message runs.
                if (activity != null && activity.recyclerHeaderView.getTextViewVisible()) {// 判断是否显示
                    activity.recyclerHeaderView.setText("");
                }
            }
        }
    }

}
