package com.eltarix.yfb.ui.search

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.mvvm.viewmodel.ExpandCustomerDetailViewModel
import com.eltarix.yfb.ui.adapter.CooperationAdapter
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_more_cooperation_company.*

@Route(path = "/module_appactivity/MoreCooperationCompanyActivity")
class MoreCooperationCompanyActivity :
    BaseVMActivity<ExpandCustomerDetailViewModel, ViewDataBinding>() {

    /*客户公司名称*/
    @Autowired
    @JvmField
    var companyName: String? = null

    /*是否是潜在竞争对手*/
    @Autowired
    @JvmField
    var isCompetitor: Boolean = false

    /*是否有数据*/
    private var isHaveData = false

    /*合作的公司类型*/
    @Autowired
    @JvmField
    var companyType: Int? = ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE

    /*业务关系类型*/
    @Autowired
    @JvmField
    var type: Int? = ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE

    /*匹配的关键词*/
    @Autowired
    @JvmField
    var mateKeywords: String = ""

    /*查询的关键词*/
    @Autowired
    @JvmField
    var searchWords: String = ""

    @Autowired
    @JvmField
    var relationMe: String = ""


    // Sort code "1" orders by project time and "2" by intimacy. It is sent only for the competitor
    // list (companyType 1, type 2, isCompetitor); every other list sends "".
    private var currentSort: String = "1" //1-按项目时间排序（默认），2-按亲密度排序

    /*当前页*/
    private var currentPage = 1

    /*空白界面*/
    private val mEmptyView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.layout_empty_view3, null, false)
    }

    private val footerView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.layou_less_footer, null, false)
    }

    /*合作公司适配器*/
    private val mAdapter: CooperationAdapter by lazy {
        // Built lazily on first use in initRecyclerView, after the intent extras are injected. The
        // adapter keeps the companyType it saw then, and a null companyType leaves it unset.
        CooperationAdapter(ArrayList()).apply {
            this@MoreCooperationCompanyActivity.companyType?.apply {
                setCompanyType(this)
            }
        }
    }

    /*埋点用的标题类型，在 initTitle 中确定*/
    private var headline = 1

    private fun initRecyclerView() {
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
    }

    private fun initTitle() {
        val tvTitle = v_title.findViewById<TextView>(com.vector.update_app.R.id.tv_tittle)
        var title = ""
        // The title and headline follow companyType and type. For a companyType outside 1–3, the
        // title stays empty and headline keeps 1.
        when (companyType) {
            ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> {
                when (type) {
                    ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> {
                        headline = 4
                        title = "合作代理机构"
                    }
                    else -> {
                        title = if (!isCompetitor) {
                            headline = 3
                            "合作的中标单位"
                        } else {
                            headline = 1
                            "潜在竞争对手"
                        }
                    }
                }
            }

            ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> {
                when (type) {
                    ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> {
                        headline = 4
                        title = "合作代理机构"
                    }
                    else -> {
                        headline = 2
                        title = "合作的招标单位"
                    }
                }
            }

            ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> {
                when (type) {
                    ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> {
                        headline = 3
                        title = "合作的中标单位"
                    }

                    else -> {
                        headline = 2
                        title = "合作的招标单位"
                    }
                }
            }
        }
        tvTitle.text = title
    }

    override fun initData() {
        requestData(false)
    }

    override fun initListener() {
        rv_content.setExposureListener(object : BaseExposureRecyclerView.ExposureListener {
            override fun onExposureListener() {
                saveExposurePoint()
            }
        })
        rg_sort.setOnCheckedChangeListener { radioGroup, id ->
            (0 until radioGroup.childCount).forEach {
                val childAt = radioGroup.getChildAt(it)
                // Every child of rg_sort must be a RadioButton, or this cast throws.
                val radioButton = childAt as RadioButton
                if (radioButton.id == id) {
                    radioButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    radioButton.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }
        rb_time.clickWithTrigger {
            BuryingPointUtil.save(3000322263) //&埋点 竞争对手列表按时间排序
            currentSort = "1"
            // Resetting to page 1 makes the observer replace the list instead of appending it in
            // the new order.
            currentPage = 1
            // Shows the loading dialog because the old list stays visible while the re-sorted one
            // loads.
            requestData(true)
        }
        rb_intimacy.clickWithTrigger {
            BuryingPointUtil.save(3000322264) //&埋点 竞争对手列表按亲密度排序
            currentSort = "2"
            currentPage = 1
            requestData(true)
        }
        mAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            if (isFastClick()) return@setOnItemClickListener
            // Items are assumed to be TenderPercentage, the type the list holds.
            val item = baseQuickAdapter.getItem(i) as TenderPercentage
            //&埋点 点击合作公司
            BuryingPointUtil.save(
                3000322261,
                "{\"companyType\":\"$companyType\",\"companyName\":\"$companyName\",\"headline\":\"$headline\"}"
            )
            ARouter.getInstance()
                .build("/module_appactivity/CooperationCompanyDetailActivity")
                .withInt("companyType", companyType ?: ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE)
                .withString("companyName", companyName)
                .withInt("type", type ?: ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE)
                .withString("searchWords", searchWords)
                .withString("relationMe", relationMe)
                .withString("cooperateCompany", item.companyName)
                .navigation()
        }

        srl_content.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request. The failure observer lowers it
                // again, so a failed load-more retries the same page.
                currentPage += 1
                requestData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData(false)
            }

        })
        // Retrying requests the current page again.
        v_network_error.findViewById<BLTextView>(com.vector.update_app.R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData(false)
        }
    }

    private fun requestData(isShowLoad: Boolean) {
        // The full-screen loading state appears only until the first successful response. After
        // that, content stays on screen during refreshes and paging.
        if (!isHaveData) updatePageNetWork(2)
        viewModel?.apply {
            getCooperateCompany(
                companyName,
                companyType,
                type,
                currentPage,
                searchWords,
                relationMe, if (companyType == ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE && type == ExpandCustomerDetailActivity.BID_DETAIL_TYPE && isCompetitor) currentSort else "",
                true,
                isShowLoad,
                isCompetitor
            )
        }
    }

    override fun initView() {
        initTitle()
        initRecyclerView()
    }

    override fun startObserve() {
        viewModel?.relationCompany?.observe(this, { cooperateCompanyInfo ->
            cooperateCompanyInfo?.apply {
                updatePageNetWork(1)
                isHaveData = true
                srl_content.finishRefresh()
                srl_content.finishLoadMore()
                // The footer is removed on every response so it never stacks or stays after a
                // refresh.
                mAdapter.removeAllFooterView()
                // Page 1 replaces the list, which covers first load, pull-to-refresh and a sort
                // change. Later pages append.
                if (currentPage == 1) {
                    mAdapter.setNewData(list)
                    // A first page with fewer than 10 rows means there is nothing more to load, so
                    // the end footer is shown at once.
                    if (list != null && list!!.size < 10) {
                        mAdapter.addFooterView(footerView)
                    }
                    // This is delayed so the new rows are laid out before the visible positions
                    // are read.
                    rv_content.postDelayed({ saveExposurePoint() }, 2000)
                } else {
                    list?.apply {
                        mAdapter.addData(this)
                    }
                }
                srl_content.setEnableLoadMore(hasNextPage)
                updatePageHeaderUI(count)
            }
        })
        viewModel?.requestFail?.observe(this, { errorType ->
            if (isHaveData) {
                if (currentPage > 1) {
                    // For example, if loading page 3 fails, the page goes back to 2 and the next
                    // load-more asks for page 3 again. Page 1 is never lowered.
                    currentPage -= 1
                }
                srl_content.finishRefresh(false)
                srl_content.finishLoadMore(false)
                //网络错误使用toast提示
                showNetWorkErrorMsg(errorType)
            } else {
                tv_header_desc.visibility = View.GONE
                updatePageNetWork(if (errorType == 0) 0 else 3)
            }
        })
    }

    /**
     * 保存列表中可见条目的曝光埋点
     */
    private fun saveExposurePoint() {
        val layoutManager = rv_content.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // These calls include partially visible rows, so a row cut off at the screen edge is
            // still reported as exposed. Items without a name are skipped.
            val firstCompletelyVisibleItemPosition =
                layoutManager.findFirstVisibleItemPosition()
            val lastCompletelyVisibleItemPosition =
                layoutManager.findLastVisibleItemPosition()
            for (index in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                val item = mAdapter.getItem(index)
                // This local name shadows the companyName property, so the exposure event records
                // the listed company's name, not the page's company.
                val companyName = item?.companyName
                companyName?.apply {
                    BuryingPointUtil.save(
                        3000322316,
                        "{\"companyType\":\"$companyType\",\"companyName\":\"$companyName\",\"headline\":\"$headline\"}"
                    )
                }
            }
        }
    }

    /*显示网络错误信息*/
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    private fun updatePageHeaderUI(dataCount: Int) {
        // The sort bar uses the same competitor condition as requestData, so it shows only when
        // the sort code is sent.
        ll_sort.visibility = if (companyType == ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE && type == ExpandCustomerDetailActivity.BID_DETAIL_TYPE && isCompetitor
        ) View.VISIBLE else View.GONE
        tv_header_desc.visibility = if (dataCount > 0) View.VISIBLE else View.GONE
        if (dataCount > 0) {
            // Typed search words take priority over the matched keywords.
            val keywords = if (!TextUtils.isEmpty(searchWords)) {
                searchWords
            } else {
                mateKeywords
            }
            // With relationMe "0" and no search words, the header shows only the total count,
            // without keywords.
            val findMore = relationMe == "0" && TextUtils.isEmpty(searchWords)
            tv_header_desc.text =
                HtmlUtil.loadHtml(
                    when (companyType) {
                        ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> {
                            when (type) {
                                ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> if (findMore) {
                                    "<font color='#1C448B'>“$companyName”</font>合作的中标单位共有<font color='#1C448B'>$dataCount" +
                                            "家</font>"
                                } else {
                                    "“$companyName”" +
                                            "关于<font color='#1C448B'>“$keywords”</font>" +
                                            "等与您相关业务合作的中标单位<font color='#1C448B'>" +
                                            "${dataCount}家</font>"
                                }
                                ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> if (findMore) {
                                    "<font color='#1C448B'>“$companyName”</font>合作的代理机构共有" +
                                            "<font color='#1C448B'>${dataCount}家</font>"
                                } else {
                                    "“$companyName”" +
                                            "关于<font color='#1C448B'>“$keywords”</font>" +
                                            "等与您相关业务合作的代理机构" +
                                            "<font color='#1C448B'>${dataCount}家</font>"
                                }
                                else -> ""
                            }
                        }
                        ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> {
                            when (type) {
                                ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> if (findMore) {
                                    "<font color='#1C448B'>“$companyName”</font>合作的招标单位共有<font color='#1C448B'>$dataCount" +
                                            "家</font>"
                                } else {
                                    "“$companyName”" +
                                            "关于<font color='#1C448B'>“$keywords”</font>" +
                                            "等与您相关业务合作的招标单位<font color='#1C448B'>" +
                                            "${dataCount}家</font>"
                                }
                                ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> if (findMore) {
                                    "<font color='#1C448B'>“$companyName”</font>合作的代理机构共" +
                                            "有<font color='#1C448B'>${dataCount}家</font>"
                                } else {
                                    "“$companyName”" +
                                            "关于<font color='#1C448B'>“$keywords”</font>" +
                                            "等与您相关业务合作的代理机构" +
                                            "<font color='#1C448B'>${dataCount}家</font>"
                                }
                                else -> ""
                            }
                        }
                        ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> {
                            when (type) {
                                ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> if (findMore) {
                                    "<font color='#1C448B'>“$companyName”</font>合作的中标单位共有<font color='#1C448B'>$dataCount" +
                                            "家</font>"
                                } else {
                                    "“$companyName”" +
                                            "关于<font color='#1C448B'>“$keywords”</font>" +
                                            "等与您相关业务合作的中标单位<font color='#1C448B'>" +
                                            "${dataCount}家</font>"
                                }
                                ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> if (findMore) {
                                    "<font color='#1C448B'>“$companyName”</font>代理的" +
                                            "招标单位共有<font color='#1C448B'>${dataCount}家</font>"
                                } else {
                                    "“$companyName”" +
                                            "关于<font color='#1C448B'>“$keywords”</font>" +
                                            "等与您相关业务代理的招标单位共有" +
                                            "<font color='#1C448B'>${dataCount}家</font>"
                                }
                                else -> ""
                            }
                        }
                        else -> ""
                    }
                )
        }
    }

    /*更新页面网络情况*/
    private fun updatePageNetWork(state: Int) {
        // State codes: 0 means no network, 1 shows content, 2 is loading, and 3 is any other
        // failure. Both 0 and 3 show the retry view and a toast.
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            v_network_error.visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            ll_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            //2-请求中
            if (state == 2) {
                // The animated loading image is loaded only when entering the loading state.
                ll_loading.findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            ll_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The page id is set on every resume, so it is restored after returning from the detail
        // page.
        PageId.setCurrentPageId("/Cooperator")
        // Uses the same competitor condition as the sort bar, so each list logs its own view
        // event.
        if (companyType == ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE && type == ExpandCustomerDetailActivity.BID_DETAIL_TYPE && isCompetitor) {
            BuryingPointUtil.save(3000322106)//&埋点 竞争对手列表页浏览
        } else {
            /*&埋点 更多合作公司列表页浏览*/
            BuryingPointUtil.save(3000322104, "{\"companyType\":\"$companyType\"}")
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_more_cooperation_company
    }

}
