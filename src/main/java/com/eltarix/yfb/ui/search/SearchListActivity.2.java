package com.eltarix.yfb.ui.search;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.eltarix.common_base.base.base_kotlin.ExhibitionScreenFirst;
import com.eltarix.common_base.base.base_kotlin.ExportEnumType;
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam;
import com.eltarix.common_base.callback.SearchSubmitInterface;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.weight.AreaSelectorPopwindow;
import com.eltarix.common_base.weight.ProjectSelectorPopwindow;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.ProductParamsBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.ExhibitionScreenPop;
import com.eltarix.yfb.weight.ExhibitionTimePop;
import com.eltarix.yfb.weight.SearchBottomWindow;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter> implements SearchListContract.View, View.OnClickListener, BaseExposureRecyclerView.ExposureListener {

    @Autowired
    String fromSource;

    private String exportPermissionVersion = "";
    private String projectAreaName;
    private String purchaseAreaName;
    private String exhibitionAreaName;
    private String enterpriseAreaName;

    /**
     * Tender, bid and purchase start on time type 1 with name "近一个月"; project starts on 0 with
     * "不限". Each type and its name must be changed together.
     */
    private int tenderTimeType = 1;
    private int bidTimeType = 1;
    private int purchaseTimeType = 1;
    private int projectTimeType = 0;

    private String tenderTimeName = "近一个月";
    private String bidTimeName = "近一个月";
    private String purchaseTimeName = "近一个月";
    private String projectTimeName = "不限";
    private String exhibitionTimeName = "开展时间";


    /**
     * type picks which list API and tracking fields are used (2, 3, 5, 10, 11 and others),
     * separately from currentMsgType, which indexes the per-list filter fields.
     */
    private int type = 2;

    private int noticeType = 0;
    private int infoType = 0;
    private boolean isParticiple = true;//分词搜索

    int searchType;
    private int filtermode;

    private String keywords = "";//搜索关键字

    /**
     * Every list starts on the same area id and keeps its own copy, so changing one list's area
     * leaves the others untouched.
     */
    private String tenderAreaId = "2703";
    private String bidAreaId = "2703";
    private String purchaseAreaId = "2703";
    private String projectAreaId = "2703";
    private String exhibitionAreaId = "2703";
    private String enterpriseAreaId = "2703";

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


    private ProductParamsBean productParamsBean = new ProductParamsBean();
    /**
     * currentMsgType values 0 to 5 select the tender, bid, purchase, project, enterprise and
     * exhibition fields in the getters below.
     */
    private int currentMsgType = 0;
    private String xmjd;
    private String xmlx;

    private ScreenRequestParam tenderParam = new ScreenRequestParam();
    private ScreenRequestParam bidParam = new ScreenRequestParam();
    private ScreenRequestParam purchaseParam = new ScreenRequestParam();
    private ScreenRequestParam projectParam = new ScreenRequestParam();
    /**
     * The Pre params hold the last saved filter state per list, separate from the live params
     * above.
     */
    private ScreenRequestParam tenderParamPre = new ScreenRequestParam();
    private ScreenRequestParam bidParamPre = new ScreenRequestParam();
    private ScreenRequestParam purchaseParamPre = new ScreenRequestParam();
    private ScreenRequestParam projectParamPre = new ScreenRequestParam();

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

    @BindView(R.id.srl_search)
    SmartRefreshLayout srl_search;

    private SearchListAdapter listAdapter;

    SearchBottomWindow searchBottomWindow;

    private int selectedNum = 0;
    private boolean clickExportOrCancel = false;

    private boolean allSelectCurrentPage = false;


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

    private String tenderStartDate;
    private String tenderEndDate;

    private String bidStartDate;
    private String bidEndDate;

    private String purchaseStartDate;
    private String purchaseEndDate;

    private String bidAreaName;
    private String tenderAreaName;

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

    /**
     * Page numbers start at 1 and are sent with every count and list request.
     */
    private int currPage = 1;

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
}
