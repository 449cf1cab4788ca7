package com.eltarix.moudle_subscribe.ui.fragment

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eltarix.common_base.anim.HomeRotate3dAnimation
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.CheckResponse
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.base.base_kotlin.ExportEnumType
import com.eltarix.common_base.base.base_kotlin.KeywordGroup
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.SearchSubmitInterface
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.common_base.weight.CommonExportTipPop
import com.eltarix.common_base.weight.CommonMultGridSelectorPopwindow
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.EnterpriseFreeGetBidPop
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.common_base.weight.SubscribeKeywordsPop
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.moudle_subscribe.ui.activity.MySubScribeActivity
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.ClickUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.MIUIUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.AreaBean
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.MySubInfoList
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.SubBeanParam
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.util.Lock
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.MySubInfoListFragmentExposure
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.sytenia.business.dialog.AliWxPayDialog
import com.sytenia.business.weight.ExportFailPopupHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor

/**
 * 我的订阅信息列表
 *
 * Subscription result list: page 1 replaces the shown items, later pages append to them. It also
 * drives the export bar, the empty view and the end-of-list footer.
 *
 * List of the user's subscription info, with popups on the title bar for area, keyword and
 * advanced-filter selection, all writing into the shared params.
 *
 * Subscription list for the personal center. The title bar slots mirror the filters held in
 * params.
 */
class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter?, ViewDataBinding?>(), SubscribeListContract.View,
    ViewClickCallback,
    View.OnClickListener, OnRefreshCallback, BaseExposureRecyclerView.ExposureListener {

    // 统计
    // 0:页面 1：消息通知
    private var entryPage: Int? = null

    //详情页返回进入同一界面
    private var isFirstRequestListData = true

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var subService: BusinessSubService? = null

    /**
     * Injected by ARouter. Every use goes through ?., so a missing service skips sharing without
     * throwing.
     */
    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @JvmField
    @Autowired(name = "/business/service/BusinessService")
    var businessService: BusinessService? = null

    /**
     * 确认跳转完成详情才可以进行操作的回调
     */
    private var callback: (() -> Unit)? = null

    /**
     * "1" marks tender subscription, as the PV event and tracking IDs show; other values are the
     * proposed-construction list.
     */
    private var type = "1"
    private var sub_show = 15

    private var allSelectCurrentPage = false
    private var areaSelectorPopWindow: SubAreaSelectorPopwindow? = null
    private var bidBottomDialog: BidBottomDialog? = null
    internal var clickExportOrCancel = false
    private var clickItem = false
    //底部带动态宫格的筛选弹窗
    private var flowSelectorPopWindow: CommonMultGridSelectorPopwindow? = null
    /**
     * 是否更换了地区选择
     */
    private var isClickAreaPopConfirm = false
    private var isClickOptionForResult = false
    /**
     * 是否更换了筛选条件
     */
    private var isClickScreenPopConfirm = false
    /**
     * 是否使用了订阅订制
     */
    private var isClickSubKeywordPopConfirm = false
    private var isFragmentVisible = false
    private var isListHaveData = false
    private var isScreenResult = false
    private var job: Job? = null
    internal var listAdapter: SearchListAdapter? = null
    private var popwindow: PopupWindow? = null
    internal var recyclerHeaderView: RecyclerNewHeaderView? = null
    private var resultCount = 0L
    private var screenPopup: ScreenPopupView? = null
    private var searchLogId: String? = null
    private var selectedNum = 0
    /**
     * 订阅需要使用的配置
     */
    private var subSettingBean: SubSettingBean? = null
    private var subscribeKeywordsPop: SubscribeKeywordsPop? = null
    // 普通分页参数
    //封装的请求参数
    /**
     * The openId is captured when the fragment is created.
     */
    internal var params = MySubInfoListParams(SPUtils.getInstance().openId)
    /**
     * Holds every item loaded since the last page-1 response. It is cleared only when page 1
     * arrives.
     */
    private val detailBeanList = ArrayList<TenderDetailBean>()
    internal var requestParam = ScreenRequestParam()

    //是否是多表头
    private val useGroupSub: Boolean

    /**
     * This is read once at construction, so later changes to the user info do not affect this
     * fragment.
     */
    init {
        val userInfo = UserInfoManager.getInstance().userInfo
        useGroupSub = userInfo?.enterpriseSubGroupSwitch == true
    }

    internal var exportSelectableLimit = Long.MAX_VALUE
    internal var exportPermissionVersion = ""

    /**
     * 退出导出选择模式，恢复列表状态
     */
    internal fun exportCancel() {
        recyclerHeaderView?.setBannerVisible(true)
        clickExportOrCancel = false
        allSelectCurrentPage = false
        selectedNum = 0
        // Long.MAX_VALUE stands for no export limit. Resetting it keeps an old limit from applying
        // the next time export mode is entered.
        exportSelectableLimit = Long.MAX_VALUE
        view?.findViewById<LinearLayout>(R.id.export_layout)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.ll_export_layout)?.visibility = View.GONE
        view?.findViewById<SmartRefreshLayout>(R.id.srl_sub)?.setEnableRefresh(true)
        listAdapter?.data?.forEach {
            it.showSelectBtn = false
            it.selected = false
        }
        updateExportSelectedState()
        updateDisplayListData()
    }

    private fun refreshSubList(fragment: MySubInfoListFragment) {
        fragment.presenter?.getYfbNewSubList(fragment.params, fragment.requestParam, false)
    }

    /**
     * 需要展示在列表上的数据
     */
    private fun getDisplayListData(): MutableList<TenderDetailBean> {
        // In export mode, ad entries (adPositionType > 0) are dropped, so list indices can differ
        // from detailBeanList. Both branches return a new list, so later changes to it leave
        // detailBeanList untouched.
        return if (clickExportOrCancel) {
            detailBeanList.filter {
                //导出选择模式下不显示广告数据
                it.adPositionType <= 0
            }.toMutableList()
        } else {
            detailBeanList.toMutableList()
        }
    }

    /**
     * Each group is written as {"inputKeywords":"…","groupSubId":"…"}, and the groups are joined
     * into "[{…},{…}]".
     */
    private fun getKeywordGroupPoint(keywords: List<KeywordGroup>): String {
        return keywords.joinToString(separator = ",", prefix = "[", postfix = "]") {
            MySubInfoListFragmentKeywordGroupPoint(it)
        }
    }

    private fun getLimitNumberByOS(): Int {
        return if (MIUIUtils.isMIUI()) {
            6
        } else {
            7
        }
    }

    /**
     * 0 means no matching point, and null is never returned. Entry 1 uses one id per type "1" or
     * "2"; entry 0 uses one id for any type.
     */
    private fun getPageStayTimePoint(): Long? {
        return when (entryPage) {
            1 -> {
                when (type) {
                    "1" -> 3760000015
                    "2" -> 3760000016
                    else -> 0
                }
            }
            0 -> {
                3760000009
            }
            else -> {
                0
            }
        }
    }

    private fun getProvincesNameByIds(id: String): String {
        val allArea: List<AreaBean>
        // If area.json cannot be read or parsed, the result is "". The asset is read before the id
        // check, even for an empty id.
        allArea = try {
            val areaStr: String = FileIOUtil.getJsonForAssets(context, "area.json")
            val gson = GsonBuilder().create()
            gson.fromJson(areaStr, object : TypeToken<List<AreaBean>>() {}.type)
        } catch (e: Exception) {
            return ""
        }

        if (TextUtils.isEmpty(id)) return ""
        val areaIds = id.split(",").toTypedArray()
        val ids = StringBuilder()
        // Ids with no matching area are skipped. For example, "11,99,12" where only 11 and 12
        // exist gives "name11,name12".
        for (s in areaIds) {
            run {
                for (bean in allArea) {
                    if (bean.id == s) {
                        ids.append(bean.name)
                        ids.append(",")
                        break
                    }
                }
            }
        }
        // This drops the trailing comma left by the loop.
        if (ids.toString().contains(",")) {
            return ids.substring(0, ids.toString().lastIndexOf(",")).toString()
        }
        return ids.toString()
    }

    private fun getShowKewordsTipindow() {
        // The tip is shown only for type "1" and only when either INDEX is 0.
        if ("1" == type && businessService != null
            && (NewSubcribeFragment.INDEX == 0 || MySubScribeActivity.INDEX == 0)
        ) {
            // post defers the measurement until the title has been laid out, so the rect top is
            // valid when the tip is positioned.
            view?.findViewById<CommonTitleLayout>(R.id.titleLayout)?.post {
                val globalVisibleRect = Rect()
                view?.findViewById<CommonTitleLayout>(R.id.titleLayout)?.getGlobalVisibleRect(globalVisibleRect)
                businessService?.showKewordsTipindow(activity, globalVisibleRect.top)
            }
        }
    }

    private fun goToDetail(
        data: TenderDetailBean,
        position: Int,
        fromToSeeMore: Boolean,
        isClickItem: Boolean
    ) {
        //标记是点击了列表的item
        clickItem = true
        // The stay time is saved and clickItem is set before any branch, so they happen even when
        // the tap is ignored.
        saveStayInLocal()
        // This point is saved for rawid 1 whatever the item type, even in export mode or with no
        // network.
        if (data.rawid == 1L) {
            BuryingPointUtil.save(3000051001L, "{\"contentid\":\"${data.contentid}\"}")
        }
        when (data.itemType) {
            TenderDetailBean.TENDER_TEXT, TenderDetailBean.TENDER_TEXT_WIN, TenderDetailBean.TENDER_TEXT_TOP -> {
                /**
                 * 导出
                 */
                if (clickExportOrCancel) {
                    // An item past the export limit cannot be selected. The tap is ignored and
                    // nothing is recorded.
                    if (!isExportSelectableItem(data)) {
                        //超过导出限制的不可导出选中
                        return
                    }
                    val data1 = listAdapter?.getItem(position)
                    val bean = if (data1 is TenderDetailBean) {
                        data1
                    } else {
                        return
                    }
                    // The new state is computed before the point is saved, so the recorded state
                    // is the one after the tap. Ticking one more row past exportSelectableLimit is
                    // ignored.
                    val targetSelected = !bean.selected
                    if (targetSelected && selectedNum >= exportSelectableLimit) return
                    BuryingPointUtil.save(
                        3000601205L,
                        "{\"state\":$targetSelected,\"contentId\":\"${bean.contentid ?: ""}\"}"
                    )
                    bean.selected = targetSelected
                    updateExportSelectedState()
                    // The adapter position counts header views, while position indexes the data
                    // (it was used with getItem). Without the header offset the wrong row would be
                    // redrawn.
                    val adapterPosition =
                        position + (listAdapter?.headerLayoutCount ?: 0)
                    listAdapter?.notifyItemChanged(adapterPosition)
                    return
                }

                //网络问题
                if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
                    val recycledKey = getString(R.string.network_link_error)
                    showErrorMsg(recycledKey)
                    return
                }

                if (data.itemType == TenderDetailBean.TENDER_TEXT_TOP) {
                    BuryingPointUtil.save(3000053742L, "{\"contentId\":\"${data.contentid}\"}")
                }
                if ("1" == type) {
                    val map = HashMap<String, Any>()
                    // index is the data position, not the adapter position.
                    map["contentId"] = data?.contentid ?: ""
                    map["index"] = position
                    map["areaId"] = data?.areaId ?: ""
                    map["isFirstZhaobiao"] = data?.isFirstZhaobiao ?: false
                    map["showBiddingEnterprise"] = data?.showBiddingEnterprise ?: false
                    BuryingPointUtil.save(3000051000L, map)
                } else {
                    data?.contentid?.let {
                        BuryingPointUtil.save(
                            3000053000L,
                            GsonBuilder().create().toJson(PointValue(it))
                        )
                    }
                }

                ARouter.getInstance()
                    .build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", data?.contentid)
                    .withString("areaId", data?.areaId)
                    .withString("provinceId", data?.provinceId)
                    .withBoolean("result", true)
                    .withBoolean("bind", true)
                    .withString("isContractor", if ("1" == type) "36" else "0")
                    .withBoolean("interrupt", true)
                    .withInt("itemType", data?.itemType ?: 0)
                    .withString("directSearchKeyword", data?.directSearchKeyword)
                    .withString("searchKey", data?.searchKey)
                    .withBoolean("isSubscribe", true)
                    .withBoolean("isBrandPayLog", true)
                    .withString("searchLogId", searchLogId)
                    .withInt("winBidFrom", 0)
                    .withInt("alertType", 0)
                    .withInt("pageType", 0)
                    .withInt(
                        "entryPage", if (entryPage == 0) {
                            // entryPage 0 maps to 0 or 1 by type. Any other value, including null,
                            // maps to 2 or 3.
                            if ("1" == type) {
                                0
                            } else {
                                1
                            }
                        } else {
                            if ("1" == type) {
                                2
                            } else {
                                3
                            }
                        }
                    )
                    .withString(
                        "diffPath",
                        if (entryPage == 0) {
                            if ("1" == type) {
                                "订阅招标"
                            } else {
                                "订阅中标"
                            }
                        } else {
                            if ("1" == type) {
                                "消息中心-招标"
                            } else {
                                "消息中心-中标"
                            }
                        }
                    )
                    .navigation(activity, ZbDetailNavigationCallbackImpl(activity, 0))
            }
            TenderDetailBean.PRODUCT_DIRECT_TEXT -> {
                if ("1" == type)
                    BuryingPointUtil.save(3000226000L, "{\"contentid\":\"${data.orderId}\"}")
                // These are separate checks, so a type other than "1" or "2" records no point
                // here, but the statistics call below still runs.
                if ("2" == type)
                    BuryingPointUtil.save(3000226001L)
                StatisticsUtil.statistics(221075)
                data.showNewIcon = false
                listAdapter?.notifyDataSetChanged()


                ARouter.getInstance()
                    .build("/module_search/activity/PurChahaseProjectDetailActivity")
                    .withInt("orderId", data.orderId)
                    .withInt("channelType", 1)
                    .withBoolean("isFromAggregatePage", true)
                    .withString("sourceFlag", data.sourceFlag)
                    .withString("isContractor", "148")
                    .withInt("entrance", 0)
                    .navigation(activity)
            }
            TenderDetailBean.TENDER_SUPERIOR_QUALITY -> {
                // With an empty formUrl, nothing happens for this item.
                if (!data.formUrl.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/module_search/activity/WebsiteActivity")
                        .withString("jumpUrl", data.formUrl)
                        .withString("webTitle", data.webTitle)
                        .navigation()
                    data.showNewIcon = false
                    listAdapter?.notifyDataSetChanged()
                    presenter?.clientExcellentEnterpriseCache(data.order)
                    BuryingPointUtil.save(data.buriedPointType, data.buriedPointValue)
                    return
                }
            }
            TenderDetailBean.PURCHASE_PURPOSE -> {
                EventBus.getDefault().post(
                    EventBusBean(
                        EventBusTag.REFRESH_PURCHASE_PURPOSE, -1L,
                        data.purchaseIntentionId
                    )
                )
                if (data.isShowNew) {
                    data.isShowNew = false
                    listAdapter?.notifyDataSetChanged()
                }
                // Taps that come from "see more" skip the click point. The callback still runs
                // last.
                if (!fromToSeeMore) {
                    saveBuryingPointDelayed(
                        data.buriedPointClick,
                        "{\"id\":\"${data.purchaseIntentionId}\"}"
                    )
                }
                callback?.invoke()
            }
            TenderDetailBean.BID_BOOK_TEXT -> {
                // adSize 0 opens the service page instead of loading any bid data.
                if (data.adSize == 0) {
                    BuryingPointUtil.save(3000101249L)
                    ARouter.getInstance()
                        .build("/module_more/activity/TenderServiceActivity")
                        .navigation()
                } else {
                    // corporateWelfare 1 loads the recommend list; any other value loads a single
                    // detail.
                    if (data.corporateWelfare == 1) {//多条
                        presenter?.getBidRecommendList(data.id, data.fileName)
                    } else {
                        presenter?.getBidDetail(data.id)
                    }
                    // The product point is saved only for direct item clicks.
                    if (isClickItem) {
                        BuryingPointUtil.save(
                            3000101253L,
                            "{\"productId\":\"${data?.id}\"}"
                        )
                    }
                }
            }
            else -> {

            }
        }
    }





    private fun initCommonLayout() {
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFirstTvContent(
            getString(
                R.string.subscribe_area
            ),ContextCompat.getColor(activity,R.color.color_4C4C4C)
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowFirstRightDrawable(
            R.drawable.drop_down_icon
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setSecondContent(
            getString(
                R.string.subscribe_produce
            ),ContextCompat.getColor(activity,R.color.color_4C4C4C)
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowSecondRightDrawable(
            R.drawable.drop_down_icon
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setThirdContent(
            getString(
                R.string.more_screen
            ),ContextCompat.getColor(activity,R.color.color_4C4C4C)
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowThirdRightDrawable(
            R.drawable.drop_down_icon
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFourthContent(
            getString(
                R.string.subscribe_setting
            ),ContextCompat.getColor(activity,R.color.blue)
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout).setUseNewFourthTextView()
    }
    /**
     * True only for itemType 1 or 20. A null item gives false.
     */
    fun isExportSelectableItem(data: TenderDetailBean?): Boolean = data?.itemType == TenderDetailBean.TENDER_TEXT || data?.itemType == TenderDetailBean.TENDER_TEXT_TOP  //可选条件是普通列表项或广告项
    /**
     * Returns true at the first field that differs from its default. Most fields default to null
     * or empty, but checkModel and checkContent default to "1".
     */
    private fun moreFilterChange(): Boolean {
        // 更多筛选条件是否有改动
        if (requestParam == null) return false
        if (requestParam!!.noticeType.isNullOrEmpty().not()) return true
        if (requestParam!!.biddingTypeList.isNullOrEmpty().not()) return true
        if (requestParam!!.noticeSegmentType.isNullOrEmpty().not()) return true
        if (requestParam!!.contactType.isNullOrEmpty().not()) return true
        if (requestParam!!.extractBudgetList.isNullOrEmpty().not()) return true
        if (requestParam!!.tenderEndTime.isNullOrEmpty().not()) return true
        if (requestParam!!.checkModel.equals("1").not()) return true
        if (requestParam!!.checkContent.equals("1").not()) return true
        if (requestParam!!.timeType.isNullOrEmpty().not()) return true
        if (requestParam!!.timeTypeName.isNullOrEmpty().not()) return true
        if (requestParam!!.startDate.isNullOrEmpty().not()) return true
        if (requestParam!!.endDate.isNullOrEmpty().not()) return true
        if (requestParam!!.msgType.isNullOrEmpty().not()) return true
        if (requestParam!!.infoType.isNullOrEmpty().not()) return true
        if (requestParam!!.enterpriseTypeList.isNullOrEmpty().not()) return true
        if (requestParam!!.natureList.isNullOrEmpty().not()) return true
        return false
    }
    /* Left out of the build: the export check calls back MySubInfoListFragmentExportCallback; ExportRetCallBack, ExportSuccessInfo, ExportReadState, YFBSubscribeRouter, YfbExportDialog, ExportTenderListActivity, ZBExportTenderListActivity and FilterUtils exist nowhere in the app.
    /**
     * Holds the fragment weakly so a pending export check does not keep it alive. It does nothing
     * once the fragment is gone, detached, or given null data.
     */
    internal class ExportCheckCallback(fragment: MySubInfoListFragment) : ExportRetCallBack {
        private val weakReference: WeakReference<MySubInfoListFragment> = WeakReference(fragment)
        override fun success(successData: ExportSuccessInfo?) {
            val fragment = weakReference.get()
            fragment?.let {
                if (it.activity == null) return@let
                if (successData == null) return@let
                // Stored before the permission and monthly checks so the version is kept even when
                // no dialog is shown. The bulk export on tv_export passes this value on.
                fragment.exportPermissionVersion = successData.version.toString()
                // The checks run in order: no export right sends the user to the VIP centre, then
                // a non-VIP with a monthly export and no current download gets a hint. Only when
                // both pass is the export dialog shown.
                if (successData.readExportState == ExportReadState.TYPE_EXPORT_JURISDICTION_NO) {
                    YFBSubscribeRouter.routerToVipCenter(it.activity!!)
                    return
                }

                // isMonthlyExport is compared as the string "1".
                if (fragment.subService!!.isVip().not() && successData.isMonthlyExport == "1" && successData.currentDownloadFlag.not()) {
                    fragment.subService?.exportHint(it.activity!!,TYPE_EXPORT_MONTHLY_HINT)
                    return
                }
                if (it.activity is AppCompatActivity) {
                    val yfbExportDialog = YfbExportDialog()
                    val bundle = Bundle()
                    bundle.putSerializable(
                        ExportTenderListActivity.EXPORT_RET_BEAN,
                        successData
                    )

                    // The export gets its own params object: the current map is copied and "drgq"
                    // = "1" is added, so the fragment's own params never gain that key.
                    val paramsHasAreaId = MySubInfoListParams("")
                    paramsHasAreaId.paramMap.apply {
                        putAll(fragment.params.paramMap)
                        put("drgq", "1")
                    }
                    val requestParamHasAreaId =
                        FilterUtils.handleAreaFilter(fragment.requestParam).apply {
                            feedbackType = "1"
                        }
                    bundle.putSerializable(
                        ZBExportTenderListActivity.PARAMS,
                        paramsHasAreaId
                    )
                    bundle.putSerializable(
                        ZBExportTenderListActivity.REQUEST_PARAM,
                        requestParamHasAreaId
                    )
                    bundle.putString(ZBExportTenderListActivity.EXPORT_SOURCE_TYPE, "2")
                    yfbExportDialog.arguments = bundle
                    yfbExportDialog.show(
                        (it.activity as AppCompatActivity).supportFragmentManager,
                        "yfbExportDialog"
                    )
                }
            }
        }

        override fun faild(er: String?) {
            CustomToast(weakReference.get()?.activity!!, er).show()
        }
    }
    */

    /* Left out of the build: nothing uses it, and CallBack and SubConfigureBean exist nowhere in the app.
    /**
     * The list request only runs from here. If configContentEncodes is null or empty, nothing is
     * loaded and the loading animation is left to disPass.
     */
    val subConfigureCallback = object : CallBack<SubConfigureBean?> {
        override fun showWindow() {
            showLoadingAnim()
        }

        override fun disPass() {
            dismissLoadingAnim()
        }

        override fun success(t: SubConfigureBean?) {
            t?.configContentEncodes?.let {
                if (it.isNotEmpty()) {
                    t.contentids?.let {
                        // Drops ",null" fragments from the joined ids, e.g. "12,null,34" becomes
                        // "12,34". A leading "null," is not removed.
                        params.contentids = it.replace(",null", "")
                    }

                    t.configAreaEncodes?.let {
                        params.areaId = it.replace(",null", "")
                    }

                    // Cleared first, so keywords stay empty unless both area names and content
                    // decodes are present.
                    params.keywords = ""

                    t.configAreaNames?.let {
                        t.configContentDecodes?.let {
                            // Joins the decoded contents with commas without a trailing separator,
                            // e.g. ["a","b"] gives "a,b".
                            var concat = ""
                            it.forEach {
                                it.isEmpty()
                                if (concat.isEmpty()) {
                                    concat = it
                                } else {
                                    concat += ("," + it)
                                }
                            }
                            params.keywords = concat
                            binding.root.findViewById<CommonTitleLayout>(R.id.titleLayout)
                                ?.setSecondContent(
                                    concat,
                                    ContextCompat.getColor(
                                        activity!!,
                                        R.color.color_4C4C4C
                                    )
                                )
                        }
                        //地区filter
                        var areaNames = ""
                        // Here `it` is configAreaNames. ["X","Y","Z"] gives "X,Y,Z", with a comma
                        // after every element but the last.
                        it.forEachIndexed { index, element ->
                            areaNames += if (index == (it.size - 1)) {
                                element
                            } else {
                                "$element,"
                            }
                        }
                        params.areaNames = areaNames
                        binding.root.findViewById<CommonTitleLayout>(R.id.titleLayout)
                            ?.setFirstContent(
                                areaNames,
                                ContextCompat.getColor(activity!!, R.color.color_4C4C4C)
                            )
                    }
                    params.isHaveData = it.isNotEmpty()
                    // Re-marks the existing rows as unselected before the adapter is reset, so no
                    // stale selection survives in export mode.
                    prepareExportPageData(fragmentData)
                    listAdapter?.setList(fragmentData)

                    initCommonLayout()
                    presenter?.getYfbNewSubList(params, requestParam, false)
                }
            }
        }

        override fun fail(code: Int, message: String?) {
            if (ToastUtil.isFastClick()) {
                ToastUtil.show(message!!)
            }
            dismissLoadingAnim()
        }

    }
    */

    /**
     * Resets paging and all subscription fields, then fetches the configuration. The list itself
     * is requested in showSubSeting once that configuration has been applied.
     */
    private fun onRefreshData(needShowWindow: Boolean) {
        try {
            params.apply {
                currPage = 1
                mobanid = ""
                contentids = ""
                areaId = ""
                keywords = ""
                areaNames = ""
                isHaveData = true
                appShare = false
                groupSubLists = ArrayList()
            }
            presenter?.getSubConfigure(
                SPUtils.getInstance().openId,
                params.type,
                needShowWindow,
                null
            )

        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun prepareExportPageData(pageData: List<TenderDetailBean>?) {
        // Only acts in export selection mode. Every row gets a fresh, unselected state, and only
        // selectable rows show the select button.
        if (clickExportOrCancel && pageData.isNullOrEmpty().not()) {
            pageData?.forEach {
                it.showSelectBtn = isExportSelectableItem(it)
                it.selected = false
            }
        }
    }

    private fun setListener() {
        requireView().findViewById<View>(R.id.cl_network_load_error).findViewById<BLTextView>(R.id.btn_refresh)
            .setOnClickListener(this)

        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
            ?.setonChildClickListener(this)

        //rv list item点击事件 跳转到详情页
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onListItemChildClick(this, adapter, view, position)
        }
        listAdapter?.setPreLoadNumber(3)
        // 上拉 下拉
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_sub)?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page after the last loaded one is requested, so a failed page is asked for
                // again.
                params.currPage = loadedPage + 1
                presenter?.getYfbNewSubList(params, requestParam, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // While rows are being selected for export, pull-to-refresh is cancelled so the
                // current page and its selections stay. finishRefresh stops the header spinner.
                if (clickExportOrCancel) {
                    refreshLayout.finishRefresh()
                    return
                }
                params.currPage = 1
                params.isHaveData = true
                presenter?.getYfbNewSubList(params, requestParam, false)
            }
        })

        requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)?.setSlideStartAndSlideStopListener(MySubInfoListFragmentSlideListener())

        requireView().findViewById<TextView>(R.id.export_tv)?.clickWithTrigger {
            // Missing filter values are sent as "" rather than null.
            val map = HashMap<String, Any?>()
            map["type"] = "1"
            map["areaId"] = params.areaId
            map["keyword"] = params.keywords
            map["tenderEndTimeStr"] = requestParam.tenderEndTime ?: ""
            map["biddingTypeList"] = requestParam?.biddingTypeList ?: ""
            map["noticeSegmentType"] = requestParam?.noticeSegmentType ?: ""
            map["extractBudgetStr"] = requestParam?.extractBudgetList ?: ""
            map["contactType"] = requestParam?.contactType ?: ""

            businessService?.checkExport(
                activity, params.areaId, appService,
                subService, "1",
                map, resultCount, ExportEnumType.ZB.name, MySubInfoListFragmentExportCallback(this)
            )

            BuryingPointUtil.save(3000101251)
        }
        // 选择状态
        requireView().findViewById<TextView>(R.id.tv_select_all_page)?.clickWithTrigger {
            // Logs the state the page will have after the toggle.
            BuryingPointUtil.save(3000601206, "{\"state\":${!allSelectCurrentPage}}")
            toggleCurrentPageSelection()
        }
        requireView().findViewById<ImageView>(R.id.iv_selected_current_page)?.clickWithTrigger {
            BuryingPointUtil.save(3000601206, "{\"state\":${!allSelectCurrentPage}}")
            toggleCurrentPageSelection()
        }
        //导出
        requireView().findViewById<TextView>(R.id.tv_export)?.clickWithTrigger {
            // Gives the ids of selected, selectable rows with blank ids dropped, joined by commas,
            // e.g. "101,205". It is "" when there is no adapter.
            var idString = listAdapter?.let {
                it.data.filter { item ->
                    isExportSelectableItem(item) && item.selected
                }.mapNotNull { bean ->
                    bean.contentid?.takeIf { it.isNotBlank() }
                }.joinToString(",")
            } ?: ""

            // Both a positive count and at least one real id are required before exporting.
            if ((selectedNum <= 0) || idString.isBlank()) {
                CustomToast(activity, "请选择要导出的信息").show()
                return@clickWithTrigger
            }
            BuryingPointUtil.save(3000601207, "{\"count\":$selectedNum}")
            presenter?.bulkExportZb(
                selectedNum,
                idString,
                ExportEnumType.ZB.name,
                exportPermissionVersion,
                params,
                requestParam
            )
        }
        requireView().findViewById<TextView>(R.id.tv_export_cancel)?.clickWithTrigger {
            BuryingPointUtil.save(3000601208, "{\"count\":$selectedNum}")
            exportCancel()
        }
    }

    // 刷新广告方法
    internal class RefreshBidAdRun(fragment: MySubInfoListFragment, private val pos: Int) : Runnable {
        private val weakReference: WeakReference<MySubInfoListFragment> = WeakReference(fragment)
        override fun run() {
            val fragment = weakReference.get()
            if (fragment != null && pos != -1) {
                val listAdapter = fragment.listAdapter
                val item =
                    if (listAdapter != null && listAdapter.data.size > pos) listAdapter.data[pos] else null
                if (item != null) fragment.presenter?.refreshBidAd(pos)
            }
        }
    }

    private fun onBidAdRefresh(fragment: MySubInfoListFragment, i: Int) {
        fragment.presenter?.refreshBidAd(i)
        BuryingPointUtil.save(3000101248)
    }

    /* Left out of the build: setListener uses MySubInfoListFragmentSlideListener; MySubInfoListFragmentExposure has no OnSlideStartAndSlideStopListener.
    internal inner class SlideListener : MySubInfoListFragmentExposure.OnSlideStartAndSlideStopListener {
        override fun onSlideStop() {
            calculationVisiblePosition
        }

        override fun onSlideStart() {}
    }
    */

    private var fragmentData: MutableList<TenderDetailBean>? = null

    /**
     * The getter does the work, so each bare read of this property walks the visible rows. An
     * empty list gives the range -1..-1, which the -1 check skips. Each visible row records two
     * tracking events and refreshes exposureRec.
     */
    private val calculationVisiblePosition: Unit
        get() {
            val layoutManager = requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)!!.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val s = System.currentTimeMillis()
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (fragmentData?.isEmpty() == true || i == -1) continue
                    BuryingPointUtil.save(3000601224L)
                    BuryingPointUtil.save(3000601224L, "")
                    calculationVisibilityRate(layoutManager.findViewByPosition(i), s)
                }
                return
            } else {
                return
            }
        }

    fun onExposureBufferedRange(first: Int, last: Int) {
        calculationVisiblePosition
    }

    fun onExposureExposedRange(first: Int, last: Int) {

    }

    fun onExposureExposedItem(position: List<Int?>?) {

    }

    fun onExposureOut(position: List<Int?>?) {

    }
    private fun calculationVisibilityRate(view: View?, s: Long) {
        view?.getGlobalVisibleRect(exposureRec)
    }

    /**
     * One Rect is reused for every visibility check.
     */
    private val exposureRec: Rect by lazy {
        Rect()
    }

    /* Left out of the build: item clicks go to onItemClick; EmptyUtil, Common, BusinessService.openGzhpay and BusinessSubService.goToDetail exist nowhere in the app.
    private fun onListItemClick(fragment: MySubInfoListFragment, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Blocks repeat taps on the row for 1500 ms.
        view.isClickable = false
        view.postDelayed(Runnable { view.isClickable = true }, 1500)
        val items = adapter.data as List<TenderDetailBean?>
        if (EmptyUtil.IsEmpty(items)) {
            return
        }
        val bean = items[i] as TenderDetailBean?
        if (bean!!.itemType == TenderDetailBean.TENDER_TEXT_TOP) {
            BuryingPointUtil.save(3000101243L, "{\"txt\":\"立即办理\"}")
            fragment.businessService!!.openGzhpay(
                fragment.activity,
                Common.getPartnerId(),
                Common.getDomainNameMaiDian()
            )
        } else if (bean.itemType == TenderDetailBean.TENDER_TEXT) {
            BuryingPointUtil.save(3000101240L, "{\"type\":0," + "\"id\":\"" + bean.contentid + "\"}")

            fragment.subService!!.goToDetail(adapter as SearchListAdapter, fragment.activity, bean)
        }
    }
    */

    private fun onListItemChildClick(fragment: MySubInfoListFragment, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val items = adapter.data as List<TenderDetailBean?>?
        if (items == null) {
            return
        }
        val bean = items[i]
        if (bean == null) {
            return
        }

        // Child clicks only toggle selection in export mode, and only on selectable rows.
        if (fragment.clickExportOrCancel) {
            if (fragment.isExportSelectableItem(bean).not()) return
            if (!bean.selected && fragment.selectedNum >= fragment.exportSelectableLimit) return
            bean.selected = !(bean.selected == true)
            // Every selectable row is counted. The select-all state is also true when the page
            // has no selectable rows.
            fragment.selectedNum = fragment.listAdapter!!.data.filter { fragment.isExportSelectableItem(it) && it.selected }.size
            fragment.allSelectCurrentPage =
                !(fragment.listAdapter!!.data.any { fragment.isExportSelectableItem(it) && !it.selected })
            val ivSelectedCurrentPage =
                fragment.requireView().findViewById<ImageView>(R.id.iv_selected_current_page)
            val tvSelectAllPage = fragment.requireView().findViewById<TextView>(R.id.tv_select_all_page)

            fragment.requireView().findViewById<TextView>(R.id.export_tv)?.text =
                "导出(${fragment.selectedNum})"

            adapter.notifyItemChanged(i + adapter.headerLayoutCount)
            if (fragment.allSelectCurrentPage) {

                ivSelectedCurrentPage.setImageResource(R.drawable.icon_select)

                tvSelectAllPage.text = "取消全选"

            } else {
                ivSelectedCurrentPage.setImageResource(R.drawable.icon_unselect)
                tvSelectAllPage.text = "全选"

            }
        }
    }
    companion object {
        /**
         * Reloads with the current page number and filters unchanged.
         */
        private fun reloadSubList(fragment: MySubInfoListFragment) {
            fragment.presenter?.getYfbNewSubList(fragment.params, fragment.requestParam, false)
        }
    }

    private var isNoData: Boolean = false

    private var isFirstLoad = true

    private var loadedPage = 1

    private var visibleBeforeStop = false


    private var refreshState = 0
    private var isClickToTopOrTab = false
    private var selectMode: Boolean = false

    fun request(): Boolean {
        return true
    }

    /* Left out of the build: same JVM signature as the onClick(v: View) handler below, which is kept.
    override fun onClick(view: View?) {

    }
    */

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        val data = adapter.getItem(i) as TenderDetailBean?
        if (isFastClick()) return
        if(data != null){
            goToDetail(data, i, false, true)
        }
    }

    fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (view.id == R.id.see_more_ll) {
            val data = adapter.getItem(i) as TenderDetailBean?
            if (isFastClick()) return
            // The ad position in the event is 1-based.
            saveBuryingPointDelayed(3000055018, "采购广告" + (i + 1))

            if(data != null){
                goToDetail(data, i, true, false)
            }
        }
        if (view.id == R.id.bid_book_more_iv) {
            BuryingPointUtil.save(3000101249)
            ARouter.getInstance().build("/module_more/activity/TenderServiceActivity").navigation()
        }
        if (view.id == R.id.download_tv){
            val data = adapter.getItem(i) as TenderDetailBean?
            if(data != null){
                goToDetail(data, i, true, false)
            }
            BuryingPointUtil.save(3000101252,"{\"productId\":\"" + data?.id + "\"}")
        }
    }

    fun onRefresh() {
        refreshState = 0
        reloadSubList()
    }

    fun reloadSubList() {
        presenter?.getYfbNewSubList(params, requestParam,false)
    }

    fun onSearchClick(view: View) {
        toSearch()
    }

    fun onAreaSelected(areaId: String?, areaNames: String?) {
        // These flags send a later onError to the matching popup handler.
        isClickAreaPopConfirm = true
        saveStayInLocal()
        BuryingPointUtil.save(if (type == "1") 3000003011 else 3000006566, "{\"areaId\":\"" + areaId + "\"}")

        isClickOptionForResult = true
        params.areaId = areaId
        params.areaNames = areaNames
        // A new filter restarts paging at page 1 and clears the paid-area and has-data flags from
        // the previous result.
        params.currPage = 1
        params.isPayArea = false
        params.isHaveData = false
        presenter?.getYfbNewSubList(params,requestParam, false)
    }

    fun onKeywordsSelected(keywords: String?, subIds: String?) {
        isClickSubKeywordPopConfirm = true
        isClickOptionForResult = true

        params.keywords = keywords
        params.currPage = 1
        params.isHaveData = false
        presenter?.getYfbNewSubList(params, requestParam, false)
        saveStayInLocal()
        BuryingPointUtil.save(
            if (type == "1") 3000003012 else 3000006567,
            "{\"group\":\"[{\"inputKeywords\":\"$keywords\",\"groupSubId\":\"\"}]\"}"
        )
    }

    private fun showSubTip() {
        if (popwindow == null) {
            //设置矩形
            val llContent = LinearLayout(context)
            llContent.gravity = Gravity.END

            val textView = TextView(context)
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = DensityUtil.dp2px(4f)
            layoutParams.marginEnd = DensityUtil.dp2px(14f)
            textView.setPadding(0, DensityUtil.dp2px(3f), 0, 0)
            textView.layoutParams = layoutParams
            textView.text = getString(R.string.subscribe_toast_tip)
            textView.textColor = resources.getColor(R.color.white)
            textView.textSize = 14f
            textView.gravity = Gravity.CENTER
            textView.setBackgroundResource(R.drawable.with_top_arrow_hint_black)
            llContent.addView(textView)

            //设置弹窗
            popwindow = PopupWindow(llContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popwindow?.isOutsideTouchable = true
            // Returning false leaves touches to the normal handling, so with isOutsideTouchable a
            // tap outside dismisses the popup.
            popwindow?.setTouchInterceptor { _, _ ->
                false
            }
        }
        val titleLayout = requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
        // The negative y offset pulls the popup up so its arrow overlaps the bottom of the title
        // bar.
        if (titleLayout != null) popwindow?.showAsDropDown(titleLayout, 0, DensityUtil.dp2px(-12f), Gravity.BOTTOM or Gravity.RIGHT)
    }

    /**
     * 根据订阅关键词长度来判断是否显示
     */
    internal fun showSubTipByRequirement() {
        // Don't stack the tip on top of an open area or grid selector.
        if (areaSelectorPopWindow?.isShow == true) return
        if (flowSelectorPopWindow?.isShow == true) return
        subSettingBean?.keywords?.let { keywords ->
            if (keywords.isNotBlank()) {
                val split = keywords.split(",")
                val size = split.size
                // sub_show (15) is a bit mask, and the shown state is kept in SPUtils so it
                // survives restarts. With nothing stored, 0 and 15 is 0, so the tip may show.
                // After that 15 is stored, 15 and 15 is 15, and the check below returns. The tip
                // therefore shows at most once per install.
                val sub_show_SP = SPUtils.getInstance().getInt("sub_show", 0)
                //msg已经展示过
                if (sub_show_SP and sub_show != 0) return

                //是否是再当前页
                if (isViewInitiated && isAdded && isFragmentVisible && size < 5 && !clickItem &&
                        !params.push
                ) {
                    clickItem = true
                    job?.cancel()
                    showSubTip()
                    SPUtils.getInstance().putInt("sub_show", sub_show_SP or sub_show, true)
                    // The finally dismisses the popup whether the 5 s delay ends or the job is
                    // cancelled by the cancel above.
                    job = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            delay(5000)
                        } finally {
                            popwindow?.dismiss()
                        }
                    }
                } else {
                    popwindow?.dismiss()
                }
            }
        }
    }

    // interval(5 s) with take(2) emits 0 at 5 s and 1 at 10 s. Tick 0 opens the tip and tick 1
    // closes it, and if the page is hidden at tick 0 the tip is just hidden.
    private fun showTip(): Disposable {
        return Observable
                .interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    try {
                        LogUtils.e("显示编辑标题setUserVisibleHint$isFragmentVisible$aLong")
                        // requireView throws once the view is gone. The catch below drops that
                        // case along with any animation error.
                        val tv_sub_tips = requireView().findViewById<LinearLayout>(R.id.tv_sub_tips)
                        if (tv_sub_tips == null) return@subscribe


                        if (aLong >= 1 || !isFragmentVisible) {
                            if (aLong >= 1 && tv_sub_tips.visibility == View.VISIBLE) {
                                HomeRotate3dAnimation.BuliderConfig(activity)
                                        .setView(tv_sub_tips)
                                        .setmToDegrees(-90f)
                                        .setmFromDegrees(0f).createCloseRotate3dAnimation()
                            } else
                                tv_sub_tips.visibility = View.GONE
                            return@subscribe
                        }
                        // This is null when there is no settings bean or no keywords. A blank
                        // string still splits into 1 item.
                        val size = getSubSettingBean()?.keywords?.split(",")?.size
                        if (size != null) {
                            //是否是再当前页
                            if (size < 5 && !clickItem && !params.push

                            ) {
                                clickItem = true
                                HomeRotate3dAnimation.BuliderConfig(activity)
                                        .setView(tv_sub_tips)
                                        .setmToDegrees(0f)
                                        .setmFromDegrees(90f).createOpenRotate3dAnimation()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
    }

    private fun toSearch() {
        try {
            if (ClickUtil.isNotFastClick()) {
                // The type decides both the event id and the "from" value passed to search: "1"
                // passes "1", anything else passes "2".
                if (type == "1")
                    BuryingPointUtil.save(3000060021)
                else
                    BuryingPointUtil.save(3000060023)
                ARouter.getInstance()
                    .build("/module_app/activity/SearchListActivity")
                    .withBoolean("isBrandPayLog", true)
                    .withString("from", if (type == "1") "1" else "2")
                    .navigation()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun toSubCenter() {
        try {
            if (ClickUtil.isNotFastClick()) {
                // Integer.valueOf(type) can throw NumberFormatException, which the catch below
                // handles.
                if (useGroupSub)
                    ARouter.getInstance().build("/module_appactivity/ModifySubscribeKeywordsActivity")
                            .withInt("type", Integer.valueOf(type)).navigation(activity)
                else
                    ARouter.getInstance().build("/module_app/activity/SubscriptionCenterActivity")
                            .withInt("type", Integer.valueOf(type)).navigation(activity)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /* Left out of the build: no supertype declares it and onDataFinish exists nowhere in the app.
    override fun setLoadMoreStatus(size: Int) {
        onDataFinish(size, params.push)
    }
    */

    /* Left out of the build: no supertype declares it; the presenter has no isFirst and getProductGuide exists nowhere in the app.
    override fun firstList(datas: MutableList<TenderDetailBean>?) {
        // The product guide is requested only when the presenter reports isFirst as false.
        if (presenter?.isFirst == false) getProductGuide(datas)
    }
    */

    fun getSubSettingBean(): SubSettingBean? {
        return subSettingBean
    }

    /* Left out of the build: no supertype declares it and there is no exposure member.
    override fun getSubSettingList(subSettingBean: SubSettingBean?) {
        this.subSettingBean = subSettingBean
        // Exposure is recomputed against the current list once the subscription settings arrive.
        exposure?.setData(listAdapter?.data)
        exposure?.calculateExposure()
    }
    */

    /* Left out of the build: a second showLoading(); the one that uses updatePageNetWork is kept. itemLoadingLayout, errorLayout and isErrorShow exist nowhere in the app.
    override fun showLoading() {
        if (!super.isErrorShow()) {
            itemLoadingLayout.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            isNoData = false
        } else {
            itemLoadingLayout.visibility = View.GONE
        }
    }
    */

    /* Left out of the build: no supertype declares it; itemLoadingLayout and mSwipeRefreshLayout exist nowhere in the app.
    override fun dismissLoading() {
        // The loading view and the refresh spinner are cleared only when refreshState is 0, which
        // onRefresh sets.
        if (refreshState == 0) {
            //排除被TabLayout挡住了 需要hide的情况
            if (itemLoadingLayout.visibility == View.VISIBLE)
                itemLoadingLayout.visibility = View.GONE


            if (mSwipeRefreshLayout.isRefreshing) {
                mSwipeRefreshLayout.isRefreshing = false
            }
        }
    }
    */

    /* Left out of the build: no supertype declares it; dealAreaPopByError, dealKeywordPopByError, isErrorShow and loadFinish exist nowhere in the app.
    override fun onError(e: Throwable) {
        if (isClickAreaPopConfirm) dealAreaPopByError(e)
        if (isClickSubKeywordPopConfirm) dealKeywordPopByError(e)

        // This skips the base error handling while the error layout is already shown, then still
        // ends loading and paging.
        if (!isErrorShow) {
            super.onError(e)
        }
        dismissLoading()
        loadFinish()
    }
    */

    /* Left out of the build: it would hide BaseMVPFragment.saveStayInLocal(), which the calls here now reach; BTSingleton and StorageutResultUtil exist nowhere in the app.
    /**
     *  存储快速筛选设置
     */
    private fun saveStayInLocal() {
        // The quick-filter choice is stored only when neckNetWork is 0 or type is 1.
        val isNeckNetWork = BTSingleton.getInstance().neckNetWork == 0
        val neckNetWorkType = BTSingleton.getInstance().type == 1
        if (isNeckNetWork || neckNetWorkType)
            StorageutResultUtil.saveSubCenterListSubInfoFlagKey(
                    2, params.busTypeIds, params.keywords, params.areaId
            )
    }
    */

    /* Left out of the build: no supertype declares it; DBTypeBean, MainActivity.setJustSubDBType and the presenter's sendSimple_ordinary exist nowhere in the app.
    override fun onItemSelected(data: DBTypeBean) {
        val requirement = data.title

        (activity as MainActivity).setJustSubDBType(data)
        presenter?.sendSimple_ordinary()
        if (requirement == null) return
        BuryingPointUtil.save(if (type == "1") 3000003010 else 3000006565, "{\"busTypeId\":\"$requirement\"}")
    }
    */

    fun isNoLoadMore(): Boolean {
        return false
    }

    private fun toggleCurrentPageSelection() {
        // This flips the select-all state for the current page. Items that cannot be exported are
        // always deselected, and the counters are recomputed from the items afterwards.
        val targetSelected = !allSelectCurrentPage
        val datas = listAdapter?.data ?: return
        if (targetSelected) {
            var remaining = exportSelectableLimit - selectedNum
            datas.forEach {
                if (isExportSelectableItem(it)) {
                    it.showSelectBtn = true
                    if (!it.selected && remaining > 0) {
                        it.selected = true
                        remaining -= 1
                    }
                } else {
                    it.selected = false
                }
            }
            updateExportSelectedState()
            listAdapter?.notifyDataSetChanged()
        } else {
            datas.forEach {
                if (isExportSelectableItem(it)) {
                    it.showSelectBtn = true
                    it.selected = false
                } else {
                    it.selected = false
                }
            }
            updateExportSelectedState()
            listAdapter?.notifyDataSetChanged()
        }
    }

    internal fun updateDisplayListData() {
        listAdapter?.setNewData(getDisplayListData())
    }

    internal fun updateExportSelectedState() {
        val datas = listAdapter?.data.orEmpty()
        // selectedNum counts every selected item. allSelectCurrentPage needs at least one
        // selectable item and all of them selected. For example, 3 selectable items all selected
        // plus 2 others gives 3 and true, while a page with no selectable items gives false, so
        // the next toggle selects.
        selectedNum = datas.count { it.selected }
        allSelectCurrentPage = datas
            .filter { isExportSelectableItem(it) }
            .let { selectable -> selectable.isNotEmpty() && selectable.all { it.selected } }
        requireView().findViewById<TextView>(R.id.tv_selected_num)?.text =
            Html.fromHtml("已选<font color='#337DFF'>&nbsp;$selectedNum&nbsp;</font>条")
        requireView().findViewById<ImageView>(R.id.iv_selected_current_page)?.isSelected = allSelectCurrentPage
    }


    override fun hideLoading() {
        // loadError or presenter callbacks may arrive before the view is set up, so this does
        // nothing until then.
        if (isViewInitiated) {
            hideLoadingV()
        }
    }
    // state：0、3 加载失败，1 显示内容，2 加载中
    private fun updatePageNetWork(state: Int) {
        // requireView() throws when the fragment has no view, and any exception here is swallowed,
        // so a late callback changes nothing.
        try {
            // With data already on screen, the loading state only shows the overlay and leaves
            // content, error and loading views as they are. Otherwise state 0 or 3 shows the error
            // view, 1 the content and 2 the full-page loading view.
            if (isListHaveData && state == 2) {
                showLoadingV()
            } else {
                hideLoadingV()

                if (state == 0 || state == 3) {
                    BuryingPointUtil.saveRefreshPagePoint(false)
                }

                requireView().findViewById<View>(R.id.cl_network_load_error).visibility =
                    if (state == 0 || state == 3) View.VISIBLE else View.GONE

                requireView().findViewById<LinearLayout>(R.id.ll_sub_content).visibility =
                    if (state == 1) View.VISIBLE else View.GONE

                //加载
                if (state == 2) {
                    requireView().findViewById<View>(R.id.ll_loading)?.let {
                        it.findViewById<View>(R.id.loading) as ImageView?
                    }?.let {
                        loadImage(it, R.drawable.loading, true)
                    }
                }
                requireView().findViewById<View>(R.id.ll_loading).visibility =
                    if (state == 2) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {

        }
    }

    override fun getLayoutId(): Int {
        return com.eltarix.moudle_subscribe.R.layout.fragment_my_sub_info_list
    }

    override fun fetchData() {
        if (NetWorkUtil.hasNet(context?.applicationContext)) {
            params.type = type
            presenter?.getBanner("1", "101")
            // The count and list requests run in the config callback, so they see the requestParam
            // it sets. showFlag 1 would pick the AI list (left out, see below) and sends no PV event.
            presenter?.getSubConfigure(SPUtils.getInstance().openId, params.type, false) {
                presenter?.getYfbNewSubListCount(params, requestParam, false)
                if (requestParam.showFlag == 1) {
                    // Left out of the build: the presenter has no getYfbNewSubListWithAi (no AI list
                    // request exists in the app), so the plain list is loaded.
                    // presenter?.getYfbNewSubListWithAi(params, requestParam, false)
                    presenter?.getYfbNewSubList(params, requestParam, false)
                } else {
                    presenter?.getYfbNewSubList(params, requestParam, false)
                    //埋点上报
                    BuryingPointUtil.savePv(
                        hashMapOf(
                            "pageDesc" to "数据推送",
                            "typeModule" to if (type == "1") "招标订阅" else "拟在建订阅",
                            "svipState" to SPUtils.getUserType().toString()
                        ),
                        if (type == "1") 2000003000 else 2000006000
                    )
                }
            }

        }else{
            showErrorMsg(getString(R.string.network_link_error))
            // 0 makes loadError show the network-failure state when the first page is still empty.
            loadError(0)
        }
    }

    override fun initView(view: View) {
        // EventBus throws if the same subscriber registers twice, so this guards re-entry of
        // initView.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        // Defaults apply when the arguments lack a key: type "1", sub_show 15, entryPage -1.
        arguments?.let { it ->
            type = it.getString("type", "1")
            sub_show = it.getInt("sub_show",15)
            entryPage = it.getInt("entryPage", -1) //页面进入页
        }
        // Entry page 1 sends requests without comeFromType.
        if (entryPage == 1) {
            params.comeFromType = null
        }
        requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)?.setExposureListener(this)
        // This observer is removed again in onDestroyView, which keeps a destroyed view from being
        // kept by the fragment lifecycle.
        lifecycle.addObserver(requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl))
        requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)
            ?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        listAdapter = SearchListAdapter(detailBeanList).apply {
            setRefreshListener { _ ->
                params.currPage = 1
                showLoading()
                fetchData()
            }
        }
        requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)
            ?.setAdapter(listAdapter)
        requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)
            ?.addItemDecoration(
                RecyclerBottomSpaceItemDecoration(
                    resources.getDimension(R.dimen.dp_0_5).toInt(),
                    resources.getColor(R.color.color_E9E9E9),
                    true,
                    true
                )
            )
        setListener()
        initCommonLayout()
        recyclerHeaderView = RecyclerNewHeaderView(activity)
        recyclerHeaderView?.setType(type)
        listAdapter?.addHeaderView(recyclerHeaderView)
        appService?.getActivityDetailInfo(null)
        isReportedStayTime = true
        stayTimePoint = getPageStayTimePoint()
        // isListHaveData is still false here, so this shows the full loading view rather than the
        // overlay.
        updatePageNetWork(2)
    }

    override fun loadError(errorType: Int) {
        // The error page only shows for a failed first page with nothing loaded; otherwise the
        // content stays visible. errorType 0 maps to state 0 (no network), any other value to 3.
        updatePageNetWork(
            if (isListHaveData || params.currPage != 1 || params.isHaveData) 1
            else if (errorType == 0) 0 else 3
        )
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_sub)?.finishRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_sub)?.finishLoadMore(false)
        // Cleared after each failure so the next first-page failure can show the error page.
        params.isHaveData = false
    }

    override fun bulkExportFail(checkResponse: CheckResponse?) {
        exportCancel()
        // A null response passes null for both the area list and the response.
        ExportFailPopupHelper.handle(
            activity,
            appService,
            checkResponse?.defPayAreas?.joinToString(separator = ","),
            checkResponse
        )
    }

    override fun bulkExportZb( exportNum: Int,
                               selectContentIds: String?,
                               pageFrom: String?,
                               permissionVersion: String?) {
        exportCancel()
        // Export has started. The tip can only close through its buttons, and it is destroyed on
        // dismiss because it is shown once.
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                CommonExportTipPop(
                    activity,
                    "数据正在导出中...",
                    "导出成功后，可到【我的-我的下载】中查看",
                    "【我的-我的下载】",
                    "继续浏览信息",
                    "查看下载文件",
                    click = MySubInfoListFragmentBulkExportZbPop
                )
            )
            .show()
    }

    /**
     * Shows at most four characters of the comma-joined names, ignoring trailing commas. For
     * example, "北京,上海," trims to "北京,上海", which is 5 long, so it becomes "北京," + "...". "北京,"
     * gives "北京". Null or isEmpty gives defaultName. The Int is always 6.
     */
    fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String, Int> {
        if (isEmpty) {
            return Pair(defaultName, 6)
        }
        return names?.let {
            if (it.trimEnd(',').length > 4) {
                Pair(it.substring(0, 3) + "...", 6)
            } else {
                Pair(it.trimEnd(','), 6)
            }
        } ?: Pair(defaultName, 6)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.first_title_container -> {
                // The click is dropped while the popup is not yet built, or when Lock.lock()
                // returns true.
                if (areaSelectorPopWindow == null || Lock.lock()) {
                    return
                }
                saveStayInLocal()
                BuryingPointUtil.save(if (type == "1") 3000003001L else 3000006008L)
                areaSelectorPopWindow?.let {
                    if (it.isShow) {
                        areaSelectorPopWindow?.dismiss()
                    } else {
                        // Only one title popup is open at a time, so the shared popwindow is
                        // closed first.
                        popwindow?.dismiss()
                        // Selection is rebuilt from params.areaId on each opening, so unconfirmed
                        // picks from the last opening are lost.
                        areaSelectorPopWindow?.clearSelect()
                        areaSelectorPopWindow?.clearAllSelectedProvince()
                        areaSelectorPopWindow?.setSelectedData(params.areaId, null)
                        areaSelectorPopWindow?.setSelectedByIndex(0)
                        if (useGroupSub) {
                            areaSelectorPopWindow?.hasAnySelectedFocusFirst()
                        }
                        areaSelectorPopWindow?.show()
                    }
                }
            }
            R.id.second_title_container -> {
                if (useGroupSub) {
                    if (subscribeKeywordsPop == null || Lock.lock()) {
                        return
                    }
                    saveStayInLocal()
                    BuryingPointUtil.save(if (type != "1") 3000006009L else 3000003002L)
                    subscribeKeywordsPop?.let {
                        if (it.isShow) {
                            subscribeKeywordsPop?.dismiss()
                        } else {
                            popwindow?.dismiss()
                            subscribeKeywordsPop?.setSelectedData(params.groupSubLists)
                            subscribeKeywordsPop?.show()
                        }
                    }
                } else {
                    if (flowSelectorPopWindow == null || Lock.lock()) {
                        return
                    }
                    saveStayInLocal()
                    BuryingPointUtil.save(if (type != "1") 3000006009L else 3000003002L)
                    flowSelectorPopWindow?.let {
                        if (it.isShow) {
                            flowSelectorPopWindow?.dismiss()
                        } else {
                            popwindow?.dismiss()
                            flowSelectorPopWindow?.setSelectedData(params.keywords)
                            flowSelectorPopWindow?.show()
                        }
                    }
                }
            }
            R.id.third_title_container -> {
                if (screenPopup == null || Lock.lock()) {
                    return
                }
                saveStayInLocal()
                BuryingPointUtil.save(if (type == "1") 3000060000L else 3000060011L)
                screenPopup?.let {
                    if (it.isShow) {
                        it.dismiss()
                    } else {
                        popwindow?.dismiss()
                        // Refreshes the result count before the screen popup shows it.
                        presenter?.getYfbNewSubListCount(params, requestParam, false)
                        it.show()
                    }
                }
            }
            R.id.fourth_title_tv_amend -> {
                saveStayInLocal()
                BuryingPointUtil.save(if (type == "1") 3000003003L else 3000006010L)
                toSubCenter()
            }
            R.id.btn_refresh -> {
                BuryingPointUtil.saveRefreshPagePoint()
                updatePageNetWork(2)
                presenter?.getBanner("1", "101")
                // With no config loaded yet, it is fetched again with a null callback, so no list
                // request follows here. Otherwise only the plain list is reloaded.
                if (subSettingBean == null) {
                    presenter?.getSubConfigure(SPUtils.getInstance().openId, params.type, false, null)
                } else {
                    presenter?.getYfbNewSubList(params, requestParam, false)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Header images are only recomputed on that foldable device when the screen configuration
        // changes.
        if (DensityUtil.isOPPOFold()) {
            recyclerHeaderView?.updateImages()
        }
    }

    override fun onDestroyView() {
        job?.cancel()
        // Runs before super.onDestroyView() because requireView() needs the view to still exist.
        lifecycle.removeObserver(requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl))
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }












    override fun recordSearchLogId(searchLogId: String?) {
        this.searchLogId = searchLogId
    }

    override fun refreshList() {
        presenter?.getYfbNewSubList(params, requestParam, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        // Tag 12 carries a content id in messageLong. The matching row loses its "new" badge, and
        // the method returns after the first match so the list is redrawn only once.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB && eventBusBean.messageLong!!.toLong() > 0L) {
            val adapter = listAdapter ?: return
            // Ids are compared as strings because contentid is a String and messageLong is a Long.
            adapter.data.forEach { bean ->
                if (eventBusBean.messageLong.toString() == bean.contentid&& bean.showNewIcon) {
                    bean.showNewIcon = false
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        } else if (eventBusBean.eventTag == EventBusTag.ACTIVE_CLOSE || eventBusBean.eventTag == EventBusTag.ACTIVE_START) {
            // Tags 27 and 28 both reload the banner with the same fixed arguments.
            presenter?.getBanner("1","101")
        } else if (eventBusBean.eventTag == EventBusTag.SUB_UPDATE && eventBusBean.messageLong == 1L) {
            // Tag 30 with value 1 resets the title to the default subscription label and the
            // drop-down icon, clears the saved keywords, then refreshes.
            isClickOptionForResult = false
            subSettingBean?.keywords = ""
           requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setSecondContent(getString(R.string.subscribe_produce), ContextCompat.getColor(activity,
                R.color.color_4C4C4C))
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowSecondRightDrawable(R.drawable.drop_down_icon)

            // A messageString of "false" always refreshes with false. Any other value passes
            // whether notifications are currently disabled.
            if ("false" == eventBusBean.messageString) {
                onRefreshData(false)
            } else {
                onRefreshData(!isNotificationEnabled())
            }
        } else if (eventBusBean.eventTag == EventBusTag.SUB_VIEWPAGER_START_SCROLL && eventBusBean.messageLong == 0L) {
            if (popwindow != null)  popwindow?.dismiss()
        } else if (eventBusBean.eventTag == EventBusTag.SUB_VIEWPAGER_IDLE_SCROLL && eventBusBean.messageLong == 0L) {
            // The subscription tip is shown only when the list already has rows.
            if (listAdapter?.data?.isNotEmpty() == true) {
                showSubTipByRequirement()
            }
        } else if (eventBusBean.eventTag == EventBusTag.PAY_STATE){
            // On tag 9 the screen popup is closed and its become-VIP entry hidden before the
            // subscription configuration is fetched again.
            if(screenPopup !=null){
                if(screenPopup!!.isShow){
                    screenPopup!!.dismiss()
                }
                screenPopup!!.setShowBecomeVip(false)
            }
            presenter?.getSubConfigure(SPUtils.getInstance().openId,params.type,false,null)
        }
    }



    override fun onExposureListener() {
        // Exposure points are recorded only while this fragment is marked visible.
        if(isFragmentVisible) {
            // Layout positions include header views, so the header count is subtracted to get
            // adapter data indexes. With one header and first visible position 0, the result is -1
            // and is clamped to 0.
            val index = listAdapter?.headerLayoutCount ?: 0
            val layoutManager = requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)?.layoutManager as LinearLayoutManager

            var firstViewPosition = layoutManager.findFirstVisibleItemPosition() - index
            var lastViewPosition = layoutManager.findLastVisibleItemPosition() - index

            if (firstViewPosition < 0) {
                firstViewPosition = 0
            }
            // The last index is capped at size - 1. With empty data it becomes -1, so the loop
            // reports nothing.
            if (lastViewPosition >= (listAdapter?.data?.size ?: 0)) {
                lastViewPosition = (listAdapter?.data?.size ?: 0) - 1
            }

            val builder = StringBuilder()
            //上报当前可见条目的曝光埋点
            for (i in firstViewPosition..lastViewPosition) {
                // Rows without a contentid are told apart by itemType, and each type records its
                // own exposure point.
                if (listAdapter?.getItem(i)?.contentid.isNullOrEmpty()) {
                    if (listAdapter?.getItem(i)?.itemType == TenderDetailBean.PRODUCT_DIRECT_TEXT) {
                        StatisticsUtil.statistics(232058)
                        saveStayInLocal()
                        BuryingPointUtil.save(
                            3000003581L, GsonBuilder().create().toJson(
                                PointValue(
                                    type = "3"
                                )
                            )
                        )
                    }
                    if (listAdapter?.getItem(i)?.itemType == TenderDetailBean.TENDER_SUPERIOR_QUALITY) {
                        listAdapter?.getItem(i)?.apply {
                            saveStayInLocal()
                            BuryingPointUtil.save(
                                exposureType,
                                buriedPointValue
                            )
                        }
                    }
                    if (listAdapter?.getItem(i)?.itemType == TenderDetailBean.PURCHASE_PURPOSE) {
                        listAdapter?.getItem(i)?.apply {
                            saveBuryingPointDelayed(
                                buriedPointExposure,
                                "{\"id\":\"${listAdapter?.getItem(i)?.purchaseIntentionId}\"}"
                            )
                            appService?.uploadPurchasePurposePoint(purchasePosition)
                            if (purchaseIntentionInfo.ifContactLabel) {
                                this.purchaseIntentionId?.apply {
                                    // i is a zero-based data index, so i == 2 is labelled as the
                                    // third row. Every other index is labelled as the seventh.
                                    val f = if (i == 2) "第三条" else "第七条"
                                    val data = HashMap<String, Any>()
                                    data["id"] = this
                                    data["type"] = f
                                    BuryingPointUtil.save(
                                        3000055068L, data
                                    )
                                }
                            }
                        }
                    }
                    if (listAdapter?.getItem(i)?.itemType == TenderDetailBean.BID_BOOK_TEXT) {
                        if ((listAdapter?.getItem(i)?.adSize ?: 0) > 0) {
                            BuryingPointUtil.save(
                                3000101317L, """{"index":"${i + 1}","productId":"${
                                    listAdapter?.getItem(i)?.id
                                }"}"""
                            )
                        }
                        if ((listAdapter?.getItem(i)?.adSize ?: 0) > 1) {
                            BuryingPointUtil.save(3000101318L)
                        }
                    }

                }

                if (listAdapter?.getItem(i)?.itemType == TenderDetailBean.TENDER_TEXT) {
                    if (listAdapter?.getItem(i)?.isFirstZhaobiao == true) {
                        BuryingPointUtil.save(
                            3000101319L, """{"contentId":"${
                                listAdapter?.getItem(i)?.contentid
                            }"}"""
                        )
                    }
                    if (listAdapter?.getItem(i)?.showBiddingEnterprise == true) {
                        BuryingPointUtil.save(
                            3000101320L, """{"contentId":"${
                                listAdapter?.getItem(i)?.contentid
                            }"}"""
                        )
                    }
                }
                if (listAdapter?.getItem(i)?.itemType == TenderDetailBean.TENDER_TEXT_TOP) {
                    // Shared-item exposure is recorded only when the list was opened from a share
                    // and the row matches the shared contentid.
                    if (params.appShare) {
                        if (params.contentids == listAdapter?.getItem(i)?.contentid) {
                            BuryingPointUtil.save(
                                3000053730L, """{"contentId":"${
                                    listAdapter?.getItem(i)?.contentid
                                }"}"""
                            )
                        }
                    }
                }
                // Every visible row is appended, including rows whose contentid is null.
                builder.append("${listAdapter?.getItem(i)?.contentid},")
                BuryingPointUtil.save(
                    3000003580L, """{"contentId":"${listAdapter?.getItem(i)?.contentid}","index":${i}}"""
                )
            }
            LogUtils.e("${"contentIds:" + GsonBuilder().create().toJson(PointValue(contentids = builder.toString()))}")
            // The stay record is saved once per pass, and only if at least one row was reported.
            if (builder.isNotEmpty()) {
                saveStayInLocal()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // A screen popup left open is closed whenever the fragment resumes.
        screenPopup?.apply {
            if(this.isShow){
                screenPopup?.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Visibility is withdrawn on stop while the fragment is marked visible, and re-announced
        // on start when it was visible before the stop, so visibility-driven work follows the
        // lifecycle. Under a parent fragment (the subscribe tab) the parent re-announces it.
        if(isFragmentVisible || (visibleBeforeStop && parentFragment == null)){
            visibleBeforeStop = false
            setUserVisibleHint(true)
        }
    }

    override fun onStop() {
        super.onStop()
        visibleBeforeStop = isFragmentVisible
        if(isFragmentVisible){
            setUserVisibleHint(false)
        }
    }







    /**
     * The view-dependent work below runs only once isViewInitiated and isAdded are both true,
     * because this hint can arrive before the view is built.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentVisible = isVisibleToUser
        if (!params.push && isViewInitiated && isAdded && isFragmentVisible) {
            clickItem = false
        }

        if (isViewInitiated && isAdded) {
            LogUtils.e("MySubInfoListFragment: $isVisibleToUser")
            if (isFragmentVisible) {
                startRecordTime() // 开始统计用户活跃 和 打点
                saveStayInLocal()
                // Only counted when entryPage is exactly 0.
                if (entryPage != null && entryPage == 0) {
                    BuryingPointUtil.save(3000003524,
                            "{\"pageFrom\":\"" + (if (params.appShare) "分享" else "其他") + "\"}")
                }
                if (type == "1") {
                    BuryingPointUtil.save(3000003527)
                } else {
                    BuryingPointUtil.save(3000006001)
                }

                // Posted on show, while 37 is posted on hide, so listeners receive them in pairs.
                EventBus.getDefault().post(EventBusBean(EventBusTag.MY_SUB_INFO_EXPOSURE_FRAGMENT_VISIBLE))
            } else {
                stopRecordTime()
                EventBus.getDefault().post(EventBusBean(EventBusTag.MY_SUB_INFO_EXPOSURE_FRAGMENT_INVISIBLE))
                exportCancel()
            }
        }
        // Runs even before the view exists, so a pending job and any open popup are cleared
        // whenever the page is hidden.
        if (!isVisibleToUser) {
            job?.cancel()
            if (popwindow != null) popwindow?.dismiss()
        }
    }

    /**
     * Both refresh and load-more end as failed, so the list does not stay in a loading state. This
     * is skipped when the view is gone.
     */
    override fun showErrorMsg(msg: String) {
        view?.apply {
            val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.srl_sub)
            smartRefreshLayout?.finishRefresh(false)
            smartRefreshLayout?.finishLoadMore(false)
        }
        CustomToast(activity, msg).show()
    }


    override fun setBidDetailInfo(data: BidDetailEntity?) {
        // A null entity also counts as empty here, so no dialog appears without preview URLs.
        if (data?.previewUrls.isNullOrEmpty()) {
            return
        }
        // One dialog is built and then reused. Later calls only swap its data with setNewData.
        if (bidBottomDialog == null) {
            bidBottomDialog = BidBottomDialog(activity, data, {}, false, { bidPaymentBean ->
                AliWxPayDialog.Builder(activity).createBidPay(bidPaymentBean)
            }, MySubInfoListFragmentSetBidDetailInfo, { bidDetailEntity ->
                appService?.shareClick(
                    activity,
                    bidDetailEntity.biaoshuId ?: "",
                    9,
                    bidDetailEntity.contentName ?: ""
                )
            })
            XPopup.Builder(activity)
                .enableDrag(false)
                .asCustom(bidBottomDialog)
        } else {
            bidBottomDialog?.setNewData(data)
        }
        // The dialog is shown only when it is not already showing, so repeated detail results
        // refresh an open dialog instead of showing it twice.
        if (bidBottomDialog?.isShow == false) {
            bidBottomDialog?.show()
        }
    }


    override fun setBidRecommendList(enterpriseFreeRecommendBid: EnterpriseFreeRecommendBid) {
        val list = enterpriseFreeRecommendBid.list
        if (list != null) {
            val enterpriseFreeGetBidPop =
                EnterpriseFreeGetBidPop(activity,
                    enterpriseFreeRecommendBid.name,
                    enterpriseFreeRecommendBid.id,
                    list,
                    { id, contentIds, selectType ->
                        if (selectType == 1) {
                            presenter?.getBidRecommendList(
                                id.toString(),
                                contentIds
                            )
                        } else {
                            presenter?.getBidDetail(id.toString())
                        }
                    }) {
                    appService?.shareClick(
                        activity, enterpriseFreeRecommendBid.id ?: "", 9, enterpriseFreeRecommendBid.name ?: ""
                    )
                }
            // Unlike the detail dialog, a new popup is built for each result, so it is destroyed
            // on dismiss.
            XPopup.Builder(activity).enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(enterpriseFreeGetBidPop).show()
        } else {
            CustomToast(context, "网络异常，请检查网络设置").show()
        }
    }

    fun setContentIds(contentId: String?, appShare: Boolean, appSharePageId: Int) {
        if (contentId != null) {
            LogUtils.e(params.mobanid + "mobanid" + params.batchno)
            // A new content id starts paging again from the first page.
            params.currPage = 1

            params.contentids = contentId
            params.appShare = appShare
            // Without an attached presenter and a built view, only the stored params change and no
            // request is sent.
            if (presenter != null && presenter!!.isAttach && isViewInitiated) {
                presenter?.getSubConfigure(SPUtils.getInstance().openId, params.type, false) {
                    listAdapter?.setAppShare(params.appShare)
                    if (!params.appShare) {
                        // While hidden, no page is requested and page is reset to 1 instead.
                        if (isVisible) {
                            listAdapter?.setAppShare(true)
                            presenter?.getYfbNewSubList(params, requestParam, false)
                        } else {
                            listAdapter?.setAppShare(true)
                            // 如果没显示 不加载数据
                            params.currPage = 1
                        }
                    }
                }
            }
        }
    }

    fun setParams(params: SubBeanParam?) {
        if (params != null) {
            LogUtils.e(params.mobanid + "mobanid" + params.batchno)
            this.params.batchno = params.batchno
            this.params.mobanid = params.mobanid
            // A new batch or template restarts paging at page 1.
            this.params.currPage = 1
            this.params.push = params.push
            this.params.comeFromType = params.comeFromType
            this.params.contentids = params.contentid
            if (presenter != null && presenter!!.isAttach && isViewInitiated) {
                presenter?.getSubConfigure(SPUtils.getInstance().openId, this.params.type, false) {
                    if (isVisible) {
                        presenter?.getYfbNewSubList(this.params, requestParam, false)
                    } else {
                        // 如果没显示 不加载数据
                        this.params.currPage = 1
                    }
                }
            }
        }
    }

    override fun showLoading() {
        // Before the view is set up there is nothing to update.
        if (isViewInitiated)
            updatePageNetWork(2)
    }















    override fun showSubList(list: MySubInfoList?, page: Int, needShowWindow: Boolean) {
        isListHaveData = true
        updatePageNetWork(1)
        // The keyword tip is tried only on the first response. The flag is cleared even when
        // another popup blocks the tip, so it is never retried.
        if (isFirstRequestListData) {
            //两个弹窗都没有显示的情况下，才弹关键词提示弹窗
            if (!CommonConstants.businessKeywordGuidePopIsShow && !CommonConstants.activePopIsShow) {
                getShowKewordsTipindow()
            }
            isFirstRequestListData = false
        }
        // Refresh and load-more are finished before the null check, so the spinners stop even when
        // the list is null.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_sub)?.finishRefresh()
        requireView().findViewById<SmartRefreshLayout?>(R.id.srl_sub)?.finishLoadMore()

        //处理完请求结果后重置状态
        params.isHaveData = false
        if (list != null) {
            loadedPage = page
            // Page 1 resets export state first, so selections from the previous result set are
            // dropped.
            if (page == 1) {
                exportCancel()
                if (list.zbList != null && list.zbList.size > 0) {
                    //处理导出数据
                    prepareExportPageData(list.zbList)
                    detailBeanList.clear()
                    detailBeanList.addAll(list.zbList)
                    //延迟500毫秒后显示订阅提示
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        showSubTipByRequirement()
                    }
                    // isScreenResult is consumed here and reset, so the event is saved once per
                    // screening, and only when the screened result is non-empty.
                    if (isScreenResult) {
                        var typeAfter = 3000060022L
                        if (type == "1") {
                            typeAfter = 3000060020L
                        }
                        BuryingPointUtil.save(typeAfter)
                        isScreenResult = false
                    }
                    updateDisplayListData()
                    // Selection state is reapplied after the display data is rebuilt, which is why
                    // this call comes second.
                    if (clickExportOrCancel) {
                        updateExportSelectedState()
                    }
                    requireView().findViewById<MySubInfoListFragmentExposure?>(R.id.rl)
                        ?.startJob()
                    requireView().findViewById<MySubInfoListFragmentExposure?>(R.id.rl)
                        ?.scrollToPosition(0)
                } else {
                    // An empty page 1 leaves an empty list. The hint text depends on whether the
                    // result came from a screening option.
                    detailBeanList.clear()
                    val emptyView = layoutInflater.inflate(R.layout.layout_sub_less_view, null, false)
                    val currentMain = if (isClickOptionForResult) 3000053216L else 3000101310L
                    BuryingPointUtil.save(currentMain)
                    emptyView.findViewById<TextView>(R.id.tv_hint_one)
                        .setText(if (isClickOptionForResult) "暂无数据" else "您的订阅结果较少")
                    emptyView.findViewById<TextView>(R.id.tv_hint_two)
                        .setText(if (isClickOptionForResult) "更改筛选条件或更改订阅词，获取更多商机" else "可在“修改订阅”中优化您的订阅信息")
                    emptyView.findViewById<BLTextView>(R.id.tv_amend_sub).clickWithTrigger {
                        if (!isClickOptionForResult) {
                            BuryingPointUtil.save(3000101219L)
                        }
                        toSubCenter()
                    }
                    updateDisplayListData()
                    if (clickExportOrCancel) {
                        updateExportSelectedState()
                    }
                    listAdapter?.setEmptyView(emptyView)
                }
                resultCount = list.totalNumber.toLong()
                // A total of zero (or less) hides the export bar entirely.
                if (list.totalNumber < 1) {
                    requireView().findViewById<LinearLayout?>(R.id.export_layout)?.visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout?>(R.id.export_layout)?.visibility = View.VISIBLE
                    // The two-argument fromHtml exists only from API 24 (N). Older devices use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        requireView().findViewById<TextView?>(R.id.export_num_tv)?.text =
                            Html.fromHtml("已为您查询到最新的商机信息", Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        requireView().findViewById<TextView?>(R.id.export_num_tv)?.text =
                            Html.fromHtml("已为您查询到最新的商机信息")
                    }
                }
            } else {
                // An empty later page appends nothing, but load-more is still updated below.
                if (list.zbList != null && list.zbList.size > 0) {
                    //处理导出数据
                    prepareExportPageData(list.zbList)
                    detailBeanList.addAll(list.zbList)
                    updateDisplayListData()
                    if (clickExportOrCancel) {
                        updateExportSelectedState()
                    }
                }
            }
            requireView().findViewById<SmartRefreshLayout?>(R.id.srl_sub)?.setEnableLoadMore(list.isHasNextPage)
            // The old footer is removed first, so at most one end-of-list footer is ever attached.
            listAdapter?.removeAllFooterView()
            if (!list.isHasNextPage) {
                val footerView = layoutInflater.inflate(R.layout.layout_sub_less_tip_view, null, false)
                footerView.setOnClickListener { onClick(it) }
                listAdapter?.addFooterView(footerView)
            }
        }
        if ("1" == type && page == 1) {
            if (params.areaId.isNullOrBlank() && params.areaNames.isNullOrBlank() && !params.infoTypeName.isNullOrBlank()) {
            }
            // This event is saved only for type "1", page 1, a non-empty list and a visible
            // fragment.
            if (list != null && !list.zbList.isNullOrEmpty() && isFragmentVisible) {
                postBuryingPointIdle(3000053217L)
            }
        }
        if (needShowWindow) appService?.requireNotifyCount(requireContext(), 1)
    }

    /**
     * 显示订阅数提示
     */
    override fun showSubListCount(count: String?) {
        // A null count is ignored, so the popup keeps its previous count.
        if (count != null) {
            screenPopup?.setShowMsgCount(count)
        }
    }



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
                ContextCompat.getColor(activity, R.color.color_4C4C4C))
        view?.findViewById<CommonTitleLayout>(R.id.titleLayout)
            ?.setShowFirstRightDrawable(R.drawable.drop_down_icon)
        // 地区的数据
        if (null == subSettingBean) {
            // With no setting, every popup keeps its earlier content, and page 1 is reloaded
            // without an area.
            presenter?.getYfbNewSubList(params, requestParam, needShowWindow)
            return
        }

        if (areaSelectorPopWindow == null) {
            areaSelectorPopWindow = SubAreaSelectorPopwindow(activity,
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
                ContextCompat.getColor(activity, if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C),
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
                ContextCompat.getColor(activity, if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C),
                name.second)
        }
        // Page 1 is reloaded once the free area has been applied.
        presenter?.getYfbNewSubList(params, requestParam, needShowWindow)
        //两个菜单的数据
        if (useGroupSub) {
            // 订阅的关键字
            if (null == subscribeKeywordsPop) {
                if (null != subSettingBean) {
                    val subscriptions = subSettingBean!!.subscriptions
                    if (null != subscriptions) {
                        // Choosing a group clears the plain keywords and starts again from page 1
                        // with no data.
                        subscribeKeywordsPop = SubscribeKeywordsPop(activity, subscriptions) { keywords ->
                            isClickSubKeywordPopConfirm = true
                            isClickOptionForResult = true
                            params.keywords = ""
                            params.currPage = 1
                            params.isHaveData = false
                            params.groupSubLists = keywords
                            presenter?.getYfbNewSubList(params, requestParam, false)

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
                    flowSelectorPopWindow = CommonMultGridSelectorPopwindow(activity,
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
            screenPopup = ScreenPopupView(activity, list,
                appService,
                subService,
                {
                    // A change inside the filter only asks for the result count of the draft.
                    // The list itself is not reloaded.
                    presenter?.getYfbNewSubListCount(params,
                        it,
                        false)
                },
                {
                    // Confirming the filter saves it as requestParam and reloads the list from
                    // page 1.
                    requestParam = it
                    isClickScreenPopConfirm = true
                    isClickOptionForResult = true
                    isScreenResult = true
                    params.currPage = 1
                    params.isHaveData = false
                    // 是否是高级筛选，true为高级筛选
                    params.isAdvancedFilter = true
                    presenter?.getYfbNewSubList(params, requestParam, false)
                })
            // The entry path follows the data set chosen above: 1 for tender, 2 for bid.
            screenPopup?.setEntryPath(if ("1" == type) 1 else 2)
            XPopup.Builder(activity)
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








    override fun updateBanner(beans: NewBannerList?) {
        recyclerHeaderView?.setImages(beans)
    }

    /**
     * Fills the first list item with ad slot type 3 whose adIndex equals position, then returns,
     * so later items with the same index stay unchanged. Null data clears the copied fields and
     * sets adSize and corporateWelfare to 0.
     */
    override fun updateBidAd(position: Int, data: TenderDetailBean?) {
        listAdapter?.data?.forEachIndexed { index, s ->
            if (s.adPositionType == 3 && s.adIndex == position) {
                s.id = data?.id
                s.fileName = data?.fileName
                s.filePageCount = data?.filePageCount
                s.publishDate = data?.publishDate
                s.previewUrls = data?.previewUrls
                s.fileType = data?.fileType
                s.adSize = data?.adSize ?: 0
                s.corporateWelfare = data?.corporateWelfare ?: 0
                // Redraws the whole list, since only the item's fields change, not its place in
                // the list.
                listAdapter?.notifyDataSetChanged()
                //数据上报
                val position = s.adIndex + 1
                BuryingPointUtil.save(
                    3000101317L,
                    "{\"index\":\"${position}\",\"productId\":\"${s.id}\"}"
                )
                return
            }
        }
    }

    override fun bulkExportWb(
        exportNum: Int,
        selectContentIds: String?,
        pageFrom: String?,
        permissionVersion: String?
    ) {
        //我的中心-我的订阅没有导出
    }

    /**
     * This screen uses plain view lookups rather than data binding.
     */
    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun showMessage(message: String) {
    }

    /**
     * type picks the title slot the popup belongs to: 2 is the first slot (area), 3 the second
     * (custom subscription), 4 the third (more filters). Other values change nothing in the title.
     */
    inner class PopCallback(private val type: Int) : CommonPopCallBack() {

        /**
         * While a popup is open its slot always shows an up arrow and blue text. The grey or blue
         * state is chosen only on dismiss.
         */
        override fun onShow(popupView: BasePopupView?) {
            // requireView throws if the fragment has no view at this point.
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                when (type) {
                    2 -> {
                        //区域
                        it.setShowFirstRightDrawable(R.drawable.drop_up_blue_icon)
                        val isShowName: Boolean = TextUtils.isEmpty(params.areaNames)
                        val pair = getTitleShowName(
                            isShowName,
                            params.areaNames,
                            getString(R.string.subscribe_area)
                        )
                        it.setFirstContent(
                            pair.first,
                            ContextCompat.getColor(this@MySubInfoListFragment.activity, R.color.blue),
                            pair.second
                        )
                    }

                    3 -> {
                        //定制
                        it.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                        val isShowName: Boolean
                        val showName: String?
                        if (useGroupSub) {
                            isShowName =
                                params.groupSubLists == null || params.groupSubLists?.isEmpty() == true
                            showName = params.groupSubListString
                        } else {
                            isShowName = TextUtils.isEmpty(params.keywords)
                            showName = params.keywords
                        }
                        val pair = getTitleShowName(isShowName, showName, getString(R.string.subscribe_produce))
                        it.setSecondContent(
                            pair.first,
                            ContextCompat.getColor(this@MySubInfoListFragment.activity, R.color.blue),
                            pair.second,
                        )
                    }

                    4 -> {
                        it.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                        it.setThirdContent(
                            if (TextUtils.isEmpty(params.infoTypeName)) getString(R.string.more_screen) else params.infoTypeName,
                            ContextCompat.getColor(this@MySubInfoListFragment.activity, R.color.blue)
                        )
                    }
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView?) {
            when (type) {
                2 -> {
                    val isShowName: Boolean = TextUtils.isEmpty(params.areaNames)
                    val pair = getTitleShowName(
                        isShowName,
                        params.areaNames,
                        getString(R.string.subscribe_area)
                    )
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                        // When there is no setting or freeArea is null, equals is true, so the
                        // area slot is highlighted only when a confirm was made and areaNames is
                        // empty. Otherwise it is also highlighted when the chosen areaId differs
                        // from freeArea.
                        val regionId = params.areaId
                        val equals =
                            if (subSettingBean == null || subSettingBean?.freeArea == null) {
                                true
                            } else {
                                subSettingBean?.freeArea == regionId
                            }
                        it.setShowFirstRightDrawable(
                            if (isClickAreaPopConfirm && (isShowName || !equals)) {
                                R.drawable.drop_down_blue_icon
                            } else {
                                R.drawable.drop_down_icon
                            }
                        )

                        it.setFirstContent(
                            pair.first,
                            ContextCompat.getColor(
                                this@MySubInfoListFragment.activity,
                                if (isClickAreaPopConfirm && (isShowName || !equals)) {
                                    R.color.blue
                                } else {
                                    R.color.color_4C4C4C
                                }
                            ),
                            pair.second
                        )
                    }
                }

                3 -> {
                    val isShowName: Boolean
                    val showName: String?
                    if (useGroupSub) {
                        isShowName =
                            params.groupSubLists == null || params.groupSubLists?.isEmpty() == true
                        showName = params.groupSubListString
                    } else {
                        isShowName = TextUtils.isEmpty(params.keywords)
                        showName = params.keywords
                    }
                    val pair = getTitleShowName(isShowName, showName, getString(R.string.subscribe_produce))
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                        // Highlighted only after a confirm and when the chosen group list or
                        // keywords are not empty.
                        it.setShowSecondRightDrawable(
                            if (isClickSubKeywordPopConfirm && (!isShowName)) {
                                R.drawable.drop_down_blue_icon
                            } else {
                                R.drawable.drop_down_icon
                            }
                        )
                        it.setSecondContent(
                            pair.first,
                            ContextCompat.getColor(
                                this@MySubInfoListFragment.activity,
                                if (isClickSubKeywordPopConfirm && (!isShowName)) {
                                    R.color.blue
                                } else {
                                    R.color.color_4C4C4C
                                }
                            ),
                            pair.second,
                        )
                    }
                }

                4 -> {
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                        // The third slot stays blue only after a confirm and when moreFilterChange
                        // reports a change.
                        it.setShowThirdRightDrawable(
                            if (isClickScreenPopConfirm && moreFilterChange()) {
                                R.drawable.drop_down_blue_icon
                            } else {
                                R.drawable.drop_down_icon
                            }
                        )
                        it.setThirdContent(
                            params.infoTypeName,
                            ContextCompat.getColor(
                                this@MySubInfoListFragment.activity,
                                if (isClickScreenPopConfirm && moreFilterChange()) {
                                    R.color.blue
                                } else {
                                    R.color.color_4C4C4C
                                }
                            )
                        )
                    }
                }
            }


            // Launching on the main dispatcher queues popDismissUpdate, so it runs after this
            // callback returns and the title bar is already updated.
            GlobalScope.launch(Dispatchers.Main) {
                MySubInfoListFragmentPopCallbackOnDismiss(this@MySubInfoListFragment)()
            }
        }
    }
}
