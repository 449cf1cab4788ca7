package com.eltarix.yfb.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.CommonUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.mvvm.viewmodel.WinBiddingCountViewModel
import com.eltarix.yfb.ui.search.adapter.WinBiddingCountAdapter
import com.eltarix.yfb.weight.CustomEmptyView

@Route(path = "/module_app/activity/WinBiddingCountActivity")
class WinBiddingCountActivity :
    BaseVMActivity<WinBiddingCountViewModel, ViewDataBinding>() {
    override fun attachLayoutRes(): Int = R.layout.activity_win_bidding_count

    @Autowired
    @JvmField
    var companyName: String? = null


    @Autowired
    @JvmField
    var type: String? = null

    /**
     * Not filled from the route. It is set only from the search result in onActivityResult, so it
     * starts null and the header uses its short wording.
     */
    private var keyword: String? = null

    @Autowired
    @JvmField
    var listData: ArrayList<TenderPercentage>? = null

    val adapter by lazy { WinBiddingCountAdapter() }

    private val footerView by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }

    private val emptyView by lazy { CustomEmptyView(this) }

    private var emptyTextView: TextView? = null

    override fun initListener() {
        adapter.setOnItemClickListener { adapter, _, i ->
            // 埋点
            when (type) {
                // A null type records no role event, but the page event below is still saved.
                null -> {}
                "1" -> BuryingPointUtil.save(
                    type = 3000051296,
                    value = "{\"companyName\":\"$companyName\"}"
                )
                else -> BuryingPointUtil.save(
                    type = 3000051297,
                    value = "{\"companyName\":\"$companyName\"}"
                )
            }
            // 各级界面埋点
            BuryingPointUtil.save(3000301203)
            val intent = Intent(this, WinBiddingDetailActivity::class.java)
            val bean = adapter.data[i] as TenderPercentage
            intent.apply {
                // With type "1", this page's company goes out as companyName and the row's company
                // as winBidcompanyName. Any other type swaps the two.
                putExtra(
                    "companyName",
                    if (type == "1") {
                        companyName
                    } else {
                        bean.companyName
                    }
                )
                putExtra(
                    "winBidcompanyName",
                    if (type == "1") {
                        bean.companyName
                    } else {
                        companyName
                    }
                )
                putExtra("winBidCount", bean.zhongBiaoCount)
                putExtra("winBidMoney", bean.amount)
                putExtra("type", type)
            }
            startActivity(intent)
        }


        findViewById<RelativeLayout>(R.id.search_layout).clickWithTrigger {
            BuryingPointUtil.save(
                type = 3030039002,
                value = "{\"tab\":\"${if (type == "1") 0 else 1}\", \"companyName\":\"$companyName\"}"
            )
            // Request code 1001 must match the check in onActivityResult, or the chosen keyword is
            // never applied.
            ARouter.getInstance()
                .build("/module_appactivity/WinBiddingCountSearchActivity")
                .withString("keyword", keyword)
                .withString("companyName", companyName)
                .navigation(this, 1001)
        }

    }

    override fun initView() {
        findViewById<View>(R.id.v_title)
            .findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text = "合作频次"

        findViewById<View>(R.id.v_title).findViewById<View>(R.id.v_title_line).visibility =
            View.VISIBLE


        emptyTextView = emptyView.findViewById<TextView>(R.id.empty_tv)

        initIntent()
        initRecyclerView()

        BuryingPointUtil.save(
            type = 3000301101,
        )


    }

    override fun initData() {

    }

    private fun initIntent() {
        // The typed overload exists only from API 33. Older versions must use the untyped call.
        this.listData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra<TenderPercentage>(
                "listData",
                TenderPercentage::class.java
            )
        } else {
            intent.getParcelableArrayListExtra<TenderPercentage>("listData")
        }
        // This replaces the routed companyName with the raw extra, which is null when the extra is
        // absent.
        this.companyName = intent.getStringExtra("companyName")
        // The footer is cleared first, so repeated loads never stack a second footer.
        adapter.removeAllFooterView()
        listData?.apply {
            // The footer shows only for lists shorter than 10. A null list sets no data, and the
            // header then reads 0.
            if (size < 10) {
                adapter.addFooterView(footerView)
            }
            adapter.setNewData(this)
        }
        adapter.setEmptyView(emptyView)
        setHeaderText(listData?.size ?: 0)

    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/bidRiskAssessPage/winbidFrequency")
        BuryingPointUtil.save(
            type = 3000300001
        )
    }

    override fun startObserve() {
        viewModel?.apply {
            relationEnterpriseList?.observe(this@WinBiddingCountActivity) {
                adapter.removeAllFooterView()
                // A null list counts as "not short", so no footer is added.
                if (it.percentageList?.let { list -> list.size < 10 } == true) {
                    adapter.addFooterView(footerView)
                }
                adapter.setNewData(it.percentageList)
                // A null or empty result hides the header and shows the keyword message in the
                // empty view instead.
                if (it.percentageList.isNullOrEmpty()) {
                    val stringBuilder =
                        StringBuilder().append("您搜索的“").append(keyword.orEmpty())
                            .append("”暂无该").append(if (type == "1") "招标" else "中标")
                            .append("方相关的").append(if (type == "1") "中标" else "招标")
                            .append("单位,您可更换关键词重新搜索").toString()

                    val descriptionValue = stringBuilder.toString()
                    val spannableString = CommonUtil.buildHighlightText(
                        context = this@WinBiddingCountActivity,
                        originalStr = descriptionValue,
                        keyword.orEmpty(),
                        R.color.color_F4513B,
                        R.color.color_A6A6A6,
                    )
                    emptyTextView?.text = spannableString
                    findViewById<TextView>(R.id.cl_header)?.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.cl_header)?.visibility = View.VISIBLE
                    // The header uses companyCount from the response, not the list size.
                    setHeaderText(it.companyCount)
                }

            }
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_count_list).layoutManager =
            LinearLayoutManager(this@WinBiddingCountActivity)
        findViewById<RecyclerView>(R.id.rv_count_list).adapter = adapter
    }

    private fun requestData() {
        viewModel?.getRelationEnterpriseList(
            companyName = companyName,
            type = type?.toIntOrNull() ?: 1,
            keyword = keyword
        )
    }

    private fun setHeaderText(count: Int) {
        // Only type "1" selects the tender-side wording. Every other value, null included, gets
        // the winning-side wording.
        val role = type == "1"

        val sourceText =
            if (keyword.isNullOrEmpty()) {
                if (role) "该公司作为招标方共有${count}家中标单位" else "该公司作为中标方共有${count}家招标单位"
            } else {
                if (role) "公司作为招标方关于“$keyword”历史上共有${count}家中标单位" else "公司作为中标方关于“$keyword”历史上共有${count}家招标单位"
            }

        val highLightText = mutableListOf<String>()
        highLightText.add(count.toString())
        // The highlight includes the quote marks, so it matches the keyword exactly as it appears
        // in sourceText.
        if (!keyword.isNullOrEmpty()) {
            highLightText.add("“$keyword”")
        }

        findViewById<BLTextView>(R.id.cl_header).text =
            CommonUtil.buildMultipleHighlightText(
                this,
                sourceText,
                highLightText, //高亮内容
                R.color.color_FFD283,
                R.color.white
            )


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Only a non-empty keyword that differs from the current one triggers a reload.
            // Otherwise the current list stays.
            if (data?.getStringExtra("search_key")?.isNotEmpty() == true && data?.getStringExtra("search_key") != keyword) {
                this.keyword = data?.getStringExtra("search_key")
                findViewById<TextView>(R.id.input_tv).text = keyword
                requestData()
            }
        }
    }
}
