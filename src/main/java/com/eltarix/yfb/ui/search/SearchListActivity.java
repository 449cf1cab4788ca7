package com.eltarix.yfb.ui.search;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.base.base_kotlin.ScreenData;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.weight.AreaSelectorPopwindow;
import com.eltarix.common_base.weight.CommonTitleLayout;
import com.eltarix.common_base.weight.LeftSubsidyCountDownView;
import com.eltarix.common_base.weight.ProjectSelectorPopwindow;
import com.eltarix.common_base.weight.ScreenPopupView;
import com.eltarix.common_base.weight.TimeCyclePopup;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.ProductParamsBean;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.BusinessTypePop;
import com.eltarix.yfb.weight.CustomEmptyView;
import com.eltarix.yfb.weight.ExhibitionScreenPop;
import com.eltarix.yfb.weight.ExhibitionTimePop;
import com.eltarix.yfb.weight.RecyclerNewHeaderView;
import com.eltarix.yfb.weight.SearchBottomWindow;
import com.eltarix.yfb.weight.SearchListWindow;
import com.eltarix.yfb.weight.exposure.ActivityExposure;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 搜索结果列表
 */
@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter> implements SearchListContract.View, View.OnClickListener, BaseExposureRecyclerView.ExposureListener {

    /**
     * Filled in by ARouter injection from the route extras. The switch statements below need it
     * non-null, because a switch on a null String throws NullPointerException.
     */
    @Autowired
    String fromSource;
    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity alive.
     * Messages then become no-ops once it has been collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SearchListActivity> mActivity;

        public MyHandler(SearchListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) return;
            // Only message 1 is handled: it clears the header text, and only while that text is
            // visible. Other codes are ignored.
            if (msg.what == 1) {
                SearchListActivity activity = mActivity.get();
                // The activity may already have been collected, so the reference is checked before
                // use.
                if (activity != null && activity.recyclerHeaderView.getTextViewVisible()) {
                    activity.recyclerHeaderView.setText("");
                }
            }
        }
    }


    @Autowired(name = "/business/service/BusinessService")
    BusinessService businessService;
    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    @Autowired
    int defaultStatus = -1;
    @Autowired
    int defaultFlag = 0;
    @Autowired
    String diffPath = null;
    @BindView(com.eltarix.yfb.R.id.common_titlebar)
    CommonTitleLayout commonTitleLayout;
    @BindView(com.eltarix.yfb.R.id.srl_search)
    SmartRefreshLayout srl_search;
    private boolean clickExportOrCancel = false;
    private boolean allSelectCurrentPage = false;
    private int selectedNum = 0;
    private int currPage = 1;
    private int type = 2;
    private int tenderTimeType = 1;//时间选择状态
    private int bidTimeType = 1;
    private int purchaseTimeType = 1;
    private int projectTimeType = 0;
    private String tenderTimeName = "近一个月";
    private String bidTimeName = "近一个月";
    private String purchaseTimeName = "近一个月";
    private String projectTimeName = "不限";
    private String exhibitionTimeName = "开展时间";
    private String exhibitionScreenCode = null;
    private String exhibitionScreenFirstSelectedName = "";
    private String tenderAreaName;
    private String bidAreaName;
    private String purchaseAreaName;
    private String projectAreaName;
    private String exhibitionAreaName;
    private String enterpriseAreaName;
    private String exportPermissionVersion = "";
    private String aiSearchBanner;
    private int filtermode;
    private boolean isBrandPayLog;
    private int infoType;
    private int noticeType;
    private boolean isParticiple = true;
    private String keywords = "";
    private String tenderAreaId = "2703";
    private String bidAreaId = "2703";
    private String purchaseAreaId = "2703";
    private String projectAreaId = "2703";
    private String exhibitionAreaId = "2703";
    private String enterpriseAreaId = "2703";
    private String bidStartDate;
    private String bidEndDate;
    private String purchaseStartDate;
    private String purchaseEndDate;
    private String tenderEndDate;
    private String tenderStartDate;
    private boolean tenderIsDefaultTimeType = true;
    private boolean bidIsDefaultTimeType = true;
    private boolean purchaseIsDefaultTimeType = true;
    private boolean projectIsDefaultTimeType = true;
    private boolean exhibitionIsDefaultTimeType = true;
    private boolean tenderChooseArea = false;
    private boolean bidChooseArea = false;
    private boolean purchaseChooseArea = false;
    private boolean projectChooseArea = false;
    private boolean exhibitionChooseArea = false;
    private boolean enterpriseChooseArea = false;
    private boolean tenderChooseScreen = false;
    private boolean bidChooseScreen = false;
    private boolean purchaseChooseScreen = false;
    private boolean projectChooseScreen = false;
    private boolean exhibitionChooseScreen = false;
    private boolean projectChooseStage = false;
    private boolean projectChooseType = false;
    private boolean enterpriseChooseType = false;
    private String selectAreaId = "";
    private ArrayList<ProvincesBean> provincesBeanList;
    //产品选择
    private ProductParamsBean productParamsBean = new ProductParamsBean();
    private List<String> keyWordList = new ArrayList<>();
    private List<TenderDetailBean> detailBeanList = new ArrayList<>();
    private TenderDetailBean clickTenderDetailBean;
    private CountDownTimer timer = null;
    @BindView(com.eltarix.yfb.R.id.export_layout)
    LinearLayout exportLayout;
    @BindView(com.eltarix.yfb.R.id.export_tv)
    TextView exportTv;
    @BindView(com.eltarix.yfb.R.id.export_num_tv)
    TextView exportNumTv;
    @BindView(com.eltarix.module_publish.R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(com.eltarix.yfb.R.id.first_title_container)
    RelativeLayout firstTitleContainer;
    @BindView(com.eltarix.yfb.R.id.second_title_container)
    RelativeLayout secondTitleContainer;
    @BindView(com.eltarix.yfb.R.id.third_title_container)
    RelativeLayout thirdTitleContainer;
    @BindView(com.eltarix.yfb.R.id.fourth_title_container)
    RelativeLayout fourthTitleContainer;
    @BindView(com.eltarix.yfb.R.id.iv_selected_current_page)
    ImageView ivSelectedCurrentPage;
    @BindView(com.eltarix.yfb.R.id.tv_select_all_page)
    TextView tvSelectAllPage;
    @BindView(com.eltarix.yfb.R.id.tv_export)
    TextView tvExport;
    @BindView(com.eltarix.yfb.R.id.tv_export_cancel)
    TextView tvExportCancel;
    @BindView(com.eltarix.yfb.R.id.ll_export_layout)
    LinearLayout llExportLayout;
    @BindView(com.eltarix.yfb.R.id.search_list_recycler_view)
    ActivityExposure searchRecyclerView;
    @BindView(com.eltarix.yfb.R.id.search_not_network)
    ConstraintLayout searchNotNetwork;
    @BindView(com.eltarix.yfb.R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(com.eltarix.yfb.R.id.general_user_search_tv)
    TextView generalUserTv;
    @BindView(com.eltarix.yfb.R.id.ll_not_title)
    LinearLayout ll_not_title;
    @BindView(com.eltarix.yfb.R.id.ll_with_title)
    LinearLayout ll_with_title;
    @BindView(com.eltarix.yfb.R.id.tv_keyword)
    BLTextView tv_keyword;
    @BindView(com.eltarix.yfb.R.id.v_title_line)
    View v_title_line;
    @BindView(com.sytenia.business.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.eltarix.yfb.R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(com.eltarix.yfb.R.id.left_subsidy_countdown)
    LeftSubsidyCountDownView left_subsidy_countdown;
    @BindView(com.vector.update_app.R.id.tv_tittle)
    TextView tvTittle;
    @BindView(com.eltarix.yfb.R.id.tv_back)
    TextView tvBack;
    @BindView(com.eltarix.yfb.R.id.ai_search_entry)
    View aiSearchEntry;
    int searchType;
    MyHandler myHandler;
    TextView textView;
    private String xmjd = "项目阶段";
    private String xmlx = "1000";
    private String xmlxName = null;
    private TimeCyclePopup tenderTimeCyclePopup;
    private TimeCyclePopup bidTimeCyclePopup;
    private TimeCyclePopup purchaseTimeCyclePopup;
    private ExhibitionTimePop exhibitionTimeCyclePopup;
    private ExhibitionScreenPop exhibitionScreenPopup;
    private AreaSelectorPopwindow purchaseAreaPopup;
    private AreaSelectorPopwindow tenderAreaPopup;
    private AreaSelectorPopwindow projectStagePopup;
    private AreaSelectorPopwindow bidAreaPopup;
    private AreaSelectorPopwindow projectTypePopup;
    private AreaSelectorPopwindow projectAreaPopup;
    private AreaSelectorPopwindow exhibitionAreaPopup;
    private ProjectSelectorPopwindow enterpriseAreaPopup;
    private ScreenPopupView purchaseScreenPopup;
    private ScreenPopupView bidScreenPopup;
    private ScreenPopupView projectScreenPopup;
    private View lessView;
    private ScreenPopupView tenderScreenPopup;
    private BusinessTypePop businessTypePop;
    private CustomEmptyView emptyView;
    private SearchListAdapter listAdapter;
    private RecyclerNewHeaderView recyclerHeaderView;
    private SearchListWindow searchListWindow;
    private String searchId = null;
    private String enterpriseSearchType = null;
    private String enterpriseSearchId = null;
    SearchBottomWindow searchBottomWindow;
    private String enterpriseBusinessTypeName = "业务类型";
    private int enterpriseBusinessTypeCode = 0;
    private boolean isHaveData = false;
    private SubSettingBean settingBean;
    private int currentMsgType = 0;//0-招标，1-中标，2-意向，3-进度
    /**
     * The committed filter per list, used for the actual search. Each one is replaced when a
     * screen result is confirmed.
     */
    private ScreenRequestParam
            tenderParam = new ScreenRequestParam(),
            bidParam = new ScreenRequestParam(),
            purchaseParam = new ScreenRequestParam(),
            projectParam = new ScreenRequestParam();
    /**
     * Pending filter per list while the screen panel is open. It only feeds the result-count
     * preview until the user confirms.
     */
    private ScreenRequestParam
            tenderParamPre = new ScreenRequestParam(),
            bidParamPre = new ScreenRequestParam(),
            purchaseParamPre = new ScreenRequestParam(),
            projectParamPre = new ScreenRequestParam();
    private List<ScreenData>
            tenderData = ScreenData.Companion.getTenderData(true),
            bidData = ScreenData.Companion.getBidData(true),
            purchaseData = ScreenData.Companion.getPurchaseData(),
            projectData = ScreenData.Companion.getPlanToBuildData();
    private long resultCount = 0;//数据数量
    private boolean isInitializePurchaseTimePop = false;//采购意向的时间初始化

    /**
     * Any area change restarts paging at page 1 before searching. Otherwise the new query would
     * start at whatever page the old one had reached.
     */
    private void onAreaConfirmed(String areaId, String areaName) {
        setAreaIdAndName(areaId, areaName);
        setIsDefaultTimeType(false);
        currPage = 1;
        // fromSource picks which tracking event is logged. Any value other than "1" or "2" logs
        // the default event.
        switch (fromSource) {
            case "1":
                BuryingPointUtil.save(3010069348L, ("{\"areaId\":\"" + areaId + "\"}"));
                break;
            case "2":
                BuryingPointUtil.save(3010071368L, ("{\"areaId\":\"" + areaId + "\"}"));
                break;
            default:
                BuryingPointUtil.save(3010109691L, ("{\"areaId\":\"" + areaId + "\"}"));
                break;
        }
        // Saved before submitting, so the stored filter state matches the search that is about to
        // run.
        saveStayInLocal();
        searchSubmit();
    }

    private Unit onScreenKeywordChanged(String keyword) {
        setIsDefaultTimeType(false);
        // Counts against an empty filter plus the typed keyword, not against the pending panel
        // filter.
        getScreenListCount(new ScreenRequestParam(), keyword);
        return null;
    }

    private Unit onExhibitionScreenSelected(String first, String code) {
        setIsDefaultTimeType(false);
        this.exhibitionScreenFirstSelectedName = first;
        exhibitionScreenCode = code;
        // Both null and "" count as no exhibition filter chosen.
        exhibitionChooseScreen = !TextUtils.isEmpty(exhibitionScreenCode);
        saveStayInLocal();
        currPage = 1;
        searchSubmit();
        return null;
    }

    private Unit onExhibitionTimeSelected(String timeName) {
        // "不限" is stored as null rather than as its label. The unchanged name is still passed on
        // for tracking.
        if ("不限".equals(timeName)) {
            exhibitionTimeName = null;
        } else {
            exhibitionTimeName = timeName;
        }
        disposeTimeCallBack(timeName, "", "", true);
        return null;
    }

    private Unit onScreenLookResult(ScreenRequestParam param) {
        setIsDefaultTimeType(false);
        disposeLookScreenResult(param);
        return null;
    }

    private Unit onScreenClicked(ScreenRequestParam param) {
        setIsDefaultTimeType(false);
        disposeClickScreen(param);
        return null;
    }

    /**
     * These tag which kind of popup a PopCallback belongs to. The values are distinct powers of
     * two.
     */
    private static final int TYPE_AREA = 1;
    private static final int TYPE_TIME = 2;
    private static final int TYPE_SCREEN = 4;

    private void addAreaPopupForXPopup(PartShadowPopupView popupView){
        // This only builds the popup, anchored below the title bar with no animation. It is not
        // shown here.
        new XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true) //启用状态栏阴影
                .atView(commonTitleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(new PopCallback(TYPE_AREA))
                .asCustom(popupView);
    }

    private void addTimePopupForXPopup(PartShadowPopupView popupView){
        new XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true) //启用状态栏阴影
                .atView(commonTitleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(new PopCallback(TYPE_TIME))
                .asCustom(popupView);
    }

    private void addScreenPopupForXPopup(PartShadowPopupView popupView){
        new XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true) //启用状态栏阴影
                .autoFocusEditText(false)
                .atView(commonTitleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(new PopCallback(TYPE_SCREEN))
                .asCustom(popupView);
    }

    // "0" -> "2", "1" -> "1", anything else -> ""
    private String convertCheckModel(String checkModel) {
        if (TextUtils.isEmpty(checkModel)) {
            return "";
        }
        if ("0".equals(checkModel)) {
            return "2";
        }
        if ("1".equals(checkModel)) {
            return "1";
        }
        return "";
    }

    private String convertNullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Stores the pending filter only for list types 0 to 3. Any other value stores nothing, but
     * the count request still goes out.
     */
    private void disposeClickScreen(ScreenRequestParam param) {
        if (currentMsgType == 0) {
            tenderParamPre = param;
        } else if (currentMsgType == 1) {
            bidParamPre = param;
        } else if (currentMsgType == 2) {
            purchaseParamPre = param;
        } else if (currentMsgType == 3) {
            projectParamPre = param;
        }
        getScreenListCount(param, null);
    }

    /**
     * Commits the filter to the current list and marks that list as having a chosen screen. The
     * pending copy is not cleared here.
     */
    private void disposeLookScreenResult(ScreenRequestParam param) {
        if (currentMsgType == 0) {
            tenderChooseScreen = true;
            tenderParam = param;
        } else if (currentMsgType == 1) {
            bidChooseScreen = true;
            bidParam = param;
        } else if (currentMsgType == 2) {
            purchaseChooseScreen = true;
            purchaseParam = param;
        } else if (currentMsgType == 3) {
            projectChooseScreen = true;
            projectParam = param;
        }
        saveStayInLocal();
        // For types 10, 5 and 11 the subsidy countdown is hidden instead of shown.
        if (type != 10 && type != 5 && type != 11) {
            showCountDownView();
        } else {
            left_subsidy_countdown.setVisibility(View.GONE);
        }
        // A new filter always restarts paging at page 1.
        currPage = 1;
        searchSubmit();
    }

    // export is only offered for tender, bid and purchase lists
    private void disposeShowExport(boolean show) {
        // At most one of the two bars is visible. clickExportOrCancel chooses the selection bar
        // over the export entry, and both are hidden when export isn't offered.
        boolean canExport = show && (currentMsgType == 0 || currentMsgType == 1 || currentMsgType == 2);
        exportLayout.setVisibility(!clickExportOrCancel && canExport ? View.VISIBLE : View.GONE);
        llExportLayout.setVisibility(clickExportOrCancel && canExport ? View.VISIBLE : View.GONE);
    }

    /**
     * timeType must be a decimal integer string. Integer.parseInt throws NumberFormatException on
     * null or any other text.
     */
    private void disposeStartDateAndEndDate(String startDate, String endDate, String timeType, String timeName) {
        // Only lists 0 to 2 keep dates. The project list (3) and any other value leave every field
        // unchanged.
        if (currentMsgType == 0) {
            tenderStartDate = startDate;
            tenderEndDate = endDate;
            tenderTimeType = Integer.parseInt(timeType);
            tenderTimeName = timeName;
        } else if (currentMsgType == 1) {
            bidStartDate = startDate;
            bidEndDate = endDate;
            bidTimeType = Integer.parseInt(timeType);
            bidTimeName = timeName;
        } else if (currentMsgType == 2) {
            purchaseStartDate = startDate;
            purchaseEndDate = endDate;
            purchaseTimeType = Integer.parseInt(timeType);
            purchaseTimeName = timeName;
        }
    }

    private void disposeTimeCallBack(String timeName, String startTime, String endTime, boolean isCustomTime) {
        // Custom and preset time picks log different events for "1" and "2". The default case logs
        // one event whose JSON carries either the two dates or the time name, with the other
        // fields empty.
        switch (fromSource) {
            case "1":
                BuryingPointUtil.save(isCustomTime ? 3010069350L : 3010069201L, timeName);
                break;
            case "2":
                BuryingPointUtil.save(isCustomTime ? 3010071370L : 3010071201L, timeName);
                break;
            default:
                if (isCustomTime) {
                    BuryingPointUtil.save(3010109692L,
                            "{\"timeType\":\"\",\"startTime\":\"" + startTime + "\",\"endTime\":\"" + endTime + "\"}");
                } else {
                    BuryingPointUtil.save(3010109692L,
                            "{\"timeType\":\"" + timeName + "\",\"startTime\":\"\",\"endTime\":\"\"}");
                }
                break;
        }
        saveStayInLocal();
        // Marks the time as user-chosen, so the defaults are no longer treated as in force.
        setIsDefaultTimeType(false);
        currPage = 1;
        // projectTimeName is set whatever list is current, not only for the project list.
        projectTimeName = timeName;
        searchSubmit();
    }

    private void disposeTitleShow() {
        // Exactly one of the two title layouts is visible. An empty or null keywords value shows
        // ll_with_title and hides ll_not_title.
        ll_with_title.setVisibility(!TextUtils.isEmpty(keywords) ? View.GONE : View.VISIBLE);
        ll_not_title.setVisibility(TextUtils.isEmpty(keywords) ? View.GONE : View.VISIBLE);
        v_title_line.setVisibility(View.GONE);
    }


}
