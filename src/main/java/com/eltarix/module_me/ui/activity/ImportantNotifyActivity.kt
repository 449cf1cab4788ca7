package com.eltarix.module_me.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.ImportantNotifyData
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.ImportantNotifyModel
import com.eltarix.module_me.ui.adapter.ImportantNotifyAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.weight.CustomEmptyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ralsafen.module_me.R
import com.ralsafen.module_me.databinding.ActivityImportantNotifyBinding
import kotlinx.android.synthetic.main.activity_important_notify.*

@Route(path = "/module_me/activity/ImportantNotifyActivity")
class ImportantNotifyActivity : BaseVMActivity<ImportantNotifyModel, ActivityImportantNotifyBinding>() {

    private var currentPage = 1

    private var isHaveData = false

    private val adapter by lazy {
        ImportantNotifyAdapter()
    }

    private val empty by lazy {
        CustomEmptyView(this, false)
    }

    private val footerView by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }

    override fun attachLayoutRes(): Int = R.layout.activity_important_notify
    override fun initData() {

        requestData()

    }

    override fun initListener() {
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

                ++currentPage
                requestData()

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData()
                adapter.removeAllFooterView()
            }

        })

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter?.getItem(position) as? ImportantNotifyData
            BuryingPointUtil.save(3000424226L, "{\"title\":\"${item?.title}\"}")
            // Marked read locally so the row updates at once, before the detail page opens.
            item?.readStatus = 1
            adapter.notifyItemChanged(position)
            ARouter.getInstance().build("/module_me/activity/importantNotifyDetailActivity")
                .withString("noticeId", item?.id).navigation()
        }


        notify_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }

    }

    override fun initView() {
        PageId.currentPageId = "/user/systemNotifiQY"
        tv_tittle.text = "企业会员重要通知"
        v_title_line.isVisible = true
        empty.findViewById<TextView>(R.id.empty_tv).text = "还没有任何消息哦~"
        empty.findViewById<FrameLayout>(R.id.root).setBackgroundColor(Color.WHITE)
        footerView.findViewById<TextView>(R.id.tv_footer).text = "没有更多了~"
        adapter.setEmptyView(empty)
        list.adapter = adapter

        BuryingPointUtil.save(3000500100L)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun startObserve() {

        viewModel?.responseSuccess?.observe(this, Observer<ListResult<ImportantNotifyData>> {

            // Set on any non-null or null success, even an empty list. After this, failures show
            // only a toast and keep the current list visible instead of swapping to the full-page
            // error view.
            isHaveData = true

            updatePageNetWork(1)
            // Removed on every success so the footer is never added twice. It is re-added below
            // only when the first page is also the last.
            adapter.removeAllFooterView()

            if (it != null) {
                if (it.list.isNullOrEmpty()) { //没有数据
                    // An empty later page leaves the loaded items in place. Only an empty first
                    // page clears the adapter and shows the empty view.
                    if (currentPage == 1) {
                        adapter.setNewData(null)

                        /*采用空布局，下拉刷新设置为false*/
                        refreshLayout?.setEnableLoadMore(false)
                        refreshLayout?.setEnableRefresh(false)
                    }
                } else { //有数据
                    if (currentPage == 1) {
                        adapter.setNewData(it.list)
                        refreshLayout?.setNoMoreData(!it.hasNextPage)
                        refreshLayout?.setEnableLoadMore(it.hasNextPage)
                        refreshLayout?.setEnableRefresh(true)

                        if (!it.hasNextPage) {
                            adapter.addFooterView(footerView)
                        }
                    } else {
                        it.list?.let { it1 -> adapter.addData(it1) }
                    }
                }

                refreshLayout?.finishLoadMore()
                refreshLayout?.finishRefresh()

                // Runs after finishLoadMore so the layout ends in the no-more-data state whenever
                // the server reports no next page.
                if (!it.hasNextPage) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }

            // A null result on the first page leaves nothing to refresh or page through, so both
            // gestures are disabled.
            if (it == null && currentPage == 1) {
                //采用空布局，下拉刷新设置为false
                refreshLayout?.setEnableLoadMore(false)
                refreshLayout?.setEnableRefresh(false)
            }

        })

        viewModel?.requestFail?.observe(this, Observer<Int> {

            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
            empty.timerFinish()

            // Undo the page increment from onLoadMore so the next load-more retries the same page.
            // Page 1 is never decremented.
            if (currentPage > 1) {
                --currentPage
            }

            if (isHaveData) {
                // A code of 0 means no network. Any other code shows the busy message.
                showNetWorkErrorMsg(if (it == 0) 0 else 1)
            } else {
                // Maps a code of 0 to the no-network state (0) and any other code to the
                // request-failed state (3).
                updatePageNetWork(if (it == 0) 0 else 3)
            }

        })

    }

    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            // The full-page loading view appears only before the first success, so later refreshes
            // keep the list visible.
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            viewModel?.getNotifyList(currentPage)
        } else {
            // With no network, stop the refresh and load-more animations as failed. Otherwise they
            // keep spinning, because no request is sent.
            if (isHaveData) {
                showNetWorkErrorMsg(0)
                if (currentPage > 1) {
                    --currentPage
                }
                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {

        val msg = if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    // state: 0 no network, 1 content, 2 loading, 3 request failed
    private fun updatePageNetWork(state: Int) {

        try {
            // Only states 0 and 3 show the error panel, and only state 1 shows the list.
            findViewById<View>(R.id.notify_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }

            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = if (state == 1) View.VISIBLE else View.GONE

            if (state == 2) {
                findViewById<View>(R.id.notify_loading).findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            findViewById<View>(R.id.notify_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
