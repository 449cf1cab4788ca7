package com.eltarix.module_me.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_me.mvp.kotlin_mvp.MinePurchasePurposeContract
import com.eltarix.module_me.mvp.kotlin_mvp.MinePurchasePurposePresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.ProjectPurchasePurposeFragmentExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 意/向/清/单
 *
 */
open class PurchasePurposeFragment : BaseMvpFragment<MinePurchasePurposeContract.View, MinePurchasePurposeContract.Presenter>(), MinePurchasePurposeContract.View,
    BaseExposureRecyclerView.ExposureListener {
    open lateinit var empty: View
    var visibleToUser: Boolean = false
    open var currentPage = 1
    private var hasNextPage = false

    open var dataList = (arrayListOf<TenderDetailBean>())

    /**
     * The adapter is built on dataList. Later code reads and edits rows through adapter.data.
     */
    val adapter: SearchListAdapter = SearchListAdapter(dataList)

    open var isHaveData: Boolean = false

    private var selectedNum = 0
    private var allSelectCurrentPage = false
    private var clickDelOrCancel = false

    private var callBack: (() -> Unit)? = null

    private var showDel: ((Int) -> Unit)? = null

    private val footerView by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.layou_less_footer, null, false)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_purchase_pourse
    }

    override fun createPresenter(): MinePurchasePurposeContract.Presenter {
        return MinePurchasePurposePresenter()
    }

    override fun initView() {
        super.initView()
        // The guard keeps a second initView from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The empty view is inflated with the recycler's parent so it gets matching layout params,
        // but it is not attached there. The adapter shows it.
        empty = layoutInflater.inflate(R.layout.layout_empty_view3, (requireView().findViewById<ProjectPurchasePurposeFragmentExposure>(
            R.id.project_purchase_purpose_recycle
        ).parent) as ViewGroup, false)
        (empty.findViewById<TextView>(R.id.empty_tv)).text = resources.getText(R.string.no_collection)
        requireView().findViewById<ProjectPurchasePurposeFragmentExposure>(R.id.project_purchase_purpose_recycle).layoutManager = LinearLayoutManager(activity)
        if (defineItemDecoration()) {
            requireView().findViewById<ProjectPurchasePurposeFragmentExposure>(R.id.project_purchase_purpose_recycle)
                .addItemDecoration(RecyclerBottomSpaceItemDecoration(resources.getDimension(R.dimen.dp_0_5).toInt(), false))
        }

        setAdapter()

        onclick()

        requestData()

        // Pull-to-refresh is off, so only load-more triggers a request here.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData()
            }
        })
        requireView().findViewById<View>(R.id.project_tender_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }

    }

    /**
     * Posts event 70 when the page becomes visible and 71 when it is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        LogUtils.e("ProjectTenderingFragment setUserVisibleHint:$isVisibleToUser")
        if (visibleToUser) {
            EventBus.getDefault().post(EventBusBean(EventBusTag.PROJECT_PURCHASE_PURPOSE_EXPOSURE_FRAGMENT_VISIBLE))
        } else {
            EventBus.getDefault().post(EventBusBean(EventBusTag.PROJECT_PURCHASE_PURPOSE_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRemovePosition(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            // Tag 33 reloads from page 1 and calls the presenter directly, skipping the network
            // check in requestData.
            EventBusTag.REFRESH_PROJECT_TAG -> {
                currentPage = 1
                presenter?.getPurchasePurposeList(currentPage)
            }
            else -> {
            }
        }
    }

    override fun getPurchasePurposeList(hasNextPage: Boolean, data: List<TenderDetailBean>) {
        isHaveData = true
        updatePageNetWork(1)
        adapter.removeAllFooterView()
        this.hasNextPage = hasNextPage
        if (currentPage == 1) {
            showDel?.invoke(if (data.isEmpty()) View.GONE else View.VISIBLE)
        }

        if (data.isEmpty()) {
            if (currentPage == 1) {
                adapter.setNewData(null)
            } else {
                adapter.loadMoreEnd()
            }
        } else {
            // Rows that arrive while delete mode is on get their select button too, so appended
            // rows match the ones already shown.
            if (clickDelOrCancel) {
                for (bean in data) {
                    bean.showSelectBtn = true
                }
            }
            if (currentPage == 1) {
                adapter.setNewData(data)
                // A first page with no next page and fewer than 10 rows is the whole list. The
                // footer is shown and load-more is switched off.
                if (!hasNextPage && data.size < 10) {
                    adapter.addFooterView(footerView)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                }
            } else {
                adapter.addData(data)
                // Newly appended rows are unselected, so "select all" can no longer hold.
                // selectedNum is left as is because it still counts the selected rows.
                if (allSelectCurrentPage) {
                    allSelectCurrentPage = false
                    updateBottomView()
                }

            }
            // currentPage always names the next page to request, so it only advances when a page
            // returned rows. An empty later page leaves it unchanged.
            currentPage += 1
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    // 0 无网络页面 1 有数据页面 2 加载中页面 3 错误页面
    open fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3)
                BuryingPointUtil.saveRefreshPagePoint(false)
            requireView().findViewById<View>(R.id.project_tender_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                requireView().findViewById<View>(R.id.project_tender_loading).findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.project_tender_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadError(errorType: Int) {
        // The delete entry is hidden only when the first page fails. A failed later page leaves it
        // as it was.
        if (currentPage == 1) {
            showDel?.invoke(View.GONE)
        }
        // Once any page has loaded, an error only shows a toast and ends the refresh or load-more
        // as failed, keeping the list. Before that, the whole page switches to the no-network (0)
        // or error (3) state.
        if (isHaveData) {
            showNetWorkErrorMsg(if (errorType == 0) 0 else 1)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
        } else {
            updatePageNetWork(if (errorType == 0) 0 else 3)
        }
    }

    override fun clickDisSCBatch(isSuccess: Boolean) {
        if (isSuccess) {
            CustomToast(mContext, "删除成功").show()
            // Selected rows are removed through the iterator. Removing from the list inside a
            // for-each loop would throw ConcurrentModificationException.
            val iterator = adapter.data.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().selected) {
                    iterator.remove()
                }
            }
            if (adapter.data.isNullOrEmpty()) {
                showDel?.invoke(View.GONE)
            }

            onChangeStatus(false)
            requireView().findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.GONE
            selectedNum = 0
            adapter?.notifyDataSetChanged()
            // After a deletion leaves fewer than 6 rows while the server still has more pages, the
            // list is reloaded from page 1 so the screen fills up again.
            if (hasNextPage && adapter.data.size < 6) {
                currentPage = 1
                requestData()
            }
            callBack?.invoke()
        } else {
            CustomToast(mContext, "删除失败，请重试").show()
        }
    }

    /**
     * Only the first load checks connectivity and shows the loading state. Later requests go
     * straight to the presenter, and their errors are handled in loadError.
     */
    private fun requestData() {
        if (isHaveData) {
            presenter?.getPurchasePurposeList(currentPage)
        } else {
            if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
                updatePageNetWork(2)
                presenter?.getPurchasePurposeList(currentPage)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(mContext, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * Subclasses return false to skip the bottom-space divider.
     */
    open fun defineItemDecoration(): Boolean {
        return true
    }

    /**
     * Leaving delete mode clears every selection, the counter and the "select all" flag before the
     * select buttons are hidden.
     */
    fun onChangeStatus(clickDelOrCancel: Boolean) {
        this.clickDelOrCancel = clickDelOrCancel
        if (clickDelOrCancel) {
            requireView().findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.GONE
            var iterator = adapter.data.iterator()
            while (iterator.hasNext()) {
                iterator.next().selected = false
            }
            selectedNum = 0

            allSelectCurrentPage = false
            requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.setSelected(allSelectCurrentPage)

            requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.setEnabled(selectedNum > 0)
        }

        // Both entering and leaving delete mode set showSelectBtn on every loaded row.
        val iterator = adapter.data.iterator()
        while (iterator.hasNext()) {
            iterator.next().showSelectBtn = clickDelOrCancel
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * callBack and showDel stay null unless set through newInstance. Every call site uses
     * ?.invoke.
     */
    private fun setCallBack(callBack: (() -> Unit)?, showDel: ((Int) -> Unit)?) {
        this.callBack = callBack
        this.showDel = showDel
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // This removes the observer that setAdapter added.
        view?.findViewById<ProjectPurchasePurposeFragmentExposure>(R.id.project_purchase_purpose_recycle)?.let { lifecycle.removeObserver(it) }
    }

    private var hiddenByStop = false

    override fun onStart() {
        super.onStart()
        if (hiddenByStop) {
            hiddenByStop = false
            setUserVisibleHint(true)
        }
    }

    /**
     * Stopping clears the visible flag so exposure points stop and event 71 is posted. This only
     * happens if the flag was set, and onStart sets it again.
     */
    override fun onStop() {
        super.onStop()
        if (visibleToUser) {
            hiddenByStop = true
            setUserVisibleHint(false)
        }
    }

    // 内容区域物料埋点
    override fun onExposureListener() {

        // Exposure points are recorded only while the page is marked visible to the user.
        if (!visibleToUser) {
            return
        }
        val first = (requireView().findViewById<RecyclerView>(R.id.project_purchase_purpose_recycle)?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        val last = (requireView().findViewById<RecyclerView>(R.id.project_purchase_purpose_recycle)?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val ids = StringBuilder()
        // The range is inclusive. With first=2 and last=4, three rows are checked, and ids becomes
        // "a,b,c," with a trailing comma. Rows with blank ids are skipped.
        for (i in first..last) {
            if (adapter.getItem(i)?.ifContactLabel == true) {
                BuryingPointUtil.save(3000055067, "跟进")
            }
            if (!adapter.getItem(i)?.id.isNullOrBlank()) {
                ids.append("${adapter.getItem(i)?.id},")
            }
        }
        LogUtils.e("contentIds:${GsonBuilder().create().toJson(PointValue(ids.toString()))}")
        // No point is saved when no visible row has an id.
        if (ids.isNotEmpty()) {
            BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, GsonBuilder().create().toJson(PointValue(ids.toString())))
        }
    }

    open fun onclick() {
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val bean: TenderDetailBean = adapter.getItem(position) as TenderDetailBean
            if (clickDelOrCancel) {
                BuryingPointUtil.save(3000411219)
                bean.selected = !bean.selected
                adapter.notifyItemChanged(position)

                if (bean.selected) {
                    // selectedNum is incremented before the comparison. With 4 of 5 rows selected,
                    // tapping the fifth gives 5 == 5, and "select all" turns on.
                    allSelectCurrentPage = ++selectedNum == adapter.data.size
                } else {
                    selectedNum--
                    allSelectCurrentPage = false
                }
                updateBottomView()
            } else {
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .also {
                        //详情埋点
                        BuryingPointUtil.save(3000411200, "{\"contentId\":\"${bean.id}\"}")
                    }
                    .withString("contentid", bean.relationId) // 意向清单 跳转时候 使用的是relationId
                    .withString("purchaseId", bean.id)
                    .withString("areaId", bean.areaId.toString())
                    .withString("freeView", "1")
                    .navigation(activity, PurchasePurposeInterceptorImp(mContext!!, "", "", 3))
            }
        }
        requireView().findViewById<TextView>(R.id.all_select_currpage_tv).clickWithTrigger {
            BuryingPointUtil.save(3000411220)
            // Toggling sets every row to the same state, so selectedNum becomes the full row count
            // or 0.
            allSelectCurrentPage = !allSelectCurrentPage
            for (data in adapter.data) {
                if (allSelectCurrentPage) {
                    selectedNum = adapter.data.size
                } else {
                    selectedNum = 0
                }
                data.selected = allSelectCurrentPage
            }
            adapter.notifyDataSetChanged()
            updateBottomView()
        }

        requireView().findViewById<BLTextView>(R.id.submit_del_tv).clickWithTrigger {
            // 清单删除 3000411221
            BuryingPointUtil.save(3000411221)
            // relationId values are joined with a trailing comma, e.g. "r1,r2,". If nothing is
            // selected, no dialog is shown.
            val builder = StringBuilder()
            for (data in adapter.data) {
                if (data?.selected!!) {
                    builder.append(data.relationId)
                    builder.append(",")
                }
            }
            if (builder.isNotEmpty()) {
                showDelDialog(ClickDisSCBatch(2, builder.toString()))
            }
        }
    }

    private fun showDelDialog(clickDisSCBatch: ClickDisSCBatch) {
        val view = CommonConfirmPopView(requireContext())
        view.setParams("确定要删除已选中信息吗?")
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).asCustom(view).show()
        view.doClickResponse {
            // Only the right-hand button sends the delete request. Any other click just dismisses
            // the popup.
            if (it.id == R.id.tv_right) {
                presenter?.clickDisSCBatch(clickDisSCBatch)
            }

        }
    }

    open fun setAdapter() {
        requireView().findViewById<BaseExposureRecyclerView>(R.id.project_purchase_purpose_recycle)?.setExposureListener(this)
        lifecycle.addObserver(requireView().findViewById<ProjectPurchasePurposeFragmentExposure>(R.id.project_purchase_purpose_recycle))
        requireView().findViewById<ProjectPurchasePurposeFragmentExposure>(R.id.project_purchase_purpose_recycle).adapter = adapter
        adapter.setEmptyView(empty)
    }

    private fun updateBottomView() {
        requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.setSelected(allSelectCurrentPage)

        requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.setEnabled(selectedNum > 0)
    }

    companion object {
        @JvmStatic
        fun newInstance(callBack: (() -> Unit)?, showDel: ((Int) -> Unit)?): PurchasePurposeFragment {
            val fragment = PurchasePurposeFragment()
            fragment.setCallBack(callBack, showDel)
            return fragment
        }
    }
}
