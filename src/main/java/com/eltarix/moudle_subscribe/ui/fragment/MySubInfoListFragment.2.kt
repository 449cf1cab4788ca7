package com.eltarix.moudle_subscribe.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eltarix.common_base.util.ToastUtil
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.ExportEnumType
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.MySubInfoListFragmentExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.lang.ref.WeakReference

class MySubInfoListFragment : BaseMVPFragment<SubscribeListPresenter,ViewDataBinding>(), SubscribeListContract.View, ViewClickCallback, View.OnClickListener, OnRefreshCallback,BaseExposureRecyclerView.ExposureListener {

    @kotlin.jvm.JvmField
    @Autowired(name = "/business/service/BusinessService")
    var businessService: BusinessService? = null

    @kotlin.jvm.JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @kotlin.jvm.JvmField
    @Autowired(name = "/business/service/SubService")
    var subService: BusinessSubService? = null

    var listAdapter: SearchListAdapter? = null

    var params = MySubInfoListParams(SPUtils.getInstance().openId)
    var requestParam: ScreenRequestParam = ScreenRequestParam()
    private var resultCount: Long = 0
    var clickExportOrCancel = false
    private var selectedNum = 0
    private var allSelectCurrentPage = false
    private fun initCommonLayout() {
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFirstTvContent(
            getString(
                R.string.subscribe_area
            ),ContextCompat.getColor(mContext,R.color.color_4C4C4C)
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowFirstRightDrawable(
            R.drawable.drop_down_icon
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setSecondContent(
            getString(
                R.string.subscribe_produce
            ),ContextCompat.getColor(mContext,R.color.color_4C4C4C)
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowSecondRightDrawable(
            R.drawable.drop_down_icon
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setThirdContent(
            getString(
                R.string.more_screen
            ),ContextCompat.getColor(mContext,R.color.color_4C4C4C)
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowThirdRightDrawable(
            R.drawable.drop_down_icon
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFourthContent(
            getString(
                R.string.subscribe_setting
            ),ContextCompat.getColor(mContext,R.color.blue)
        )
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout).setUseNewFourthTextView()
    }
    /**
     * True only for itemType 1 or 20. A null item gives false.
     */
    fun isExportSelectableItem(data: TenderDetailBean?): Boolean = data?.itemType == 1 || data?.itemType == 20  //可选条件是普通列表项或广告项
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
                    mPresenter?.getYfbNewSubList(params, requestParam, false)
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

    /**
     * Resets paging and all subscription fields, then fetches the configuration. The list itself
     * is requested in subConfigureCallback.success once that configuration has been applied.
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
            mPresenter?.getSubConfigure(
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
            onListItemClick(this, adapter, view, position)
        }

        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onListItemChildClick(this, adapter, view, position)
        }
        listAdapter?.setPreLoadNumber(3)
        // 上拉 下拉
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_sub)?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request, so the request asks for the next
                // page.
                params.currPage++
                mPresenter?.getYfbNewSubList(params, requestParam, false)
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
                mPresenter?.getYfbNewSubList(params, requestParam, false)
            }
        })

        requireView().findViewById<MySubInfoListFragmentExposure>(R.id.rl)?.setSlideStartAndSlideStopListener(SlideListener())

        requireView().findViewById<TextView>(R.id.export_tv)?.clickWithTrigger {
            // Missing filter values are sent as "" rather than null.
            val map = HashMap<String, Any>()
            map["type"] = "1"
            map["areaId"] = params.areaId
            map["keyword"] = params.keywords
            map["tenderEndTimeStr"] = requestParam.tenderEndTime ?: ""
            map["biddingTypeList"] = requestParam?.biddingTypeList ?: ""
            map["noticeSegmentType"] = requestParam?.noticeSegmentType ?: ""
            map["extractBudgetStr"] = requestParam?.extractBudgetList ?: ""
            map["contactType"] = requestParam?.contactType ?: ""

            businessService?.checkExport(
                mContext, params.areaId, appService,
                subService, "1",
                map, resultCount, ExportEnumType.ZB.name, ExportCheckCallback(this)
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
                CustomToast(mContext, "请选择要导出的信息").show()
                return@clickWithTrigger
            }
            BuryingPointUtil.save(3000601207, "{\"count\":$selectedNum}")
            mPresenter?.bulkExportZb(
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

    lateinit var exportPermissionVersion: String
    // 刷新广告方法
    internal class RefreshBidAdRun(fragment: MySubInfoListFragment, private val pos: Int) : Runnable {
        private val weakReference: WeakReference<MySubInfoListFragment> = WeakReference(fragment)
        override fun run() {
            val fragment = weakReference.get()
            if (fragment != null && pos != -1) {
                val listAdapter = fragment.listAdapter
                val item =
                    if (listAdapter != null && listAdapter.data.size > pos) listAdapter.data[pos] else null
                if (item != null) fragment.mPresenter?.refreshBidAd(pos)
            }
        }
    }

    private fun onBidAdRefresh(fragment: MySubInfoListFragment, i: Int) {
        fragment.mPresenter?.refreshBidAd(i)
        BuryingPointUtil.save(3000101248)
    }

    internal inner class SlideListener : MySubInfoListFragmentExposure.OnSlideStartAndSlideStopListener {
        override fun onSlideStop() {
            calculationVisiblePosition
        }

        override fun onSlideStart() {}
    }

    private var fragmentData: MutableList<TenderDetailBean>? = null

    /**
     * The getter does the work, so each bare read of this property walks the visible rows. An
     * empty list gives the range -1..-1, which the -1 check skips. Each visible row records two
     * tracking events and refreshes exposureRec.
     */
    private val calculationVisiblePosition: Unit
        get() {
            val layoutManager = binding.root.findViewById<MySubInfoListFragmentExposure>(R.id.rl)!!.layoutManager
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

    override fun onExposureBufferedRange(first: Int, last: Int) {
        calculationVisiblePosition
    }

    override fun onExposureExposedRange(first: Int, last: Int) {

    }

    override fun onExposureExposedItem(position: List<Int?>?) {

    }

    override fun onExposureOut(position: List<Int?>?) {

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

    private fun onListItemClick(fragment: MySubInfoListFragment, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Blocks repeat taps on the row for 1500 ms.
        view.isClickable = false
        view.postDelayed(Runnable { view.isClickable = true }, 1500)
        val items = adapter.data as List<TenderDetailBean?>
        if (EmptyUtil.IsEmpty(items)) {
            return
        }
        val bean = items[i] as TenderDetailBean?
        if (bean!!.itemType == 20) {
            BuryingPointUtil.save(3000101243L, "{\"txt\":\"立即办理\"}")
            fragment.businessService!!.openGzhpay(
                fragment.activity,
                Common.getPartnerId(),
                Common.getDomainNameMaiDian()
            )
        } else if (bean.itemType == 1) {
            BuryingPointUtil.save(3000101240L, "{\"type\":0," + "\"id\":\"" + bean.contentid + "\"}")

            fragment.subService!!.goToDetail(adapter as SearchListAdapter, fragment.activity, bean)
        }
    }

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
            bean.selected = !(bean.selected == true)
            // Only itemType 1 rows are counted, so a selected itemType 20 row does not raise
            // selectedNum. The select-all state is also true when the page has no itemType 1 rows.
            fragment.selectedNum = fragment.listAdapter!!.data.filter { it!!.itemType == 1 && it.selected }.size
            fragment.allSelectCurrentPage =
                !(fragment.listAdapter!!.data.any { it!!.itemType == 1 && !it.selected })
            val ivSelectedCurrentPage =
                fragment.binding.root.findViewById<ImageView>(R.id.iv_selected_current_page)
            val tvSelectAllPage = fragment.binding.root.findViewById<TextView>(R.id.tv_select_all_page)

            fragment.binding.root.findViewById<TextView>(R.id.export_tv)?.text =
                "导出(${fragment.selectedNum})"

            adapter.notifyItemChanged(i)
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
            fragment.mPresenter?.getYfbNewSubList(fragment.params, fragment.requestParam, false)
        }
    }
}
