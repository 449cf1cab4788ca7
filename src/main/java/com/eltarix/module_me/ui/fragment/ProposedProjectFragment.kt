package com.eltarix.module_me.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.ProjectListDto
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_me.mvp.kotlin_mvp.ProposedProjectContract
import com.eltarix.module_me.mvp.kotlin_mvp.ProposedProjectPresenter
import com.eltarix.module_me.ui.adapter.ProposedProjectAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.fragment_proposed_project.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class ProposedProjectFragment : BaseMvpFragment<ProposedProjectContract.View, ProposedProjectContract.Presenter>(), ProposedProjectContract.View, BaseExposureRecyclerView.ExposureListener{

    val adapter: ProposedProjectAdapter = ProposedProjectAdapter()

    // 底部空白页
    private val footerView: View by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.layou_less_footer, null, false)
    }

    // 空布局
    open lateinit var empty: View

    // 当前页
    open var currentPage = 1

    // 列表数据
    open var listData: ArrayList<ProjectListDto> = ArrayList()

    //标记是否处于删除状态
    private var clickDelOrCancel = false

    //选中本页全选标识
    private var allSelectCurrentPage: Boolean = false

    //选中数量
    private var selectedNum = 0

    private var callBack: (() -> Unit)? = null
    private var showDel: ((Int) -> Unit)? = null
    private fun setCallBack(callBack: (() -> Unit)?, showDel: ((Int) -> Unit)?) {
        this.callBack = callBack
        this.showDel = showDel
    }

    /**
     * 是否有数据 （主要作用：
    点击刷新时，用来分辨，数据有，或者没有数据情况下）
     * */
    open var isHaveData = false

    /**
     * 是否分页
     * */
    private var hasNextPage = false

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_proposed_project
    }

    override fun createPresenter(): ProposedProjectContract.Presenter {
        return ProposedProjectPresenter()
    }

    /**
     * 显示删除提议页面
     * @param clickDisSCBatch
     */
    private fun showDelDialog(clickDisSCBatch: ClickDisSCBatch) {
        val context: Context = requireContext()
        val view = CommonConfirmPopView(context)
        view.setParams("确定要删除已选中信息吗?")
        val activity: FragmentActivity = requireActivity()
        // The popup view is destroyed when it is dismissed, so each dialog uses a new
        // CommonConfirmPopView.
        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(view).show()
        // Only the tv_right button sends the batch delete; clicks on any other id do nothing here.
        view.doClickResponse {
            when (it.id) {
                R.id.tv_right -> {
                    presenter?.clickDisSCBatch(clickDisSCBatch)
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The view is inflated against the list's parent to get layout params but is not attached,
        // because the adapter attaches the empty view itself.
        empty = layoutInflater.inflate(R.layout.layout_empty_view3, (proposed_project_recycle.parent as ViewGroup), false)
        empty.findViewById<TextView>(R.id.empty_tv).text = resources.getText(R.string.no_collection)

        proposed_project_recycle.layoutManager = LinearLayoutManager(activity)
        proposed_project_recycle.addItemDecoration(RecyclerBottomSpaceItemDecoration(resources.getDimension(R.dimen.dp_0_5).toInt(), false))
        setAdapter()
        onclick()
        requestData()

        // The pull-to-refresh gesture is off, so load-more is what drives paging here.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                listData.clear()
                currentPage = 1
                requestData()
            }
        })

        proposed_project_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRemovePosition(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            EventBusTag.DELETE_PROJECT_TAG, EventBusTag.DELETE_LINGKAMN_TAG -> {
                // A null messageBool is ignored. Only an explicit false for tags 1 and 4 resets to
                // page 1 and reloads.
                if (eventBusBean.messageBool != null && !eventBusBean.messageBool) {
                    currentPage = 1
                    listData.clear()
                    adapter.setNewData(ArrayList())
                    requestData()
                }
            }
        }
    }

    /**
     * 请求列表数据
     */
    open fun requestData() {
        // Once any page has loaded, the network check and full-page loading view are skipped.
        // loadError then reports failures as a toast instead of the error page.
        if (isHaveData){
            presenter?.proposedProject(currentPage,10)
        } else {
            if (NetWorkUtil.hasNet(mContext?.applicationContext)){
                updatePageNetWork(2)
                presenter?.proposedProject(currentPage,10)
            } else {
                updatePageNetWork(0)
            }
        }

    }

    /**
     * 列表数据返回
     */
    override fun proposedProject(hasNextPage: Boolean, data: List<ProjectListDto>) {
        isHaveData = true
        updatePageNetWork(1)
        // The footer is removed on every response before it may be added again, so the lazily
        // inflated footerView is never attached twice.
        adapter.removeAllFooterView()
        adapter.loadMoreComplete()
        this.hasNextPage = hasNextPage
        if (currentPage == 1) {
            // On the first page the host is told, through showDel, to show the delete control only
            // if rows came back.
            showDel?.invoke(if(data.isEmpty()) View.GONE else View.VISIBLE)
        }

        if (data.isEmpty()) {
            if (currentPage == 1) {
                adapter.setNewData(null)
            }
        } else {
            // Rows that arrive while delete mode is on get their select button, so they match the
            // rows already shown.
            if (clickDelOrCancel) {
                for (projectListDto in data) {
                    projectListDto.showSelectBtn  = true
                }
            }
            if (currentPage == 1){
                adapter.setNewData(data)

                // The spacer footer is shown and load-more is turned off only when the server
                // reports no next page and fewer than 10 rows came back. A full page of 10 keeps
                // load-more on, even when hasNextPage is false.
                if (!hasNextPage && data.size < 10) {
                    // 没有下一页，且分页大小小于分页参数，加一个空白页脚
                    adapter.addFooterView(footerView)
                    refreshLayout.setEnableLoadMore(false)
                } else {
                    refreshLayout.setEnableLoadMore(true)
                }
            } else {
                adapter.addData(data)
                // A newly appended page arrives unselected, so "select all on this page" no longer
                // holds; the flag is cleared and the bottom bar is refreshed.
                if (allSelectCurrentPage) {
                    allSelectCurrentPage = false
                    updateBottomView()
                }
            }

            listData.addAll(data)
            // The page counter only moves on after a non-empty page, so an empty result leaves it
            // unchanged. Example: page 1 returns 10 rows, so the next load-more asks for page 2.
            currentPage++
        }

        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    /**
     * 提议删除
     */
    override fun clickDisSCBatch(isSuccess: Boolean) {
        if (isSuccess) {
            CustomToast(mContext, "删除成功").show()
            // Selected rows are removed in place through the iterator, which avoids a concurrent
            // modification error while looping over adapter.data.
            val iterator = adapter.data.iterator()
            while (iterator.hasNext()) {
                val projectListDto = iterator.next()
                if (projectListDto.selected) {
                    iterator.remove()
                }
            }

            if (adapter.data.size == 0){
                showDel?.invoke(View.GONE)
            }

            // Leaving delete mode also clears every selection and hides the select buttons in
            // listData.
            this.onChangeStatus(false)
            submit_del_layout?.visibility = View.GONE
            this.selectedNum = 0
            adapter.notifyDataSetChanged()
            // 如果还有下一页，则重新拉取第一页的数据
            if (hasNextPage) {
                currentPage = 1
                listData.clear()
                requestData()
            }

            callBack?.invoke()
        } else {
            CustomToast(mContext, "删除失败，请重试").show()
        }
    }

    open fun setAdapter() {
        proposed_project_recycle?.setExposureListener(this)
        lifecycle.addObserver(proposed_project_recycle)
        proposed_project_recycle.adapter = adapter
        adapter.setEmptyView(empty)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        lifecycle.removeObserver(proposed_project_recycle)
    }


    /**
     * Tag 44 is posted when the fragment becomes visible and tag 45 when it is hidden.
     * visibleToUser also controls whether exposure is reported.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        LogUtils.e("ProposedProjectFragment setUserVisibleHint:$isVisibleToUser")
        if (visibleToUser) {
            EventBus.getDefault().post(EventBusBean(EventBusTag.PROPOSE_PROJECT_EXPOSURE_FRAGMENT_VISIBLE))
        } else {
            EventBus.getDefault().post(EventBusBean(EventBusTag.PROPOSE_PROJECT_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }

    // 是否对用户可见
    var visibleToUser = false

    /**
     * 上报曝光埋点
     * */
    override fun onExposureListener() {
        if (visibleToUser) {
            val firstVisibleItemPos = (proposed_project_recycle?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItemPos = (proposed_project_recycle?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val builder = StringBuilder()
            for (position in firstVisibleItemPos..lastVisibleItemPos) {
                val projectListDto = adapter.getItem(position) ?: continue
                // Rows whose contentId is 0 are skipped. Ids are joined with a trailing comma, and
                // nothing is reported if none remain.
                if (projectListDto?.contentId?.toInt() != 0){
                    builder.append("${projectListDto?.contentId},")
                }
            }

            LogUtils.e("contentIds:${GsonBuilder().create().toJson(PointValue(builder.toString()))}")
            if (builder.isNotEmpty()){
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

    /**
     * 页面停止时按对用户不可见处理
     */
    override fun onStop() {
        super.onStop()
        if (visibleToUser) {
            hiddenByStop = true
            setUserVisibleHint(false)
        }
    }

    open fun onclick() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val projectListDto: ProjectListDto? = adapter.getItem(position) as? ProjectListDto
            if (clickDelOrCancel) { //删除状态下进来的点击事件 改变选中状态 同时选中数据
                BuryingPointUtil.save(3000411219)
                // selectedNum tracks how many rows are checked. "Select all" is set only when that
                // count equals the number of rows in the adapter.
                projectListDto?.selected = !projectListDto?.selected!!
                adapter.notifyItemChanged(position)
                if (projectListDto?.selected!!) {
                    selectedNum += 1
                    allSelectCurrentPage = selectedNum == adapter.data.size
                } else {
                    selectedNum -= 1
                    allSelectCurrentPage = false
                }
                updateBottomView()
            } else {
                if (projectListDto != null){
                    BuryingPointUtil.save(3000053068, GsonBuilder().create().toJson(PointValue(projectListDto.contentId.toString())))
                    ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                            .withString("contentid", projectListDto.contentId.toString())
                            .withString("areaId", projectListDto.areaId)
                            .withBoolean("bind", true)
                            .withString("freeView", "1")
                            .withBoolean("interrupt", false)
                            .navigation(mContext, ZbDetailNavigationCallbackImpl(mContext, 1))
                }
            }
        }

        all_select_currpage_tv.clickWithTrigger {
            BuryingPointUtil.save(3000411220)
            // Toggling "select all" applies to every row in the adapter, and the count becomes the
            // row count or 0.
            allSelectCurrentPage = !allSelectCurrentPage
            for (projectListDto in adapter.data) {
                if (allSelectCurrentPage) {
                    selectedNum = adapter.data.size
                } else {
                    selectedNum = 0
                }
                projectListDto.selected = allSelectCurrentPage
            }
            adapter.notifyDataSetChanged()
            updateBottomView()
        }

        submit_del_tv.clickWithTrigger {
            BuryingPointUtil.save(3000411221)
            // Selected ids are joined with a trailing comma, for example "12,34,". The confirm
            // dialog opens only if at least one row is selected.
            val sb = StringBuilder()
            for (projectListDto in adapter.data) {
                if (projectListDto.selected) {
                    sb.append(projectListDto.contentId).append(",")
                }
            }
            if (sb.isNotEmpty()) {
                showDelDialog(ClickDisSCBatch(3, sb.toString()))
            }

        }
    }

    /**
     * 显示删除提议页面
     * @param clickDelOrCancel 是否显示删除页面
     */
    fun onChangeStatus(clickDelOrCancel: Boolean) {
        this.clickDelOrCancel = clickDelOrCancel
        if (clickDelOrCancel) {
            submit_del_layout?.visibility = View.VISIBLE
        } else {
            submit_del_layout?.visibility = View.GONE
            for (dto in listData) {
                dto.selected = false
            }
            selectedNum = 0
            allSelectCurrentPage = false
            updateBottomView()
        }
        for (projectListDto in listData) {
            projectListDto.showSelectBtn  = clickDelOrCancel
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 更新底部的全选按钮是否被选中
     */
    private fun updateBottomView() {
        all_select_currpage_tv?.isSelected = allSelectCurrentPage
        // The delete button is enabled only while at least one row is selected.
        submit_del_tv?.isEnabled = selectedNum > 0
    }

    companion object {
        /**
         * callBack runs after a successful delete, and showDel receives a View visibility
         * constant.
         */
        @JvmStatic fun newInstance(callBack: (() -> Unit)?, showDel: ((Int) -> Unit)?): ProposedProjectFragment {
            val newInstance = ProposedProjectFragment()
            newInstance.setCallBack(callBack, showDel)
            return newInstance
        }
    }

    /**
     * 无数据、无网络异常、无网络连接。
     *
     */
    open fun updatePageNetWork(state: Int) {
        // States: 0 means no network (error page and toast), 1 means content, 2 means loading
        // animation, 3 means server error (error page and busy toast). States 0 and 3 also report
        // a failed refresh. Any exception thrown while touching the views is printed and ignored.
        try {
            /**
             * 加载失败时上报
             * */
            if (state == 0 || state == 3){
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            proposed_project_not_network.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            refreshLayout.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                val loading = proposed_project_loading.findViewById<ImageView>(R.id.loading)
                loading.loadImage(R.drawable.loading, true)
            }
            proposed_project_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 请求失败
     * */
    override fun loadError(errorType: Int) {
        if (currentPage == 1) {
            showDel?.invoke(View.GONE)
        }
        if (isHaveData){
            // errorType 0 gives the network message; any other value gives the busy message.
            showNetWorkErrorMsg(if (errorType == 0) 0 else 1)
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
        } else {
            // errorType 0 maps to state 0; every other value maps to state 3.
            updatePageNetWork(if (errorType == 0) 0 else 3)
        }
    }

    private fun showNetWorkErrorMsg(type: Int){
        val errorMsg = if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        CustomToast(mContext, errorMsg).show()
    }

}
