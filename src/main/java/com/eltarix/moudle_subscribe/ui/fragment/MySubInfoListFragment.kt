package com.eltarix.moudle_subscribe.ui.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.KeywordGroup
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.common_base.weight.CommonMultGridSelectorPopwindow
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.common_base.weight.SubscribeKeywordsPop
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.moudle_subscribe.ui.activity.MySubScribeActivity
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.MIUIUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.AreaBean
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter?, ViewDataBinding?>(), SubscribeListContract.View,
    ViewClickCallback,
    View.OnClickListener, OnRefreshCallback, BaseExposureRecyclerView.ExposureListener {

    // 0:页面 1：消息通知
    private var entryPage: Int? = null

    //详情页返回进入同一界面
    private var isFirstRequestListData = true

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var subService: BusinessSubService? = null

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

    private var type = "1"
    private var sub_show = 15

    private var allSelectCurrentPage = false
    private var areaSelectorPopWindow: SubAreaSelectorPopwindow? = null
    private var bidBottomDialog: BidBottomDialog? = null
    internal var clickExportOrCancel = false
    private var clickItem = false
    private var flowSelectorPopWindow: CommonMultGridSelectorPopwindow? = null
    private var isClickAreaPopConfirm = false
    private var isClickOptionForResult = false
    private var isClickScreenPopConfirm = false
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
    private var subSettingBean: SubSettingBean? = null
    private var subscribeKeywordsPop: SubscribeKeywordsPop? = null
    /**
     * The openId is captured when the fragment is created.
     */
    internal var params = MySubInfoListParams(SPUtils.getInstance().openId)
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
        fragment.mPresenter?.getYfbNewSubList(fragment.params, fragment.requestParam, false)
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
     * Groups [a,b] and [c] give "[[a,b],[c]]". Keywords are joined as they are, without quotes.
     */
    private fun getKeywordGroupPoint(keywords: MutableList<KeywordGroup>): String {
        return keywords.joinToString(separator = ",", prefix = "[", postfix = "]") {
            it.keywords.joinToString(separator = ",", prefix = "[", postfix = "]")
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
                businessService?.showKewordsTipindow(mContext, globalVisibleRect.top)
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
            1, 7, 20 -> {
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
                    // is the one after the tap.
                    val targetSelected = !bean.selected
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

                if (data.itemType == 20) {
                    BuryingPointUtil.save(3000053742L, "{\"contentId\":\"${data.contentid}\"}")
                }
                if ("1" == type) {
                    val map = HashMap<String, Any?>()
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
                    .navigation(mContext, ZbDetailNavigationCallbackImpl(mContext, 0))
            }
            6 -> {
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
            9 -> {
                // With an empty formUrl, nothing happens for this item.
                if (!data.formUrl.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/module_search/activity/WebsiteActivity")
                        .withString("jumpUrl", data.formUrl)
                        .withString("webTitle", data.webTitle)
                        .navigation()
                    data.showNewIcon = false
                    listAdapter?.notifyDataSetChanged()
                    mPresenter?.clientExcellentEnterpriseCache(data.order)
                    BuryingPointUtil.save(data.buriedPointType, data.buriedPointValue)
                    return
                }
            }
            10 -> {
                EventBus.getDefault().post(
                    EventBusBean(
                        74, -1L,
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
            18 -> {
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
                        mPresenter?.getBidRecommendList(data.id, data.fileName)
                    } else {
                        mPresenter?.getBidDetail(data.id)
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
}
