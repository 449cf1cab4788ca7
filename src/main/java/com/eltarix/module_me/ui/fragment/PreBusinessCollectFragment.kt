package com.eltarix.module_me.ui.fragment

import android.view.LayoutInflater
import android.view.View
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
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.module_me.mvp.kotlin_mvp.PreBusinessCollectContract
import com.eltarix.module_me.mvp.kotlin_mvp.PreBusinessCollectPresenter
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
import com.eltarix.yfb.weight.exposure.PreBusinessCollectFragmentExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class PreBusinessCollectFragment : BaseMvpFragment<PreBusinessCollectContract.View, PreBusinessCollectContract.Presenter>() ,
    PreBusinessCollectContract.View, BaseExposureRecyclerView.ExposureListener {
    open lateinit var empty: View
    open var listData: ArrayList<TenderDetailBean> = arrayListOf()
    val adapter: SearchListAdapter by lazy { SearchListAdapter(listData) }
    open var currentPage = 1
    open var isHaveData = false
    private var clickDelOrCancel = false
    private var hasNextPage: Boolean = false
    private var selectedNum = 0  // 选中的数目
    private var allSelectCurrentPage = false // 是否全选
    private var callBack: (() -> Unit)? = null
    private var showDel: ((type: Int) -> Unit)? = null
   /**
    * Both callbacks are set only through newInstance. A fragment rebuilt by the system through the
    * no-argument constructor has both null, which is why every call uses ?.invoke.
    */
   private fun setCallBack(callBack: (() -> Unit)?, showDel: ((type: Int) -> Unit)?){
        this.callBack = callBack
        this.showDel = showDel
    }
    private val footerView: View by lazy {
        LayoutInflater.from(mContext)
            .inflate(R.layout.layou_less_footer, null, false)
    }
    companion object {
        @JvmStatic
        fun newInstance(callBack: (() -> Unit)?, showDel: ((type: Int) -> Unit)?) = PreBusinessCollectFragment().apply { this.setCallBack(callBack,showDel) }
    }

    override fun attachLayoutRes() = R.layout.fragment_pre_business_collect

    override fun createPresenter(): PreBusinessCollectContract.Presenter = PreBusinessCollectPresenter()

    var visibleToUser = false

    override fun initView() {
        super.initView()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // Inflated against the list's parent so it gets proper layout params. It is not attached
        // there, because the adapter places it as the empty view.
        empty = layoutInflater.inflate(
            R.layout.layout_empty_view3,
            view!!.findViewById<PreBusinessCollectFragmentExposure>(R.id.pre_business_collect_recycle).parent as ViewGroup,
            false
        )
        empty.findViewById<TextView>(R.id.empty_tv).text = resources.getText(R.string.no_collection)
        view!!.findViewById<PreBusinessCollectFragmentExposure>(R.id.pre_business_collect_recycle).layoutManager = LinearLayoutManager(activity)
        setAdapter()
        onclick()
        requestData()
        // Pull-to-refresh is turned off, so after the first request, paging happens only through
        // load-more.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                listData.clear()
                currentPage = 1
                requestData()
            }

        })
       view!!.findViewById<View>(R.id.proposed_project_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    private fun showDelDialog(clickDisSC: ClickDisSCBatch) {
        val confirmPopView = CommonConfirmPopView(requireContext())
        confirmPopView.setParams("确定要删除已选中信息吗?")
        XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).asCustom(confirmPopView).show()
        confirmPopView.doClickResponse {
            // The batch delete is sent only when the right-hand button is clicked. Any other
            // button just closes the popup.
            if (it.id == R.id.tv_right) {
                presenter?.clickDisSCBatch(clickDisSC)
            }
        }
    }

    override fun clickDisSCBatch(isSuccess: Boolean) {
        if (isSuccess) {
            CustomToast(mContext, "删除成功").show()
            // Remove through the iterator so deleting while walking adapter.data does not throw
            // ConcurrentModificationException.
            val subList = adapter.data.iterator()
            while (subList.hasNext()) {
                val beans = subList.next()
                if (beans.selected) {
                    subList.remove()
                }
            }
            if (adapter.data.size == 0) {
                showDel?.invoke(View.GONE)
            }
            onChangeStatus(false)
            view!!.findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.GONE
            selectedNum = 0
            adapter.notifyDataSetChanged()
            // If more pages exist but fewer than 6 rows remain after deleting, reload from page 1.
            // With currentPage back at 1, the reply replaces the adapter data through setNewData
            // instead of appending.
            if (hasNextPage) {
                if (adapter.data.size < 6){
                    currentPage = 1
                    requestData()
                }
            }
            callBack?.invoke()
        } else {
            CustomToast(mContext, "删除失败，请重试").show()
        }
    }

    override fun loadError(errorType: Int) {
        // A failed first page leaves nothing to delete, so the delete entry is hidden.
        if (currentPage == 1) {
            showDel?.invoke(View.GONE)
        }
        // With rows already shown, keep them and only toast. Otherwise swap to the full-page
        // error, where any errorType other than 0 maps to state 3.
        if (isHaveData) {
            showNetWorkErrorMsg(if (errorType == 0) 0 else 1)
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
        } else {
            updatePageNetWork(if (errorType == 0) 0 else 3)
        }
    }

    // 更新底部视图 全选按钮及删除按钮
    private fun updateBottomView() {
        view!!.findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentPage
        view!!.findViewById<BLTextView>(R.id.submit_del_tv)?.isEnabled = selectedNum > 0
    }

    open fun onclick() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            val data: TenderDetailBean? = item as? TenderDetailBean
            if (clickDelOrCancel) {
                BuryingPointUtil.save(3000411219)
                data?.selected = !data?.selected!!
                adapter.notifyItemChanged(position)
                // allSelectCurrentPage turns true only when this click makes every loaded row
                // selected. Deselecting any row clears it.
                if (data!!.selected) {
                    selectedNum++
                    allSelectCurrentPage = selectedNum == adapter.data.size
                } else {
                    selectedNum--
                    allSelectCurrentPage = false
                }
                updateBottomView()
            } else {
                if (data != null) {
                    BuryingPointUtil.save(3000411223, "{\"contentId\":\"" + data!!.contentid + "\"}")
                    ARouter.getInstance()
                        .build("/module_app/activity/preBusinessOpportunityActivity")
                        .withString("contentid", data!!.contentid)
                        .withString("documentId", data!!.contentid)
                        .withString("areaId", data!!.areaId)
                        .withBoolean("bind", true)
                        .withBoolean("isSubscribe", true)
                        .withString("searchWord", data.searchKey)
                        .withInt("planToBuildType", 0)
                        .withInt("typeValue", data.typeValue)
                        .withString("freeView", "1")
                        .navigation(mContext)
                }
            }
        }

        view!!.findViewById<TextView>(R.id.all_select_currpage_tv).clickWithTrigger {
            BuryingPointUtil.save(3000411220)
            allSelectCurrentPage = !allSelectCurrentPage
            // Selects or clears every loaded row, not just those on screen. For example, with 25
            // rows loaded, selectedNum becomes 25 or 0.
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

        view!!.findViewById<BLTextView>(R.id.submit_del_tv).clickWithTrigger {
            BuryingPointUtil.save(3000411221)
            // Ids are joined with a trailing comma, for example "12,34,". The confirm dialog opens
            // only when at least one row is selected.
            val sb = StringBuilder()
            for (data in adapter.data) {
                if (data.selected) {
                    sb.append(data.contentid)
                    sb.append(",")
                }
            }
            if (sb.isNotEmpty()) showDelDialog(ClickDisSCBatch(11, sb.toString()))
        }
    }

    open fun requestData() {
        // Once a page has loaded, skip the network check and the full-page loading view. A failure
        // then shows as a toast over the existing list instead of replacing it.
        if (isHaveData) {
            presenter?.getPreBusinessCollect(currentPage)
        } else {
            if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
                updatePageNetWork(2)
                presenter?.getPreBusinessCollect(currentPage)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    open fun setAdapter() {
        view!!.findViewById<PreBusinessCollectFragmentExposure>(R.id.pre_business_collect_recycle)?.setExposureListener(this)
        lifecycle.addObserver(view!!.findViewById<PreBusinessCollectFragmentExposure>(R.id.pre_business_collect_recycle))
        view!!.findViewById<PreBusinessCollectFragmentExposure>(R.id.pre_business_collect_recycle).adapter = adapter
        adapter.setEmptyView(empty)
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The visibility change is broadcast as event 103 (shown) or 104 (hidden).
        this.visibleToUser = isVisibleToUser
        LogUtils.e("PreBusinessCollectFragment setUserVisibleHint:" + isVisibleToUser)
        if (visibleToUser) {
            EventBus.getDefault().post(EventBusBean(EventBusTag.PRE_BUSINESS_COLLECT_EXPOSURE_FRAGMENT_VISIBLE))
        } else {
            EventBus.getDefault().post(EventBusBean(EventBusTag.PRE_BUSINESS_COLLECT_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }


    override fun showPreBusinessCollect(hasNextPage: Boolean, data: List<TenderDetailBean>) {
        isHaveData = true
        updatePageNetWork(1)
        adapter.removeAllFooterView()
        adapter.loadMoreComplete()
        this.hasNextPage = hasNextPage

        // Only the first page decides whether the delete entry is offered. Later pages never hide
        // it.
        if (currentPage == 1){
            if (data.isEmpty()){
                showDel?.invoke(View.GONE)
            }else{
                showDel?.invoke(View.VISIBLE)
            }
        }

        data.apply {
            if (this.isEmpty()) {
                // Passing null to setNewData clears the list on an empty first page, so the empty
                // view shows.
                if (currentPage == 1) adapter.setNewData(null)
            } else {
                if (clickDelOrCancel){
                    // Rows that arrive while edit mode is on need their select button shown
                    // straight away.
                    forEach {
                        it.showSelectBtn = true
                    }
                }
                if (currentPage == 1) {
                    adapter.setNewData(this)
                    // The footer appears and load-more turns off only when the server reports no
                    // next page and the first page has fewer than 10 rows.
                    if (!hasNextPage && data.size < 10) {
                        adapter.addFooterView(footerView)
                        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    } else {
                        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
                    }
                } else {
                    adapter.addData(this)
                    // Newly appended rows start unselected, so "select all" no longer holds and
                    // the button is reset.
                    if (allSelectCurrentPage) {
                        allSelectCurrentPage = false
                        updateBottomView()
                    }
                }
                listData.addAll(this)
                // The page only advances when a non-empty page arrives, so an empty result leaves
                // the next request on the same page number.
                currentPage += 1
            }
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    /**
     * State codes: 0 means no network, 3 means server error, 1 shows the list and 2 shows the
     * loading page. Exactly one of the error, list and loading views ends up visible. The catch
     * also absorbs the NullPointerException from view!! once the view is gone.
     */
    open fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) BuryingPointUtil.saveRefreshPagePoint(false)
            view!!.findViewById<View>(R.id.proposed_project_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) showNetWorkErrorMsg(0)
            if (state == 3) showNetWorkErrorMsg(1)
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) view!!.findViewById<View>(R.id.proposed_project_loading).findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            view!!.findViewById<View>(R.id.proposed_project_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
                mContext,
                if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // This stops the exposure recycler from tracking the fragment lifecycle that setAdapter
        // attached it to.
        view?.findViewById<PreBusinessCollectFragmentExposure>(R.id.pre_business_collect_recycle)?.let { lifecycle.removeObserver(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRemovePosition(eventBusBean: EventBusBean) {
    }

    override fun onExposureListener() {
        if (visibleToUser) {
            val findFirstVisibleItemPosition: Int = (view!!.findViewById<PreBusinessCollectFragmentExposure>(R.id.pre_business_collect_recycle)?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val findLastVisibleItemPosition: Int = (view!!.findViewById<PreBusinessCollectFragmentExposure>(R.id.pre_business_collect_recycle)?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val builder: StringBuilder = StringBuilder()
            // Only runs while the page is reported visible. Rows whose contentid is "0" are left
            // out, and nothing is saved when no id was collected.
            for (index in findFirstVisibleItemPosition..findLastVisibleItemPosition) {
                val view: TenderDetailBean? = adapter.getItem(index)
                if (null != view) {
                    if (view.contentid != "0") {
                        builder.append(view.contentid + ",")
                    }
                }
            }
            LogUtils.e("contentIds:" + GsonBuilder().create().toJson(PointValue(builder.toString())))
            if (builder.isNotEmpty()) {
                BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, GsonBuilder().create().toJson(PointValue(builder.toString())))
            }
        }
    }

    private var hiddenByStop = false

    override fun onStart() {
        super.onStart()
        if (hiddenByStop) {
            hiddenByStop = false
            setUserVisibleHint(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // When the fragment stops while shown, report it as hidden so a matching 104 event is
        // posted.
        if (visibleToUser) {
            hiddenByStop = true
            setUserVisibleHint(false)
        }
    }

    /**
     * 切换删除编辑状态
     * 传入 true 显示选择按钮和删除栏，false 关闭并清空已选中的条目
     */
    fun onChangeStatus(clickDelOrCancel: Boolean) {
        this.clickDelOrCancel = clickDelOrCancel
        if (clickDelOrCancel) {
            view!!.findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.VISIBLE
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.GONE
            // Leaving edit mode clears every selection and resets the counters and the bottom bar,
            // so re-entering starts from nothing selected.
            listData.forEach {
                it.selected = false
            }
            selectedNum = 0
            allSelectCurrentPage = false
            view!!.findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentPage
            view!!.findViewById<BLTextView>(R.id.submit_del_tv)?.isEnabled = selectedNum > 0
        }
        listData.forEach {
            it.showSelectBtn = clickDelOrCancel
        }
        adapter.notifyDataSetChanged()
    }


}
