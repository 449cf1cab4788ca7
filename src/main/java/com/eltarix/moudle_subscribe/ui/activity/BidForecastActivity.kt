package com.eltarix.moudle_subscribe.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.charts.LineChart
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PredictionDetail
import com.eltarix.common_base.base.base_kotlin.Principal
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.ClueAssignManager
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.mvvm.viewmodel.BidForecastViewModel
import com.eltarix.moudle_subscribe.ui.adapter.MayBidUnitAdapter
import com.eltarix.moudle_subscribe.ui.adapter.PredictPrincipalAdapter
import com.eltarix.moudle_subscribe.ui.adapter.PurchaseRecordAdapter
import com.eltarix.moudle_subscribe.utils.LineChartManager
import com.eltarix.yfb.Utils.BigDecimalUtil
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.ExposureScrollview

import org.greenrobot.eventbus.EventBus

@Route(path = "/module_subscribe/activity/BidForecastActivity")
class BidForecastActivity : BaseVMActivity<BidForecastViewModel, ViewDataBinding>() {

    var tvShare: TextView? = null

    @JvmField
    @Autowired
    var documentId: String? = null

    @JvmField
    @Autowired
    var areaId: String? = null

    @JvmField
    @Autowired
    var freeView: String? = null

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    //分享URL
    private var shareUrl: String? = null

    private var tvBidForecastTitle: String? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_bid_forecast
    }

    private val mayBidUnitAdapter: MayBidUnitAdapter by lazy {
        MayBidUnitAdapter()
    }

    private val principalAdapter: PredictPrincipalAdapter by lazy {
        PredictPrincipalAdapter()
    }

    private val purchaseRecordAdapter: PurchaseRecordAdapter by lazy {
        PurchaseRecordAdapter()
    }

    private val mayBidUnitEmptyView: View by lazy {
        // Inflated against the list's parent for layout params but not attached, because the
        // adapter places it as the empty view.
        LayoutInflater.from(this).inflate(R.layout.item_empty_data_forecast, findViewById(R.id.rv_may_bid_unit), false).apply {
            findViewById<TextView>(R.id.tv_content).text = "暂未预测到中标竞争单位"
        }
    }

    private val principalEmptyView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.item_empty_data_forecast, findViewById(R.id.rv_predict_principal), false).apply {
            findViewById<TextView>(R.id.tv_content).text = "暂未预测出具体联系人"
        }
    }

    private var principals: MutableList<Principal> = mutableListOf()

    private val clueAssignManager: ClueAssignManager by lazy {
        ClueAssignManager(this)
    }

    override fun initData() {
        requestData()
    }

    override fun initView() {

        findViewById<View>(R.id.v_title).apply {
            findViewById<TextView>(R.id.tv_tittle).run {//标题
                text = "信息详情"
            }
            tvShare = findViewById<TextView>(R.id.tv_share)
            tvShare?.text = ""
            tvShare?.visibility = View.VISIBLE
        }
        initRecyclerView()

        // Posts event code 84 carrying the document id; nothing is posted when no id was passed.
        documentId?.let { id ->
            EventBus.getDefault().post(EventBusBean(EventBusTag.REFRESH_READ_BID_FORECAST).apply {
                messageString = id
            })
        }

        // The clue-assign row shows only for accountType 1; a null userInfo hides it.
        if (UserInfoManager.getInstance().userInfo != null && UserInfoManager.getInstance().userInfo.accountType == 1) {
            findViewById<LinearLayout>(R.id.ll_clue_assign).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_clue_assign).visibility = View.GONE
        }

    }

    override fun initListener() {

        findViewById<ImageView>(R.id.iv_feedback).clickWithTrigger {
            appService?.showFeedbackPop(this, documentId, 6)
        }

        findViewById<LinearLayout>(R.id.ll_more_contacts).clickWithTrigger {
            BuryingPointUtil.save(3000053824L)
            // Selected means expanded: each tap flips the state, then the label and the list
            // follow it.
            if (!it.isSelected) {
                it.isSelected = true
            } else {
                it.isSelected = false
            }

            disposeMoreContacts(it.isSelected)

            if (it.isSelected) {
                principalAdapter.setNewData(principals)
            } else {
                // The toggle is visible only when more than three principals were loaded, so
                // subList(0, 3) has three entries to take.
                principalAdapter.setNewData(principals.subList(0, 3))
            }
        }

        // Only the call button is handled, and a principal with no phone is ignored.
        principalAdapter.setOnItemChildClickListener { _, view, position ->
            val phone = principalAdapter.data[position].phone
            when (view.id) {
                R.id.tv_call_phone -> {
                    if (phone != null) {
                        BuryingPointUtil.save(3000053823L)
                        callPhone(phone)
                    }
                }
            }
        }

        findViewById<View>(R.id.cl_network_load_error).findViewById<View>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }

        //分享
        tvShare?.clickWithTrigger {
            // Share does nothing until updateUI has set the title; inside apply, `this` is that
            // title string.
            tvBidForecastTitle?.apply {
                BuryingPointUtil.save(
                    3000003059L, "{\"type\":\"采购预测\",\"contentid\":\"${
                        documentId ?: ""
                    }\"}"
                )

                appService?.shareClick(
                    this@BidForecastActivity,
                    documentId ?: "",
                    5,
                    this, shareUrl
                )
            }
        }

        //滚动监听
        findViewById<ExposureScrollview>(R.id.nsv_content).setOnScrollStatusListener(object :
            ExposureScrollview.OnScrollStatusListener {
            override fun onScrolling() {

            }

            override fun onScrollStop() {

            }
        })

        //动画
        findViewById<ExposureScrollview>(R.id.nsv_content).setSlideStartAndSlideStopListener(object : ExposureScrollview.SlideStartAndSlideStopListener {
            override fun onSlideStartListener() {
                simpleValueAnimator(findViewById(R.id.iv_feedback), true)

            }

            override fun onSlideStopListener() {
                simpleValueAnimator(findViewById(R.id.iv_feedback), false)
            }
        })
    }


    override fun onResume() {
        super.onResume()

        setPageId()

        // A null documentId is written into the JSON as the text null.
        BuryingPointUtil.save(3000053822L, "{\"Id\":\"${documentId}\"}")
    }

    override fun startObserve() {

        viewModel?.predictionDetail?.observe(this, Observer {
            updatePageNetWork(1)
            updateUI(it)
        })

        //数据请求失败
        viewModel?.requestFail?.observe(this, Observer {
            // requestFail 0 means a network error (status 0); any other value, including null, is
            // an API error (status 3).
            updatePageNetWork(
                if (it != null && it == 0) {
                    0
                } else {
                    3
                }
            )
        })

    }

    /**
     * 请求数据
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            // Shows the loading state before the request, so the result replaces it.
            updatePageNetWork(2)
            //请求网络
            viewModel?.getDetail(documentId, areaId, freeView)

            //线索分配
            clueAssignManager.initClueAssign(null, findViewById<BLTextView>(R.id.bltv_clue_assign),
                documentId, 5, "", "", "")
        } else {
            showError(0)//网络异常
            updatePageNetWork(0)
        }
    }

    /**
     * 设置页面id
     */
    private fun setPageId() {
        PageId.setCurrentPageId(
            "/cgPrediction/" + documentId
        )
    }


    /**
     * status    0: 网络错误    1: 展示状态 2:加载状态    3:接口错误
     */
    private fun updatePageNetWork(status: Int) {
        // Any failure while switching views is printed and otherwise ignored.
        try {
            // Status 0 and 3 are failures. They record the refresh point and show the retry
            // layout. Content shows only for 1 and the loader only for 2.
            if (status == 0 || status == 3) {//刷新页面点
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.cl_network_load_error).visibility = if (status == 0 || status == 3) View.VISIBLE else View.GONE
            if (status == 0) {
                showError(0)
            }
            if (status == 3) {
                showError(1)
            }
            findViewById<ExposureScrollview>(R.id.nsv_content).visibility = if (status == 1) View.VISIBLE else View.GONE
            if (status == 2) {
                loadImage(
                    findViewById<View>(R.id.assess_detail_loading).findViewById<ImageView>(R.id.loading),
                    R.drawable.loading, true
                )
            }
            findViewById<View>(R.id.assess_detail_loading).visibility = if (status == 2) View.VISIBLE else View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 提示异常
     * mType 错误类型
     */
    private fun showError(mType: Int) {
        CustomToast(this, if (mType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * Clears the clue manager before the activity tears down.
     */
    override fun onDestroy() {
        clueAssignManager.clear()
        super.onDestroy()
    }


    /**
     * 拨打电话
     */
    private fun callPhone(phone: String) {
        PhoneUtils.callPhone(this@BidForecastActivity, phone)
    }


    private fun disposeMoreContacts(isUnfold: Boolean) {
        if (isUnfold) {
            findViewById<TextView>(R.id.tv_more_contacts).text = "收起"
            findViewById<TextView>(R.id.tv_more_contacts)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up_grey_icon_14, 0)
        } else {
            findViewById<TextView>(R.id.tv_more_contacts).text = "查看更多联系人"
            findViewById<TextView>(R.id.tv_more_contacts)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_grey_icon_14, 0)
        }
    }


    private fun initLineChart(estimatePurchaseAmounts: List<Float>?, estimatePurchaseAmountTimes: List<String>?) {
        val lm = LineChartManager(findViewById(R.id.line_chart))
        lm.showLineChart(estimatePurchaseAmounts, "历次采购金额分布图")
        lm.setChartFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_blue))
        // Label count matches the number of times, and is 0 when times are null.
        lm.setXAxisData(estimatePurchaseAmountTimes, estimatePurchaseAmountTimes?.size ?: 0)
    }

    private fun initRecyclerView() {
        // Vertical scrolling is turned off so the outer ExposureScrollview handles it instead of
        // the nested list.
        findViewById<RecyclerView>(R.id.rv_may_bid_unit).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_may_bid_unit).adapter = mayBidUnitAdapter
        mayBidUnitAdapter.setEmptyView(mayBidUnitEmptyView)

        findViewById<RecyclerView>(R.id.rv_predict_principal).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_predict_principal).adapter = principalAdapter
        principalAdapter.setEmptyView(principalEmptyView)

        findViewById<RecyclerView>(R.id.rv_purchase_record).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_purchase_record).adapter = purchaseRecordAdapter
    }

    /**
     * A null list shows the empty view. More than three entries show the first three and the
     * expand toggle.
     */
    private fun disposePrincipalList(principals: List<Principal>?) {
        if (principals == null) {
            principalAdapter.setNewData(mutableListOf())
        } else {
            // Keeps the full list so the expand toggle can switch between all entries and the
            // first three.
            this.principals.addAll(principals)
            if (principals.size > 3) {
                findViewById<LinearLayout>(R.id.ll_more_contacts).visibility = View.VISIBLE
                principalAdapter.setNewData(principals.subList(0, 3))
            } else {
                findViewById<LinearLayout>(R.id.ll_more_contacts).visibility = View.GONE
                principalAdapter.setNewData(principals)
            }
        }
    }

    private fun updateUI(predictionDetail: PredictionDetail?) {
        predictionDetail?.apply {

            // The plain-text title, with markup stripped, is used for sharing; the displayed title
            // keeps its HTML rendering.
            tvBidForecastTitle = RegexUtil.fillterH5(this.title)

            //分享链接
            this@BidForecastActivity.shareUrl = this.shareUrl

            findViewById<TextView>(R.id.tv_content_title).text = if (this.title.isNullOrBlank()) "" else HtmlUtil.loadHtml(this.title)

            // The separator appears only when both the date and the area are present.
            if (!TextUtils.isEmpty(estimateCalculateTime) && !TextUtils.isEmpty(provinceName)) {
                findViewById<View>(R.id.v_line_date_area).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.v_line_date_area).visibility = View.GONE
            }

            if (!TextUtils.isEmpty(this.estimateCalculateTime)) {
                findViewById<TextView>(R.id.tv_date).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_date).text = this.estimateCalculateTime
            }

            if (!TextUtils.isEmpty(this.provinceName)) {
                findViewById<TextView>(R.id.tv_area).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_area).text = this.provinceName
            }

            // A null purchase time shows "--"; an empty or null amount shows the no-result text.
            findViewById<TextView>(R.id.tv_estimate_purchase_time).text = this.estimatePurchaseTime ?: "--"
            findViewById<TextView>(R.id.tv_estimate_purchase_amount).text =
                if (!TextUtils.isEmpty(this.estimatePurchaseAmount)) BigDecimalUtil.addThousand(this.estimatePurchaseAmount) + "元" else "暂无预测结果"

            // The chart needs at least two amounts to draw a line, so one or none hides it.
            if (this.estimatePurchaseAmounts != null && this.estimatePurchaseAmounts!!.size > 1) {
                findViewById<LineChart>(R.id.line_chart).visibility = View.VISIBLE
                initLineChart(this.estimatePurchaseAmounts, this.estimatePurchaseAmountTimes)
            } else {
                findViewById<LineChart>(R.id.line_chart).visibility = View.GONE
            }

            disposePrincipalList(this.principals)

            purchaseRecordAdapter.setDescAndKeyWord(this.desc,this.keyWord)

            purchaseRecordAdapter.setNewData(this.purchaseRecordsList)

            mayBidUnitAdapter.setNewData(this.zbProjects)
        }

    }


    /**
     * 动画效果
     */
    private fun simpleValueAnimator(view: View, isSlide: Boolean) {
        // Queued on the scroll view so the animation runs after the current scroll callback
        // returns.
        findViewById<ExposureScrollview>(R.id.nsv_content).post {
            // On slide start the button fades from 1 to 0.5 and shifts 0 to 10dp; on stop it
            // reverses. Both run together over 300 ms, always from these fixed start values.
            val alpha = ObjectAnimator.ofFloat(view, "alpha", if (isSlide) 1f else 0.5f, if (isSlide) 0.5f else 1f)
            val transX = ObjectAnimator.ofFloat(view, "translationX", DensityUtil.dp2px(if (isSlide) 0f else 10f).toFloat(), DensityUtil.dp2px(if (isSlide) 10f else 0f).toFloat())
            AnimatorSet().apply {
                play(alpha).with(transX)
                duration = 300
                start()
            }
        }
    }

}
