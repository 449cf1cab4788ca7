package com.eltarix.moudle_subscribe.ui.fragment

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.SearchSubmitInterface
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.weight.CommonMultGridSelectorPopwindow
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.common_base.weight.SubscribeKeywordsPop
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView

/**
 * List of the user's subscription info, with popups on the title bar for area, keyword and
 * advanced-filter selection, all writing into the shared params.
 */
class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter, ViewDataBinding>(),
    SubscribeListContract.View,
    ViewClickCallback, View.OnClickListener, OnRefreshCallback,
    BaseExposureRecyclerView.ExposureListener {


    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var subService: BusinessSubService? = null
    private var isClickAreaPopConfirm = false
    private var isClickSubKeywordPopConfirm = false
    private var isClickOptionForResult = false
    private var isClickScreenPopConfirm = false
    private var isScreenResult = false
    private var areaSelectorPopWindow: SubAreaSelectorPopwindow? = null
    private var flowSelectorPopWindow: CommonMultGridSelectorPopwindow? = null
    private var subscribeKeywordsPop: SubscribeKeywordsPop? = null
    private var screenPopup: ScreenPopupView? = null
    private var subSettingBean: SubSettingBean? = null
    var listAdapter: SearchListAdapter? = null
    /**
     * The openId is read once, when the fragment is built.
     */
    var params = MySubInfoListParams(SPUtils.getInstance().openId)
    private var type = "1"
    var requestParam = ScreenRequestParam()
    /**
     * Fixed at false, so the area always comes from freeArea and keywords use the flat grid popup,
     * not the keyword-group popup.
     */
    private val useGroupSub = false
    private var callback: (() -> Unit)? = null
    /**
     * Clears the area filter, goes back to page 1 and reloads. Popups are built on the first call
     * and refilled on later calls.
     */
    override fun showSubSeting(listInfo: SubSettingBean?, needShowWindow: Boolean) {

        subSettingBean = listInfo

        listAdapter?.setSubscribeKeywords(listInfo?.keywords)
        params.areaId = ""
        params.areaNames = ""
        params.currPage = 1
        isClickAreaPopConfirm = false
        view?.findViewById<CommonTitleLayout>(R.id.titleLayout)
            ?.setFirstTvContent(getString(R.string.subscribe_area),
                ContextCompat.getColor(mContext, R.color.color_4C4C4C))
        view?.findViewById<CommonTitleLayout>(R.id.titleLayout)
            ?.setShowFirstRightDrawable(R.drawable.drop_down_icon)
        // This reload runs before the null check, so a null setting still refreshes page 1.
        mPresenter?.getYfbNewSubList(params, requestParam, needShowWindow)
        // 地区的数据
        if (null == subSettingBean) {
            // With no setting, every popup keeps its earlier content.
            return
        }

        if (areaSelectorPopWindow == null) {
            areaSelectorPopWindow = SubAreaSelectorPopwindow(mContext,
                "",
                SearchSubmitInterface { areaId, areaNames ->
                    onAreaSelected(areaId, areaNames)
                })
            // freeArea may be null. isEmpty treats null as empty, so the names stay "".
            params.areaId = if (useGroupSub) "" else subSettingBean?.freeArea
            params.areaNames = if (!TextUtils.isEmpty(
                    params.areaId)
            ) getProvincesNameByIds(params.areaId) else ""

            val name = getTitleShowName(TextUtils.isEmpty(params.areaId),
                params.areaNames,
                getString(R.string.subscribe_area))
            // The flag was reset above, so the title always shows grey here.
            view?.findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFirstContent(name.first,
                ContextCompat.getColor(mContext, if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C),
                name.second)
            //这个订阅信息的已选地区
            areaSelectorPopWindow?.setAreaIds(subSettingBean?.showArea)
            // A null part is added as the text "null": payArea "11,12" with enterpriseArea null
            // gives "11,12,null".
            areaSelectorPopWindow?.addPayAreas(subSettingBean?.payArea + "," + subSettingBean?.enterpriseArea)
            areaSelectorPopWindow?.setSubScribeArea(subSettingBean?.freeArea)
            areaSelectorPopWindow?.setSelectedData(subSettingBean?.freeArea, "")
            areaSelectorPopWindow?.setSelectedByIndex(0)
            // asCustom only builds the popup; it is not shown here. PopCallback(2) marks it as the
            // area popup.
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Bottom) //若不设置，默认智能判断
                .hasStatusBarShadow(true) //启用状态栏阴影
                .atView(view?.findViewById<CommonTitleLayout>(R.id.titleLayout))
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(2))
                .asCustom(areaSelectorPopWindow)
        } else {
            areaSelectorPopWindow?.setAreaIds(subSettingBean?.showArea)
            areaSelectorPopWindow?.addPayAreas(subSettingBean?.payArea + "," + subSettingBean?.enterpriseArea)
            // Clear the earlier selection before the new freeArea is applied, or old provinces
            // would stay selected.
            areaSelectorPopWindow?.clearCurrentList()
            areaSelectorPopWindow?.clearSelect()
            areaSelectorPopWindow?.clearAllSelectedProvince()
            areaSelectorPopWindow?.setSubScribeArea(if (useGroupSub) "" else subSettingBean?.freeArea)
            areaSelectorPopWindow?.setSelectedData(if (useGroupSub) "" else subSettingBean?.freeArea, "")
            areaSelectorPopWindow?.setSelectedByIndex(0)
            params.areaId = if (useGroupSub) "" else subSettingBean?.freeArea
            params.areaNames = if (!TextUtils.isEmpty(
                    params.areaId)
            ) getProvincesNameByIds(params.areaId) else ""

            val name = getTitleShowName(TextUtils.isEmpty(params.areaId),
                params.areaNames,
                getString(R.string.subscribe_area))
            view?.findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFirstContent(name.first,
                ContextCompat.getColor(mContext, if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C),
                name.second)
        }
        //两个菜单的数据
        if (useGroupSub) {
            // 订阅的关键字
            if (null == subscribeKeywordsPop) {
                if (null != subSettingBean) {
                    val subscriptions = subSettingBean!!.subscriptions
                    if (null != subscriptions) {
                        // Choosing a group clears the plain keywords and starts again from page 1
                        // with no data.
                        subscribeKeywordsPop = SubscribeKeywordsPop(mContext, subscriptions) { keywords ->
                            isClickSubKeywordPopConfirm = true
                            isClickOptionForResult = true
                            params.keywords = ""
                            params.currPage = 1
                            params.isHaveData = false
                            params.groupSubLists = keywords
                            mPresenter?.getYfbNewSubList(params, requestParam, false)

                            saveStayInLocal()

                            BuryingPointUtil.save(3000003012,
                                "{\"group\":\"${getKeywordGroupPoint(keywords)}\"}")
                        }

                        XPopup.Builder(context)
                            .popupPosition(PopupPosition.Bottom) //若不设置，默认智能判断
                            .hasStatusBarShadow(true) //启用状态栏阴影
                            .setPopupCallback(PopCallback(3))
                            .atView(view?.findViewById<CommonTitleLayout>(R.id.titleLayout))
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .asCustom(subscribeKeywordsPop)
                    }
                }
            } else {
                if (null != subSettingBean) {
                    val subscriptions = subSettingBean!!.subscriptions
                    if (null != subscriptions) {
                        subscribeKeywordsPop?.setKeywordsGroup(subscriptions)
                    }
                }
            }
        } else {
            // 订阅的关键字
            if (null == flowSelectorPopWindow) {
                // The grid is only built when keywords exist, so an empty keyword string leaves it
                // null. "a,b" gives ["a", "b"].
                if (!TextUtils.isEmpty(subSettingBean?.keywords)) {
                    flowSelectorPopWindow = CommonMultGridSelectorPopwindow(mContext,
                        subSettingBean?.keywords?.split(
                            ",")?.toList(),
                        SearchSubmitInterface { keywords, s ->
                            onKeywordsSelected(keywords,
                                s)
                        })
                    XPopup.Builder(context)
                        .popupPosition(PopupPosition.Bottom) //若不设置，默认智能判断
                        .hasStatusBarShadow(true) //启用状态栏阴影
                        .setPopupCallback(PopCallback(3))
                        .atView(view?.findViewById<CommonTitleLayout>(R.id.titleLayout))
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(flowSelectorPopWindow)
                }
            } else {
                if (null != flowSelectorPopWindow) {
                    // On later calls the grid's items are replaced by the newly split keywords.
                    flowSelectorPopWindow?.settProvinceAreaList(subSettingBean?.keywords?.split(",")?.toList())
                }
            }
        }
        /*-----------------筛选-------------------*/
        if (null == screenPopup) {
            // Type "1" uses the tender filter set; any other value uses the bid set.
            val list =
                if ("1" == type) ScreenData.getTenderData()
                else ScreenData.getBidData()
            screenPopup = ScreenPopupView(mContext, list,
                appService,
                subService,
                {
                    // A change inside the filter only saves the params and asks for the result
                    // count. The list itself is not reloaded.
                    requestParam = it
                    mPresenter?.getYfbNewSubListCount(params,
                        it,
                        false)
                },
                {
                    // Confirming the filter reloads the list from page 1 with the saved
                    // requestParam.
                    isClickScreenPopConfirm = true
                    isClickOptionForResult = true
                    isScreenResult = true
                    params.currPage = 1
                    params.isHaveData = false
                    // 是否是高级筛选，true为高级筛选
                    params.isAdvancedFilter = true
                    mPresenter?.getYfbNewSubList(params, requestParam, false)
                })
            // The entry path follows the data set chosen above: 1 for tender, 2 for bid.
            screenPopup?.setEntryPath(if ("1" == type) 1 else 2)
            XPopup.Builder(mContext)
                .popupPosition(PopupPosition.Bottom) //若不设置，默认智能判断
                .hasStatusBarShadow(true) //启用状态栏阴影
                .autoFocusEditText(false)
                .atView(view?.findViewById<CommonTitleLayout>(R.id.titleLayout))
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(4))
                .asCustom(screenPopup)
        }
    }

    /**
     * Only one callback is held; each call replaces the one before.
     */
    fun startToPurchasePurposeList(callback: () -> Unit) {
        this.callback = callback
    }

}
