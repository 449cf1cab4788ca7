package com.eltarix.module_me.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.YfbSCDto
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_me.mvp.kotlin_mvp.MineFunctionContract
import com.eltarix.module_me.mvp.kotlin_mvp.MineFunctionPresenter
import com.eltarix.module_me.ui.adapter.ProjectTenderingAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.ProjectTenderingFragmentExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import com.ralsafen.module_me.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class ProjectTenderingFragment : BaseMvpFragment<MineFunctionContract.View, MineFunctionContract.Presenter>(),
    MineFunctionContract.View, BaseExposureRecyclerView.ExposureListener {

    val adapter = ProjectTenderingAdapter()
    open var currentPage = 1
    open var dataList = ArrayList<YfbSCDto>()
    private var clickDelOrCancel = false // 是否点击可管理状态
    private var hasNextPage = false
    private var allSelectCurrentPage = false
    private var selectedNum = 0
    open var isHaveData = false
    open lateinit var empty: View
    private var callBack: (() -> Unit)? = null
    private var showDel: ((Int) -> Unit)? = null
    var visibleToUser = false

    private val footerView: View by lazy {
        val footerView = LayoutInflater.from(mContext).inflate(R.layout.layou_less_footer, null, false)
        return@lazy footerView
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_project_tender
    }

    override fun createPresenter(): MineFunctionContract.Presenter {
        return MineFunctionPresenter()
    }

    /**
     * 取消收藏
     */
    override fun clickDisSCBatch(isSuccess: Boolean) {
        if (isSuccess) {
            CustomToast(mContext, "删除成功").show()
            // Selected rows are removed in place from the adapter's own list, and the list is then
            // redrawn as a whole.
            val listData = adapter.data
            var iterator = listData.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.selected) {
                    iterator.remove()
                }
            }
            if (listData.size == 0) {
                showDel?.invoke(GONE)
            }
            // Leaving delete mode also clears every selection flag and resets the bottom bar.
            onChangeStatus(false)
            requireView().findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = GONE
            selectedNum = 0
            adapter?.notifyDataSetChanged()
            // 需要加载更多数据
            if (hasNextPage && listData.size < 6) {
                // After a deletion, if more pages exist but fewer than 6 rows remain, the list is
                // reloaded from page 1, and setNewData replaces what is left in the adapter.
                currentPage = 1
                requestData()
            }
            // The owner is notified only after a successful deletion.
            callBack?.invoke()
        } else {
            CustomToast(mContext, "删除失败，请重试").show()
        }
    }

    private fun setCallBack(
        callBack: (() -> Unit)?,
        showDel: ((Int) -> Unit)?
    ) {
        this.callBack = callBack
        this.showDel = showDel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRemovePosition(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.REFRESH_PROJECT_TAG) {
            // This tag reloads the list starting from page 1.
            currentPage = 1
            presenter?.projectTendering(currentPage)
        }
    }

    override fun initView() {
        super.initView()

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 数据为空
        empty = layoutInflater.inflate(R.layout.layout_empty_view3, requireView().findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle).parent as ViewGroup, false)
        empty.findViewById<View>(R.id.empty_tv).let { (it as TextView).text = resources.getText(R.string.no_collection) }
        requireView().findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle).layoutManager = LinearLayoutManager(activity)
        var spaceItemDecoration = RecyclerBottomSpaceItemDecoration(resources.getDimension(R.dimen.dp_0_5).toInt(), false)
        requireView().findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle).addItemDecoration(spaceItemDecoration)
        setAdapter()
        onclick()
        requestData()
        // Pull-to-refresh is turned off, and only load-more drives paging.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                dataList.clear()
                currentPage = 1
                requestData()
            }
        })

        // The retry button on the no-network page runs the same request path as the first load.
        requireView().findViewById<View>(R.id.project_tender_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    // 请求失败：errorType 为 0 时表示网络不可用
    override fun loadError(errorType: Int) {
        // If the first page fails, the delete entry is hidden because there is nothing to manage.
        if (currentPage == 1) {
            showDel?.invoke(GONE)
        }
        // Once any page has loaded, a failure only shows a toast and keeps the list. Before that,
        // the full error page is shown: state 0 for no network, state 3 otherwise.
        if (isHaveData) {
            showNetWorkErrorMsg(if (errorType == 0) 0 else 1)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
        } else {
            updatePageNetWork( if (errorType != 0) 3 else 0)
        }
    }

    /**
     *  操作状态 |true 删除状态|false 正常状态
     */
    fun onChangeStatus(clickDelOrCancel: Boolean) {
        this.clickDelOrCancel = clickDelOrCancel
        if (clickDelOrCancel) {
            requireView().findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = GONE
            dataList.iterator().let {
                while (it.hasNext()) {
                    it.next().selected = false
                }
            }
            selectedNum = 0
            allSelectCurrentPage = false
            requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentPage
            requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.isEnabled = selectedNum > 0
        }

        dataList.iterator().let {
            while (it.hasNext()) {
                it.next().showSelectBtn = this.clickDelOrCancel
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // This pairs with the addObserver call in setAdapter.
        view?.findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle)?.let { lifecycle.removeObserver(it) }
    }

    // region 底部可选|列表 |删除等操作

    override fun onExposureListener() {
        // Exposure is reported only while the fragment counts as visible to the user.
        if (visibleToUser) {
            // 获取第一个可见view的位置
            val firstItemPosition: Int = (requireView().findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItemPosition: Int = (requireView().findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            var contentIds = StringBuilder()
            // 遍历可见条目
            for (i in maxOf(firstItemPosition, 0)..lastVisibleItemPosition) {
                // 跳过 contentid 为 0 的条目
                if ((adapter.getItem(i)?.contentid?.toInt() ?: 0) == 0) {
                } else {
                    contentIds.append("${adapter.getItem(i)?.contentid},")
                }
            }
            LogUtils.e("contentIds:" + GsonBuilder().create().toJson(PointValue(contentIds.toString())))
            // Visible ids are joined with a trailing comma, and rows whose contentid is 0 are
            // skipped. The event is saved only if at least one id was collected.
            if (contentIds.isNotEmpty()) {
                BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, GsonBuilder().create().toJson(PointValue(contentIds.toString())))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Starting the fragment marks it visible. Stopping it posts the hidden event only if it
        // was visible, so the hidden event is not posted twice.
        setUserVisibleHint(true)
    }

    override fun onStop() {
        super.onStop()
        if (visibleToUser) {
            setUserVisibleHint(false)
        }
    }

    // item 点击及底部按钮事件
    open fun onclick() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // 进入删除状态
            if (clickDelOrCancel) {
                // 设置埋点
                BuryingPointUtil.save(3000411219L)
                // 刷新当前 pos 数据
                item?.selected = !item!!.selected
                adapter.notifyItemChanged(position)
                // 更新 选中的条数
                if (item!!.selected) {
                    // selectedNum is kept as a running count. "Select all" holds only when the
                    // count equals every loaded row.
                    selectedNum++
                    allSelectCurrentPage = selectedNum == adapter.data.size
                } else {
                    selectedNum--
                    allSelectCurrentPage = false
                }
                // 全部选中 | 选中 num
                updateBottomView()
            } else {
                val postcard = ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                // 设置埋点
                BuryingPointUtil.save(3000053067L, GsonBuilder().create().toJson(PointValue(item?.contentid.toString())))
                postcard
                    .withString("contentid", item?.contentid.toString())
                    .withString("areaId", item?.areaId.toString())
                    .withString("freeView", "1")
                    .navigation(activity)
            }
        }
        // 本页全选
        requireView().findViewById<TextView>(R.id.all_select_currpage_tv).clickWithTrigger {
            // 设置埋点
            BuryingPointUtil.save(3000411220L)
            allSelectCurrentPage = !allSelectCurrentPage
            // adapter.data holds every loaded page, so this toggles all loaded rows and sets the
            // count to that total.
            adapter.data.iterator().forEach {
                selectedNum = if (allSelectCurrentPage) {
                    adapter.data.size
                } else {
                    0
                }
                it.selected = allSelectCurrentPage
            }
            adapter.notifyDataSetChanged()
            updateBottomView()
        }
        // 删除数据
        requireView().findViewById<BLTextView>(R.id.submit_del_tv).clickWithTrigger {
            // 设置埋点
            BuryingPointUtil.save(3000411221L)
            var clickDisSCs = StringBuilder()
            // Ids are joined with a trailing comma, for example "5,9,". The dialog opens only if
            // at least one row is selected.
            adapter.data.iterator().forEach {
                if (it.selected) {
                    clickDisSCs.append(it.contentid).append(",")
                }
            }
            if (clickDisSCs.isNotEmpty()) {
                showDelDialog(ClickDisSCBatch(1, clickDisSCs.toString()))
            }
        }
    }

    open fun setAdapter() {
        requireView().findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle)?.setExposureListener(this)
        lifecycle.addObserver(requireView().findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle))
        requireView().findViewById<ProjectTenderingFragmentExposure>(R.id.project_tender_recycle).adapter = adapter
        adapter.setEmptyView(empty)
    }

    override fun projectTendering(hasNextPage: Boolean, data: List<YfbSCDto>) {
        isHaveData = true
        updatePageNetWork( 1)
        // The footer is inflated once and reused, so it is removed before every result to keep it
        // from being added twice.
        adapter.removeAllFooterView()
        this.hasNextPage = hasNextPage
        if (currentPage == 1) {
            // Only the first page decides whether the delete entry is shown: hidden for an empty
            // list, visible otherwise.
            showDel?.invoke(if (data.isEmpty()) GONE else VISIBLE)
        }
        if (data.isEmpty()) {
            if (currentPage == 1) {
                adapter.setNewData(null)
            } else {
                adapter.loadMoreEnd()
            }
        } else {
            // Rows that arrive while in delete mode get their select button, so they match rows
            // already shown.
            if (this.clickDelOrCancel) {
                data.iterator().forEach {
                    it.showSelectBtn = true
                }
            }
            if (currentPage == 1) {
                adapter.setNewData(data)
                // The "no more" footer appears only when page 1 is also the last page and holds
                // fewer than 10 rows. For example, 7 rows with hasNextPage false adds the footer
                // and turns off load-more.
                if (!hasNextPage && data.size < 10) {
                    adapter.addFooterView(footerView)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                }
            } else {
                adapter.addData(data)
                // A newly appended page arrives unselected, so the "select all" state no longer
                // holds and is cleared.
                if (allSelectCurrentPage) {
                    allSelectCurrentPage = false
                    updateBottomView()
                }
            }
            dataList.addAll(data)
            // The page counter advances only when a page brings rows, so an empty later page
            // leaves it unchanged and the next load asks for the same page again.
            currentPage++
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    private fun updateBottomView() {
        requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentPage
        requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.isEnabled = selectedNum > 0
    }

    // endregion

    open fun requestData() {
        // The network is checked only before the first successful load, to choose between the
        // loading page and the no-network page. Later requests go straight to the presenter.
        if (isHaveData) {
            presenter?.projectTendering(currentPage)
        } else {
            if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
                updatePageNetWork( 2)
                presenter?.projectTendering(currentPage)
            } else {
                updatePageNetWork( 0)
            }
        }
    }

    // region 删除弹出|网络状态|更新数据

    /**
     * 批量删除收藏
     */
    private fun showDelDialog(clickDisSCBatch: ClickDisSCBatch) {
        var dialog = CommonConfirmPopView(requireContext()).apply { setParams("确定要删除已选中信息吗?") }
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .asCustom(dialog).show()
        dialog.doClickResponse {
            // 确定
            if (it.id == R.id.tv_right) {
                // The batch request is sent only on the right-hand confirm button. Its result
                // comes back in clickDisSCBatch.
                presenter?.clickDisSCBatch(clickDisSCBatch)
            }
        }
    }

    // 通用 msg
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(mContext, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * 更新网络状态页面
     */
    open fun updatePageNetWork(state: Int) {
        // States: 0 is the no-network page with a toast, 1 is the data list, 2 is the loading
        // animation, and 3 is the error page with a "busy" toast. The try block covers
        // requireView, which throws IllegalStateException when the view is gone.
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            // 无网络页
            requireView().findViewById<View>(R.id.project_tender_not_network).visibility = if (state == 0 || state == 3 ) VISIBLE else GONE
            if (state == 0) {
                showNetWorkErrorMsg(errorType = 0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(errorType = 1)
            }
            // 数据页面
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = if (state == 1) VISIBLE else GONE
            // 加载网络请求中...
            if (state == 2) {
                loadImage(requireView().findViewById<View>(R.id.project_tender_loading).findViewById<ImageView>(R.id.loading), R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.project_tender_loading).visibility = if (state == 2) VISIBLE else GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // endregion

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        LogUtils.e("ProjectTenderingFragment setUserVisibleHint:$isVisibleToUser")
        if (visibleToUser) {
            // One event is posted on every visibility change: 42 when shown and 43 when hidden.
            EventBus.getDefault().post(EventBusBean(EventBusTag.PROJECT_TENDERING_EXPOSURE_FRAGMENT_VISIBLE))
        } else {
            EventBus.getDefault().post(EventBusBean(EventBusTag.PROJECT_TENDERING_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(callBack: (() -> Unit)?, showDel: ((Int) -> Unit)?): ProjectTenderingFragment {
            // The callbacks are not stored in the fragment's arguments, so a fragment re-created
            // by the system has them null. Every call therefore uses ?.invoke.
            val fragment = ProjectTenderingFragment()
            fragment.setCallBack(callBack, showDel)
            return fragment
        }
    }
}
