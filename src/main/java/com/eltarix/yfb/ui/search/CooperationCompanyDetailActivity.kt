package com.eltarix.yfb.ui.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerCooperateUnitDetailInfo
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.mvvm.viewmodel.ExpandCustomerDetailViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_cooperation_company_detail.*

/**
 * Description  合作单位详情
 *
 */
@Route(path = "/module_appactivity/CooperationCompanyDetailActivity")
class CooperationCompanyDetailActivity : BaseVMActivity<ExpandCustomerDetailViewModel, ViewDataBinding>() {
    @JvmField
    @Autowired(name = "cooperateCompany")
    var cooperateCompany: String? = null
    private var isHaveData = false

    @JvmField
    @Autowired(name = "companyType")
    var companyType: Int? = ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE

    @JvmField
    @Autowired(name = "searchWords")
    var searchWords: String = ""

    @JvmField
    @Autowired(name = "relationMe")
    var relationMe: String = ""

    @JvmField
    @Autowired(name = "type")
    var type: Int? = ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE


    @JvmField
    @Autowired(name = "companyName")
    var companyName: String? = null
    private var currentPage = 1
    private val mEmptyView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_empty_view3, null, false)
    }
    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }
    private val mAdapter: BaseQuickAdapter<ExpandCustomerCooperateUnitDetailInfo, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<ExpandCustomerCooperateUnitDetailInfo, BaseViewHolder>(R.layout.item_cooperation_company_detail_list) {

            override fun convert(helper: BaseViewHolder, item: ExpandCustomerCooperateUnitDetailInfo) {
                helper.getView<TextView>(com.sytenia.business.R.id.tv_title).text = HtmlUtil.loadHtml(item.title)
                // Each unit row shows only when that unit name is non-empty.
                helper.setGone(R.id.ll_tender, !TextUtils.isEmpty(item.zhaoBiaoUnit))
                helper.setText(R.id.tv_zhaobiao_unit_name, item.zhaoBiaoUnit)
                helper.setGone(R.id.ll_bid, !TextUtils.isEmpty(item.zhongBiaoUnit))
                helper.setText(R.id.tv_zhongbiao_unit_name, item.zhongBiaoUnit)
                helper.setGone(R.id.ll_agent, !TextUtils.isEmpty(item.agentUnit))
                helper.setText(R.id.tv_agent_unit_name, item.agentUnit)
                helper.setText(com.sytenia.business.R.id.winning_bid_tv, item.type)
                helper.setText(R.id.tv_before_time, item.uptime)
                helper.setText(R.id.tv_area, item.area)
            }
        }
    }

    private fun initRecyclerView() {
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView) //空白页面
        // Draws a 0.5dp divider between rows.
        rv_content.addItemDecoration(RecyclerBottomSpaceItemDecoration(resources.getDimension(R.dimen.dp_0_5).toInt(), resources.getColor(R.color.color_E9E9E9), false, false))
    }

    override fun initData() {
        requestData()
    }

    private fun requestData() {
        // The loading page shows only until data first arrives. Later refreshes and page loads
        // keep the list on screen.
        if (!isHaveData) {
            updatePageNetWork(2)
        }
        viewModel?.getExpandCustomerCooperateCompanyDetail(companyName, companyType, cooperateCompany, type, searchWords, relationMe, currentPage)
    }


    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as ExpandCustomerCooperateUnitDetailInfo
            BuryingPointUtil.save(3000322262L, "{\"contentId\":\"${item.contentid}\",\"msgType\":\"${item.type}\",\"companyType\":\"${companyType}\"}")
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", item.contentid)
                    .withString("areaId", item.areaId)
                    .withString("provinceId", item.provinceId)
                    .withBoolean("interrupt", true)
                    .withString("searchKey", item.searchKey)
                    .navigation(this@CooperationCompanyDetailActivity, ZbDetailNavigationCallbackImpl(this, 0))
        }

        srl_content.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; a failure rolls it back in the requestFail
                // observer.
                currentPage++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh always restarts from page 1, so the response replaces the
                // adapter data.
                currentPage = 1
                requestData()
            }
        })

        // Retries the current page with the same filters.
        v_network_error.findViewById<BLTextView>(com.vector.update_app.R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/cooperatorDetail")
        BuryingPointUtil.save(3000322105L)
    }

    override fun initView() {
        v_title.findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = "合作详情"
        v_title.findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        initRecyclerView()
    }

    override fun startObserve() {
        viewModel?.cooperateCompanyDetail?.observe(this, Observer {
            if (it != null) {
                updatePageNetWork(1)
                // This is never reset, so later failures never bring back the full-page error
                // view.
                isHaveData = true
                srl_content.finishRefresh()
                srl_content.finishLoadMore()
                mAdapter.removeAllFooterView()
                // Page 1 replaces the list; later pages append. The footer is cleared above on
                // every response and shown again only for a first page with fewer than 10 rows.
                if (currentPage == 1) {
                    mAdapter.setNewData(it.list)
                    if (it.list != null) {
                        if (it.list!!.size < 10) {
                            //加载不满一页
                            mAdapter.addFooterView(footerView)
                        }
                    }
                } else {
                    if (it.list != null) {
                        mAdapter.addData(it.list!!)
                    }
                }
                // Paging stops once the server reports no next page, whatever the size of the
                // list.
                srl_content.setEnableLoadMore(it.hasNextPage)
            }
        })


        // Before the first success a failure swaps in the full-page error view. After that the
        // list stays visible and only a toast shows.
        viewModel?.requestFail?.observe(this, Observer {
            if (isHaveData) {
                if (currentPage > 1) {
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // same page again. Page 1 is never lowered.
                    currentPage--
                }
                srl_content.finishRefresh(false)
                srl_content.finishLoadMore(false)
                showNetWorkErrorMsg(it)
            } else {
                // 0 means no network. Every other code is shown as the busy page (3).
                val type = if (it == 0) 0 else 3
                updatePageNetWork(type)
            }
        })
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_cooperation_company_detail
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        val msg = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(this, msg).show()
    }

    // State codes: 0 = network error view with a no-network toast, 1 = content list, 2 = loading
    // animation, 3 = error view with a busy toast. Any exception is printed and otherwise ignored.
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            v_network_error.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) showNetWorkErrorMsg(0)
            if (state == 3) showNetWorkErrorMsg(1)
            srl_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) loadImage(ll_loading.findViewById(R.id.loading) as ImageView, R.drawable.loading, true)
            ll_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
