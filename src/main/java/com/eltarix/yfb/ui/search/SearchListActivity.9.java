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
import com.eltarix.common_base.base.base_kotlin.ExhibitionList;
import com.eltarix.common_base.base.base_kotlin.SearchForCompany;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.weight.CommonTitleLayout;
import com.eltarix.common_base.weight.ScreenPopupView;
import com.eltarix.common_base.weight.TimeCyclePopup;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.ProductBean;
import com.eltarix.yfb.bean.ProductParamsBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.CustomEmptyView;
import com.eltarix.yfb.weight.ExhibitionScreenPop;
import com.eltarix.yfb.weight.RecyclerNewHeaderView;
import com.eltarix.yfb.weight.exposure.ActivityExposure;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Results screen for one search, switched by currentMsgType: 0, 1 and 2 use the tender, bid and
 * purchase time popups, 3 shows projects, 4 enterprises and 5 exhibitions. Each list callback
 * returns early when currentMsgType differs, so a late response for a tab the user has left is
 * dropped.
 */
@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter> implements SearchListContract.View, View.OnClickListener, BaseExposureRecyclerView.ExposureListener {
    @BindView(R.id.common_titlebar)
    CommonTitleLayout commonTitleLayout;
    @BindView(R.id.srl_search)
    SmartRefreshLayout srl_search;
    @BindView(R.id.search_list_recycler_view)
    ActivityExposure searchRecyclerView;
    @Autowired
    String fromSource;
    private String aiSearchBanner;
    private String xmjd;
    private String tenderEndDate;
    /**
     * 招标的时间范围
     */
    private TimeCyclePopup tenderTimeCyclePopup;
    private ScreenPopupView tenderScreenPopup;
    /**
     * 投标的时间范围
     */
    private TimeCyclePopup bidTimeCyclePopup;
    private ScreenPopupView bidScreenPopup;
    /**
     * 采购的时间范围
     */
    private TimeCyclePopup purchaseTimeCyclePopup;
    private ScreenPopupView purchaseScreenPopup;
    private ScreenPopupView projectScreenPopup;
    private ExhibitionScreenPop exhibitionScreenPopup;

    private String searchId;
    private RecyclerNewHeaderView recyclerHeaderView;
    private boolean clickExportOrCancel = false;

    @Autowired
    String diffPath = null;
    private int currPage = 1;
    //招标的时间类型
    private int tenderTimeType = 1;
    //投标的时间类型
    private int bidTimeType = 1;
    //采购的时间类型
    private int purchaseTimeType = 1;
    private String tenderTimeName = "近一个月";
    private String bidTimeName = "近一个月";
    private String purchaseTimeName = "近一个月";

    private int type = 2;
    private int noticeType = 0;
    private int infoType = 0;
    //是否分词
    private boolean isParticiple = true;
    //搜索关键词
    private String keywords = "";
    //项目搜索阶段，false不限
    private boolean projectChooseStage = false;
    //项目列表筛选参数model
    private ProductParamsBean productParamsBean = new ProductParamsBean();
    private SearchListAdapter listAdapter;
    private CustomEmptyView emptyView;
    private int filtermode;
    //当前展示的页面
    private int currentMsgType = 0;
    private int enterpriseBusinessTypeCode = 0;
    private String enterpriseSearchType;
    private String enterpriseSearchId;
    private boolean isHaveData = false;
    private long resultCount ;

    /**
     * Leaves export mode when the screen stops, so the list comes back in its normal state.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (clickExportOrCancel) {
            exitExportMode();
        }
    }

    /**
     * Acts only while the time range is still the default. emptyMessage must be a numeric code,
     * because it goes through Integer.parseInt. An unknown code such as "7" keeps the label "近一个月"
     * and checkId 1 but is still stored as the time type.
     */
    @Override
    public void setTenderEnlargeTimeTypeEmpty(String emptyMessage) {
        if (getIsDefaultTimeType()) {
            int checkId = 1;
            String showMessage = "近一个月";
            switch (emptyMessage) {
                case "0":
                    showMessage = "不限";
                    checkId = 4;
                    break;
                case "1":
                    showMessage = "近一个月";
                    checkId = 1;
                    break;
                case "2":
                    showMessage = "近三个月";
                    checkId = 2;
                    break;
                case "3":
                    showMessage = "近半年";
                    checkId = 3;
                    break;
                case "4":
                    showMessage = "近一年";
                    checkId = 4;
                    break;
                case "5":
                    showMessage = "近7日";
                    checkId = 0;
                    break;
                default:
                    break;
            }
            // Any code other than "1" ends the default state, so later responses stop overriding
            // the range picked here.
            if (!emptyMessage.equals("1")) {
                setIsDefaultTimeType(false);
            }
            // Only types 0 to 2 keep their own time range; other types only get the title update
            // below.
            if (currentMsgType == 0) {
                tenderTimeType = Integer.parseInt(emptyMessage);
                tenderTimeName = showMessage;
                tenderTimeCyclePopup.setCheckedTime(checkId);
            } else if (currentMsgType == 1) {
                bidTimeType = Integer.parseInt(emptyMessage);
                bidTimeCyclePopup.setCheckedTime(checkId);
                bidTimeName = showMessage;
            } else if (currentMsgType == 2) {
                purchaseTimeType = Integer.parseInt(emptyMessage);
                purchaseTimeName = showMessage;
                purchaseTimeCyclePopup.setCheckedTime(checkId);
            }
            commonTitleLayout.setSecondContent(showMessage, ContextCompat.getColor(this, getDiffChooseTime() ? R.color.blue : R.color.color_4C4C4C));
            commonTitleLayout.setShowSecondRightDrawable(getDiffChooseTime() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
        }
    }

    /**
     * Called when a search returns nothing. The refresh and load-more spinners are stopped and
     * load-more is disabled before the early return below, so the layout is left idle on every
     * path.
     */
    @Override
    public void showEmptyView() {
        isHaveData = true;
        resultCount = 0L;
        // This runs even though no rows came back: the page leaves the loading state the same way
        // as for a non-empty result.
        updatePageNetworkState(1);
        srl_search.finishRefresh(true);
        srl_search.finishLoadMore();
        srl_search.setEnableLoadMore(false);
        if (clickExportOrCancel) {
            exitExportMode();
        }
        // On the enterprise tab, an empty later page keeps the rows already shown. It also skips
        // the empty text and tracking events.
        if (currentMsgType == 4 && !listAdapter.getData().isEmpty()) {
            return;
        }
        // Clears the rows of the previous search before the empty view text is set.
        listAdapter.setNewData(null);
        //数据为空隐藏导出功能
        disposeShowExport(false);
        String timeType, keyword;
        // An empty name, "不限", "近一年" or "时间" is left out of the message, so only narrower ranges
        // appear. For example, "近三个月" with keyword abc gives a highlighted "近三个月“abc”".
        if (TextUtils.isEmpty(getDiffTimeName()) || "不限".equals(getDiffTimeName()) || "近一年".equals(getDiffTimeName()) || "时间".equals(getDiffTimeName())) {
            timeType = "";
        } else {
            timeType = getDiffTimeName();
        }
        if (TextUtils.isEmpty(keywords)) {
            keyword = "";
        } else {
            keyword = "“" + keywords + "”";
        }
        String emptyString = "\u5f88\u62b1\u6b49\uff0c\u6ca1\u6709\u627e\u5230\u76f8\u5173\u4fe1\u606f<br/>\u4fee\u6539\u641c\u7d22\u8303\u56f4\u6216\u641c\u7d22\u522b\u7684\u8bcd\u8bd5\u8bd5\u5427";
        // The project tab names only the keyword, and other tabs name both the time and the
        // keyword. Types 5 and 4 then replace the text entirely.
        if (currentMsgType == 3) {
            if (!TextUtils.isEmpty(keyword)) {
                emptyString = String.format("很抱歉，没有找到<font color=\"#F4513B\">%1$s</font>的相关信息<br/>修改搜索范围或搜索别的词试试吧", "\u201C" + keywords + "\u201D");
            }
        } else {
            if (!(TextUtils.isEmpty(timeType) && TextUtils.isEmpty(keyword))) {
                emptyString = "很抱歉，没有找到<font color=\"#F4513B\">" + timeType + "</font><font color=\"#F4513B\">" + keyword + "</font>的相关信息<br>修改时间范围或搜索别的词试试吧";
            }
        }
        if (currentMsgType == 5) {
            emptyString = "很抱歉，暂时没有<font color='#F4513B'>\"" + keywords + "\"</font>相关展会";
            saveExhibitionResultPoint(false);
        } else if (currentMsgType == 4) {
            emptyString = "\u6682\u65e0\u641c\u7d22\u7ed3\u679c<br/>\u8bf7\u66f4\u6362\u641c\u7d22\u5173\u952e\u8bcd\u6216\u7b5b\u9009\u6761\u4ef6";
        }
        emptyView.setText(emptyString);

        if (type == 5) {
            deferBuryingPoint(3010249021L);
        }
        // 首页默认条件（第一页、默认时间、无关键词、无起止日期等）时为 true
        boolean isNoResultNetworkData = currPage == 1 && getDiffTimeType() == 1 && (noticeType == 0 || infoType == 0) && isParticiple && filtermode == 1 && TextUtils.isEmpty(keywords)
                && TextUtils.isEmpty(getDiffStardDateAndEndDate().first) && TextUtils.isEmpty(tenderEndDate);
        // Event 3010249038 is deferred only when fromSource is "1", the query differs from the
        // default first-page state, and type is neither 5 nor 10.
        if ("1".equals(fromSource) && !isNoResultNetworkData
        ) {
            if (!(type == 5 || type == 10)) {
                deferBuryingPoint(3010249038L);
            }
        }
        // Exactly one result event is saved, chosen by fromSource and then by tab. An unmatched
        // fromSource saves nothing.
        if ("1".equals(fromSource)) {
            BuryingPointUtil.save(3010249037L, getPointMap(false));
        } else if ("0".equals(fromSource) || "search".equals(fromSource)) {
            if (currentMsgType == 0) {
                BuryingPointUtil.save(3000053701L, getPointMap(false));
            } else if (currentMsgType == 1) {
                BuryingPointUtil.save(3000053703L, getPointMap(false));
            } else if (currentMsgType == 2) {
                BuryingPointUtil.save(3010249022L, getPointMap(false));
            } else if (currentMsgType == 3) {
                BuryingPointUtil.save(3000201300L, getPointMap(false));
            }
        } else if ("2".equals(fromSource)) {
            BuryingPointUtil.save(3000203300L, getPointMap(false));
        }
    }

    @Override
    public void showLoading() {
        // Puts the page in state 2 while a request runs. Every list callback and showEmptyView
        // later set state 1.
        updatePageNetworkState(2);
    }

    @Override
    public void showMessageError(String errorMessage) {
        new CustomToast(this, errorMessage).show(0);
    }

    /**
     * Routes the count to the filter popup of the current tab. Type 4 has no filter popup here, so
     * its count is dropped.
     */
    @Override
    public void showScreenListCount(String count) {
        if (currentMsgType == 0) {
            setScreenCount(tenderScreenPopup, count);
        } else if (currentMsgType == 1) {
            setScreenCount(bidScreenPopup, count);
        } else if (currentMsgType == 2) {
            setScreenCount(purchaseScreenPopup, count);
        } else if (currentMsgType == 3) {
            setScreenCount(projectScreenPopup, count);
        } else if (currentMsgType == 5) {
            setScreenCount(exhibitionScreenPopup, count);
        }
    }

    @Override
    public void updateAiSearchBanner(String bannerUrl) {
        this.aiSearchBanner = bannerUrl;
        refreshAiSearchEntry(0L);
    }

    @Override
    public void updateEnterpriseList(SearchForCompany enterpriseBean) {
        if (currentMsgType != 4) {
            return;
        }
        isHaveData = true;
        updatePageNetworkState(1);
        srl_search.finishRefresh(true);
        srl_search.finishLoadMore();
        // Pull-up loading is allowed only while the server reports another page.
        srl_search.setEnableLoadMore(enterpriseBean.getHasNextPage());

        HashMap<String, Object> searchMap = new HashMap<>();

        searchMap.put("keywords", keywords);
        searchMap.put("state", !enterpriseBean.getList().isEmpty());
        searchMap.put("areaId", getDiffAreaId());
        // A code of 0 is sent as "00", and any other code as its decimal text, e.g. 12 becomes
        // "12".
        searchMap.put("unitType", String.valueOf(enterpriseBusinessTypeCode == 0 ? "00" : enterpriseBusinessTypeCode));
        BuryingPointUtil.save(3000206302L, searchMap);

        if (currPage == 1) {
            recyclerHeaderView.setText(null);
        }
        // On a single-page result, load-more is turned off and the short-list footer is shown. A
        // later last page is only marked as ended. When more pages exist, footers are removed so
        // one left by an earlier short result does not stay under the list.
        if (!enterpriseBean.getHasNextPage()) {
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
        // Page 1 replaces the data and scrolls to the top before exposure tracking restarts. Later
        // pages append.
        if (currPage == 1) {
            listAdapter.setNewData(enterpriseBean.getList());
            searchRecyclerView.scrollToPosition(0);
            searchRecyclerView.startJob();
        } else {
            listAdapter.addData(enterpriseBean.getList());
        }
        // Only a positive page from the server overwrites the local counter. Zero or a negative
        // value keeps currPage.
        if (enterpriseBean.getSearchPage() > 0) {
            currPage = enterpriseBean.getSearchPage();
        }
        enterpriseSearchType = enterpriseBean.getSearchType();
        enterpriseSearchId = enterpriseBean.getSearchId();
        updateExportEntryState();
    }

    @Override
    public void updateExhibitionList(ExhibitionList exhibitionList) {
        if (currentMsgType != 5) {
            return;
        }
        // The exhibition search id is replaced by every response, including later pages.
        searchId = exhibitionList.getSearchId();
        isHaveData = true;
        updatePageNetworkState(1);
        srl_search.finishRefresh(true);
        srl_search.finishLoadMore();
        srl_search.setEnableLoadMore(exhibitionList.getHasNextPage());
        if (currPage == 1) {
            recyclerHeaderView.setText(null);
        }
        if (!exhibitionList.getHasNextPage()) {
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
        if (currPage == 1) {
            listAdapter.setNewData(exhibitionList.getList());
            searchRecyclerView.scrollToPosition(0);
            searchRecyclerView.startJob();
        } else {
            listAdapter.addData(exhibitionList.getList());
        }
        if (!exhibitionList.getHasNextPage() && currPage == 1) {
            listAdapter.setEnableLoadMore(false);
        }

        if (currentMsgType == 5) {
            saveExhibitionResultPoint(true);
        }
        updateExportEntryState();

    }

    @Override
    public void updateProductList(ProductBean productBean) {
        if (currentMsgType != 3) {
            return;
        }
        isHaveData = true;
        updatePageNetworkState(1);
        srl_search.finishRefresh(true);
        srl_search.finishLoadMore();
        srl_search.setEnableLoadMore(productBean.hasNextPage);
        if (currentMsgType == 3) {
            Pair<String, Integer> showBaseMessage = getTitleShowName(TextUtils.isEmpty(xmjd), xmjd, "\u9879\u76ee\u9636\u6bb5");
            commonTitleLayout.setSecondContent(showBaseMessage.first, ContextCompat.getColor(this, !projectChooseStage ? R.color.color_4C4C4C : R.color.blue));
            commonTitleLayout.setShowSecondRightDrawable(!projectChooseStage ? R.drawable.drop_down_icon : R.drawable.drop_down_blue_icon);
        } else {
            if (getIsDefaultTimeType()) {
                if (productBean.isEnlargeTime) {
                    int position = 3;
                    if (currentMsgType == 0) {
                        tenderTimeType = position;
                        tenderTimeName = "近半年";
                    } else if (currentMsgType == 1) {
                        bidTimeType = position;
                        bidTimeName = "近半年";
                    } else if (currentMsgType == 2) {
                        purchaseTimeType = position;
                        purchaseTimeName = "近半年";
                    }
                    tenderTimeCyclePopup.setCheckedTime(position);
                    commonTitleLayout.setSecondContent("近半年", ContextCompat.getColor(this, !getDiffChooseTime() ? R.color.color_4C4C4C : R.color.blue));
                    commonTitleLayout.setShowSecondRightDrawable(!getDiffChooseTime() ? R.drawable.drop_down_icon : R.drawable.drop_down_blue_icon);
                } else {
                    int position = 1;
                    if (currentMsgType == 0) {
                        tenderTimeType = position;
                        tenderTimeName = "近一个月";
                    } else if (currentMsgType == 1) {
                        bidTimeType = position;
                        bidTimeName = "近一个月";
                    } else if (currentMsgType == 2) {
                        purchaseTimeType = position;
                        purchaseTimeName = "近一个月";
                    }
                    tenderTimeCyclePopup.setCheckedTime(position);
                    commonTitleLayout.setSecondContent("近一个月", ContextCompat.getColor(this, !getDiffChooseTime() ? R.color.color_4C4C4C : R.color.blue));
                    commonTitleLayout.setShowSecondRightDrawable(!getDiffChooseTime() ? R.drawable.drop_down_icon : R.drawable.drop_down_blue_icon);

                }
            }
        }

        // The sort parameters are replaced by the server's copy on every response, not only on
        // page 1.
        productParamsBean = productBean.projectSortParam;
        // The total-count header appears only for the first page. Time type 0 omits the range
        // name, e.g. "共找到近一个月 25条 信息" otherwise.
        if (currentMsgType != 5 && currPage == 1) {
            if (getDiffTimeType() == 0) {
                recyclerHeaderView.setText("共找到<font color='#191919'><strong> " + productBean.totalCount + "条 </strong></font>信息");
            } else {
                recyclerHeaderView.setText("共找到" + getDiffTimeName() + "<font color='#191919'><strong> " + productBean.totalCount + "条 </strong></font>信息");
            }
            // The handler is created once and reused for every later first page.
            if (messageHandler == null) {
                messageHandler = new MyHandler(this);
            }
            // 3秒后清除头部的结果数提示
            messageHandler.sendEmptyMessageDelayed(1, 3000L);
        }

        if (!productBean.hasNextPage) {
            if (currPage == 1) {
                showLessFooterView();
                listAdapter.setEnableLoadMore(false);
            } else {
                listAdapter.loadMoreEnd();
            }
        } else {
            listAdapter.removeAllFooterView();
            listAdapter.setEnableLoadMore(true);
            listAdapter.loadMoreComplete();
        }
        if (currPage == 1) {
            listAdapter.setNewData(productBean.projectList);

            searchRecyclerView.startJob();
            searchRecyclerView.scrollToPosition(0);
        } else {
            listAdapter.addData(productBean.projectList);
        }

        if (!productBean.hasNextPage && currPage == 1) {
            listAdapter.setEnableLoadMore(false);
        }

        if ("0".equals(fromSource) || "search".equals(fromSource)) {
            List<TenderDetailBean> datas = productBean.projectList;

            // The flag is true only when the project list is non-null and non-empty.
            BuryingPointUtil.save(3000201300L, getPointMap(!(datas == null || datas.isEmpty())));
        }
        updateExportEntryState();
    }

    /**
     * Static with a weak reference, so a pending delayed message does not keep a finished activity
     * alive. Messages other than what == 1, or arriving after the activity is collected, do
     * nothing.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<SearchListActivity> mActivity;

        public MyHandler(SearchListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 1) {
                SearchListActivity activity = mActivity.get();
                if (activity != null) {
                    // The text is cleared only while the header's text view is visible.
                    if (activity.recyclerHeaderView.getTextViewVisible()) {
                        activity.recyclerHeaderView.setText("");
                    }
                }
            }
        }
    }


    MyHandler messageHandler;
}
