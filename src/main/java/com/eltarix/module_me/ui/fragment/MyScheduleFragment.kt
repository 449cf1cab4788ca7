package com.eltarix.module_me.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.MyNote
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.module_me.mvvm.viewmodel.MyScheduleViewModel
import com.eltarix.module_me.ui.adapter.ScheduleAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.CustomLoadMore
import com.eltarix.yfb.weight.NoteAddPop
import com.eltarix.yfb.weight.NoteDetailPop
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.FootExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralsafen.module_me.R

class MyScheduleFragment : BaseVMFragment<MyScheduleViewModel, ViewDataBinding>(),
    BaseExposureRecyclerView.ExposureListener {
    @JvmField
    @Autowired(name = "/module_app/service/AppService")
     var appService: AppService? = null

    private var footerView: View? = null

    /**
     * getInt returns 0 when the key is missing, so TENDER is used only when there are no arguments
     * at all.
     */
    private val type: Int by lazy {
        arguments?.getInt("type") ?: TENDER
    }

    var isAnewShowNotePop = false


    private var isDataInitiated = false

    private var isViewInitiated = false

    private var visibleToUser = false

    private var currPage = 1

    private  val adapter: ScheduleAdapter by lazy {
        ScheduleAdapter()
    }

    private var data: MutableList<MyNote> = mutableListOf()

    var adapterPosition = -1

    private fun gotoDetail(myNote: MyNote?) {

        // A null note or a type not listed here opens nothing.
        when (myNote?.type) {
            "3" -> {//采购意向
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", "${myNote.contentId}")
                    .withString("purchaseId", myNote.purchaseId)
                    .withString("freeView", "1")
                    .navigation()
            }
            "1" -> {//招中标
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", "${myNote.contentId}")
                    .withString("purchaseId", myNote.purchaseId)
                    .withString("freeView", "1")
                    .navigation()
            }
            "2" -> {//拟在建
                ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                    .withString("contentid", "${myNote.contentId}")
                    .withString("freeView", "1")
                    .navigation()
            }
            "11" -> {//前期标讯
                ARouter.getInstance().build("/module_app/activity/preBusinessOpportunityActivity")
                    .withString("contentid", "${myNote.contentId}")
                    .withString("purchaseId", myNote.purchaseId)
                    .withInt("typeValue",myNote.earlyStageType?:3)
                    .withString("freeView", "1")
                    .navigation()
            }
        }

    }

    private fun initListener() {

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as MyNote?
            when (view.id) {
                R.id.cl_top_title -> {
                    BuryingPointUtil.save(3000409208, "{\"tab\":\"${getTypeName(type)}\"}")
                    gotoDetail(item)
                }
                R.id.tv_history_note -> {
                    BuryingPointUtil.save(3000409210)
                    showHistoryNotePop(position, item)

                }
                R.id.tv_add_note -> {
                    BuryingPointUtil.save(3000409209)
                    showAddNotePop(position, item)

                }
                R.id.tv_delete_note -> {
                    BuryingPointUtil.save(3000409211)
                    showDeleteNotePop(position, item)

                }

            }
        }

        // Retry always restarts from page 1.
        requireView().findViewById<View>(R.id.footprint_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            currPage = 1
            requestData()
        }

    }

    /**
     * Loads only once, and only after both initView has run and the page is visible. Whichever of
     * the two happens last triggers the first request.
     */
    private fun prepareFetchData() {
        if (isViewInitiated && visibleToUser && !isDataInitiated){
            isDataInitiated = true
            requestData()
        }
    }

    /**
     * Page 1 swaps the whole screen to the loading or no-network state. Later pages only affect
     * the load-more footer, so the list already shown stays visible.
     */
    private fun requestData() {
        val isNetworkAvailable = NetWorkUtil.hasNet(mContext?.applicationContext)
        if (isNetworkAvailable){
            if (currPage == 1){
                updatePageNetWork(2)
            }
            viewModel.getNoteListNew(currPage,type)
        }else{
            if (currPage == 1){
                updatePageNetWork(0)
            }else{
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                showNetWorkErrorMsg(0)

                updatePageNetWork(1)
                // Roll back the page that could not be fetched, so the next load-more asks for the
                // same page again.
                if (currPage > 1) currPage--
            }

        }
    }

    private fun showAddNotePop(position:Int, item:MyNote?){
        item ?: return
        val ctx = context ?: return

        XPopup.Builder(mContext)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .moveUpToKeyboard(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .asCustom(
                NoteAddPop(ctx, item.title, item.contentId?.toLong(),item.purchaseId,item.type == "2",item.earlyStageType) {
                    // The list row is updated in place from the latest note rather than reloading
                    // the page.
                    this.adapterPosition = position
                    isAnewShowNotePop = false
                    viewModel.getLastOneNoteByContentId(item.contentId,item.purchaseId)
                })
            .show()

    }

    private fun showDeleteNotePop(position:Int, item:MyNote?){
        item ?: return
        val ctx = context ?: return

        var popView = CommonConfirmPopView(ctx)
        popView.setParams("是否要删除所有笔记?")
        XPopup.Builder(mContext)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(popView)
            .show()

        if (popView.isShow) {
            BuryingPointUtil.save(3000409300)
        }
        popView.doClickResponse {
            if (it.id == R.id.tv_right) {
                BuryingPointUtil.save(3000409201)

                // Record the row before the request so the deleteNote observer removes the right
                // item.
                this.adapterPosition = position
                viewModel.deleteSchedule(item.contentId,item.purchaseId)

            } else if (it.id == R.id.tv_left) {
                BuryingPointUtil.save(3000409202)
            }
        }

    }

    private fun showHistoryNotePop(position:Int, item:MyNote?){
        item ?: return
        // The pop is built only after the note detail arrives. If the fragment has detached by
        // then, context is null and nothing is shown. Nothing happens while appService is null.
        appService?.getNoteDetail(item.contentId, item.purchaseId) {
            val ctx = context ?: return@getNoteDetail

            XPopup.Builder(mContext)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    NoteDetailPop(ctx, item.title, item.contentType, item.amountUnit, item.area, item.uptime, item.contentId?.toLong(),item.purchaseId,item.type == "2",it.toMutableList(),item.noteNumber,true,item.type,item.earlyStageType) {
                        this.adapterPosition = position
                        isAnewShowNotePop = true
                        viewModel.getLastOneNoteByContentId(item.contentId,item.purchaseId)
                    })
                .show()

        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {

        val showStr = when (errorType) {
            0 -> {
                "网络不可用，请检查网络设置"
            }
            else -> {
                "系统繁忙，请稍后重试~"
            }
        }
        CustomToast(mContext, showStr).show()

    }

    /**
     *页面状态更新：0 无网络，1 显示内容，2 加载中，3 请求失败
     */
    private fun updatePageNetWork(state: Int) {
        // requireView throws once the view is gone, and the catch keeps a late state change from
        // crashing.
        try {
            // States 0 and 3 share the no-network footprint and differ only in the toast text.
            if (0 == state || 3 == state) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            requireView().findViewById<View>(R.id.footprint_not_network).visibility = if (0 == state || 3 == state) View.VISIBLE else View.GONE

            if (0 == state) {
                showNetWorkErrorMsg(0)
            }
            if (3 == state) {
                showNetWorkErrorMsg(1)
            }
            //页面状态
            requireView().findViewById<LinearLayout>(R.id.ll_content).visibility =
                if (1 == state) View.VISIBLE else View.GONE
            // The loading animation starts only when the loading footprint is about to be shown.
            if (state == 2) {
                val loadIv = requireView().findViewById<View>(R.id.footprint_loading).findViewById<View>(R.id.loading) as ImageView
                loadIv.loadImage(R.drawable.loading, true)
            }

            requireView().findViewById<View>(R.id.footprint_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_my_schedule

    override fun initView() {
        footerView = layoutInflater.inflate(R.layout.my_footprint_list_footer_view, null, false)
        footerView?.findViewById<TextView>(R.id.footer_tv)?.text = "无更多信息"

        // Load-more starts when the list is 3 items from its end.
        adapter.setPreLoadNumber(3)
        adapter.setLoadMoreView(CustomLoadMore())
        requireView().findViewById<FootExposure>(R.id.foot_recycle)?.setExposureListener(this)

        lifecycle.addObserver(requireView().findViewById<FootExposure>(R.id.foot_recycle))

        requireView().findViewById<FootExposure>(R.id.foot_recycle)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<FootExposure>(R.id.foot_recycle)?.adapter = adapter

        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_schedule,null)
        adapter.setEmptyView(emptyView)
        emptyView.findViewById<BLTextView>(R.id.empty_button)?.visibility = View.GONE
        emptyView.findViewById<BLTextView>(R.id.empty_tv)?.text = "暂无笔记"
        // Pull-to-refresh is off; the list only grows through load-more and goes back to page 1
        // through refreshData or the retry button.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(false);
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnLoadMoreListener {
            currPage += 1
            requestData()
        }
        initListener()
        isViewInitiated = true
        prepareFetchData()
    }

    override fun onExposureListener() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

     override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(requireView().findViewById<FootExposure>(R.id.foot_recycle))
    }

    /**
     * 已加载过数据时从第一页重新请求
     */
    fun refreshData() {
        if (!isAdded){
            return
        }
        // Before the first load, this does nothing and leaves the request to prepareFetchData.
        if (isDataInitiated){
            currPage = 1
            requestData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        prepareFetchData()
        LogUtils.e("ProjectTenderingFragment setUserVisibleHint:${isVisibleToUser}")
    }

    override fun startObserve() {
        // The adapter is given the same `data` list on page 1. Later pages show up through addAll
        // followed by notifyDataSetChanged, with no second setNewData.
        viewModel.newMyNote.observe(this, Observer { it ->
            updatePageNetWork(1)

            if (currPage == 1 ){
                BuryingPointUtil.save(3000409100,"{\"state\":\"${!(it == null || it.isEmpty())}\"}")
                if (it == null || it.isEmpty()) {
                }
                data.clear()
                adapter.setNewData(data)
            }
            data.addAll(it)
            adapter.notifyDataSetChanged()

            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()

        })
        // When there is no next page, load-more is disabled and the "无更多信息" footer is shown. The
        // footer is removed again when more pages exist.
        viewModel.hasNextPageLiveData.observe(this, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it)

            if (!it) {
                adapter.setFooterView(footerView)
            } else {
                adapter.removeAllFooterView()
            }

        })

        // A failure on a later page always shows the no-network toast and keeps the content
        // visible. On page 1, errorType 0 shows the no-network page and any other value shows the
        // request-failed page.
        viewModel.requestFail.observe(this, Observer { errorType->

            var showPageState: Int = 0
            if (currPage !=1){
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                showNetWorkErrorMsg(0)
                showPageState = 1
            }
            if (currPage == 1) {
                showPageState = if (errorType == 0) { 0 }else{ 3 }
            }
            updatePageNetWork(showPageState)

            // Same rollback as in requestData: a failed load-more does not advance the page.
            if (currPage > 1) currPage--

        })

        // adapterPosition is set by the pop callback before the request. The size check skips the
        // update if the list has shrunk since then.
        viewModel.lastOneNoteLiveData.observe(this, Observer {
            if(it != null && adapterPosition < adapter.data.size){
                adapter.data[adapterPosition]?.title = it.title
                adapter.data[adapterPosition]?.type = it.type
                adapter.data[adapterPosition]?.createTime = it.createTime
                adapter.data[adapterPosition]?.note = it.note
                adapter.data[adapterPosition]?.course = it.course
                adapter.data[adapterPosition]?.process = it.process
                adapter.data[adapterPosition]?.scheduleTime = it.scheduleTime
                adapter.data[adapterPosition]?.noteNumber = it.noteNumber
                adapter.data[adapterPosition]?.remindType = it.remindType
                adapter.data[adapterPosition]?.beginTime = it.beginTime
                adapter.notifyItemChanged(adapterPosition)

                // This is only true when the request came from the history pop, so that pop
                // reopens with the refreshed note.
                if(isAnewShowNotePop){
                    showHistoryNotePop(adapterPosition,adapter.data[adapterPosition])
                }

            }
        })
        // Removes the row recorded in showDeleteNotePop when the delete was confirmed.
        viewModel.deleteNote.observe(this, Observer {
            adapter.remove(adapterPosition)
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * Unknown values get the 招中标 label, the same as TENDER.
     */
    private fun getTypeName(i: Int): String {
        return when(i){
            TENDER -> "招中标"
            NJ_PROJECT -> "拟在建"
            PURCHASE_PURPOSE -> "采购意向"
            PRE_BUSINESS_OPPORTUNITY ->"前期标讯"
            else -> "招中标"
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(type: Int): MyScheduleFragment{
            val fragment = MyScheduleFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }

        const val TENDER = 1            //招投标
        const val NJ_PROJECT = 2       //拟在建
        const val PURCHASE_PURPOSE = 3 //采购意向
        const val PRE_BUSINESS_OPPORTUNITY = 11 //前期标讯
    }


}
