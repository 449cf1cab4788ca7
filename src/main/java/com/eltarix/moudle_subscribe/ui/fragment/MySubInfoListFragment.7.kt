package com.eltarix.moudle_subscribe.ui.fragment

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.MySubInfoList
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.MySubInfoListFragmentExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subscription result list: page 1 replaces the shown items, later pages append to them. It also
 * drives the export bar, the empty view and the end-of-list footer.
 */
class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter, ViewDataBinding>(),
    SubscribeListContract.View, ViewClickCallback, View.OnClickListener,
    OnRefreshCallback, BaseExposureRecyclerView.ExposureListener {

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    var clickExportOrCancel = false

    private var isClickOptionForResult = false

    private var isFragmentVisible = false

    private var isListHaveData = false

    private var isScreenResult = false

    var listAdapter: SearchListAdapter? = null

    private var resultCount = 0L

    private var screenPopup: ScreenPopupView? = null

    var params = MySubInfoListParams(SPUtils.getInstance().openId)

    private var type = "1"

    /**
     * Holds every item loaded since the last page-1 response. It is cleared only when page 1
     * arrives.
     */
    private val detailBeanList = ArrayList<TenderDetailBean>()

    private var isFirstRequestListData = true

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
                resultCount = list.totalNumber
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
}
