package com.eltarix.moudle_subscribe.ui.fragment

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.CheckResponse
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonExportTipPop
import com.eltarix.common_base.weight.CommonMultGridSelectorPopwindow
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.common_base.weight.SubscribeKeywordsPop
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.util.Lock
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.MySubInfoListFragmentExposure
import com.sytenia.business.weight.ExportFailPopupHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

// This file is one part of the MySubInfoListFragment class. It covers the list's data loading,
// export and title-selector handling, plus the view setup and lifecycle callbacks.
// Members used here that are declared in other parts of the class:
//   fun exportCancel()
//   private fun getPageStayTimePoint(): Long?
//   private fun initCommonLayout()
//   private fun setListener()
//   private fun toSubCenter()
//   fun showErrorMsg(msg: String)
class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter, ViewDataBinding>()
    , SubscribeListContract.View, ViewClickCallback,
    View.OnClickListener, OnRefreshCallback, BaseExposureRecyclerView.ExposureListener {

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null
    private var subscribeKeywordsPop: SubscribeKeywordsPop? = null
    var listAdapter: SearchListAdapter? = null
    var recyclerHeaderView: RecyclerNewHeaderView? = null
    /**
     * "1" marks tender subscription, as the PV event and tracking IDs show; other values are the
     * proposed-construction list.
     */
    private var type = "1"
    private var isListHaveData = false
    private var entryPage: Int? = null
    private var flowSelectorPopWindow: CommonMultGridSelectorPopwindow? = null
    var params = MySubInfoListParams(SPUtils.getInstance().openId)
    private var sub_show: Int = 15
    private val detailBeanList = java.util.ArrayList<TenderDetailBean>()
    private var areaSelectorPopWindow: SubAreaSelectorPopwindow? = null
    private var screenPopup: ScreenPopupView? = null
    var subSettingBean: SubSettingBean? = null
    var requestParam: ScreenRequestParam = ScreenRequestParam()
    private var popwindow: PopupWindow? = null
    private var job: Job? = null
    /**
     * Fixed at false, so the second title always uses flowSelectorPopWindow with params.keywords.
     */
    val useGroupSub: Boolean = false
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
            // it sets. showFlag 1 picks the AI list and sends no PV event.
            presenter?.getSubConfigure(SPUtils.getInstance().openId, params.type, false) {
                presenter?.getYfbNewSubListCount(params, requestParam, false)
                if (requestParam.showFlag == 1) {
                    presenter?.getYfbNewSubListWithAi(params, requestParam, false)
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
        requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)?.exposureListener =
            this
        // This observer is removed again in onDestroyView, which keeps a destroyed view from being
        // kept by the fragment lifecycle.
        lifecycle.addObserver(requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl))
        requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)
            ?.setLayoutManager(LinearLayoutManager(mContext, RecyclerView.VERTICAL, false))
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
        recyclerHeaderView = RecyclerNewHeaderView(mContext)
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
            mContext,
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
        XPopup.Builder(mContext)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                CommonExportTipPop(
                    mContext,
                    "数据正在导出中...",
                    "导出成功后，可到【我的-我的下载】中查看",
                    "【我的-我的下载】",
                    "继续浏览信息",
                    "查看下载文件",
                    exportTipCallback = { }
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

}
