package com.eltarix.yfb.ui.search

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.mvvm.viewmodel.DetailHistoryMsgViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Unit list navigates to this exact path string, so both must change together.
 */
@Route(path = "/module_appactivity/HistoryCooperationDetailActivity")
class HistoryCooperationDetailActivity :
    BaseVMActivity<DetailHistoryMsgViewModel, ViewDataBinding>() {
    /**
     * The three Autowired names must match the keys the unit list passes with withString.
     */
    @Autowired(name = "companyName")
    @JvmField
    var companyName: String? = null

    @Autowired(name = "cooperateCompanyName")
    @JvmField
    var cooperateCompanyName: String? = null

    @Autowired(name = "cooperateType")
    @JvmField
    var cooperateType: String? = null
    override fun attachLayoutRes(): Int {
        return R.layout.activity_history_cooperation_detail
    }
    private val adapter by lazy {
        SearchListAdapter(ArrayList())
    }
    /**
     * One-based page number. Page 1 replaces the list, and any later page is appended.
     */
    private var currentPage: Int = 1

    private val footerView by lazy {
        val view =
            LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
        return@lazy view
    }

    private fun requestData() {
        viewModel?.getHistoryCooperateDetail(currentPage, companyName, cooperateCompanyName, cooperateType)
    }

    /**
     * A null emission is ignored, so the refresh and load-more indicators are only finished when a
     * list arrives.
     */
    override fun startObserve() {
        viewModel?.cooperationUnitDetail?.observe(this, Observer {
            it?.let { data ->
                adapter.removeAllFooterView()
                adapter.loadMoreComplete()
                // An empty result ends the refresh as unsuccessful.
                findViewById<SmartRefreshLayout>(R.id.srl_layout)?.finishRefresh(data.isNotEmpty())
                findViewById<SmartRefreshLayout>(R.id.srl_layout)?.finishLoadMore()
                if (currentPage == 1) {
                    adapter.setNewData(data)
                    // A first page under 10 rows means there is nothing more to load. For example,
                    // 7 rows shows the footer and turns load-more off. Appended pages are not
                    // size-checked.
                    if (data.size < 10) {
                        adapter.addFooterView(footerView)
                        findViewById<SmartRefreshLayout>(R.id.srl_layout).setEnableLoadMore(false)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.srl_layout).setEnableLoadMore(true)
                    }
                } else {
                    adapter.addData(data)
                }
            }
        })
    }

    override fun initView() {
        findViewById<View>(R.id.v_title).findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = "合作明细"
        findViewById<View>(R.id.v_title).findViewById<View>(R.id.v_title_line).visibility =
            View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_result).adapter = adapter

        findViewById<RecyclerView>(R.id.rv_result).addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                resources.getColor(R.color.color_E9E9E9),
                false
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        BuryingPointUtil.save(3000125229)
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/historyInformation/collaborationDetails")
        BuryingPointUtil.save(3000125104)
    }

    override fun initData() {
        requestData()
    }

    // Tag 12 carries a content id whose "new" badge is cleared on the first matching item
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        // Ids of zero or below are ignored. The long is compared as a string because contentid is
        // a string.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB && eventBusBean.messageLong > 0) {
            adapter.data.forEach {
                if (eventBusBean.messageLong.toString() == it.contentid && it.showNewIcon) {
                    it.showNewIcon = false
                    adapter.notifyDataSetChanged()
                    // Stops after the first cleared item, so duplicates further down keep their
                    // badge.
                    return
                }
            }
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as TenderDetailBean?
            if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
                this.showToast(getString(R.string.network_link_error))
            }
            if (bean != null) {
                // Always forwarded as an empty string.
                var isContractor = ""
                BuryingPointUtil.save(3000125220)
                // Only these item types open the tender detail page
                when (bean.itemType) {
                    TenderDetailBean.TENDER_TEXT,
                    TenderDetailBean.TENDER_TEXT_WIN -> {
                        ARouter.getInstance()
                            .build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", bean.contentid)
                            .withString("areaId", bean.areaId)
                            .withString("provinceId", bean.provinceId)
                            .withString("isContractor", isContractor)
                            .withBoolean("interrupt", true)
                            .withInt("itemType", bean.itemType)
                            .withString("directSearchKeyword", bean.directSearchKeyword)
                            .withString("searchKey", bean.searchKey)
                            .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
                    }
                }
            }
        }
        findViewById<SmartRefreshLayout>(R.id.srl_layout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {

            // Resetting to 1 makes the observer replace the data and re-check the footer and
            // load-more state.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request so the view model receives the next page number.
                currentPage++
                requestData()
            }
        })
    }
}
