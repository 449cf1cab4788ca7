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
import android.util.Pair;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eltarix.common_base.base.base_kotlin.ExhibitionScreenFirst;
import com.eltarix.common_base.base.base_kotlin.ExportEnumType;
import com.eltarix.common_base.callback.SearchSubmitInterface;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import java.lang.reflect.Type;
import java.util.HashMap;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import com.eltarix.common_base.adapter.TittleNavigatorAdapter;
import com.eltarix.yfb.Utils.CustomToast;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.eltarix.common_base.base.base_kotlin.ExportEnumVipLevel;
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration;
import com.eltarix.yfb.weight.DataExportBottomPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.common_base.base.BaseApplication;
import com.eltarix.common_base.interceptor.MonitorInterceptorImp;
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp;
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp;
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl;
import com.eltarix.common_base.util.DateUtil;
import com.eltarix.common_base.weight.ClipPagerTitleView;
import com.eltarix.yfb.Utils.NetWorkUtil;
import com.eltarix.yfb.Utils.ViewClickUtilsKt;
import com.eltarix.yfb.bean.InfoBean;
import java.util.Arrays;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.CommonSelectAreaPop;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.RegexUtil;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.constants.CommonConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Lifecycle;
import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.common_base.base.base_kotlin.FloatWindow;
import com.eltarix.common_base.base.base_kotlin.OldFloatWindow;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.weight.ActivityCountTimer;
import com.eltarix.common_base.weight.CommonExportTipPop;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.EventBusTag;
import com.sytenia.business.weight.ExportFailPopupHelper;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Bundle;
import android.view.WindowManager;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.OnClick;
import com.google.gson.GsonBuilder;
import com.eltarix.common_base.base.base_kotlin.PointValue;
import com.eltarix.yfb.Utils.KeyboardUtils;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.Point;
import com.eltarix.yfb.model.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import com.eltarix.common_base.base.base_kotlin.ExhibitionList;
import com.eltarix.common_base.base.base_kotlin.SearchForCompany;
import com.eltarix.yfb.bean.ProductBean;
import com.eltarix.common_base.callback.CommonPopCallBack;
import com.eltarix.moudle_search.ai.AiSearchEntryHelper;
import com.eltarix.yfb.bean.NewBannerList;
import com.eltarix.yfb.bean.PurchasePurposeBean;
import com.eltarix.yfb.bean.TenderBean;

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

    private ScreenRequestParam getRequestParam() {
        if (currentMsgType == 0) {
            return tenderParam;
        } else if (currentMsgType == 1) {
            return bidParam;
        } else if (currentMsgType == 2) {
            return purchaseParam;
        } else if (currentMsgType == 3) {
            return projectParam;
        }
        // Types 4 and 5, and any unknown type, fall back to tenderParam, so edits made through
        // this getter while on those types change the tender filters.
        return tenderParam;
    }

    private ScreenRequestParam getDiffParamPre() {
        if (currentMsgType == 0) {
            return tenderParamPre;
        } else if (currentMsgType == 1) {
            return bidParamPre;
        } else if (currentMsgType == 2) {
            return purchaseParamPre;
        } else if (currentMsgType == 3) {
            return projectParamPre;
        }
        // An unknown type gets a fresh throwaway object, so anything written to it is lost.
        return new ScreenRequestParam();
    }

    private String getDiffAreaId() {
        if (currentMsgType == 0) {
            return tenderAreaId;
        } else if (currentMsgType == 1) {
            return bidAreaId;
        } else if (currentMsgType == 2) {
            return purchaseAreaId;
        } else if (currentMsgType == 3) {
            return projectAreaId;
        } else if (currentMsgType == 4) {
            return enterpriseAreaId;
        } else if (currentMsgType == 5) {
            return exhibitionAreaId;
        }
        // Any unknown message type reports the same initial area id used by every list.
        return "2703";
    }

    private String getDiffTimeName() {
        if (currentMsgType == 0) {
            return tenderTimeName;
        } else if (currentMsgType == 1) {
            return bidTimeName;
        } else if (currentMsgType == 2) {
            return purchaseTimeName;
        } else if (currentMsgType == 3) {
            // The project time name is re-read from projectParamPre on every call and becomes ""
            // when nothing is saved, so the initial "不限" is overwritten the first time project
            // type 3 is shown.
            if (projectParamPre != null && !TextUtils.isEmpty(projectParamPre.getTimeTypeName())) {
                projectTimeName = projectParamPre.getTimeTypeName();
            } else {
                projectTimeName = "";
            }
            return projectTimeName;
        } else if (currentMsgType == 5) {
            return TextUtils.isEmpty(exhibitionTimeName) ? "开展时间" : exhibitionTimeName;
        }
        // Enterprise type 4 and unknown types report "近一个月" as the time name.
        return "近一个月";
    }

    private boolean getDiffChooseScreen() {
        if (currentMsgType == 0) {
            return tenderChooseScreen;
        } else if (currentMsgType == 1) {
            return bidChooseScreen;
        } else if (currentMsgType == 2) {
            return purchaseChooseScreen;
        } else if (currentMsgType == 3) {
            return projectChooseScreen;
        } else if (currentMsgType == 5) {
            return exhibitionChooseScreen;
        }
        return false;
    }

    private String getDiffAreaName() {
        if (currentMsgType == 0) {
            return tenderAreaName;
        } else if (currentMsgType == 1) {
            return bidAreaName;
        } else if (currentMsgType == 2) {
            return purchaseAreaName;
        } else if (currentMsgType == 3) {
            return projectAreaName;
        } else if (currentMsgType == 4) {
            return enterpriseAreaName;
        } else if (currentMsgType == 5) {
            return exhibitionAreaName;
        }
        return "";
    }

    private boolean getDiffChooseArea() {
        if (currentMsgType == 0) {
            return tenderChooseArea;
        } else if (currentMsgType == 1) {
            return bidChooseArea;
        } else if (currentMsgType == 2) {
            return purchaseChooseArea;
        } else if (currentMsgType == 3) {
            return projectChooseArea;
        } else if (currentMsgType == 4) {
            return enterpriseChooseArea;
        } else if (currentMsgType == 5) {
            return exhibitionChooseArea;
        }
        return false;
    }

    private int getDiffTimeType() {
        if (currentMsgType == 0) {
            return tenderTimeType;
        } else if (currentMsgType == 1) {
            return bidTimeType;
        } else if (currentMsgType == 2) {
            return purchaseTimeType;
        } else if (currentMsgType == 3) {
            if (projectParamPre != null && !TextUtils.isEmpty(projectParamPre.getTimeType())) {
                // A non-numeric saved project time type makes Integer.parseInt throw
                // NumberFormatException here; an empty one keeps the last projectTimeType, which
                // starts at 0.
                projectTimeType = Integer.parseInt(projectParamPre.getTimeType());
            }
            return projectTimeType;
        } else {
            // Enterprise, exhibition and unknown types always report time type 1.
            return 1;
        }
    }

    private boolean getDiffChooseTime() {
        if (currentMsgType == 0) {
            // Timed types count as chosen once they leave timeType 1, the value paired with the
            // default name "近一个月"; project type 3 always reports false.
            return tenderTimeType != 1;
        } else if (currentMsgType == 1) {
            return bidTimeType != 1;
        } else if (currentMsgType == 2) {
            return purchaseTimeType != 1;
        } else if (currentMsgType == 5) {
            // The placeholder "开展时间" and an empty name both mean no exhibition time was picked.
            return !TextUtils.isEmpty(exhibitionTimeName) && !"开展时间".equals(exhibitionTimeName);

        }
        return false;
    }

    private boolean getIsDefaultTimeType() {
        if (currentMsgType == 0) {
            return tenderIsDefaultTimeType;
        } else if (currentMsgType == 1) {
            return bidIsDefaultTimeType;
        } else if (currentMsgType == 2) {
            return purchaseIsDefaultTimeType;
        } else if (currentMsgType == 3) {
            return projectIsDefaultTimeType;
        } else if (currentMsgType == 5) {
            return exhibitionIsDefaultTimeType;
        }
        // Types without their own flag report the default time type.
        return true;
    }

    // Start and end date of the current message type; exhibitions carry only the chosen time name
    private Pair<String, String> getDiffStardDateAndEndDate() {
        if (currentMsgType == 0) {
            return new Pair<>(tenderStartDate, tenderEndDate);
        } else if (currentMsgType == 1) {
            return new Pair<>(bidStartDate, bidEndDate);
        } else if (currentMsgType == 2) {
            return new Pair<>(purchaseStartDate, purchaseEndDate);
        } else if (currentMsgType == 5) {
            // Example: exhibitionTimeName "开展时间" gives (null, null), while any other non-empty
            // name gives (name, "").
            if (!TextUtils.isEmpty(exhibitionTimeName) && !"开展时间".equals(exhibitionTimeName)) {
                return new Pair<>(exhibitionTimeName, "");
            }
            return new Pair<>(null, null);
        }
        // Project and enterprise types get empty strings rather than nulls.
        return new Pair<>("", "");
    }

    private String getExportEnumType() {
        if (currentMsgType == 0) {
            return ExportEnumType.SEARCH_ZB.name();
        } else if (currentMsgType == 1) {
            return ExportEnumType.SEARCH_WB.name();
        } else if (currentMsgType == 2) {
            return ExportEnumType.SEARCH_PURCHASE.name();
        }
        // Only tender, bid and purchase lists have an export type; every other type gets "".
        return "";
    }

    /**
     * Flags and the count are cleared before updateExportSelectedState so it reads the reset
     * values, and pull-to-refresh is re-enabled because export mode is left.
     */
    private void exitExportMode() {
        clickExportOrCancel = false;
        allSelectCurrentPage = false;
        selectedNum = 0;
        exportPermissionVersion = "";
        srl_search.setEnableRefresh(true);
        if (listAdapter != null && listAdapter.getData() != null) {
            // Every loaded item loses its checkbox and selection, so no hidden selection carries
            // into the next export.
            for (TenderDetailBean bean : listAdapter.getData()) {
                bean.showSelectBtn = false;
                bean.selected = false;
            }
            listAdapter.notifyDataSetChanged();
        }
        updateExportSelectedState();
    }

    private ExhibitionScreenPop getExhibitionScreenPop() {

        String industryExhibitionCode = SPUtils.getInstance().getIndustryExhibitionCode();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<ExhibitionScreenFirst>>() {
            }.getType();
            ArrayList<ExhibitionScreenFirst> exhibitionScreenFirstList = new ArrayList<>();
            // A missing stored code yields an empty list rather than a parse.
            if (!TextUtils.isEmpty(industryExhibitionCode)) {
                exhibitionScreenFirstList.addAll(gson.fromJson(industryExhibitionCode, type));
            }
            return new ExhibitionScreenPop(SearchListActivity.this, exhibitionScreenFirstList, this::onScreenKeywordChanged, this::onExhibitionScreenSelected);
        } catch (JsonSyntaxException e) {
            // Malformed stored JSON returns null instead of a popup, so callers must handle a null
            // popup.
            return null;
        }
    }

    private ProjectSelectorPopwindow getEnterpriseAreaPopup() {
        return new ProjectSelectorPopwindow(SearchListActivity.this, new SearchSubmitInterface() {
            @Override
            public void searchAreaSubmit(String areaId, String areaName) {
                setAreaIdAndName(areaId, areaName);
                // Picking an area marks the time type as no longer the default.
                setIsDefaultTimeType(false);
                // A new area restarts paging at page 1 before the state is saved and the search
                // runs, so the first request never asks for a later page under the new filter.
                currPage = 1;
                saveStayInLocal();
                searchSubmit();
            }
        }, "");
    }

    private AreaSelectorPopwindow getAreaPopup() {
        return new AreaSelectorPopwindow(SearchListActivity.this, "",
                (areaId, areaName) -> onAreaConfirmed(areaId, areaName));
    }

    private ExhibitionTimePop getExhibitionTimePop() {
        return new ExhibitionTimePop(SearchListActivity.this, timeName -> onExhibitionTimeSelected(timeName));
    }

    /**
     * Only fromSource "1" and "2" are mapped; anything else, including null, gives -1.
     */
    private int getEntryPage() {
        if ("1".equals(fromSource)) {
            return 4;
        } else if ("2".equals(fromSource)) {
            return 5;
        }
        return -1;
    }

    private Long getPageStayTimePoint() {
        if ("1".equals(fromSource)) {
            return 3760000012L;
        } else if ("2".equals(fromSource)) {
            return 3760000013L;
        }
        // Unknown sources report 0L.
        return 0L;
    }

    /**
     * Maps searchType to the label sent with tracking; unlisted search types give "".
     */
    private String getFromSource() {
        switch (searchType) {
            case 2:
            case 12:
            case 16:
                return "招标查询";
            case 3:
            case 22:
            case 26:
                return "中标查询";
            case 28:
            case 32:
                return "拟在建查询";
            case 8:
                return "快速搜索";
            case 9:
                return "同行热搜";
            case 10:
            case 14:
                return "搜索框";
        }
        return "";
    }

    private HashMap<String, Object> getPointMap(boolean isFarward) {
        ScreenRequestParam requestParam = getRequestParam();
        HashMap<String, Object> pointMap = new HashMap<>();
        pointMap.put("areaId", getDiffAreaId());
        // Time and date fields are chosen by type (2, 3, 5, other), while areaId comes from
        // currentMsgType; the two must describe the same list or the map mixes filters.
        if (type == 2) {
            pointMap.put("timeType", tenderTimeType);
        } else if (type == 3) {
            pointMap.put("timeType", bidTimeType);
        } else if (type == 5) {
            pointMap.put("timeType", purchaseTimeType);
        } else {
            // Types other than 2, 3 and 5 read the time type from the request param and send "0"
            // when it is null.
            pointMap.put("timeType", requestParam.getTimeType() == null ? "0" : requestParam.getTimeType());
        }
        pointMap.put("startTime", type == 2 ? tenderStartDate : (type == 3 ? bidStartDate : (type == 5 ? purchaseStartDate : requestParam.getStartDate())));
        pointMap.put("endTime", type == 2 ? tenderEndDate : (type == 3 ? bidEndDate : (type == 5 ? purchaseEndDate : requestParam.getEndDate())));
        if (type == 2) {
            // Empty filter values become "" or "0" so those keys always carry a non-null value.
            pointMap.put("noticeType", !TextUtils.isEmpty(requestParam.getNoticeType()) ? requestParam.getNoticeType() : "0");//公告类型
            pointMap.put("contactType", !TextUtils.isEmpty(requestParam.getContactType()) ? requestParam.getContactType() : "");//联系人类型
            pointMap.put("nature", !TextUtils.isEmpty(requestParam.getNatureList()) ? requestParam.getNatureList() : "");//单位性质
            pointMap.put("biddingEnterprise", !TextUtils.isEmpty(requestParam.getEnterpriseTypeList()) ? requestParam.getEnterpriseTypeList() : "0");//企业类型

            pointMap.put("biddingTypeList", !TextUtils.isEmpty(requestParam.getBiddingTypeList()) ? requestParam.getBiddingTypeList() : "");
            pointMap.put("noticeSegmentType", !TextUtils.isEmpty(requestParam.getNoticeSegmentType()) ? requestParam.getNoticeSegmentType() : "");//公告阶段
            pointMap.put("extractBudgetList", !TextUtils.isEmpty(requestParam.getExtractBudgetList()) ? requestParam.getExtractBudgetList() : "");//预算金额
            pointMap.put("tenderEndTime", !TextUtils.isEmpty(requestParam.getTenderEndTime()) ? requestParam.getTenderEndTime() : "");//截标时间筛选

            pointMap.put("filtermode", requestParam.getCheckContent());
            pointMap.put("searchType", requestParam.getCheckModel());

        } else if (type == 3) {

            pointMap.put("infoType", !TextUtils.isEmpty(requestParam.getInfoType()) ? requestParam.getInfoType() : "0");
            pointMap.put("contactType", !TextUtils.isEmpty(requestParam.getContactType()) ? requestParam.getContactType() : "");//联系人类型
            pointMap.put("noticeSegmentType", !TextUtils.isEmpty(requestParam.getNoticeSegmentType()) ? requestParam.getNoticeSegmentType() : "");//公告阶段
            pointMap.put("amountRangeStr", !TextUtils.isEmpty(requestParam.getExtractBudgetList()) ? requestParam.getExtractBudgetList() : "");

            pointMap.put("filtermode", requestParam.getCheckContent());
            pointMap.put("searchType", requestParam.getCheckModel());

        } else if (type == 5) {

            // Purchase sends booleans rather than strings: titleFilter is true unless checkContent
            // is "1", and tokenizer is true only when checkModel is "1".
            pointMap.put("titleFilter", !"1".equals(requestParam.getCheckContent()));
            pointMap.put("tokenizer", "1".equals(requestParam.getCheckModel()));

        } else if (type == 10) {

            pointMap.put("xmjd", !TextUtils.isEmpty(xmjd) ? xmjd : "");
            pointMap.put("xmlx", !TextUtils.isEmpty(xmlx) ? xmlx : "");
            pointMap.put("contactType", !TextUtils.isEmpty(requestParam.getContactType()) ? requestParam.getContactType() : "");

            pointMap.put("filtermode", requestParam.getCheckContent());
            pointMap.put("searchType", requestParam.getCheckModel());
        }
        pointMap.put("keyword", keywords);
        // isFarward is recorded under the key "state".
        pointMap.put("state", isFarward);
        return pointMap;
    }

    private void getScreenListCount(ScreenRequestParam requestParam, String searchKey) {
        if (type == 11) {
            // Exhibition counts pass only the first half of the pair, which for type 5 is the
            // chosen time name, or null while the placeholder "开展时间" is shown.
            presenter.getExhibitionCount(getDiffAreaId(), keywords, getDiffStardDateAndEndDate().first,
                    searchKey);
        } else if (type == 5) {
            // requestParam is the caller's object, not necessarily getRequestParam(), so the count
            // follows whatever filters the caller built.
            presenter.getPurchasePurposeListCount(type, searchType, currPage, getDiffAreaId(), getDiffTimeType(), noticeType, infoType, isParticiple,
                    filtermode, keywords, getIsDefaultTimeType(), getDiffChooseArea(), getDiffStardDateAndEndDate().first, getDiffStardDateAndEndDate().second, false, requestParam);
        } else if (type == 10) {
            presenter.getProductListCount(xmjd, xmlx, searchType, currPage, getDiffAreaId(), isParticiple, filtermode, keywords, productParamsBean, requestParam, false);

        } else {
            presenter.getSearchListCount(type, searchType, currPage, getDiffAreaId(), getDiffTimeType(), noticeType, infoType, isParticiple, filtermode, keywords, getIsDefaultTimeType(),
                    getDiffChooseArea(), getDiffStardDateAndEndDate().first, getDiffStardDateAndEndDate().second, requestParam, false);
        }
    }

    private ScreenPopupView getScreenPopup(List<ScreenData> list) {
        return new ScreenPopupView(this, list, appService, businessSubService,
                param -> onScreenClicked(param),
                param -> onScreenLookResult(param),
                () -> null);
    }

    //来源转换为搜索类型
    private String getSearchType() {
        String typeCode;
        // A null fromSource is treated as "". Values not listed map to an empty type code.
        switch (fromSource == null ? "" : fromSource) {
            case "search":
                typeCode = "ds";
                break;
            case "purchase_purpose":
                typeCode = "cgyx";
                break;
            case "product":
                typeCode = "engineering";
                break;
            case "1":
                typeCode = "actual";
                break;
            case "2":
                typeCode = "zhongb";
                break;
            default:
                typeCode = "";
                break;
        }
        return typeCode;
    }

    //已选中的可导出条目id，逗号分隔
    private String getSelectedContentIds() {
        if (listAdapter != null && listAdapter.getData() != null) {
            // The ids are collected only from rows that are both exportable and selected.
            List<String> ids = new ArrayList<>();
            for (TenderDetailBean bean : listAdapter.getData()) {
                if (isExportSelectableItem(bean) && bean.selected) {
                    String id;
                    // Purchase-intent rows are keyed by id, every other tab by contentid. Rows
                    // with an empty id are skipped, so the joined list can hold fewer ids than
                    // selectedNum counts.
                    if (currentMsgType == 2) {
                        id = bean.id;
                    } else {
                        id = bean.contentid;
                    }
                    if (!TextUtils.isEmpty(id)) {
                        ids.add(id);
                    }
                }
            }
            // An empty id list joins to "", which handleExportConfirmClick treats as nothing
            // selected.
            return TextUtils.join(",", ids);
        }
        return "";
    }

    private String getTabName() {
        switch (currentMsgType) {
            case 1:
                return "中标结果";
            case 2:
                return "采购意向";
            case 3:
                return "拟在建";
            case 4:
                return "企业";
            case 5:
                return "行业展会";
            default:
                return "实时招标";
        }
    }

    private List<TimeCyclePopup.TimeBean> getTimeOriginalData() {
        return new ArrayList<TimeCyclePopup.TimeBean>() {
            {
                add(new TimeCyclePopup.TimeBean(5, "近7日", false));
                add(new TimeCyclePopup.TimeBean(1, "近一个月", false));
                add(new TimeCyclePopup.TimeBean(2, "近三个月", false));
                add(new TimeCyclePopup.TimeBean(3, "近半年", false));
                // The fifth option depends on isInitializePurchaseTimePop. When it is false the
                // option is "近一年" with code 4; when it is true it is "不限" with code 0. Set the
                // flag before building the popup.
                if (!isInitializePurchaseTimePop) {
                    add(new TimeCyclePopup.TimeBean(4, "近一年", false));
                } else {
                    add(new TimeCyclePopup.TimeBean(0, "不限", false));
                }
            }
        };
    }

    private TimeCyclePopup getTimePopup() {
        return new TimeCyclePopup(this, getTimeOriginalData(), 1, true, TimeCyclePopup.NORMAIL,
                (timeType, timeName) -> onTimeCycleSelected(timeType, timeName),
                (startDate, endDate, timeType, timeName) -> applyDateRange(startDate, endDate, timeType, timeName),
                (index, timeType) -> {
                    // timeType is placed into the JSON text as is.
                    BuryingPointUtil.save(3010109200L, "{\"timeType\":\"" + timeType + "\"}");
                    return null;
                });
    }

    //标题栏展示名称，过长时截断
    private Pair<String, Integer> getTitleShowName(boolean useDefault, String name, String defaultName) {
        Integer position = 6;
        if (useDefault) {
            return new Pair<>(defaultName, position);
        }
        if (name != null) {
            // name must not be empty here, since substring(length - 1) on "" throws. One trailing
            // "," or "、" is dropped before measuring. For example, "北京,上海," becomes "北京,上海" (5
            // chars), which is shown as "北京,...". A name of exactly 4 chars is kept whole, and the
            // position is always 6.
            if (",".equals(name.substring(name.length() - 1)) || "、".equals(name.substring(name.length() - 1))) {
                name = name.substring(0, name.length() - 1);
            }
            if (name.length() == 4) {
                return new Pair<>(name, position);
            }
            if (name.length() > 4) {
                // Names longer than 4 chars keep their first 3 chars plus "...".
                return new Pair<>(name.substring(0, 3) + "...", position);
            }
            return new Pair<>(name, position);
        }
        return new Pair<>(defaultName, position);
    }

    //确认导出
    private void handleExportConfirmClick() {
        String selectedContentIds = getSelectedContentIds();
        // Both checks must pass. A positive selectedNum alone is not enough, because the selected
        // rows may all lack an id.
        if (selectedNum > 0 && !TextUtils.isEmpty(selectedContentIds)) {
            BuryingPointUtil.save(3000601207L, "{\"count\":" + selectedNum + "}");
            // Because currentMsgType is 2 in this branch, every ternary below resolves to the
            // purchase fields. The purchase check content must parse as an integer, because a null
            // value becomes "" and parseInt then throws.
            if (currentMsgType == 2) {
                presenter.bulkExportSearchPurchase(selectedNum, selectedContentIds, getExportEnumType(),
                        exportPermissionVersion,
                        currentMsgType == 0 ? tenderAreaId : currentMsgType == 1 ? bidAreaId : purchaseAreaId,
                        convertNullToEmpty(currentMsgType == 0 ? tenderStartDate
                                : currentMsgType == 1 ? bidStartDate : purchaseStartDate),
                        convertNullToEmpty(currentMsgType == 0 ? tenderEndDate
                                : currentMsgType == 1 ? bidEndDate : purchaseEndDate),
                        currPage, keywords,
                        "1".equals(getRequestParam().getCheckModel()),
                        Integer.parseInt(convertNullToEmpty((currentMsgType == 0 ? tenderParam
                                : currentMsgType == 1 ? bidParam : purchaseParam).getCheckContent())),
                        currentMsgType == 0 ? tenderTimeType : currentMsgType == 1 ? bidTimeType : purchaseTimeType,
                        getRequestParam());
            } else {
                presenter.bulkExportIndexSearch(selectedNum, selectedContentIds, getExportEnumType(),
                        exportPermissionVersion, type, searchType, currPage, getDiffAreaId(), getDiffTimeType(),
                        noticeType, infoType, isParticiple, filtermode, keywords, getIsDefaultTimeType(),
                        getDiffChooseArea(), getDiffStardDateAndEndDate().first,
                        getDiffStardDateAndEndDate().second, getRequestParam());
            }
            return;
        }
        // This is reached when nothing exportable is selected.
        new CustomToast(this, "请选择要导出的信息").show(0);
    }

    //导出入口，仅实时招标、全国中标、采购意向可导出
    private void handleExportEntryClick() {
        // Export only applies to tabs 0, 1 and 2. Any other tab returns before anything is
        // recorded.
        if (currentMsgType != 0 && currentMsgType != 1 && currentMsgType != 2) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The export type code is the tab index plus one: tab 0 → "1", tab 1 → "2", tab 2 → "3".
        map.put("type", currentMsgType == 0 ? "1" : currentMsgType == 1 ? "2" : "3");
        map.put("areaId", currentMsgType == 0 ? tenderAreaId : currentMsgType == 1 ? bidAreaId : purchaseAreaId);
        map.put("keyword", keywords);
        map.put("timeType",
                currentMsgType == 0 ? tenderTimeType : currentMsgType == 1 ? bidTimeType : purchaseTimeType);
        if (currentMsgType == 0) {
            map.put("biddingTypeList", convertNullToEmpty(tenderParam.getBiddingTypeList()));
            map.put("tenderEndTimeStr", convertNullToEmpty(tenderParam.getTenderEndTime()));
        }
        map.put("filtermode", convertNullToEmpty((currentMsgType == 0 ? tenderParam
                : currentMsgType == 1 ? bidParam : purchaseParam).getCheckContent()));
        // noticeType always comes from tenderParam, whatever the tab. Likewise, infoType below
        // always comes from bidParam for tabs 0 and 1.
        map.put("noticeType", convertNullToEmpty(tenderParam.getNoticeType()));
        if (currentMsgType == 0 || currentMsgType == 1) {
            map.put("noticeSegmentType",
                    convertNullToEmpty((currentMsgType == 0 ? tenderParam : bidParam).getNoticeSegmentType()));
            // Both tabs send the same extract-budget list, but under different keys:
            // "extractBudgetStr" for tab 0 and "amountRangeStr" for tab 1.
            map.put(currentMsgType == 0 ? "extractBudgetStr" : "amountRangeStr",
                    convertNullToEmpty((currentMsgType == 0 ? tenderParam : bidParam).getExtractBudgetList()));
            map.put("contactType",
                    convertNullToEmpty((currentMsgType == 0 ? tenderParam : bidParam).getContactType()));
            map.put("infoType", convertNullToEmpty(bidParam.getNoticeType()));
        }
        map.put("searchType", convertCheckModel((currentMsgType == 0 ? tenderParam
                : currentMsgType == 1 ? bidParam : purchaseParam).getCheckModel()));
        map.put("startDate", convertNullToEmpty(currentMsgType == 0 ? tenderStartDate
                : currentMsgType == 1 ? bidStartDate : purchaseStartDate));
        map.put("endDate", convertNullToEmpty(currentMsgType == 0 ? tenderEndDate
                : currentMsgType == 1 ? bidEndDate : purchaseEndDate));
        // Without businessService the export check is skipped, but the tracking event after this
        // block is still saved.
        if (businessService != null) {
            businessService.checkExport(this,
                    currentMsgType == 0 ? tenderAreaId : currentMsgType == 1 ? bidAreaId : purchaseAreaId,
                    appService, businessSubService, "3", map, resultCount, getExportEnumType(),
                    (isVip, vipLevel, exportType, count) -> onExportConfirm(isVip, vipLevel, exportType, count));
        }
        // This switch also throws if fromSource is null. "search" and "0" share one event that
        // carries the tab label; "1" and "2" each record their own event, and any other source
        // records nothing.
        switch (fromSource) {
            case "search":
            case "0": {
                String tab = "";
                if (currentMsgType == 0) {
                    tab = "实时招标";
                } else if (currentMsgType == 1) {
                    tab = "全国中标";
                } else if (currentMsgType == 2) {
                    tab = "采购意向";
                }
                BuryingPointUtil.save(3000201215L, "{\"tab\":\"" + tab + "\"}");
                // Each case returns, so only one event is saved per entry click.
                return;
            }
            case "1":
                BuryingPointUtil.save(3000202201L, "");
                return;
            case "2":
                BuryingPointUtil.save(3000203201L, "");
                return;
            default:
                return;
        }
    }

    //时间周期选择回调
    private void onTimeCycleSelected(String timeType, String timeName) {
        // Picking a preset period clears any custom start and end date before the title is
        // refreshed.
        disposeStartDateAndEndDate("", "", timeType, timeName);
        disposeTimeCallBack(timeName, "", "", false);
    }

    /**
     * Each area popup is created and registered only once, so calling this again does not stack
     * duplicates. The enterprise popup uses a different class and entry type 3.
     */
    private void initAreaPopup() {
        if (tenderAreaPopup == null) {
            tenderAreaPopup = getAreaPopup();
            addAreaPopupForXPopup(tenderAreaPopup);
        }
        if (bidAreaPopup == null) {
            bidAreaPopup = getAreaPopup();
            addAreaPopupForXPopup(bidAreaPopup);
        }
        if (purchaseAreaPopup == null) {
            purchaseAreaPopup = getAreaPopup();
            addAreaPopupForXPopup(purchaseAreaPopup);
        }
        if (projectAreaPopup == null) {
            projectAreaPopup = getAreaPopup();
            addAreaPopupForXPopup(projectAreaPopup);
        }
        if (exhibitionAreaPopup == null) {
            exhibitionAreaPopup = getAreaPopup();
            addAreaPopupForXPopup(exhibitionAreaPopup);
        }
        if (enterpriseAreaPopup == null) {
            enterpriseAreaPopup = getEnterpriseAreaPopup();
            enterpriseAreaPopup.setEntryType(3);
            addAreaPopupForXPopup(enterpriseAreaPopup);
        }
    }

    private void initCommonTitle() {
        commonTitleLayout.setShowThirdContainer(false);
        commonTitleLayout.setFirstTvContent("全国", ContextCompat.getColor(this, R.color.color_4C4C4C));
        commonTitleLayout.setShowFirstRightDrawable(R.drawable.drop_down_icon);

        commonTitleLayout.setSecondContent("近一个月", ContextCompat.getColor(this, R.color.color_4C4C4C));
        commonTitleLayout.setShowSecondRightDrawable(R.drawable.drop_down_icon);

        commonTitleLayout.setFourthContent("更多筛选", ContextCompat.getColor(this, R.color.color_4C4C4C));
        commonTitleLayout.setShowFourthRightDrawable(R.drawable.drop_down_icon, 0);

        // settingBean stays null when the subscription service is not injected.
        if (businessSubService != null) {
            settingBean = businessSubService.getSubSetinfo("1");
        }

        initAreaPopup();
        initTimePopup();
        initScreenPopup();
        initProjectPopup();
        initEnterpriseBusinessTypePopup();
    }

    private void initEnterpriseBusinessTypePopup() {
        if (businessTypePop == null) {
            // The selection result is returned straight back to the popup.
            businessTypePop = new BusinessTypePop(this, (name, businessType) -> {
                return onEnterpriseTypeSelected(name, businessType);
            });
        }
        XPopup.Builder builder = new XPopup.Builder(this).popupPosition(PopupPosition.Bottom).
                hasStatusBarShadow(true)
                .atView(commonTitleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(new PopCallback(7));
        builder.asCustom(businessTypePop);
    }

    //初始化搜索词
    private void initIntent() {
        Intent intent = getIntent();
        // The "from" extra may be absent, leaving fromSource null. handleExportEntryClick needs
        // it to be non-null.
        fromSource = intent.getStringExtra("from");
        keywords = intent.getStringExtra("keyword");
        // -1 marks a missing search type.
        searchType = intent.getIntExtra("searchType", -1);//查询类型
        isBrandPayLog = intent.getBooleanExtra("isBrandPayLog", false);
        if (!TextUtils.isEmpty(keywords)) {
            generalUserTv.setText(keywords);
            tv_keyword.setText(keywords);
        } else {
            // A missing keyword is normalised to "" so that later requests and export parameters
            // never carry null.
            keywords = "";
        }
        // When the extra is absent, the filter mode defaults to 1.
        filtermode = intent.getIntExtra("isquanwen", 1);
        // TextUtils.equals handles a null source. Sources "0" and "search" open tab 0 with type 2,
        // "1" opens tab 0 with type 2, and "2" opens tab 1 with type 3. Any other source keeps the
        // defaults: tab 0, type 2.
        if (TextUtils.equals("0", fromSource) || TextUtils.equals("search", fromSource)) {
            currentMsgType = 0;
            type = 2;
        } else if (TextUtils.equals("1", fromSource)) {
            currentMsgType = 0;
            tvTittle.setText("招标查询");
            // Tender search shares type 2 with the combined search.
            type = 2;
        } else if (TextUtils.equals("2", fromSource)) {
            currentMsgType = 1;
            tvTittle.setText("中标查询");
            // Bid search starts on tab 1 with type 3.
            type = 3;
        }
    }

    //初始化其他view
    private void initOtherView() {
        searchNotNetwork.findViewById(com.vector.update_app.R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuryingPointUtil.saveRefreshPagePoint(true);
                // A retry always restarts from page 1.
                currPage = 1;
                requestData(type, true);
            }
        });
    }

    private void initMagicIndicator() {
        // The tab bar only appears for sources "search" and "0". The order of the list must match
        // the currentMsgType indices used throughout, including getTabName.
        if ("search".equals(fromSource) || "0".equals(fromSource)) {
            magicIndicator.setVisibility(View.VISIBLE);
            ArrayList<String> mDataList2 = new ArrayList<>();
            mDataList2.add("实时招标");//0
            mDataList2.add("全国中标");//1
            mDataList2.add("采购意向");//2
            mDataList2.add("拟在建");//3
            mDataList2.add("企业");//4
            mDataList2.add("行业展会");//5
            TittleNavigatorAdapter adapter = new TittleNavigatorAdapter(mDataList2, 2f, 20f,
                    4f, 15f,
                    true);
            CommonNavigator commonNavigator = new CommonNavigator(this);

            commonNavigator.setAdapter(adapter);
            adapter.setTitleClick((view, position) -> {
                onMsgTypeSelected(commonNavigator, view, position);
            });
            magicIndicator.setNavigator(commonNavigator);
            // defaultFlag 1 opens the enterprise tab (index 4) with type 12. The state is set
            // before updateMenu so that the menu reflects tab 4.
            if (defaultFlag == 1) {
                type = 12;
                currentMsgType = 4;
                commonNavigator.onPageSelected(4);
                updateMenu();
            }
        }
    }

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
                return bean.getItemType() == TenderDetailBean.TENDER_TEXT || bean.getItemType() == TenderDetailBean.TENDER_TEXT_TOP;
            case 1:
                return bean.getItemType() == TenderDetailBean.TENDER_TEXT_WIN || bean.getItemType() == TenderDetailBean.TENDER_TEXT_WIN_TOP;
            case 2:
                return bean.getItemType() == TenderDetailBean.PURCHASE_PURPOSE;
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

    TextView keywordView;

    /**
     * Pushes the stored area of the current type into its popup before it opens. Without this, a
     * popup shared across reopenings could show an old selection.
     */
    private void setDiffAreaPopSelectData() {
        if (currentMsgType == 0)
            tenderAreaPopup.setSelectedData(tenderAreaId, null);
        else if (currentMsgType == 1)
            bidAreaPopup.setSelectedData(bidAreaId, null);
        else if (currentMsgType == 2)
            purchaseAreaPopup.setSelectedData(purchaseAreaId, null);
        else if (currentMsgType == 3)
            projectAreaPopup.setSelectedData(projectAreaId, null);
        else if (currentMsgType == 4)
            enterpriseAreaPopup.setSelectedData(enterpriseAreaId, Boolean.FALSE);
        else if (currentMsgType == 5)
            exhibitionAreaPopup.setSelectedData(exhibitionAreaId, null);
    }

    /**
     * Replaces the keyword list instead of appending, so it reflects only the latest settings. An
     * empty keywords string still gives one empty entry, so the size is 1, not 0.
     */
    private void onSubSettingResult(Object data) {
        settingBean = (SubSettingBean) data;
        String[] split = settingBean.keywords.split(",");
        keyWordList.clear();
        keyWordList.addAll(Arrays.asList(split));
    }

    /**
     * 记录当前信息类型是否使用默认时间类型
     */
    private void setIsDefaultTimeType(boolean isDefaultTimeType) {
        // Type 4 is skipped, so calls while on the enterprise tab are ignored.
        if (currentMsgType == 0)
            tenderIsDefaultTimeType = isDefaultTimeType;
        else if (currentMsgType == 1)
            bidIsDefaultTimeType = isDefaultTimeType;
        else if (currentMsgType == 2)
            purchaseIsDefaultTimeType = isDefaultTimeType;
        else if (currentMsgType == 3)
            projectIsDefaultTimeType = isDefaultTimeType;
        else if (currentMsgType == 5)
            exhibitionIsDefaultTimeType = isDefaultTimeType;
    }

    /**
     * Both "0" and "search" map to the same page. Any other source sets the page id to null.
     */
    private void setPageId() {
        String pageId = null;
        if ("0".equals(fromSource) || TextUtils.equals("search", fromSource))
            pageId = "/searchPage/bigResult";
        else if ("1".equals(fromSource))
            pageId = "/searchPage/tenderIcon";
        else if ("2".equals(fromSource))
            pageId = "/searchPage/winbidIcon";
        PageId.INSTANCE.setCurrentPageId(pageId);
    }

    /**
     * The exhibition popup takes an int, so msgCount must then parse as an integer, or
     * Integer.parseInt throws NumberFormatException.
     */
    private void setScreenCount(PartShadowPopupView screenPopup, String msgCount) {
        if (screenPopup == null || msgCount == null) return;
        if (screenPopup instanceof ScreenPopupView)
            ((ScreenPopupView) screenPopup).setShowMsgCount(msgCount);
        else if (screenPopup instanceof ExhibitionScreenPop)
            ((ExhibitionScreenPop) screenPopup).setMsgCount(Integer.parseInt(msgCount));
    }

    /**
     * Only types 0 to 2 have stored time types and dates. Other types leave the popup untouched.
     */
    private void setTimeSelectedData(TimeCyclePopup timePopup) {
        if (currentMsgType == 0) {
            timePopup.setSelectedData(String.valueOf(tenderTimeType), tenderStartDate, tenderEndDate);
        } else if (currentMsgType == 1) {
            timePopup.setSelectedData(String.valueOf(bidTimeType), bidStartDate, bidEndDate);

        } else if (currentMsgType == 2) {
            timePopup.setSelectedData(String.valueOf(purchaseTimeType), purchaseStartDate, purchaseEndDate);

        }
    }

    /**
     * Acts as a toggle: a second tap on the same tab closes the popup.
     */
    private void showAreaPopup(ProjectSelectorPopwindow areaPopup) {
        if (areaPopup == null) return;
        if (areaPopup.isShow()) {
            areaPopup.dismiss();
        } else {
            setDiffAreaPopSelectData();
            areaPopup.show();
        }
    }

    /**
     * Builds a new popup on every call, which is why it is destroyed on dismiss. Needs
     * searchListWindow to be set already, since its area list seeds the popup.
     */
    private void showBottomSelectArea() {
        CommonSelectAreaPop areaPopup = new CommonSelectAreaPop(this,
                null, searchListWindow.getAreaList(), false, false, false, true,
                 false, false,
                new Function0<kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke() {
                        return null;
                    }
                }, new Function1<ArrayList<ProvincesBean>, Unit>() {
            @Override
            public Unit invoke(ArrayList<ProvincesBean> data) {
                // A null result leaves the previous area selection as it was.
                if (data != null) {
                    provincesBeanList = data;
                    searchListWindow.setArea(provincesBeanList);
                    listAdapter.notifyDataSetChanged();
                }
                return null;
            }
        });
        new XPopup.Builder(SearchListActivity.this)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                .asCustom(areaPopup)
                .show();
    }

    /**
     * appService can be unset if injection did not happen, and then no countdown is shown.
     */
    private void showCountDownView() {
        if (appService != null)
            appService.showFloatWindow(2, this, data -> refreshSubsidyCountDown(data));
    }

    private void showDiffAreaPopup() {
        if (currentMsgType == 0)
            showAreaPopup(tenderAreaPopup);
        else if (currentMsgType == 1)
            showAreaPopup(bidAreaPopup);
        else if (currentMsgType == 2)
            showAreaPopup(purchaseAreaPopup);
        else if (currentMsgType == 3)
            showAreaPopup(projectAreaPopup);
        else if (currentMsgType == 4)
            showAreaPopup(enterpriseAreaPopup);
        else if (currentMsgType == 5)
            showAreaPopup(exhibitionAreaPopup);
    }

    private void showDiffScreenPopup() {
        if (currentMsgType == 0)
            showScreenPopup(tenderScreenPopup);
        else if (currentMsgType == 1)
            showScreenPopup(bidScreenPopup);
        else if (currentMsgType == 2)
            showScreenPopup(purchaseScreenPopup);
        else if (currentMsgType == 3)
            showScreenPopup(projectScreenPopup);
        else if (currentMsgType == 5)
            showScreenPopup(exhibitionScreenPopup);
    }

    private void showDiffTimePopup() {
        if (currentMsgType == 0) {
            showTimePopup(tenderTimeCyclePopup);
        } else if (currentMsgType == 1) {
            showTimePopup(bidTimeCyclePopup);
        } else if (currentMsgType == 2) {
            showTimePopup(purchaseTimeCyclePopup);
        } else if (currentMsgType == 5)
            showTimePopup(exhibitionTimeCyclePopup);
    }

    /**
     * The footer view is inflated once and reused. Its text is reset on every call because the
     * message type may have changed.
     */
    private void showLessFooterView() {
        if (lessView == null) {
            lessView = getLayoutInflater().inflate(R.layout.layout_search_less_view, null, false);
            keywordView = lessView.findViewById(R.id.less_tv);
        }
        if (currentMsgType == 3) {
            keywordView.setText("无更多信息\n修改搜索范围或搜索别的词试试吧");
        } else if (currentMsgType == 4)
            keywordView.setText("已为您显示近三年的信息");
        else if (currentMsgType == 5) {
            keywordView.setText("无更多信息");
        } else {
            String diffTimeName = "";
            // Placeholder labels such as "不限", "近一年" and "时间" are dropped so the footer shows the
            // generic text instead of naming them.
            if (!TextUtils.isEmpty(getDiffTimeName()) && !"不限".equals(getDiffTimeName()) &&
                    !"近一年".equals(getDiffTimeName()) && !"时间".equals(getDiffTimeName()))
                diffTimeName = getDiffTimeName();
            String text = TextUtils.isEmpty(diffTimeName) ? "无更多信息，修改时间范围或搜索别的词试试"
                    : "<font color=\"#1C448B\">" + diffTimeName + "</font>无更多信息<br>修改时间范围或搜索别的词试试吧";
            keywordView.setText(HtmlUtil.loadHtml(text));
        }
        // Old footers are removed first, so repeated calls never stack several footers.
        listAdapter.removeAllFooterView();
        listAdapter.addFooterView(lessView);
    }

    private void showPup() {
        StatisticsUtil.statistics(105210);
        // Source "0" takes the keyword from the general-user field, and every other source takes
        // it from tv_keyword.
        String keyword = "0".equals(fromSource) ? generalUserTv.getText().toString() : tv_keyword.getText().toString();
        searchListWindow = new SearchListWindow(this, selectAreaId, keyword);
        // Outside touch and back press cannot close this window, so it has to be closed from
        // inside.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(searchListWindow)
                .show();
    }

    private void showScreenPopup(PartShadowPopupView screenPopup) {
        if (screenPopup == null) return;
        if (screenPopup.isShow()) {
            screenPopup.dismiss();
        } else {
            // The count is refreshed on every open, and the exhibition screen code is passed
            // whatever the current type.
            getScreenListCount(getDiffParamPre(), exhibitionScreenCode);
            if (screenPopup instanceof ExhibitionScreenPop)
                ((ExhibitionScreenPop) screenPopup).setSelectedCode(exhibitionScreenCode);
            screenPopup.show();
        }
    }

    private void showBottomPop() {
        // When the bottom window is turned off, the countdown is shown right away instead of after
        // that window closes.
        if (!CommonConstants.search_bottom_biew || UserInfoManager.getInstance().getUserInfo().enterpriseSubGroupSwitch) {
            if (type == 2 || type == 3)
                showCountDownView();
            return;
        }
        String keyWord;
        if ("0".equals(fromSource))
            keyWord = generalUserTv.getText().toString();
        else keyWord = tv_keyword.getText().toString();
        if (TextUtils.isEmpty(keyWord)) return;
        // 关键词数量、长度、缓存标记及过滤词都满足条件时才弹出底部窗口
        if (keyWordList.size() < 5 && keyWord.length() <= 6 && !keyWordList.contains(keyWord)
                && !SPUtils.getInstance().getBoolean(keyWord) && !RegexUtil.containKeywords(keyWord)) {
            // settingBean must already be loaded here, because it is read without a null check.
            boolean isBottomAreaSetting = !TextUtils.isEmpty(settingBean.freeArea);
            // Created once and reused afterwards. Later calls only refresh its parameters, and
            // only while it is hidden.
            if (searchBottomWindow == null) {
                // The message type is passed 1-based, so tender (0) is sent as "1".
                searchBottomWindow = new SearchBottomWindow(this, !notificationsEnabled(), String.valueOf(currentMsgType + 1));
                searchBottomWindow.setParams(keyWord, selectAreaId, isBottomAreaSetting);
                new XPopup.Builder(this)
                        .hasShadowBg(false)

                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                // The countdown waits until the bottom window is dismissed, so the
                                // two never overlap.
                                if (type == 2 || type == 3)
                                    showCountDownView();
                            }
                        })
                        .asCustom(searchBottomWindow)
                        .show();
            } else {
                if (!searchBottomWindow.isShow()) {
                    searchBottomWindow.setParams(keyWord, selectAreaId, isBottomAreaSetting);
                    searchBottomWindow.show();
                }
            }
            // Hides the countdown while the bottom window is up.
            if (type == 2 || type == 3)
                left_subsidy_countdown.setVisibility(View.GONE);
        }
    }

    private void showTimePopup(ExhibitionTimePop timeCyclePopup) {
        if (timeCyclePopup == null) return;
        if (timeCyclePopup.isShow()) {
            timeCyclePopup.dismiss();
        } else {
            timeCyclePopup.show();
        }
    }

    /**
     * Toggles selection of the exportable rows on the current page only. Rows that cannot be
     * exported are never changed.
     */
    private void toggleCurrentPageSelection() {
        if (listAdapter == null || listAdapter.getData() == null) return;
        boolean nextState = !allSelectCurrentPage;
        // Logs the state the user is moving to, before any row changes.
        BuryingPointUtil.save(3000601206L, "{\"state\":" + nextState + "}");
        ArrayList<TenderDetailBean> targetList = new ArrayList<>();
        for (TenderDetailBean item : listAdapter.getData()) {
            if (isExportSelectableItem(item))
                targetList.add(item);
        }
        // With nothing selectable, only the counters and labels are refreshed.
        if (targetList.isEmpty()) {
            updateExportSelectedState();
            return;
        }
        // If every selectable row is already selected, all are cleared. Otherwise the remaining
        // ones are selected.
        if (allSelectCurrentPage) {
            for (TenderDetailBean item : targetList)
                item.selected = false;
            listAdapter.notifyDataSetChanged();
            updateExportSelectedState();
        } else {
            for (TenderDetailBean item : targetList) {
                if (!item.selected)
                    item.selected = true;
            }
            listAdapter.notifyDataSetChanged();
            updateExportSelectedState();
        }
    }

    /**
     * Export is offered only for types 0 to 2. While clickExportOrCancel is set, the current
     * visibility of the export entry is left as it is.
     */
    private void updateExportEntryState() {
        if (currentMsgType == 0 || currentMsgType == 1 || currentMsgType == 2) {
            if (!clickExportOrCancel)
                exportLayout.setVisibility(View.VISIBLE);
        } else exportLayout.setVisibility(View.GONE);
    }

    private void updateExportResultText() {
        exportNumTv.setText("已为您查询到 " + resultCount + " 条商机信息");
    }

    /**
     * Recounts from the adapter data every time instead of keeping a running total, so the count
     * cannot drift from the rows.
     */
    private void updateExportSelectedState() {
        int selectableSize = 0;
        selectedNum = 0;
        if (listAdapter != null && listAdapter.getData() != null) {
            for (TenderDetailBean item : listAdapter.getData()) {
                if (!isExportSelectableItem(item)) continue;
                selectableSize++;
                if (item.selected)
                    selectedNum++;
            }
        }
        // Requires at least one selectable row, so an empty page never shows as fully selected.
        // For example, 3 of 3 selectable rows gives true, and 0 of 0 gives false.
        allSelectCurrentPage = selectableSize > 0 && selectedNum == selectableSize;
        ivSelectedCurrentPage.setSelected(allSelectCurrentPage);
        tvSelectedNum.setText("已选" + selectedNum + "条");
        disposeShowExport(listAdapter != null && !listAdapter.getData().isEmpty());
    }
    MyHandler messageHandler;

    @Override
    public void hideLoading() {
        hideLoadingV();
    }

    /**
     * 导航栏功能项目显示样式逻辑
     */
    private void updateMenu() {
        // Type 3 shows project stage and type filters. Type 4 shows the business type filter with
        // slots three and four hidden. Type 5 and all other types show the time filter.
        if (currentMsgType == 3) {
            commonTitleLayout.setShowThirdContainer(true);
            commonTitleLayout.setShowFourContainer(true);
            Pair<String, Integer> stageName = getTitleShowName(TextUtils.isEmpty(xmjd), xmjd, "项目阶段");
            commonTitleLayout.setSecondContent(stageName.first, ContextCompat.getColor(this, projectChooseStage ? R.color.blue : R.color.color_4C4C4C));
            commonTitleLayout.setShowSecondRightDrawable(projectChooseStage ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
            Pair<String, Integer> typeName = getTitleShowName(TextUtils.isEmpty(xmlxName), xmlxName, "项目类型");
            commonTitleLayout.setThirdContent(typeName.first, ContextCompat.getColor(this, projectChooseType ? R.color.blue : R.color.color_4C4C4C));
            commonTitleLayout.setShowThirdRightDrawable(projectChooseType ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
        } else if (currentMsgType == 4) {
            commonTitleLayout.setShowFirstContainer(true);
            commonTitleLayout.setShowSecondContainer(true);
            commonTitleLayout.setSecondContent(enterpriseBusinessTypeName, ContextCompat.getColor(this, enterpriseChooseType ? R.color.blue : R.color.color_4C4C4C));
            commonTitleLayout.setShowSecondRightDrawable(enterpriseChooseType ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
            commonTitleLayout.setShowThirdContainer(false);
            commonTitleLayout.setShowFourContainer(false);
        } else if (currentMsgType == 5) {
            commonTitleLayout.setShowFirstContainer(true);
            commonTitleLayout.setShowSecondContainer(true);
            commonTitleLayout.setShowThirdContainer(false);
            commonTitleLayout.setShowFourContainer(true);
            commonTitleLayout.setSecondContent(getDiffTimeName(), ContextCompat.getColor(this, getDiffChooseTime() ? R.color.blue : R.color.color_4C4C4C));
            commonTitleLayout.setShowSecondRightDrawable(getDiffChooseTime() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
        } else {
            commonTitleLayout.setShowThirdContainer(false);
            commonTitleLayout.setShowFourContainer(true);
            commonTitleLayout.setSecondContent(getDiffTimeName(), ContextCompat.getColor(this, getDiffChooseTime() ? R.color.blue : R.color.color_4C4C4C));
            commonTitleLayout.setShowSecondRightDrawable(getDiffChooseTime() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
        }

        // Every type shows an area. An empty name falls back to "全国", and blue marks an active
        // choice.
        Pair<String, Integer> areaName = getTitleShowName(TextUtils.isEmpty(getDiffAreaName()), getDiffAreaName(), "全国");
        commonTitleLayout.setFirstContent(areaName.first, ContextCompat.getColor(this, getDiffChooseArea() ? R.color.blue : R.color.color_4C4C4C), areaName.second);
        commonTitleLayout.setShowFirstRightDrawable(getDiffChooseArea() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);

        Pair<String, Integer> screenName = getTitleShowName(TextUtils.isEmpty(exhibitionScreenFirstSelectedName), exhibitionScreenFirstSelectedName, "行业筛选");
        // The fourth slot shows the industry filter text only for type 5, but its colour and arrow
        // are still updated for every type.
        commonTitleLayout.setFourthContent(currentMsgType == 5 ? screenName.first : null, ContextCompat.getColor(this, getDiffChooseScreen() ? R.color.blue : R.color.color_4C4C4C));
        commonTitleLayout.setShowFourthRightDrawable(getDiffChooseScreen() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon,0);

    }

    /**
     * 列表 不可用网络 加载中
     */
    private void updatePageNetworkState(int pageNetworkState) {
        // Any exception while switching views is printed and dropped, so the page may be left in
        // its previous state.
        try {
            // With data already on screen, state 2 only overlays the loading indicator and leaves
            // the list, title and no-network views as they are. Otherwise 0 and 3 show the
            // no-network view, 1 shows the list and title bar, and 2 shows the full-page loading
            // view.
            if (isHaveData && pageNetworkState == 2) {
                showLoadingV();
            } else {
                hideLoadingV();
                if (pageNetworkState == 0 || pageNetworkState == 3) {
                    BuryingPointUtil.saveRefreshPagePoint(false);
                }
                searchNotNetwork.setVisibility(pageNetworkState == 0 || pageNetworkState == 3 ? View.VISIBLE : View.GONE);
                srl_search.setVisibility(pageNetworkState == 1 ? View.VISIBLE : View.GONE);
                commonTitleLayout.setVisibility(pageNetworkState == 1 ? View.VISIBLE : View.GONE);
                if (pageNetworkState == 2) {
                    // The loading animation is only loaded when state 2 makes the loading view
                    // visible.
                    ImageView loadingImageView = ll_loading.findViewById(R.id.loading);
                    ImageLoader.Companion.loadImage(loadingImageView, R.drawable.loading, true);
                }
                ll_loading.setVisibility(pageNetworkState == 2 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Unit clearAiSearchBanner() {
        aiSearchBanner = null;
        return Unit.INSTANCE;
    }

    @Override
    public void finish() {
        super.finish();
        // Queued handler messages are removed once the activity finishes so none run against a
        // closing page.
        if (messageHandler != null) messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 左下角倒计时
     */
    private void refreshSubsidyCountDown(Object o) {
        // The window data can arrive after the activity is destroyed, so view work is skipped
        // then.
        if (isDestroyed()) return;
        // The argument must be a List of FloatWindow or null, and only its first entry is read.
        List<FloatWindow> floatWindowList = (List<FloatWindow>) o;
        if (floatWindowList != null && !floatWindowList.isEmpty() && floatWindowList.get(0).getOldProperty() != null) {

            // Countdown type 1 is never shown in this corner.
            if (floatWindowList.get(0).getOldProperty().getCountDownType() == 1) {
                return;
            }

            OldFloatWindow property = floatWindowList.get(0).getOldProperty();
            // Both times are whole seconds as decimal strings, and a non-numeric value throws
            // here. Example: end 1000 and current 940 leave 60 s, so the timer runs 60000 ms with
            // a tick every 100 ms.
            long endTime = Long.parseLong(property.getActivityEndTime());
            long currentTime = Long.parseLong(property.getCurrentTime());
            long remainingTime = endTime - currentTime;

            // A remaining time of zero or less changes nothing, so a countdown already showing
            // stays visible.
            if (remainingTime > 0) {
                if (property.getShowCountDown()) {
                    // A view that is already visible returns early so repeated pushes don't
                    // restart the running countdown.
                    if (left_subsidy_countdown.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    //显示
                    left_subsidy_countdown.setVisibility(View.VISIBLE);
                    //默认图大小
                    left_subsidy_countdown.setImageSize(floatWindowList.get(0).getWidth(), floatWindowList.get(0).getHeight());
                    //图片
                    left_subsidy_countdown.setPictureUrl1(floatWindowList.get(0).getPictureUrl());
                    //停止
                    if (timer != null) {
                        // Cancel the previous timer first so two timers never drive the same view.
                        timer.cancel();
                    }
                    //启动
                    timer = new ActivityCountTimer(remainingTime * 1000L, 100L, left_subsidy_countdown, true);
                    if (timer != null) {
                        timer.start();
                    }
                } else {
                    //隐藏
                    left_subsidy_countdown.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void bulkExportSearchPurchase(int resultMaxCount, String keyWord, String selectedOption, String projectStage) {
        // Export mode is left before the tip popup appears, on success and on failure alike.
        exitExportMode();
        CommonExportTipPop commonExportTipPop = new CommonExportTipPop(this,
                "数据正在导出中...",
                "导出成功后，可到【我的-我的下载】中查看",
                "【我的-我的下载】",
                "继续浏览信息",
                "查看下载文件",
                true,
                R.color.color_4C4C4C,
                R.color.blue,
                R.dimen.sp_15,
                true,
                integer -> {
                    // Only result 2 opens the download list. Any other value does nothing here.
                    if (integer == 2) {
                        ARouter.getInstance().build("/module_me/activity/MyDownloadActivity").navigation();
                    }
                    return Unit.INSTANCE;
                });
        // The popup ignores outside taps and the back key, so it closes only through its own
        // buttons.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(commonExportTipPop)
                .show();
    }

    @Override
    public void bulkExportIndexSearch(int resultMaxCount, String keyWord, String selectedOption, String projectStage) {
        exitExportMode();
        CommonExportTipPop commonExportTipPop = new CommonExportTipPop(this,
                "数据正在导出中...",
                "导出成功后，可到【我的-我的下载】中查看",
                "【我的-我的下载】",
                "继续浏览信息",
                "查看下载文件",
                true,
                R.color.color_4C4C4C,
                R.color.blue,
                R.dimen.sp_15,
                true,
                integer -> {
                    if (integer == 2) {
                        ARouter.getInstance().build("/module_me/activity/MyDownloadActivity").navigation();
                    }
                    return Unit.INSTANCE;
                });
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(commonExportTipPop)
                .show();
    }

    @Override
    public void bulkExportFail(CheckResponse checkResponse) {
        exitExportMode();
        // The failure helper receives the area id of the current list type.
        ExportFailPopupHelper.INSTANCE.handle(this, appService, getDiffAreaId(), checkResponse);
    }

    /* EventBus 事件监听 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusBean eventBus) {
        //左下角倒计时 显示或隐藏
        if (eventBus.getEventTag() == EventBusTag.ACTIVE_CLOSE || eventBus.getEventTag() == EventBusTag.ACTIVE_START) {
            if (eventBus.getEventTag() == EventBusTag.ACTIVE_START) {
                showCountDownView();
            } else {
                if (timer != null) {
                    timer.onFinish();
                }
                if (left_subsidy_countdown != null && left_subsidy_countdown.getVisibility() == View.VISIBLE) {
                    left_subsidy_countdown.setVisibility(View.GONE);
                }
            }
            return;
        }

        // Tags 12, 13 and 64 carry a positive id and match it as a decimal string against
        // different fields (contentid, contentId, id). Every matching row is updated, not just the
        // first.
        if (eventBus.getEventTag() == EventBusTag.REFRESH_READ_ZB && eventBus.getMessageLong() > 0) {
            if (listAdapter == null) {
                return;
            }
            for (TenderDetailBean tenderDetailBean : listAdapter.getData()) {
                if (String.valueOf(eventBus.getMessageLong()).equals(tenderDetailBean.contentid)) {
                    if (tenderDetailBean.showNewIcon) {
                        tenderDetailBean.showNewIcon = false;
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (eventBus.getEventTag() == EventBusTag.REFRESH_READ_PROJECT && eventBus.getMessageLong() > 0) {
            if (listAdapter == null) {
                return;
            }
            for (TenderDetailBean tenderDetailBean : listAdapter.getData()) {
                if (String.valueOf(eventBus.getMessageLong()).equals(tenderDetailBean.contentId)) {
                    if (tenderDetailBean.showNewIcon) {
                        tenderDetailBean.showNewIcon = false;
                        // Only tag 13 also lifts the cover on the matched row.
                        tenderDetailBean.coverUp = false;
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (eventBus.getEventTag() == EventBusTag.REFRESH_READ_PURCHASE_PURPOSE && eventBus.getMessageLong() > 0) {
            if (listAdapter == null) {
                return;
            }
            for (TenderDetailBean tenderDetailBean : listAdapter.getData()) {
                if (String.valueOf(eventBus.getMessageLong()).equals(tenderDetailBean.id)) {
                    if (tenderDetailBean.showNewIcon) {
                        tenderDetailBean.showNewIcon = false;
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (eventBus.getEventTag() == EventBusTag.SUP_CONFIGURE_UPDATED) {
            if (businessSubService != null) {
                // Tag 34 reloads the subscription settings, restarts paging at 1 and clears the
                // area id of the current list type. Type 4 has no area id to clear.
                settingBean = businessSubService.getSubSetinfo("1");
            }
            currPage = 1;
            if (currentMsgType == 0){
                tenderAreaId = "";
            }else if (currentMsgType == 1){
                bidAreaId = "";
            }else if (currentMsgType == 2){
                purchaseAreaId = "";
            }else if (currentMsgType == 3){
                projectAreaId = "";
            }else if (currentMsgType == 5){
                exhibitionAreaId = "";
            }
            // A new search starts only while the page is resumed. Otherwise only the reset state
            // is kept.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                searchSubmit();
            }
        } else if (eventBus.getEventTag() == EventBusTag.PAY_STATE) {
            // Tag 9 closes any open screen popup and turns off its become-VIP prompt in both
            // popups.
            if (tenderScreenPopup != null) {
                if (tenderScreenPopup.isShow()) {
                    tenderScreenPopup.dismiss();
                }
                tenderScreenPopup.setShowBecomeVip(false);
            }
            if (bidScreenPopup != null) {
                if (bidScreenPopup.isShow()) {
                    bidScreenPopup.dismiss();
                }
                bidScreenPopup.setShowBecomeVip(false);
            }
        }else if (eventBus.getEventTag() == EventBusTag.REFRESH_READ_ENTERPRISE && currentMsgType == 4) {
            if (listAdapter == null) {
                return;
            }
            for (TenderDetailBean tenderDetailBean : listAdapter.getData()) {
                if (eventBus.getMessageString().equals(tenderDetailBean.companyName)) {
                    if (tenderDetailBean.showNewIcon) {
                        tenderDetailBean.showNewIcon = false;
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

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
        // A null fromSource is treated as "" and logs the default event.
        switch (fromSource == null ? "" : fromSource) {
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
                // onSubSettingResult receives the configuration result. Nothing is requested when the
                // service was not injected.
                businessSubService.getSubConfigure(SPUtils.getInstance().getOpenId(), "1", this::onSubSettingResult, null);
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
                    BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, exposureJson);
                }

                // Only itemType 1 rows get the extra first-bid and bidding-enterprise points.
                if (listAdapter.getItem(i).itemType == TenderDetailBean.TENDER_TEXT) {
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
                case TYPE_AREA:
                    //地区
                    boolean tenderAreaNameNullOrEmpty = TextUtils.isEmpty(getDiffAreaName());
                    // With no chosen area the title falls back to "全国". The pair's second value is
                    // passed through to setFirstContent.
                    Pair<String, Integer> diffAreaPair = getTitleShowName(tenderAreaNameNullOrEmpty, getDiffAreaName(), "全国");
                    commonTitleLayout.setFirstContent(diffAreaPair.first, ContextCompat.getColor(SearchListActivity.this, getDiffChooseArea() ? R.color.blue : R.color.color_4C4C4C), diffAreaPair.second);
                    commonTitleLayout.setShowFirstRightDrawable(getDiffChooseArea() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;
                case TYPE_TIME:
                    //时间
                    commonTitleLayout.setSecondContent(getDiffTimeName(), ContextCompat.getColor(SearchListActivity.this, getDiffChooseTime() ? R.color.blue : R.color.color_4C4C4C));
                    commonTitleLayout.setShowSecondRightDrawable(getDiffChooseTime() ? R.drawable.drop_down_blue_icon : R.drawable.drop_down_icon);
                    break;
                case TYPE_SCREEN:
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
                case TYPE_AREA:
                    commonTitleLayout.setShowFirstRightDrawable(R.drawable.drop_up_blue_icon);
                    commonTitleLayout.setFirstTvContent(null, ContextCompat.getColor(SearchListActivity.this, R.color.blue));
                    break;
                case TYPE_TIME:
                    commonTitleLayout.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon);
                    commonTitleLayout.setSecondContent(null, ContextCompat.getColor(SearchListActivity.this, R.color.blue));
                    break;
                case TYPE_SCREEN:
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
                    resultCount = parsedResultCount;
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
}
