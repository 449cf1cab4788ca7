package com.eltarix.module_more.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.CompanyFacet
import com.eltarix.common_base.base.base_kotlin.CompanyFacetData
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.WinBiddingViewModel
import com.eltarix.module_more.ui.activity.WinBiddingActivity
import com.eltarix.module_more.ui.adapter.WinBidRankingCompanyAdapter
import com.eltarix.module_more.ui.adapter.WinBiddingCompanyAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.ClickUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.ConstantApi
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.jvm.JvmField

/**
 * type 1 shows the ranking list through winRankAdapter and statistics id 129973; any other value
 * uses winBiddingAdapter and 129975.
 */
class BiddingzbFragment(var type: Int = 1) : BaseVMFragment<WinBiddingViewModel, ViewDataBinding>(),
    View.OnClickListener {
    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null
    /**
     * Once any page has loaded, failures show a toast over the list instead of the full-page error
     * view.
     */
    private var isHaveData = false
    /**
     * Next page to request. It starts at 1 and is reset to 1 on retry or on a matching activity
     * result.
     */
    private var currentPage = 1
    private var empty: View? = null
    private var empty_foot: View? = null

    private val winRankAdapter by lazy {
        WinBidRankingCompanyAdapter()
    }
    private val winBiddingAdapter by lazy {
        WinBiddingCompanyAdapter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.moudle_more_fragment_widding
    }

    fun initListener() {
        if (type == 1)
            winRankAdapter.setOnItemClickListener { adapter, _, position ->
                val companyFacet = adapter?.getItem(position) as CompanyFacet?
                BuryingPointUtil.save(3000304202L, "{\"companyName\":\"${companyFacet?.companyName}\"}")
                goCompanyActivity(winRankAdapter, position)
            }
        else winBiddingAdapter.setOnItemClickListener { _, _, position ->
            goCompanyActivity(winBiddingAdapter, position)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_content)
            .setOnLoadMoreListener { requestData() }
        // If empty or empty_foot is still null at this point, their clicks are never wired.
        empty?.findViewById<TextView>(R.id.tv_change_sub_msg)?.setOnClickListener(this)
        empty_foot?.setOnClickListener(this)
        requireView().findViewById<View>(R.id.widding_not_network).findViewById<BLTextView>(R.id.btn_refresh)
            .clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                // Restart from the first page so the reload replaces the list rather than
                // appending to it.
                currentPage = 1
                requestData()
            }
    }

    private fun goCompanyActivity(
        adapter: BaseQuickAdapter<CompanyFacet, BaseViewHolder>?,
        position: Int
    ) {
        // Ignores taps that ClickUtil reports as too fast.
        if (!ClickUtil.isNotFastClick()) {
            return
        }
        val companyFacet = adapter?.getItem(position)
        StatisticsUtil.statistics(if (type == 1) 129973 else 129975)
        // Without the injected service, a tap only records statistics.
        if (businessService != null) {
            // Users without company VIP are sent to a call to ConstantApi.COMPANY_PHONE instead of
            // the detail screen.
            if (!UserInfoManager.getInstance().isCompanyVip()) {
                PhoneUtils.callPhone(activity, ConstantApi.COMPANY_PHONE)
                return
            }
            // Clear the row's redFlag and redraw that row before navigating.
            adapter?.getItem(position)?.apply {
                redFlag = false
            }
            adapter?.notifyItemChanged(position)
            ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                .withString("companyName", companyFacet?.companyName).navigation()
        }
    }

    override fun initView() {
        requestData()
        requireView().findViewById<RecyclerView>(R.id.recycler_layout)?.adapter =
            if (type == 1) winRankAdapter else winBiddingAdapter
        empty = layoutInflater.inflate(R.layout.layout_empty_view2, null, false)
        empty_foot =
            layoutInflater.inflate(R.layout.layout_common_recycle_foot_view, null, false)
        empty_foot?.findViewById<TextView>(R.id.tv_foot)?.text = "无更多信息"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode 0 returning resultCode 1 triggers a reload from page 1.
        if (resultCode == 1 && requestCode == 0) {
            currentPage = 1
            requestData()
        }
    }

    override fun startObserve() {
        viewModel?.companyFacetData?.observe(viewLifecycleOwner) {
            isHaveData = true
            updatePageNetWork(1)
            setAdapter(it, if (type == 1) winRankAdapter else winBiddingAdapter)
        }
        // The value is an error kind: 0 means no network, and anything else becomes state 3, the
        // system error.
        viewModel?.requestFail?.observe(this) {
            (if (type == 1) winRankAdapter else winBiddingAdapter).loadMoreFail()
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_content).finishLoadMore(false)
            if (isHaveData) showNetWorkErrorMsg(it)
            else {
                (activity as WinBiddingActivity).setLlExprotVisibility(View.GONE)
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        }
        initListener()
    }

    // state: 0 = no network, 1 = data shown, 2 = loading, 3 = system error
    private fun updatePageNetWork(state: Int) {
        // requireView throws once the view is gone; every failure here is only logged.
        try {
            // Both failure states record the refresh point as unsuccessful.
            state.takeIf { it == 0 || it == 3 }?.run {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            requireView().findViewById<View>(R.id.widding_not_network)
                .visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            state.takeIf { it == 3 }
                ?.run {
                    showNetWorkErrorMsg(1)
                }
            requireView().findViewById<RecyclerView>(R.id.recycler_layout).visibility = if (state == 1) View.VISIBLE else View.GONE

            // The loading animation is started only for state 2.
            if (state == 2) {
                requireView().findViewById<View>(R.id.widding_loading)
                    .findViewById<ImageView>(R.id.loading)
                    .loadImage(R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.widding_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestData() {
        if (NetWorkUtil.hasNet(requireContext().applicationContext)) {
            // The full-page loading state shows only before the first data arrives; later pages
            // rely on the load-more footer.
            if (!isHaveData) updatePageNetWork(2)
            viewModel.getlistZBRanking(type, currentPage)
        } else {
            if (isHaveData) {
                (if (type == 1) winRankAdapter else winBiddingAdapter).loadMoreFail()
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_content).finishLoadMore(false)
                showNetWorkErrorMsg(0)
            } else {
                (activity as WinBiddingActivity).setLlExprotVisibility(View.GONE)
                updatePageNetWork(0)
            }
        }
    }

    private fun setAdapter(
        companyFacet: CompanyFacetData,
        adapter: BaseQuickAdapter<CompanyFacet, BaseViewHolder>,
    ) {
        // Page 1 replaces the data and tells the host whether this type came back empty.
        if (currentPage == 1) {
            if (type == 1) (activity as WinBiddingActivity).setRealTimeIsEmpty(companyFacet.companyFacets.isNullOrEmpty())
            else (activity as WinBiddingActivity).setRankingIsEmpty(companyFacet.companyFacets.isNullOrEmpty())
            adapter.setNewData(companyFacet.companyFacets)
            if (companyFacet.companyFacets.isNullOrEmpty()) {
                adapter.setEmptyView(empty)
            } else {
                // A first page with fewer than 5 items gets the "no more" footer. Clearing footers
                // first keeps them from stacking on reload.
                if (companyFacet.companyFacets.size < 5) {
                    adapter.removeAllFooterView()
                    adapter.setFooterView(empty_foot)
                }
            }
        } else {
            // An empty or null later page ends load-more instead of appending.
            companyFacet.companyFacets?.takeUnless { it.isNullOrEmpty() }
                ?.run {
                    adapter.addData(this)
                    adapter.notifyDataSetChanged()
                } ?: let {
                adapter.loadMoreEnd()
            }
        }
        //Adapter加载更多完成
        adapter.loadMoreComplete()
        //SmartRefreshLayout加载更多完成
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_content).finishLoadMore()
        //SmartRefreshLayout 是否还有下一页
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_content)
            .setEnableLoadMore(companyFacet.hasNextPage)
        // currentPage advances only when more pages exist. For example, page 1 with hasNextPage
        // true makes the next load-more request page 2.
        if (companyFacet.hasNextPage) {
            currentPage += 1
        }
        //Adapter判断 是否还有一页
        adapter.setEnableLoadMore(companyFacet.hasNextPage)
    }

    // 订阅状态
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_change_sub_msg,
            R.id.tv_foot,
            -> {
                ARouter.getInstance().build("/module_app/activity/SubscriptionCenterActivity")
                    .navigation(activity)
            }
        }
    }

    /**
     * 0 shows the no-network message; any other value shows the system-busy message.
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            mContext, if (errorType == 0) {
                "网络不可用，请检查网络设置"
            } else {
                "系统繁忙，请稍后重试~"
            }
        ).show()
    }

}
