package com.eltarix.yfb.ui.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.noober.background.view.BLTextView;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.HtmlUtil;
import com.eltarix.common_base.util.UserInfoManager;
import com.eltarix.common_base.weight.AreaSelectorPopwindow;
import com.eltarix.common_base.weight.CommonSelectAreaPop;
import com.eltarix.common_base.weight.LeftSubsidyCountDownView;
import com.eltarix.common_base.weight.ProjectSelectorPopwindow;
import com.eltarix.common_base.weight.ScreenPopupView;
import com.eltarix.common_base.weight.TimeCyclePopup;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.Utils.PageId;
import com.eltarix.yfb.Utils.RegexUtil;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.Utils.StatisticsUtil;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.ProvincesBean;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.constants.CommonConstants;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.ExhibitionScreenPop;
import com.eltarix.yfb.weight.ExhibitionTimePop;
import com.eltarix.yfb.weight.SearchBottomWindow;
import com.eltarix.yfb.weight.SearchListWindow;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Search result list. Most state is kept per message type, indexed by currentMsgType, so switching
 * tabs keeps each type's area, time and filter choices.
 */
@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter>
        implements SearchListContract.View, View.OnClickListener
        , BaseExposureRecyclerView.ExposureListener {

    TextView keywordView;
    SearchBottomWindow searchBottomWindow;
    private boolean clickExportOrCancel = false;
    private boolean allSelectCurrentPage = false;
    private int selectedNum = 0;
    /**
     * Only values 2 and 3 show the subsidy countdown window.
     */
    private int type = 2;
    private int tenderTimeType = 1;
    private int bidTimeType = 1;
    private int purchaseTimeType = 1;
    private View lessView;
    private String selectAreaId = "";
    private List<String> keyWordList = new ArrayList<>();

    private SubSettingBean settingBean;
    private SearchListWindow searchListWindow;
    private ArrayList<ProvincesBean> provincesBeanList;
    /**
     * Each message type keeps its own area id, and all start from the same default.
     */
    private String tenderAreaId = "2703";
    private String bidAreaId = "2703";
    private String purchaseAreaId = "2703";
    private String projectAreaId = "2703";
    private String exhibitionAreaId = "2703";
    private String enterpriseAreaId = "2703";
    private ProjectSelectorPopwindow enterpriseAreaPopup;
    private SearchListAdapter listAdapter;
    private TimeCyclePopup tenderTimeCyclePopup;
    private TimeCyclePopup bidTimeCyclePopup;
    private TimeCyclePopup purchaseTimeCyclePopup;
    /**
     * There is no flag for message type 4, which has no time popup.
     */
    private boolean tenderIsDefaultTimeType = true;
    private boolean bidIsDefaultTimeType = true;
    private boolean purchaseIsDefaultTimeType = true;
    private boolean projectIsDefaultTimeType = true;
    private boolean exhibitionIsDefaultTimeType = true;
    private String tenderStartDate;
    private String tenderEndDate;
    private String bidStartDate;
    private String bidEndDate;
    private String purchaseStartDate;
    private String purchaseEndDate;
    private AreaSelectorPopwindow tenderAreaPopup;
    private AreaSelectorPopwindow bidAreaPopup;
    private AreaSelectorPopwindow purchaseAreaPopup;
    private AreaSelectorPopwindow projectAreaPopup;
    private AreaSelectorPopwindow exhibitionAreaPopup;
    private String exhibitionScreenCode = null;
    /**
     * 0 tender, 1 bid, 2 purchase, 3 project, 4 enterprise, 5 exhibition, as the per-type fields
     * below are chosen. Any other value makes the per-type helpers do nothing.
     */
    private int currentMsgType;
    private ExhibitionTimePop exhibitionTimeCyclePopup;
    private ScreenPopupView tenderScreenPopup;
    private ScreenPopupView bidScreenPopup;
    private ScreenPopupView purchaseScreenPopup;
    private ScreenPopupView projectScreenPopup;
    private ExhibitionScreenPop exhibitionScreenPopup;

    @Autowired
    String fromSource;//从哪个入口进来的搜索结果
    @BindView(R.id.general_user_search_tv)
    TextView generalUserTv;
    @BindView(R.id.tv_keyword)
    BLTextView tv_keyword;
    private long resultCount;//商机总数
    @BindView(R.id.export_num_tv)
    TextView exportNumTv;
    @BindView(R.id.export_layout)
    LinearLayout exportLayout;
    @BindView(R.id.iv_selected_current_page)
    ImageView ivSelectedCurrentPage;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.left_subsidy_countdown)
    LeftSubsidyCountDownView left_subsidy_countdown;

    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;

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
}
