package com.eltarix.yfb.ui.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BidRiskAssessment
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.RelationCompany
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.model.CompanyRiskAccessDetailViewModel
import com.eltarix.yfb.weight.AssessDetailItem
import com.eltarix.yfb.weight.CustomRadarView
import com.sytenia.business.R.id as BusinessIds
import com.vector.update_app.R.id as UpdateAppIds
import kotlin.jvm.JvmField
import rorbin.q.radarview.RadarData

/**
 * 投标风险评估详情
 */
@Route(path = "/module_appactivity/CompanyRiskAccessDetailActivity")
class CompanyRiskAccessDetailActivity : BaseVMActivity<CompanyRiskAccessDetailViewModel, ViewDataBinding>() {

    /**
     * Filled from the "companyName" extra by the ARouter injector and read again in initIntent; a
     * null name blocks every request and share.
     */
    @JvmField
    @Autowired(name = "companyName")
    var companyName: String? = null

    @JvmField
    @Autowired(name = "isAttention")
    var isAttention: Boolean = false

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    private var attentionWindow: CommonConfirmPopView? = null

    /**
     * 公司信息
     */
    private var companyInfoTianyan = null as CompanyInfoTianyan?

    /**
     * 详情是否有数据
     */
    private var isHaveData: Boolean = false

    /**
     * 设置点击图标是否可点击
     */
    var isImgClickable: Boolean = false


    override fun attachLayoutRes(): Int =R.layout.activity_company_risk_access_detail

    override fun initData() {
        requestData()
    }

    /**
     * Always returns RESULT_OK with the current subscription flag, even if unchanged, so the
     * caller can sync its own state.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isAttention",isAttention)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/bidRiskAssessPage")
    }

    override fun initListener() {
        // Page-level tracking event, recorded on every click response.
        doClickResponse { BuryingPointUtil.save(3000301214L) }
        findViewById<ImageView>(R.id.iv_top_right).setOnClickListener {
            if(isAttention){
                showCancelAttentionPop()
            }else{
                companyName?.let {
                    viewModel?.addMonitor(it)
                }
            }

            // isAttention still holds the pre-click value here, so "flag" true logs a subscribe
            // attempt and false a cancel attempt. It is logged even when a null name skips
            // addMonitor.
            val map = HashMap<String, Any>().apply {
                put("company", companyName ?: "")
                put("flag", !isAttention)
            }
            BuryingPointUtil.save(3000301200L, map)
        }

        val asDetail = findViewById<View>(R.id.assess_detail_not_network)
        val btnRefresh = asDetail.findViewById<BLTextView>(UpdateAppIds.btn_refresh)
        btnRefresh.clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }

        // This row is visible only after a non-null company detail arrived (see setTitleName), so
        // the parcelable passed here is normally set.
        findViewById<BLLinearLayout>(R.id.ll_business_information).clickWithTrigger { v ->
                val companyInfoTianyan = companyInfoTianyan
                ARouter.getInstance().build("/module_moreactivity/BusinessInfoActivity")
                    .withParcelable("data",companyInfoTianyan)
                    .withString("companyName",companyName)
                    .withBoolean("isAttention",isAttention)
                    .navigation()
        }

        val assessDetailsTitle = findViewById<View>(R.id.assess_details_title)
        val ivShare = assessDetailsTitle.findViewById<TextView>(BusinessIds.tv_share)
        ivShare.clickWithTrigger {
            // Sharing is skipped for a null or blank name; the share URL may still be null if the
            // view model has none yet.
            if(companyName.orEmpty().isBlank().not()){
                BuryingPointUtil.save(3000003059L,"{\"type\":\"投标风险评估\",\"contentid\":\"${companyName}\"}")
                appService?.shareClick(
                    this,
                    companyName ?: "",
                    10,
                    companyName ?: "",
                    viewModel?.companyShareUrl?.value
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        findViewById<View>(R.id.assess_details_title)
            .findViewById<TextView>(UpdateAppIds.tv_tittle)
            .text = "投标风险评估"

        findViewById<View>(R.id.assess_details_title)
            .findViewById<View>(R.id.v_title_line)
            .visibility = View.VISIBLE

        findViewById<View>(R.id.assess_details_title)
            .findViewById<TextView>(BusinessIds.tv_share)
            .visibility = View.VISIBLE
        initIntent()
        BuryingPointUtil.save(3000301100L)

    }

    /**
     * Re-reads the extras and refreshes the subscribe icon, since setting isAttention alone does
     * not update it.
     */
    private fun initIntent() {
        companyName = intent.getStringExtra("companyName")
        setMonitorByState(intent.getBooleanExtra("isAttention", false))
    }

    override fun startObserve() {
        viewModel?.bidRiskAssessment?.observe(this){bidRiskAssessment ->
            setUIData(bidRiskAssessment)
        }
        viewModel?.companyTenderData?.observe(this){ list ->
            setWinBiddingList(list)
        }
        // Once any assessment has rendered, failures only toast and keep the content. Before that
        // the full error view shows: status 0 means no network, anything else maps to state 3.
        viewModel?.requestFail?.observe(this){ status ->
            if(isHaveData){
                showNetWorkErrorMsg(status)
            }else {
                updatePageNetWork(if(status == 0) 0 else 3)
            }
        }

        // Any emission means the subscription was cancelled; its value is not checked.
        viewModel?.attentionState?.observe(this) {
            isAttention = false
            setMonitorByState(false)
        }

        // A null id is not a successful subscription and is ignored.
        viewModel?.attentionIdData?.observe(this) {
            if (it == null) {
                return@observe
            }
            isAttention = true
            setMonitorByState(true)
            if(isNotificationEnabled()){
                showToast("订阅成功，可在【订阅-企业】内查看")
            }else{
                // With notifications off, the notify prompt runs first. Both outcomes show the
                // same success toast.
                appService?.requireNotifyCount(this,
                    10,
                    {
                        showToast("订阅成功，可在【订阅-企业】内查看")
                    },{
                        showToast("订阅成功，可在【订阅-企业】内查看")
                    })
            }

        }

        // A null detail hides the business-info row and shows the placeholder instead.
        // setTitleName still runs, so the rest of the page keeps loading.
        viewModel?.companyMonitorDetail?.observe(this){ companyInfoTianyan ->
            if(companyInfoTianyan != null){
                this.companyInfoTianyan = companyInfoTianyan
                isImgClickable = true
                findViewById<TextView>(R.id.tv_legal_person).text = companyInfoTianyan.legalPersonName ?: "-"
                findViewById<TextView>(R.id.tv_capital).text = companyInfoTianyan.regCapital ?: "-"
                findViewById<TextView>(R.id.tv_people_number).text = companyInfoTianyan.staffNumRange ?: "-"
            }
            if(companyInfoTianyan == null){
                isImgClickable = false
            }
            setTitleName()

        }
    }

    private fun showNetWorkErrorMsg(status : Int){
        CustomToast(this,if (status == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * 获取数据
     */
    private fun requestData(){
        // No network goes straight to state 0 without a request. With a null name nothing happens
        // and the page keeps its current state.
        if(NetWorkUtil.hasNet(applicationContext)){
            companyName?.let { name ->
                updatePageNetWork(2)
                viewModel?.let {
                    it.getCompanyMonitorDetailByCompanyType(name)
                }
            }
        }else{
            updatePageNetWork(0)
        }
    }

    /**
     * The risk assessment is requested only after a non-null tender result, so the radar depends
     * on this step. Cooperation items exist only when companyCount is above zero.
     */
    private fun setWinBiddingList(data : RelationCompany?){
        data?.let {
            findViewById<LinearLayout>(R.id.ll_msg).removeAllViews()
            companyName?.let { companyName ->
                viewModel?.getBidRiskAssessment(companyName)
            }

            if(data.companyCount > 0){
                createViewAndAdd("合作频次","该单位历史上共有<font color='#F4513B'> ${data.companyCount}家 </font>中标单位",data.percentageList?.toMutableList())
            }else{
                createViewAndAdd("合作频次","该单位历史上暂无单位中标",null)
            }
        }

    }

    /**
     * Does nothing when companyName is null, so relationCompany is never called in that case.
     */
    private fun setTitleName(){
        companyName?.let {
            viewModel?.relationCompany(it)

            findViewById<TextView>(R.id.tv_company_name).text = it
            findViewById<BLLinearLayout>(R.id.ll_business_information).visibility = if(isImgClickable) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_not_business_information).visibility = if(isImgClickable) View.GONE else View.VISIBLE
        }

    }

    /**
     * 设置ui数据
     */
    @SuppressLint("SetTextI18n")
    private fun setUIData(data : BidRiskAssessment?){
        // isHaveData is never reset, so all later failures are toast-only. Content is shown even
        // when data is null.
        isHaveData = true
        updatePageNetWork(1)
        data?.let {
            // The order must match the vertex labels in initRadar. A missing value plots as 0.
            val dataList = mutableListOf<Float>()
            data.inviteRadarNum?. let{
                dataList.add(it.toFloat())
            } ?:  dataList.add(0F)
            data.periodRadarNum?. let{
                dataList.add(it.toFloat())
            } ?:  dataList.add(0F)
            data.successBidderRadarNum?. let{
                dataList.add(it.toFloat())
            } ?:  dataList.add(0F)
            data.filterContentRadarNum?. let{
                dataList.add(it.toFloat())
            } ?:  dataList.add(0F)
            data.zhongBiaoRadarNum?. let{
                dataList.add(it.toFloat())
            } ?:  dataList.add(0F)
            // On the JVM mutableListOf yields an ArrayList, so this cast holds.
            initRadar(dataList as ArrayList<Float>)
            // Only a count above zero shows the highlighted number; zero, a negative count or null
            // shows the no-finding text.
            data.inviteCount?.let {
                if(it.toLong() > 0)  {
                    createViewAndAdd("定向邀请","该单位历史上疑似发布定向邀请招标<font color='#F4513B'>${it.toLong()}</font>次")
                } else {
                    createViewAndAdd("定向邀请","未出现疑似定向邀请招标")
                }
            } ?: kotlin.run {
                createViewAndAdd("定向邀请","未出现疑似定向邀请招标")
            }

            data.zhaoBiaoPeriodCount?.let {
                if(it.toLong() > 0) {
                    createViewAndAdd("招标周期过短","该单位历史上疑似发布从招标开始到招标结束不足5天的信息<font color='#F4513B'>${it.toLong()}</font>次")
                } else {
                    createViewAndAdd("招标周期过短","未出现疑似发布从招标开始到招标结束不足5天的信息")
                }
            } ?: kotlin.run {
                createViewAndAdd("招标周期过短","未出现疑似发布从招标开始到招标结束不足5天的信息")
            }

            data.vagueZhaoBiaoCount?.let {
                if(it.toLong() > 0) {
                    createViewAndAdd("模糊招标","历史上疑似共有<font color='#F4513B'>${it.toLong()}</font>次招标，未明确具体的标的物")
                } else {
                    createViewAndAdd("模糊招标","未出现疑似模糊招标")
                }
            } ?: kotlin.run {
                createViewAndAdd("模糊招标","未出现疑似模糊招标")
            }

            // Both the count and the unit name are required; if either is null, the no-finding
            // text is shown.
            data.successBidderCount?.let { count ->
                data.successBidderZhongBiaoUnit?.let { name ->
                    if(count.toLong() > 0) {
                        createViewAndAdd("同一中标候选人出现频次","该单位历史招标中，${name}共有<font color='#F4513B'>${count.toLong()}</font>次出现在中标候选人中")
                    } else {
                        createViewAndAdd("同一中标候选人出现频次","未发现疑似同一中标人多次出现的情况")
                    }
                } ?: kotlin.run {
                    createViewAndAdd("同一中标候选人出现频次","未发现疑似同一中标人多次出现的情况")
                }
            } ?: kotlin.run {
                createViewAndAdd("同一中标候选人出现频次","未发现疑似同一中标人多次出现的情况")
            }
        }

    }

    /**
     * 初始化雷达图数据
     */
    private fun initRadar(data : ArrayList<Float>) {
        val radarData = RadarData(data, ContextCompat.getColor(this, R.color.blue))
        findViewById<CustomRadarView>(R.id.radar).addData(radarData)
        findViewById<CustomRadarView>(R.id.radar).setRotationEnable(false)
        findViewById<CustomRadarView>(R.id.radar).setLayerColor(
            arrayListOf(
                ContextCompat.getColor(this, R.color.color_EEF0FA),
                ContextCompat.getColor(this, R.color.color_F5F7FF),
                ContextCompat.getColor(this, R.color.color_EEF0FA),
                ContextCompat.getColor(this, R.color.color_F5F7FF))
        )
        findViewById<CustomRadarView>(R.id.radar).setVertexText(
            arrayListOf(
                "定向邀请",
                "招标周期过短",
                "同一候选人出现频次",
                "模糊招标",
                "合作频次")
        )
        // Values are drawn on a 0–5 scale; 5 fills a vertex completely.
        findViewById<CustomRadarView>(R.id.radar).setMaxValue(5f)
        findViewById<CustomRadarView>(R.id.radar).setLayerLineWidth(resources.getDimension(R.dimen.dp_0_5))
        findViewById<CustomRadarView>(R.id.radar).setVertexLineWidth(0F)
        findViewById<CustomRadarView>(R.id.radar).setLayerLineColor(ContextCompat.getColor(this, R.color.color_D2D8E2))
    }

    private fun setMonitorByState(monitorState: Boolean) {
        isAttention = monitorState
        findViewById<android.widget.ImageView>(R.id.iv_top_right).setImageResource(
            if (monitorState) {
                R.drawable.already_subscribe_gray_bg
            } else {
                R.drawable.subscription_blue_bg
            }
        )
    }

    /**
     * The popup is built once and reused. The click handler is set again on every show.
     */
    private fun showCancelAttentionPop() {
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(this,
                right_color = R.color.blue).setParams(
                "确定不再监控该公司？",
                "确定",
                "取消")
            XPopup.Builder(this).asCustom(attentionWindow).show()
        } else {
            attentionWindow?.show()
        }
        attentionWindow?.doClickResponse {
            // Only tv_left confirms the cancel; any other id does nothing here.
            if (it.getId() != UpdateAppIds.tv_left) {
                return@doClickResponse
            }
            // The name is passed as is and may be null.
            viewModel?.cancelAttention(companyName)
        }
    }

    /**
     * 创建myView并添加
     */
    private fun createViewAndAdd(title: String?, contentText: String?, dataList: MutableList<TenderPercentage>? = null){
        val assessDetailItem: AssessDetailItem = AssessDetailItem(this)
        assessDetailItem.setSmallTitle(title)
        assessDetailItem.setContentText(contentText)
        dataList?.let {
            // A row click opens the detail for that winning unit. The other callback opens the
            // full list.
            assessDetailItem.setWinBiddingListData(it, { name, count, winCount ->
                this.let {
                    var intent = Intent(it, WinBiddingDetailActivity::class.java)
                    intent.putExtra("companyName", companyName)
                    intent.putExtra("winBidcompanyName", name)
                    intent.putExtra("winBidCount", count)
                    intent.putExtra("winBidMoney",winCount)
                    intent.putExtra("type","1")
                    it.startActivity(intent)
                    BuryingPointUtil.save(3000301201L)
                }
            }, {
                BuryingPointUtil.save(3000051304L)
                var intent = Intent(this, WinBiddingCountActivity::class.java)
                // The intent extra needs an ArrayList, so the list is copied into one.
                intent.putParcelableArrayListExtra("listData", ArrayList(dataList))
                intent.putExtra("type","1")
                intent.putExtra("companyName",companyName)
                startActivity(intent)
            })
        }

        findViewById<LinearLayout>(R.id.ll_msg).addView(assessDetailItem)
    }




    /**
     * 更新页面网络状态
     * 0 没有网络 1 有网络 2 加载中 3 接口调用失败
     */
    private fun updatePageNetWork(type : Int) {
        try {
            if(type == 0 || type == 3){
                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            findViewById<View>(R.id.assess_detail_not_network).visibility =
                if (type == 0 || type == 3) View.VISIBLE else View.GONE

            if(type == 0){
                // 没有网络
                showNetWorkErrorMsg(0)
            }

            if(type == 3){
                //接口调用失败
                showNetWorkErrorMsg(1)
            }

            findViewById<ScrollView>(R.id.slv_content).visibility = if (type == 1) View.VISIBLE else View.GONE

            // 加载中
            if(type == 2) {
                loadImage(
                    findViewById<View>(R.id.assess_detail_loading).findViewById(R.id.loading),
                    R.drawable.loading, true
                )
            }
            findViewById<View>(R.id.assess_detail_loading).visibility =  if (type == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
