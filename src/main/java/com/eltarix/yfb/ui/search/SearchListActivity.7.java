package com.eltarix.yfb.ui.search;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.eltarix.common_base.base.base_kotlin.CheckResponse;
import com.eltarix.common_base.base.base_kotlin.FloatWindow;
import com.eltarix.common_base.base.base_kotlin.OldFloatWindow;
import com.eltarix.common_base.mvpBase.BaseMvpActivity;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.util.ImageLoader;
import com.eltarix.common_base.weight.ActivityCountTimer;
import com.eltarix.common_base.weight.CommonExportTipPop;
import com.eltarix.common_base.weight.CommonTitleLayout;
import com.eltarix.common_base.weight.LeftSubsidyCountDownView;
import com.eltarix.common_base.weight.ScreenPopupView;
import com.eltarix.yfb.R;
import com.eltarix.yfb.Utils.BuryingPointUtil;
import com.eltarix.yfb.adapter.SearchListAdapter;
import com.eltarix.yfb.bean.EventBusBean;
import com.eltarix.yfb.bean.SubSettingBean;
import com.eltarix.yfb.bean.TenderDetailBean;
import com.eltarix.yfb.contract.SearchListContract;
import com.eltarix.yfb.presenter.SearchListPresenter;
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView;
import com.sytenia.business.weight.ExportFailPopupHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.List;

import kotlin.Unit;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/module_app/activity/SearchListActivity")
public class SearchListActivity extends BaseMvpActivity<SearchListPresenter>
        implements SearchListContract.View, View.OnClickListener, BaseExposureRecyclerView.ExposureListener {

    private String aiSearchBanner;
    private ScreenPopupView bidScreenPopup;
    @BindView(R.id.common_titlebar)
    CommonTitleLayout commonTitleLayout;
    @BindView(R.id.srl_search)
    SmartRefreshLayout srl_search;
    @BindView(R.id.search_not_network)
    ConstraintLayout searchNotNetwork;
    @BindView(R.id.left_subsidy_countdown)
    LeftSubsidyCountDownView left_subsidy_countdown;
    @BindView(com.eltarix.module_publish.R.id.ll_loading)
    LinearLayout ll_loading;
    private SearchListAdapter listAdapter;
    @Autowired(name = "/business/service/SubService")
    BusinessSubService businessSubService;
    @Autowired(name = "/module_app/service/AppService")
    AppService appService;
    MyHandler messageHandler;
    private SubSettingBean settingBean;
    private ScreenPopupView tenderScreenPopup;
    private int currPage = 1;
    private String exhibitionScreenFirstSelectedName = "";
    /**
     * Each list type keeps its own area id. All start from the same default, and tag 34 resets
     * only the current one to "".
     */
    private String tenderAreaId = "2703";
    private String bidAreaId = "2703";
    private String purchaseAreaId = "2703";
    private String projectAreaId = "2703";
    private String exhibitionAreaId = "2703";
    private boolean projectChooseStage = false;
    private boolean projectChooseType = false;
    private boolean enterpriseChooseType = false;
    private CountDownTimer timer = null;
    private String enterpriseBusinessTypeName = "业务类型";


    private boolean isHaveData = false;


    /**
     * Selects which list's filters, area id and title menu are in use. The values 3, 4 and 5 have
     * their own menu layouts.
     */
    private int currentMsgType = 0;
    private String xmjd;
    private String xmlxName;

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

    private void clearAiSearchBanner() {
        aiSearchBanner = null;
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
        if (eventBus.getEventTag() == 27 || eventBus.getEventTag() == 28) {
            if (eventBus.getEventTag() == 28) {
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
        if (eventBus.getEventTag() == 12 && eventBus.getMessageLong() > 0) {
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
        } else if (eventBus.getEventTag() == 13 && eventBus.getMessageLong() > 0) {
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
        } else if (eventBus.getEventTag() == 64 && eventBus.getMessageLong() > 0) {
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
        } else if (eventBus.getEventTag() == 34) {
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
        } else if (eventBus.getEventTag() == 9) {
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
        }else if (eventBus.getEventTag() == 105 && currentMsgType == 4) {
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
}
