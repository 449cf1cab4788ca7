package com.eltarix.yfb.ui.search

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.CompetitorForecast
import com.eltarix.common_base.base.base_kotlin.CompetitorForecastInfo
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.mvvm.viewmodel.CompetitorForecastViewModel
import com.eltarix.yfb.weight.exposure.ActivityExposure
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView

import kotlin.jvm.JvmField

/**
 * 潜在竞争对手预测
 */
@Route(path = "/module_appactivity/CompetitorForecastListActivity")
class CompetitorForecastListActivity :
    BaseVMActivity<CompetitorForecastViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var companyName: String? = ""

    @Autowired
    @JvmField
    var contentId: String? = ""

    private val adapter by lazy {
        object : BaseQuickAdapter<CompetitorForecastInfo, BaseViewHolder>(R.layout.item_competitor_forecast_list) {
            override fun convert(helper: BaseViewHolder, item: CompetitorForecastInfo?) {
                helper.setText(R.id.tv_unit_name, item?.companyName)
                val descView = helper.getView<TextView>(R.id.tv_desc)
                var mateTitle = item?.mateKeywords
                if (item != null) {
                    val mateKeywords = item.mateKeywords
                    // Keywords longer than six characters are cut to six plus an ellipsis, so
                    // "ABCDEFGH" shows as "ABCDEF...". A null item leaves mateTitle null.
                    if (mateKeywords != null && mateKeywords.length > 6) {
                        mateTitle = mateKeywords.substring(0, 6) + "..."
                    }
                }
                // Only cooperateType values "1", "2" and "3" set tv_desc. Types 2 and 3 also
                // append the cooperation count in red.
                when (item?.cooperateType) {
                    "1" -> {
                        descView.text = HtmlUtil.loadHtml(
                            "<font color='#7F7F7F'>与该招采单位关于“</font><font color='#191919'>${mateTitle}</font><font color='#7F7F7F'>”业务的最新合作单位</font>"
                        )
                    }
                    "2" -> {
                        descView.text = HtmlUtil.loadHtml(
                            "<font color='#7F7F7F'>与该招采单位关于“</font><font color='#191919'>${mateTitle}</font><font color='#7F7F7F'>”业务历史合作</font>"
                                .plus("<font color='#F4513B'>${item.cooperateCount}</font><font color='#7F7F7F'>次</font>")
                        )
                    }
                    "3" -> {
                        descView.text = HtmlUtil.loadHtml(
                            "<font color='#7F7F7F'>投标入围该招采单位关于“</font><font color='#191919'>${mateTitle}</font><font color='#7F7F7F'>”业务</font>"
                                .plus("<font color='#F4513B'>${item.cooperateCount}</font><font color='#7F7F7F'>次</font>")
                        )
                    }
                }
            }
        }
    }
    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.competitor_forecast_list_footer, null, false)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_competitor_forecast_list
    }

    override fun onResume() {
        super.onResume()
        // The page id is set on every resume, so points saved after returning from the detail page
        // carry this page's id.
        PageId.currentPageId = "/PotentialCompetitorsPrediction"
        BuryingPointUtil.save(3000102102L)
    }

    override fun initView() {
        findViewById<View>(R.id.v_title).apply {
            findViewById<TextView>(R.id.tv_tittle).text = "潜在竞争对手预测"
            findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        }
        findViewById<ActivityExposure>(R.id.rv_content).layoutManager = LinearLayoutManager(this@CompetitorForecastListActivity)
        findViewById<ActivityExposure>(R.id.rv_content).adapter = adapter
        findViewById<ActivityExposure>(R.id.rv_content).addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                ContextCompat.getColor(this@CompetitorForecastListActivity, R.color.color_E9E9E9),
                false, false
            )
        )
        findViewById<ActivityExposure>(R.id.rv_content).setExposureListener(object : BaseExposureRecyclerView.ExposureListener {
            override fun onExposureListener() {
                exposurePoint()
            }
        })
        // The footer is added once here. Later setNewData calls replace only the data rows and
        // keep it at the end.
        adapter.addFooterView(footerView)
    }

    // 曝光埋点
    private fun exposurePoint() {
        // Posting waits until layout has run, so the first and last visible positions reflect the
        // rows just bound.
        findViewById<ActivityExposure>(R.id.rv_content).post {
            val firstPosition = (findViewById<ActivityExposure>(R.id.rv_content)?.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
            val lastPosition = (findViewById<ActivityExposure>(R.id.rv_content)?.layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
            // findFirstVisibleItemPosition returns -1 when nothing is visible, and the footer sits
            // after the last data row. The range check skips both, so an exposure is recorded only
            // for real items.
            for (i in firstPosition..lastPosition) {
                if (i >= 0 && i < adapter.data.size) {
                    val item = adapter.data[i]
                    BuryingPointUtil.save(
                        3000102327L,
                        """{"companyName":"${item.companyName}"}"""
                    )
                }
            }
        }
    }

    override fun initListener() {
        // No header is added, so the click position indexes adapter.data directly.
        adapter.setOnItemClickListener { adapter, _, position ->
            val info = adapter.data[position] as CompetitorForecastInfo
            BuryingPointUtil.save(
                3000102255L,
                """{"companyName":"${info.companyName}"}"""
            )
            // The detail page receives the queried company, the clicked cooperating company and
            // its cooperateType as a string.
            ARouter.getInstance().build("/module_appactivity/CompetitorForecastDetailListActivity")
                .withInt("detailType", 1)
                .withString("companyName", companyName)
                .withString("cooperateCompanyName", info.companyName)
                .withString("cooperateType", info.cooperateType.toString())
                .withString("contentId", contentId)
                .navigation()
        }
        findViewById<View>(R.id.v_network_error).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            initData()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        BuryingPointUtil.save(3000102258L)
    }

    /**
     * This shows the loading state before each request. The refresh button on the error view
     * reuses it for retries.
     */
    override fun initData() {
        updatePageNetWork(2)
        viewModel?.getCompetitionPrediction(companyName, contentId)
    }

    override fun startObserve() {
        viewModel?.competitionPrediction?.observe(this) { competitionPrediction: CompetitorForecast ->
            updatePageNetWork(1)
            findViewById<TextView>(R.id.tv_forecast_time).text = "预测时间：${competitionPrediction.predictionDate}"
            findViewById<TextView>(R.id.tv_forecast_desc).text = HtmlUtil.loadHtml(
                "<font color='#7F7F7F'>本项目预测有</font><font color='#F4513B'>${competitionPrediction.totalCount}</font><font color='#7F7F7F'>家潜在竞争对手将会参与竞标</font>"
            )
            adapter.setNewData(competitionPrediction.list)
            // The first screen shows without any scrolling, so exposure is recorded here for the
            // rows visible right after new data arrives.
            exposurePoint()
        }
        viewModel?.requestFail?.observe(this) {
            updatePageNetWork(
                if (null == it) {
                    3
                } else {
                    when (it) {
                        0 -> 0
                        else -> 3
                    }
                }
            )
        }
    }

    // 0 无网络，1 成功，2 加载中，3 请求失败
    private fun updatePageNetWork(state: Int) {
        // Any exception while switching views is only printed, so a failed state update never ends
        // the activity.
        try {
            // Both failure states record the refresh-page point as unsuccessful.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.v_network_error).setVisibility(if (state == 0 || state == 3) View.VISIBLE else View.GONE)
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            // The content area is visible only after a successful load, so stale content is hidden
            // while loading or on error.
            findViewById<LinearLayout>(R.id.ll_content).setVisibility(if (state == 1) View.VISIBLE else View.GONE)
            if (state == 2) {
                // The loading animation starts only when entering state 2, before the loading
                // container is made visible.
                findViewById<View>(R.id.ll_loading).findViewById<View>(R.id.loading)
                    .let { loadImage(it as ImageView, R.drawable.loading, true) }
            }
            findViewById<View>(R.id.ll_loading).setVisibility(if (state == 2) View.VISIBLE else View.GONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        val toast = CustomToast(
            this@CompetitorForecastListActivity,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        )
        toast.show()
    }
}
