package com.eltarix.yfb.ui.search;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.adapter.TittleNavigatorAdapter;
import com.eltarix.common_base.base.base_kotlin.ScreenData;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.weight.AreaSelectorPopwindow;
import com.eltarix.common_base.weight.CommonTitleLayout;
import com.eltarix.common_base.weight.ProjectSelectorPopwindow;
import com.eltarix.common_base.weight.ScreenPopupView;
import com.eltarix.common_base.weight.TimeCyclePopup;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.CustomToast;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.BusinessTypePop;
import com.eltarix.yfb.weight.SearchBottomWindow;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter> implements SearchListContract.View, View.OnClickListener, BaseExposureRecyclerView.ExposureListener {

    private int type = 2;
    //查询词
    private String keywords = "";
    //查询类型
    int searchType;

    private boolean isParticiple = true;
    private int infoType = 0;
    private int noticeType = 0;

    private long resultCount;
    //是否过滤为全文
    private int filtermode;

    private BusinessTypePop businessTypePop;


    /**
     * 列表适配器
     */
    private SearchListAdapter listAdapter;

    //地区弹窗
    private AreaSelectorPopwindow tenderAreaPopup;
    private AreaSelectorPopwindow bidAreaPopup;
    private AreaSelectorPopwindow purchaseAreaPopup;
    private AreaSelectorPopwindow exhibitionAreaPopup;
    private AreaSelectorPopwindow projectAreaPopup;
    private ProjectSelectorPopwindow enterpriseAreaPopup;
    //服务
    @Autowired(name = "/business/service/BusinessService")
    BusinessService businessService;

    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;

    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    //高级筛选框
    SearchBottomWindow searchBottomWindow;

    @BindView(R.id.search_not_network)
    ConstraintLayout searchNotNetwork;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    //默认查询
    @Autowired
    int defaultFlag = 0;
    @Autowired
    String diffPath = null;
    @Autowired
    String fromSource;//来源 1招标 2中标 search/0 综合查询
    private boolean isBrandPayLog;

    //通用标题
    @BindView(R.id.common_titlebar)
    CommonTitleLayout commonTitleLayout;
    @BindView(R.id.general_user_search_tv)
    TextView generalUserTv;
    @BindView(com.vector.update_app.R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_keyword)
    BLTextView tv_keyword;

    private SubSettingBean settingBean;

    //各类型的起止日期
    private String tenderStartDate;
    private String tenderEndDate;
    private String bidStartDate;
    private String bidEndDate;
    private String purchaseStartDate;
    private String purchaseEndDate;

    //导出
    private int selectedNum = 0;
    private String exportPermissionVersion = "";

    private int currPage = 1;
    private int tenderTimeType = 1;
    private int bidTimeType = 1;
    private int purchaseTimeType = 1;
    //地区id，2703 为全国
    private String tenderAreaId = "2703";
    private String bidAreaId = "2703";
    private String purchaseAreaId = "2703";
    //当前tab
    private int currentMsgType = 0;
    private ScreenRequestParam tenderParam = new ScreenRequestParam();
    private ScreenRequestParam bidParam = new ScreenRequestParam();
    private ScreenRequestParam purchaseParam = new ScreenRequestParam();
    private boolean isInitializePurchaseTimePop;


    private ScreenPopupView getScreenPopup(List<ScreenData> list) {
        return new ScreenPopupView(this, list, appService, businessSubService,
                param -> onScreenClicked(param),
                param -> onScreenLookResult(param),
                () -> null);
    }

    //来源转换为搜索类型
    private String getSearchType() {
        String typeCode;
        // fromSource must be set before this runs, because a switch on a null String throws
        // NullPointerException. Values not listed map to an empty type code.
        switch (fromSource) {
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
        return new TimeCyclePopup(this, getTimeOriginalData(), 1, true, 0,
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
        // The "from" extra may be absent, leaving fromSource null. getSearchType and
        // handleExportEntryClick both need it to be non-null.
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

}
