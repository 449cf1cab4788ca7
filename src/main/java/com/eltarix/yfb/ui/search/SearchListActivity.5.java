package com.eltarix.yfb.ui.search;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.interceptor.MonitorInterceptorImp;
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp;
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp;
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.util.DateUtil;
import com.eltarix.common_base.weight.ClipPagerTitleView;
import com.eltarix.common_base.weight.LeftSubsidyCountDownView;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.InfoBean;
import com.eltarix.yfb.bean.ProductParamsBean;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.SearchBottomWindow;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 搜索结果列表
 */

@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter> implements SearchListContract.View, View.OnClickListener, BaseExposureRecyclerView.ExposureListener {

    @Autowired
    String fromSource;
    private boolean isBrandPayLog;

    /**
     * Search type sent to the server. The default 2 matches tab 0 (tender).
     */
    private int type = 2;
    /**
     * Index of the selected tab, 0 to 5.
     */
    private int currentMsgType = 0;

    private int noticeType = 0;
    private int infoType = 0;
    private boolean isParticiple = true;

    private String keywords = "";

    private String aiSearchBanner;

    int searchType;//搜索类型
    private int filtermode;

    private ScreenRequestParam tenderParam = new ScreenRequestParam();//招标
    private ScreenRequestParam bidParam = new ScreenRequestParam();//中标
    private ScreenRequestParam purchaseParam = new ScreenRequestParam();//采购意向
    private ScreenRequestParam projectParam = new ScreenRequestParam();//拟建查询高级筛选
    private SubSettingBean settingBean;
    /**
     * True while the list is in export-selection mode, where taps toggle rows instead of opening
     * them.
     */
    private boolean clickExportOrCancel = false;
    private TenderDetailBean clickTenderDetailBean;

    @BindView(com.eltarix.yfb.R.id.left_subsidy_countdown)
    LeftSubsidyCountDownView left_subsidy_countdown;

    SearchBottomWindow searchBottomWindow;

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    private long resultCount;

    /**
     * Forwarded unchanged to the detail page as winBidFrom.
     */
    @Autowired
    int defaultStatus = -1;
    @Autowired
    String diffPath = null;

    //高级筛选参数
    private String xmjd;
    private String xmlx;

    /**
     * 招标搜索默认筛选参数
     */
    private String tenderAreaId = "2703";
    private String tenderAreaName;
    private boolean tenderChooseArea = false;

    /**
     * 中标搜索默认筛选参数
     */
    private String bidAreaId = "2703";
    private String bidAreaName;
    private boolean bidChooseArea = false;
    /**
     * * 采购意向
     */
    private String purchaseAreaId = "2703";
    private String purchaseAreaName;
    private boolean purchaseChooseArea = false;

    /**
     * * 拟建项目
     */
    private String projectAreaId = "2703";
    private String projectAreaName;
    private boolean projectChooseArea = false;

    /**
     * 展会
     */
    private String exhibitionAreaId = "2703";
    private String exhibitionAreaName;
    private boolean exhibitionChooseArea = false;

    /**
     * 企业
     */
    private String enterpriseAreaId = "2703";
    private String enterpriseAreaName;
    private boolean enterpriseChooseArea = false;
    private int enterpriseBusinessTypeCode = 0;

    /**
     * Area of the last clicked row, taken from its province id or else its area id.
     */
    private String selectAreaId = "";


    /**
     * 1-based page number. It is reset to 1 on a tab switch so the new search starts from the top.
     */
    private int currPage = 1;  //页面


    private String searchId;
    private String exhibitionScreenCode = null;
    private String enterpriseSearchType;
    private String enterpriseSearchId;


    private ProductParamsBean productParamsBean = new ProductParamsBean();
    /**
     * 订阅设置中的关键词
     */
    private List<String> keyWordList = new ArrayList<>();
    private List<TenderDetailBean> detailBeanList = new ArrayList<>();
    private SearchListAdapter listAdapter;

    private void onMsgTypeSelected(CommonNavigator commonNavigator, View view, int index) {
        commonNavigator.onPageSelected(index);
        commonNavigator.onPageScrolled(index, 0, 0);
        // Export mode is left before currentMsgType changes, so the exit runs against the tab
        // being left.
        if (clickExportOrCancel) {
            exitExportMode();
        }
        currentMsgType = index;
        // The count and banner are cleared first, so the AI entry is refreshed as if the new tab
        // had no results yet.
        resultCount = 0L;
        aiSearchBanner = null;
        refreshAiSearchEntry();
        ClipPagerTitleView titleView = (ClipPagerTitleView) view;
        CharSequence titleText = titleView.getText();
        InfoBean infoBean = null;
        // Tab index to search type: 0→2 tender, 1→3 bid, 2→5 purchase intention, 3→10 proposed
        // project, 4→12 enterprise, 5→11 exhibition. requestData and the click routing dispatch on
        // these type values.
        if (currentMsgType == 0) {//招标
            infoBean = new InfoBean(2, "招标查询");
        } else if (currentMsgType == 1) {//中标
            infoBean = new InfoBean(3, "中标查询");
        } else if (currentMsgType == 2) {//采购意向
            infoBean = new InfoBean(5, "采购意向");
        } else if (currentMsgType == 3) {//拟建项目
            infoBean = new InfoBean(10, "拟建查询");
            if ("0".equals(fromSource) || "search".equals(fromSource)) {
                BuryingPointUtil.save(3000201300L, "");
            }
        } else if (currentMsgType == 4) {//企业
            infoBean = new InfoBean(12, "企业");
        } else if (currentMsgType == 5) {//展会
            infoBean = new InfoBean(11, "行业展会");
        }
        BuryingPointUtil.save(3010109693L, infoBean != null ? infoBean.getName() : "");
        updateMenu();
        type = infoBean.getId();
        saveStayInLocal();
        // Only tender (2) and bid (3) show the subsidy countdown.
        if (type == 10 || type == 5 || type == 11 || type == 12) {//拟在建，采购意向，展会，企业，不需要参与倒计时
            left_subsidy_countdown.setVisibility(View.GONE);
        } else {
            showCountDownView();
        }
        // Back to the first page, which also makes requestData clear the AI banner again.
        currPage = 1;
        searchSubmit();
    }

    private void refreshAiSearchEntry() {
        refreshAiSearchEntry(resultCount);
    }

    private void requestData(int type, boolean clearData) {
        // Only a first-page load resets the AI banner. Loading more pages keeps it.
        if (currPage == 1) {
            aiSearchBanner = null;
            refreshAiSearchEntry();
        }
        if (type == 12) {//企业
            presenter.getSearchCompanyByCompanyName(
                    keywords,
                    currPage,
                    getDiffAreaId(),
                    enterpriseBusinessTypeCode,
                    enterpriseSearchType,
                    enterpriseSearchId,
                    clearData);
            return;
        }
        if (type == 11) {//展会
            // Exhibitions filter on the start date only; the end date is not sent.
            presenter.getExhibitionList(getDiffAreaId(),
                    keywords,
                    getDiffStardDateAndEndDate().first,
                    exhibitionScreenCode,
                    currPage, clearData);
            return;
        }
        if (type == 5) {//采购意向
            presenter.getPurchasePurposeList(type, searchType, currPage, getDiffAreaId(),
                    getDiffTimeType(), noticeType, infoType, isParticiple, filtermode,
                    keywords,
                    getIsDefaultTimeType(),
                    getDiffChooseArea(),
                    getDiffStardDateAndEndDate().first,
                    getDiffStardDateAndEndDate().second,
                    clearData, purchaseParam);
            return;
        }
        if (type == 10) {//拟在建
            presenter.getProductList(xmjd, xmlx, searchType, currPage, getDiffAreaId(),
                    isParticiple, filtermode, keywords, productParamsBean, projectParam, clearData);
            return;
        }
        // Tender and bid share one request, and each keeps its own filter object. Tab 1 uses
        // bidParam and every other tab that reaches here uses tenderParam.
        ScreenRequestParam param = currentMsgType == 1 ? bidParam : tenderParam;
        presenter.getSearchList(type, searchType, currPage, getDiffAreaId(),
                getDiffTimeType(), noticeType, infoType, isParticiple,
                filtermode, keywords, getIsDefaultTimeType(), getDiffChooseArea(),
                getDiffStardDateAndEndDate().first,
                getDiffStardDateAndEndDate().second, param, clearData);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        clickTenderDetailBean = (TenderDetailBean) adapter.getItem(position);
        if (clickExportOrCancel) {
            if (clickTenderDetailBean != null && isExportSelectableItem(clickTenderDetailBean)) {
                // In export mode a tap only toggles selection and never opens the detail. The
                // tracked contentId is the row's id on the purchase tab and contentid on the
                // others.
                final boolean selected = !clickTenderDetailBean.selected;
                BuryingPointUtil.save(3000601205L,
                        "{\"state\":" + selected + ",\"contentId\":\"" + convertNullToEmpty(currentMsgType == 2 ? clickTenderDetailBean.id : clickTenderDetailBean.contentid) + "\"}");
                clickTenderDetailBean.selected = selected;
                // position is the index in the data list, but the adapter counts header views too,
                // so the header count is added before notifying. With one header, tapping data
                // item 3 refreshes adapter item 4.
                final int changedIndex = listAdapter.getHeaderLayoutCount() + position;
                listAdapter.notifyItemChanged(changedIndex);
                updateExportSelectedState();
            }
            return;
        }
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            showMessageError("网络不可用，请检查网络设置");
            return;
        }
        if (ViewClickUtilsKt.isFast600Click()) return;

        if (type == 5) {//采购意向
            // Purchase-intention rows are opened and tracked by their relation id, so it is copied
            // into both contentid and contentId before any tracking map, the detail route or the
            // search log reads them.
            clickTenderDetailBean.contentid = clickTenderDetailBean.contentId = clickTenderDetailBean.relationId;
        }

        if (clickTenderDetailBean != null) {
            // The province id is preferred, and the area id is used when it is empty.
            selectAreaId = !TextUtils.isEmpty(clickTenderDetailBean.provinceId) ? clickTenderDetailBean.provinceId : clickTenderDetailBean.areaId;
            // Click tracking depends on the entry source: "0" or "search", "1" and "2" each save a
            // different event, and any other source saves none.
            if (TextUtils.equals("0", fromSource) || TextUtils.equals("search", fromSource)) {//搜索入口
                String msgTypeStr = "";
                String typeName = "";
                // Type to tracked msgType: 2→"1", 3→"0", 10→"3", 5→"2". Exhibitions send only a
                // type name, and enterprises leave both empty.
                switch (type) {
                    case 2: {
                        msgTypeStr = "1";
                        typeName = "实时招标";
                        break;
                    }
                    case 3: {
                        msgTypeStr = "0";
                        typeName = "中标结果";
                        break;
                    }
                    case 10: {
                        msgTypeStr = "3";
                        typeName = "拟建项目";
                        break;
                    }
                    case 5: {
                        msgTypeStr = "2";
                        typeName = "采购意向";
                        break;
                    }
                    case 11: {
                        typeName = "行业展会";
                        break;
                    }
                    default:
                        break;
                }
                HashMap<String, Object> pointMap = new HashMap<>();
                // contentid is used when present, otherwise contentId. The search log below picks
                // the id the same way.
                pointMap.put("contentId", TextUtils.isEmpty(clickTenderDetailBean.contentid) ? clickTenderDetailBean.contentId : clickTenderDetailBean.contentid);
                pointMap.put("areaId", clickTenderDetailBean.areaId);
                pointMap.put("msgType", msgTypeStr);
                pointMap.put("type", typeName);
                pointMap.put("index", position);  //搜索结果展示种的位置
                pointMap.put("isFirstZhaobiao", clickTenderDetailBean.isFirstZhaobiao);   //标记字段   是否首次首发
                pointMap.put("showBiddingEnterprise", clickTenderDetailBean.showBiddingEnterprise);
                BuryingPointUtil.save(3010111000L, pointMap);

            } else if (TextUtils.equals("1", fromSource)) {//3010134000
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("contentId", TextUtils.isEmpty(clickTenderDetailBean.contentid) ? clickTenderDetailBean.contentId : clickTenderDetailBean.contentid);
                stringObjectHashMap.put("areaId", clickTenderDetailBean.areaId);
                stringObjectHashMap.put("isFirstZhaobiao", clickTenderDetailBean.isFirstZhaobiao);
                stringObjectHashMap.put("showBiddingEnterprise", clickTenderDetailBean.showBiddingEnterprise);
                stringObjectHashMap.put("index", position);
                BuryingPointUtil.INSTANCE.save(3010134000L, stringObjectHashMap);
            } else if (TextUtils.equals("2", fromSource)) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("contentId", TextUtils.isEmpty(clickTenderDetailBean.contentid) ? clickTenderDetailBean.contentId : clickTenderDetailBean.contentid);
                stringObjectHashMap.put("areaId", clickTenderDetailBean.areaId);
                stringObjectHashMap.put("index", position);
                BuryingPointUtil.INSTANCE.save(3010141000L, stringObjectHashMap);
            }
            // Stay data is saved before leaving for the detail page.
            saveStayInLocal();
            switch (type) {
                case 10: {//拟建项目
                    ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                            .withString("contentid", clickTenderDetailBean.contentId)
                            .withString("searchWord", keywords)
                            .withInt("searchType", searchType)
                            .withInt("position", position)
                            .withString("areaId", clickTenderDetailBean.areaId)
                            .withBoolean("interrupt", true)
                            .withBoolean("bind", true)
                            .withBoolean("isSearch", true)
                            .withString("isContractor", "319")
                            .withString("diffPath", diffPath)
                            .navigation(this, new ZbDetailNavigationCallbackImpl(this, 1));
                    break;
                }
                case 5: {//采购意向
                    ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", clickTenderDetailBean.relationId)
                            .withString("purchaseId", clickTenderDetailBean.id)
                            .withString("searchWord", keywords)
                            .withInt("searchType", searchType)
                            .withInt("position", position)
                            .withString("areaId", clickTenderDetailBean.areaId)
                            .withString("provinceId", clickTenderDetailBean.provinceId)
                            .withBoolean("interrupt", true)
                            .withBoolean("result", true)
                            .withBoolean("bind", true)
                            .withBoolean("isSearch", true)
                            .withBoolean("isBrandPayLog", isBrandPayLog)
                            .withInt("winBidFrom", defaultStatus)
                            .withInt("entryPage", getEntryPage())
                            .withString("diffPath", diffPath)
                            .withInt("pageType", 1)
                            .navigation(SearchListActivity.this, new PurchasePurposeInterceptorImp(SearchListActivity.this, "745", "746", 1));
                    BuryingPointUtil.save(3010249020L, clickTenderDetailBean.redWords);
                    break;
                }
                case 11: {//行业展会
                    BuryingPointUtil.save(3000214220L,
                            "{\"id\":\"" + clickTenderDetailBean.id + "\",\"index\":" + position + ",\"areaId\":\"" + clickTenderDetailBean.cityCode + "\"}");
                    // The exhibition click is recorded against a search only when a search id
                    // exists.
                    if (!TextUtils.isEmpty(searchId)) {
                        presenter.saveSearchDetail(clickTenderDetailBean.id, searchId, String.valueOf(clickTenderDetailBean.cityCode));
                    }
                    ARouter.getInstance().build("/module_more/activity/ExhibitionDetailActivity")
                            .withString("id", clickTenderDetailBean.id)
                            .navigation();
                    break;
                }
                case 12: {//企业
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("companyName", clickTenderDetailBean.companyName);
                    stringObjectHashMap.put("sesame", clickTenderDetailBean.epLabel);
                    stringObjectHashMap.put("index", position);
                    BuryingPointUtil.save(3010143000L, stringObjectHashMap);

                    ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                            .withString("companyName", clickTenderDetailBean.companyName)
                            .withString("scene", "1")
                            .withBoolean("isSearch", true)
                            .withBoolean("interrupt", true)
                            .withInt("alertType", 2)
                            .withString("isContractor", "132")
                            .withString("typeName", "EnterpriseSearchNew")
                            .navigation(this, new MonitorInterceptorImp(this, "企业监控搜索", "351", "374", 2));
                    break;
                }
                default: {//招标和中标
                    if (settingBean != null) {
                        // With no subscription keywords, the popup is shown and the click ends
                        // here. Nothing is navigated and no search detail log is saved. When
                        // settingBean is null the check is skipped and the detail opens.
                        if (TextUtils.isEmpty(settingBean.keywords)) {//订阅设置没有关键词或者为空
                            showPup();
                            return;
                        } else {
                            String[] keys = settingBean.keywords.split(",");

                            // The keyword list is filled only while it is empty, so later changes
                            // to the subscription keywords do not reach it during this screen's
                            // life.
                            if (keyWordList.size() == 0) {
                                keyWordList.addAll(Arrays.asList(keys));
                            }
                        }
                    }

                    ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", clickTenderDetailBean.contentid)
                            .withString("documentId", clickTenderDetailBean.contentid)
                            .withString("searchWord", keywords)
                            .withInt("searchType", searchType)
                            .withInt("position", position)
                            .withString("isContractor", "0")
                            .withString("areaId", clickTenderDetailBean.areaId)
                            .withString("provinceId", clickTenderDetailBean.provinceId)
                            .withBoolean("interrupt", true)
                            .withBoolean("result", true)
                            .withBoolean("bind", true)
                            .withBoolean("isSearch", true)
                            .withBoolean("isBrandPayLog", isBrandPayLog)
                            .withInt("winBidFrom", defaultStatus)
                            .withInt("entryPage", getEntryPage())
                            .withString("diffPath", diffPath)
                            .withString("informationType", "审批项目".equals(clickTenderDetailBean.type) ? "4" : null)
                            .withInt("alertType", 0)
                            .withInt("pageType", 1)
                            .navigation(SearchListActivity.this, "审批项目".equals(clickTenderDetailBean.type) ?
                                    new PreCommercialInterceptorImp(SearchListActivity.this, "", "", 0)
                                    : new ZbDetailNavigationCallbackImpl(SearchListActivity.this, 0));
                    break;
                }
            }

            // The search log needs both an injected service and a non-empty keyword. Clicks in a
            // keyword-less list are not logged.
            if (appService != null && !TextUtils.isEmpty(keywords)) {
                appService.saveSearchDetailLog(keywords, TextUtils.isEmpty(clickTenderDetailBean.contentid) ? clickTenderDetailBean.contentId : clickTenderDetailBean.contentid, position, searchType);
            }
        }
    }

    //企业类型代码 10、20、30 分别记为埋点的 companyType "1"、"2"、"3"，其它为空
    private void saveEnterpriseResultPoint(String companyName, int typeCode, int index) {
        String companyType = "";
        switch (typeCode) {
            case 10: {
                companyType = "1";
                break;
            }
            case 20: {
                companyType = "2";
                break;
            }
            case 30: {
                companyType = "3";
                break;
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyName", companyName);
        map.put("companyType", companyType);
        map.put("index", index);
        BuryingPointUtil.save(3010000031L, map);
    }

    private void saveExhibitionResultPoint(boolean complete) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", complete);
        map.put("areaId", getDiffAreaId());
        // timeStart is empty when no time is set or the label is still the placeholder "开展时间".
        // Otherwise the label is converted to a date.
        map.put("timeStart", TextUtils.isEmpty(getDiffTimeName()) || "开展时间".equals(getDiffTimeName()) ? "" : DateUtil.INSTANCE.convertDate(getDiffTimeName()));
        map.put("industryLevelCode", exhibitionScreenCode);
        map.put("keyword", keywords);
        BuryingPointUtil.save(3000214302L, map);
    }

    private void searchSubmit() {
        // Old rows are cleared and the adapter notified before the request, so the previous tab's
        // results are not shown while loading. The request also asks for data to be cleared.
        detailBeanList.clear();
        listAdapter.notifyDataSetChanged();
        requestData(type, true);
    }

    private void setAreaIdAndName(String areaId, String areaName) {
        if (currentMsgType == 0) {//招标
            // On the other four tabs any call marks the area as chosen, even when the default id
            // is passed back.
            tenderChooseArea = true;
            this.tenderAreaId = areaId;
            this.tenderAreaName = areaName;
        } else if (currentMsgType == 1) {//中标
            bidChooseArea = true;
            this.bidAreaId = areaId;
            this.bidAreaName = areaName;
        } else if (currentMsgType == 2) {//采购意向
            purchaseChooseArea = true;
            this.purchaseAreaId = areaId;
            this.purchaseAreaName = areaName;
        } else if (currentMsgType == 3) {//拟建项目
            projectChooseArea = true;
            this.projectAreaId = areaId;
            this.projectAreaName = areaName;
        } else if (currentMsgType == 4) {//企业
            // Enterprise and exhibition count as "area chosen" only when the id string does not
            // contain the default "2703". Any id string holding 2703 stays unchosen. areaId must
            // not be null on these two tabs, because contains() is called on it.
            enterpriseChooseArea = !areaId.contains("2703");
            this.enterpriseAreaId = areaId;
            this.enterpriseAreaName = areaName;
        } else if (currentMsgType == 5) {// 展会
            exhibitionChooseArea = !areaId.contains("2703");
            this.exhibitionAreaId = areaId;
            this.exhibitionAreaName = areaName;
        }
    }
}
