package com.eltarix.yfb.ui.search

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PredictionCooperateInfo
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
import com.eltarix.yfb.mvvm.viewmodel.CompetitorForecastViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlin.jvm.JvmField

/**
 * 潜在合作单位 合作详情列表
 * */
@Route(path = "/module_appactivity/CompetitorForecastDetailListActivity")
class CompetitorForecastDetailListActivity: BaseVMActivity<CompetitorForecastViewModel,ViewDataBinding>() {
    var currentPage = 1
    private var isHaveData = false
    private val adapter by lazy {
        createAdapter()
    }

    @Autowired
    @JvmField
    var companyName: String? = ""

    @Autowired
    @JvmField
    var cooperateCompanyName: String? = ""
//参与动作type（3：入围）
    @Autowired
    @JvmField
    var cooperateType: String? = ""

    @Autowired
    @JvmField
    var contentId: String? = ""

    private val footerView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.layou_less_footer, null, false)
    }

    override fun attachLayoutRes(): Int = R.layout.activity_competitor_forecast_detail_list

    override fun initData() {
        // The loading page appears only until the first list arrives. Later refreshes and page
        // loads keep the current list visible.
        if (!isHaveData) {
            updatePageNetWork(2)
        }
        // First load, pull-to-refresh, load-more and the retry button all come through here.
        // currentPage picks which page is requested.
        viewModel?.getPredictionCooperateDetail(companyName, cooperateCompanyName, currentPage, cooperateType, contentId)
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.srl_content).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request, so initData fetches the next
                // page and the observer appends the results.
                currentPage += 1
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes the observer replace the list instead of appending to
                // it.
                currentPage = 1
                initData()
            }

        })

        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.data[position]
            // The click event carries the clicked row's contentid as JSON.
            BuryingPointUtil.save(
                3000102256L,
                "{\"contentId\":\"${info.contentid}\"}"
            )
            ARouter.getInstance()
                .build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", info.contentid)
                .withString("areaId", info.areaId)
                .withBoolean("interrupt", true)
                .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
        }

        // Retry goes through initData, so the loading page appears only if no data was ever shown.
        findViewById<View>(R.id.v_network_error).findViewById<BLTextView>(com.vector.update_app.R.id.btn_refresh).clickWithTrigger {
            initData()
        }
    }


    private fun showNetWorkErrorMsg(errorType: Int) {
        val str = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(this, str).show()
    }

    /**
     * 加载页 状态  0 = 网络错误 1= 正常展示视图 2= loading页 3= 接口失败
     */
    private fun updatePageNetWork(state: Int) {
        // Any exception is printed and swallowed, so the views may be left only partly switched.
        try {
            // States 0 and 3 record a failed refresh point.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)//正常页面埋点刷新
            }
            findViewById<View>(R.id.v_network_error).visibility = if (state == 0 || state == 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (state == 0) {  //网络错误
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {  //接口失败
                showNetWorkErrorMsg(1)
            }
            findViewById<SmartRefreshLayout>(R.id.srl_content).visibility = if (state == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (state == 2) {//loading
                loadImage(
                    findViewById<View>(R.id.ll_loading).findViewById<ImageView>(R.id.loading),
                    R.drawable.loading,
                    true
                )
            }
            findViewById<View>(R.id.ll_loading).visibility = if (state == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        findViewById<View>(R.id.v_title).findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = "合作详情"
        findViewById<View>(R.id.v_title).findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_result).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_result).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_result).addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                ContextCompat.getColor(this, R.color.color_E9E9E9), false, false
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit event is recorded only for the back key, not for other ways of finishing.
        BuryingPointUtil.save(
            3000102259L
        )
    }

    override fun onResume() {
        super.onResume()
        // The page id is set again on every resume, so returning from the detail page marks this
        // page as current again.
        PageId.currentPageId = "/PotentialCooperatorDetail"
        BuryingPointUtil.save(
                3000102103L,
                "{\"Type\":\"${cooperateType}\"}"
        )
    }

    override fun startObserve() {
        viewModel?.predictionCooperateList?.observe(this, Observer {
            // Any response, even a null one, switches from the loading or error page to the list.
            updatePageNetWork(1)
            it?.let {
                isHaveData = true
                findViewById<SmartRefreshLayout>(R.id.srl_content).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.srl_content).finishLoadMore()
                // The footer is removed on every response, so it comes back only when a short
                // first page adds it again.
                adapter.removeAllFooterView()
                if (currentPage == 1) {
                    adapter.setNewData(it.list)//刷新前 清空所有数据刷新
                    val list = it.list
                    // A first page with fewer than 10 rows, e.g. 7, shows the footer. A null list
                    // shows none.
                    if (list != null && list.size < 10) {
                        adapter.addFooterView(footerView)
                    }
                } else {
                    if (it.list != null) {
                        adapter.addData(it.list!!)
                    }

                }
                // Load-more stays enabled only while the server reports another page.
                findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableLoadMore(it.hasNextPage)
            }
        })
        viewModel?.requestFail?.observe(this, Observer {
            // Passing false ends the refresh and load-more animations as failed.
            findViewById<SmartRefreshLayout>(R.id.srl_content).finishRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.srl_content).finishLoadMore(false)
            // A failed load-more goes back to the last page shown, so the next load-more asks for
            // the same page again.
            if (currentPage > 1) {
                currentPage -= 1
            }
            // Once a list has been shown, a failure only shows a toast and the list stays. Before
            // that, the full error view replaces the loading page.
            if (isHaveData) {
                // A code of 0 means the network is unavailable. Null or any other code is treated
                // as a busy server.
                showNetWorkErrorMsg(if (it != null && it == 0) {
                    0
                } else {
                    1
                })
            } else {
                updatePageNetWork(if (it != null && it == 0) {
                    0
                } else {
                    3
                })       //状态 0 = 网络错误 1= 正常展示视图 2= loading页 3-接口失败
            }
        })
    }

    /**
     *合作单位adapter
     **/
    private fun createAdapter(): BaseQuickAdapter<PredictionCooperateInfo, BaseViewHolder> {
        return object :
                BaseQuickAdapter<PredictionCooperateInfo, BaseViewHolder>(R.layout.item_competitor_forecast_detail_list) {
            override fun convert(helper: BaseViewHolder, item: PredictionCooperateInfo) {
                helper.getView<TextView>(com.sytenia.business.R.id.tv_title).text = HtmlUtil.loadHtml(item.title)
                // Type "3" means shortlisted, so the label reads as the shortlisted unit. Every
                // other value, including null, shows the winning unit label.
                helper.setText(R.id.tv_zhongbiao_unit, if (cooperateType == "3") {
                    "入围单位："
                } else {
                    "中标单位："
                } )
                helper.setText(R.id.tv_zhaobiao_unit_name, item.zhaoBiaoUnit)
                helper.setText(R.id.tv_zhongbiao_unit_name, item.zhongBiaoUnit)
                helper.setText(com.sytenia.business.R.id.winning_bid_tv, item.type)
                helper.setText(R.id.tv_before_time, item.uptime)
                helper.setText(R.id.tv_area, item.area)

            }
        }

    }
}
