package com.eltarix.module_me.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.base_kotlin.NotifyData
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.SystemNotifyModel
import com.eltarix.module_me.ui.adapter.SystemNotifyAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.weight.CustomEmptyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ralsafen.module_me.R
import com.ralsafen.module_me.databinding.ActivitySystemNotifyBinding

@Route(path = "/module_me/activity/SystemNotifyActivity")
class SystemNotifyActivity : BaseVMActivity<SystemNotifyModel, ActivitySystemNotifyBinding>() {

    private var isHaveData = false
    private val adapter: SystemNotifyAdapter by lazy {
        SystemNotifyAdapter()
    }

    private val empty: CustomEmptyView by lazy {
        CustomEmptyView(this, false)
    }

    private var currentPage = 1

    /**
     * Before the first success, the whole page switches between the loading and no-network views.
     * After that, problems only raise a toast so the list already shown stays visible.
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            //有网络
            if (!isHaveData) {
                //加载中
                updatePageNetWork(2)
            }
            viewModel?.getNotifyList(currentPage)
        } else {
            if (isHaveData) {
                //弹出提示
                showNetWorkErrorMsg(0)
                // 回退一页
                if (currentPage > 1) currentPage--
                // Both finish calls are needed because the offline request may come from either a
                // pull-down refresh or a load-more, and each spinner must be stopped as failed.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
            } else {
                //无网络
                updatePageNetWork(0)
            }
        }
    }

    /**
     * 弹出提示
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            this, if (errorType == 0) {
                "网络不可用，请检查网络设置"
            } else {
                "系统繁忙，请稍后重试~"
            }
        ).show()
    }

    /**
     * 更新网络状态状态
     */
    private fun updatePageNetWork(state: Int) {
        // State codes: 0 shows the no-network view with a network toast, 1 shows the list, 2 shows
        // the loading view, and 3 shows the no-network view with a busy toast. Any other value
        // hides all three views.
        try {
            findViewById<View>(R.id.notify_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                if (state == 1) View.VISIBLE else View.GONE

            if (state == 2) {
                loadImage(
                    findViewById<View>(R.id.notify_loading).findViewById<View>(R.id.loading) as ImageView,
                    R.drawable.loading,
                    true
                )
            }
            findViewById<View>(R.id.notify_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun attachLayoutRes(): Int = R.layout.activity_system_notify

    override fun initData() {
        requestData()
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request. The failure observer lowers it
                // again so a retry asks for the same page. The offline branch of requestData also
                // lowers it.
                currentPage++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData()
                // The no-more footer is removed here and added back only when page 1 comes back
                // with hasNextPage false.
                adapter?.removeAllFooterView()
            }

        })
        // The lambda's adapter parameter shadows the field. For example, getItem(position) reads
        // from the adapter that was clicked.
        adapter?.setOnItemClickListener { adapter, _, position -> //消息点击埋点
            val item = adapter?.getItem(position)
            val notifyData: NotifyData? = item as? NotifyData
            // The red dot is cleared and the row redrawn before navigating, so the list is already
            // updated on return.
            notifyData?.showRedPoint = false
            adapter?.notifyItemChanged(position)
            var isJump = false
            if (notifyData != null) {
                notifyData.pageType?.takeIf { it == 1 }?.let {
                    isJump = true
                }
            }
            if (isJump) {
                // A pageType of 1 with a noticeId other than these three opens nothing, but both
                // tracking points below are still saved.
                when (notifyData?.noticeId) {
                    /**
                     * 类别，推送：自定义订阅   111
                     * 类别，推送：企业状态变更  115
                     * 类别，推送：转让股权列表   120
                     */
                    //自定关键字订阅推送
                    "111" -> {
                        BuryingPointUtil.save(3000080037L)
                        ARouter.getInstance()
                            .build("/module_me/activity/TrandNendListActivity")
                            .withString("noticeId", notifyData.id)
                            .withString("dateTime", notifyData.noticeTime)
                            .navigation()
                    }
                    //企业状态变更推送
                    "115" -> {
                        ARouter.getInstance()
                            .build("/module_more/activity/EnterpriseCreditReportActivity")
                            .withString("noticeUserId", notifyData.id)
                            .withString("noticeId", notifyData.noticeId)
                            .navigation()
                    }
                    //转让股权列表推送
                    "120" -> {
                        ARouter.getInstance()
                            .build("/module_me/activity/TransferEquityNotificationDetailActivity")
                            .withString("noticeId", notifyData.id)
                            .withString("dateTime", notifyData.noticeTime)
                            .navigation()
                    }
                }
            } else {
                // Every item whose pageType is not 1, including a null pageType, opens its
                // noticeDetail in the web page.
                ARouter.getInstance()
                    .build("/module_search/activity/WebsiteActivity")
                    .withString("jumpUrl", notifyData?.noticeDetail)
                    .withString("webTitle", "消息详情")
                    .withBoolean("useNativeToast", true)
                    .withBoolean("isMsgDetail", true) //从消息列表跳转
                    .navigation()

            }
            //3000083132	系统通知锚组件点击	noticeId位点
            BuryingPointUtil.save(
                3000083132L,
                notifyData?.noticeId
            )


            //3000051225	我的_我的消息_详情	我的消息详情页面统计	目标位点：{"id": "详情ID"}
            BuryingPointUtil.save(
                3000051225L,
                "{\"id\":\"" + notifyData?.id + "\"}"
            )
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "系统通知"
        findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        empty.findViewById<TextView>(R.id.empty_tv).text = "还没有任何消息哦~"
        empty.findViewById<FrameLayout>(R.id.root).setBackgroundColor(Color.WHITE)
        adapter.setEmptyView(empty)
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        //3000500100    我的_我的消息    浏览我的消息页面   {}
        BuryingPointUtil.save(3000500100L)
    }


    override fun onResume() {
        super.onResume()
        // The page id is set again on every resume, so it is restored after returning from a
        // detail screen.
        PageId.setCurrentPageId("/systemNotificationPage")
    }

    override fun startObserve() {

        viewModel?.responseSuccess?.observe(this, Observer<ListResult<NotifyData>> {
            // After this point, failures no longer replace the list with the no-network view.
            isHaveData = true
            updatePageNetWork(1)
            adapter?.removeAllFooterView()
            if (it != null) {
                if (!it.list.isNullOrEmpty()) {
                    // Page 1 replaces the list. Later pages append to it, so a refresh must reset
                    // currentPage to 1 before the result arrives.
                    if (currentPage == 1) {
                        adapter.setNewData(it.list)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(!it.hasNextPage)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(
                            it.hasNextPage
                        )
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(
                            true
                        )
                        if (!it.hasNextPage) {
                            adapter?.addFooterView(footerView)
                        }
                    } else {
                        it.list?.let { list -> adapter.addData(list) }
                    }
                } else {
                    // An empty first page shows the empty view and turns off both refresh and
                    // load-more. An empty later page adds nothing.
                    if (currentPage == 1) {
                        adapter.setNewData(null)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(
                            false
                        )
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(
                            false
                        )
                    }
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                // The no-more-data state is set whether or not the page held items.
                if (!it.hasNextPage) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
                }
            }
            // A null result on page 1 leaves the list unchanged but turns off both gestures.
            if (it == null && currentPage == 1) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(false)
            }
        })
        // Code 0 maps to the network message (state 0). Null or any other code maps to the busy
        // message (state 3). When currentPage is 1 it is not lowered, so it never drops below 1.
        viewModel?.requestFail?.observe(this, Observer<Int> {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
            empty.timerFinish()
            // 回退一页
            if (currentPage > 1) currentPage--
            if (isHaveData) {
                //弹出提示
                showNetWorkErrorMsg(
                    if (it == null) {
                        1
                    } else {
                        if (it == 0) {
                            0
                        } else {
                            1
                        }
                    }
                )
            } else {
                //无网络
                updatePageNetWork(
                    if (it == null) {
                        3
                    } else {
                        if (it == 0) {
                            0
                        } else {
                            3
                        }
                    }
                )
            }
        })
    }

    /**
     * The footer is inflated without a parent so it can be attached to the adapter later.
     */
    private val footerView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.layou_less_footer, null, false)
    }
}
