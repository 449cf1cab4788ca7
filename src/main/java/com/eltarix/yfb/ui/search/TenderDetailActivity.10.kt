package com.eltarix.yfb.ui.search

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.ExportCheckResponse
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.CompanyMonitorRecommendPopupHelper
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.kotlin_mvp.TenderDetailPresenter
import com.eltarix.yfb.weight.DynamicProjectEmptyView
import com.eltarix.yfb.weight.exposure.ExposureScrollview
import com.ycbjie.webviewlib.view.X5WebView
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//项目详情
@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity :
    BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(),
    TenderDetailContract.View {

    @Autowired
    @JvmField
    var isBrandPayLog: Boolean = false // 品牌付费埋点专用字段
    @Autowired
    @JvmField
    var searchWord: String = ""
    @Autowired
    @JvmField
    var entryPage: Int = -1 // 来源页标识

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null
    private var exportRecordStatus: DetailExportRecordStatus? = null

    private var intArray = IntArray(0)

    /**
     * 接口数据中招标/中标公告的跳转类型
     */
    var tenderType = 0
        private set

    @Autowired
    @JvmField
    var purchaseId: String? = "" //中标id
    @Autowired
    @JvmField
    var diffPath = "" // 头部差异信息
    @Autowired // 省份地区id
    @JvmField
    var provinceId: String? = ""

    @JvmField
    var contentid: Long = 0 // 招标id

    var noticeType: String? = null
    var companyName: String? = null
    var winBidCompanyName: String? = null

    var job: Job? = null

    private var accessoryJob: Job? = null

    private val url = ""
    private var web_view: X5WebView? = null

    private var noteNumber = 0
    private var emptyView: DynamicProjectEmptyView? = null

    @JvmField
    var infoData: TenderDetails? = null
    private var listAdapter: SearchListAdapter? = null

    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A missing isAttention extra is read as false and shows the tender as not
                // subscribed.
                result.data?.let {
                    setMonitorByState(it.getBooleanExtra("isAttention", false))
                }
            }
        }

    override fun createPresenter(): TenderDetailContract.Presenter {

        return TenderDetailPresenter()
    }

    override fun finish() {
        // Brand-pay logging applies only to non-members on a tender detail: contentid is set and
        // purchaseId is blank, which filters out the win-bid list.
        if (isBrandPayLog && !isMember() && contentid != 0L && purchaseId.isNullOrBlank()) {
            uploadBrandPayPoint(1, 2)
        }
        accessoryJob?.let {
            it.cancel()
        }
        val intent = Intent()
        intent.putExtra("provinceId", provinceId)
        // diffPath is returned only once detail data has loaded.
        if (infoData != null) {
            intent.putExtra("diffPath", diffPath)
        }
        // entryPage defaults to -1. For any value other than 0 or 1, isTenderList is left out, so
        // the caller can tell that the source is unknown.
        if (entryPage == 0 || entryPage == 1) {
            intent.putExtra("isTenderList", entryPage == 0) // 是否来自招标列表
        }
        // The result code is 100 rather than RESULT_OK, so callers must check for 100 to read
        // these extras.
        setResult(100, intent)
        super.finish()
    }

    private fun startTenderDetailActivity(tenderDetailBean: TenderDetailBean) {
        ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
            .withString("contentid", tenderDetailBean.relationId)
            .withString("purchaseId", tenderDetailBean.id)
            .withString("areaId", tenderDetailBean.areaId).withBoolean("bind", true)
            .withBoolean("interrupt", true).withBoolean("isSubscribe", true)
            .withInt("planToBuildType", 0).withString("searchWord", searchWord)
            .withInt("entryPage", if (entryPage == 0) 0 else 1).navigation(this,
                PurchasePurposeInterceptorImp(this, "749", "750",5)
            )
    }

    /**
     * 成功关注标签有改变后的操作
     */
    private var followUp = false
    private var hasShownCompanyRecommend = false
    override fun addMonitorResult(isTender: Boolean, data: CompanyMonitorSubscribeData?) {
        // isTender selects which subscription flag and view are switched on, either tender or win
        // bid.
        if (isTender) {
            isAttention = true
            setMonitorByState(true)
        } else {
            isWinBidAttention = true
            setWinBidMonitorByState(true)
        }

        val targetCompanyName = if (isTender) companyName.orEmpty() else winBidCompanyName.orEmpty()
        // The company recommendation popup shows at most once per activity instance. Otherwise the
        // user gets the subscription toast, with or without the notify-count prompt.
        if (!hasShownCompanyRecommend &&
            CompanyMonitorRecommendPopupHelper.canShow(data) &&
            targetCompanyName.isNotBlank()
        ) {
            hasShownCompanyRecommend = true
            CompanyMonitorRecommendPopupHelper.show(this, targetCompanyName, data!!)
        } else if (!isMonitorSubscribed()) {
            // intArray must hold at least one element by now, because its initial IntArray(0) has
            // no index 0.
            appService?.requireNotifyCount(
                this,
                intArray[0],
                {
                    showToast(this@TenderDetailActivity, "订阅成功，可在【订阅-企业】内查看")
                },
                {
                    showToast(this@TenderDetailActivity, "订阅成功，可在【订阅-企业】内查看")
                },
            )
        } else {
            showToast(this, "订阅成功，可在【订阅-企业】内查看")
        }
    }

    /**
     * Only the tender subscription is reset here, and win-bid state is left unchanged.
     */
    override fun cancelMonitorResult() {
        isAttention = false
        setMonitorByState(false)
    }

    override fun detailExportResult(exportCheckResponse: ExportCheckResponse?) {
        val exportStatus = exportCheckResponse?.exportRecord
        exportRecordStatus = exportStatus
        // The branches run in order. A null response and a null record both reset the button to
        // "导出文件". Statuses other than 1 and 3 leave the button as it is, while exportRecordStatus
        // is still overwritten, including with null.
        when {
            exportCheckResponse == null -> {
                findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.GONE
                findViewById<TextView>(R.id.tv_pc_look_text).text = "导出文件"
            }
            exportCheckResponse.exportRecord == null -> {
                findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.GONE
                findViewById<TextView>(R.id.tv_pc_look_text).text = "导出文件"
            }
            exportCheckResponse.exportRecord?.exportStatus == 3L -> {
                disposeExportFileHit()
                findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.GONE
                findViewById<TextView>(R.id.tv_pc_look_text).text = "查看文件"
            }
            exportCheckResponse.exportRecord?.exportStatus == 1L -> {
                findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_pc_look_text).text = "生成中"
                BuryingPointUtil.save(3000601306L)
            }
        }
    }

    private fun updateCollectIcon(isFollow: Boolean) {
        var drawableLeft: Drawable
        if (isFollow) {
            findViewById<TextView>(R.id.fourth_title_tv).setText(resources.getText(R.string.follow_state_yes))
            drawableLeft = resources.getDrawable(R.drawable.follow_icon)
        } else {
            findViewById<TextView>(R.id.fourth_title_tv).setText(resources.getText(R.string.follow_state_no))
            drawableLeft = resources.getDrawable(R.drawable.follow_collection_icon)
        }
        followUp = isFollow
        //这一步必须要做,否则不会显示.
        drawableLeft.setBounds(
            0,
            0,
            drawableLeft.intrinsicWidth,
            drawableLeft.intrinsicHeight
        )
        // setCompoundDrawables uses the bounds already set on the drawable, which is why setBounds
        // comes first. The icon is placed above the text.
        findViewById<TextView>(R.id.fourth_title_tv).setCompoundDrawables(
            null,
            drawableLeft,
            null,
            null
        )
        emptyView?.setImageResource(if (isFollow) R.mipmap.added_dynamic_bg_big else R.mipmap.add_dynamic_bg_big)
        emptyView?.setDynamicTextHint(if (isFollow) "项目已设置提醒～" else "您可添加更新提醒～")

        // This guard keeps a layout without project_dynamics_iv from throwing.
        if (findViewById<ImageView>(R.id.project_dynamics_iv) != null) {
            findViewById<ImageView>(R.id.project_dynamics_iv).setImageResource(if (isFollow) R.mipmap.added_dynamic_bg else R.mipmap.add_dynamic_bg)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    override fun initData() {
        setRecordExposureState(true)

        web_view?.run {
            loadUrl(url)
        }

        // This runs before the checks below, which read contentid and purchaseId.
        getIntentMessage(intent)

        if (isBrandPayLog && !isMember() && contentid != 0L && purchaseId.isNullOrBlank()) { // purchaseId.isNullOrBlank() 过滤中标列表
            // This call sends returnType 0 and type 1, while finish() sends returnType 1 and type
            // 2.
            uploadBrandPayPoint(type = 1)
        }

        SPUtils.getInstance().getSubSetinfo(null)
        // Stay time is recorded only for tender details, where purchaseId is blank.
        if (purchaseId.isNullOrBlank()) {
            setStayTimePoint(pageStayTimePoint)
        }

        // The project dynamics image is shown only for win-bid details, where purchaseId is set.
        findViewById<ImageView>(R.id.project_dynamics_iv).visibility =
            if (purchaseId.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun uploadBrandPayPoint(returnType: Int = 0, type: Int = 2) {
        saveStayInLocal()
        BuryingPointUtil.saveUserNoPayLog(contentid.toString(), returnType, type)
    }

    private fun updatePageNetWork(state: Int) {
        try {
            // State 0 and state 2 show the error view, and state 1 shows the content and bottom
            // bar. State 3 hides all three. The refresh point is saved as false for states 0 and
            // 3.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.cl_tender_detail_network_load_error).visibility =
                if (state == 0 || state == 2) View.VISIBLE else View.GONE
            findViewById<ExposureScrollview>(R.id.scroll_view).visibility =
                if (state == 1) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.bottom_container).visibility =
                if (state == 1) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * width and height are in dp, so 20f becomes DensityUtil.dp2px(20f) pixels. The view is
     * expected to sit inside a ConstraintLayout.
     */
    private fun viewSetWidthAndHeight(view: View, width: Float, height: Float) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams
        params?.width = DensityUtil.dp2px(width)
        params?.height = DensityUtil.dp2px(height)
        view.layoutParams = params
    }

    /**
     * push EventBus 领取会员成功刷新当前项目的数据
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPayState(eventBusBean: EventBusBean) {
        // Tags 16, 18, 19 and 61 reload the detail data.
        if (eventBusBean.eventTag == 18 || eventBusBean.eventTag == 19 || eventBusBean.eventTag == 16 || eventBusBean.eventTag == 61) {
            requestData()
        }

    }


    override fun getNoteNumber(number: Int?, isAnewShowNotePop: Boolean, isShowNoteRed: Boolean) {
        // A null number leaves the count and label unchanged. Zero or a negative number clears the
        // badge and shows the plain label. The note popup still follows whenever isAnewShowNotePop
        // is true.
        if (number != null && number > 0) {
            noteNumber = number
            findViewById<ImageView>(R.id.v_note_red).visibility =
                if (isShowNoteRed) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.schedule_tender).text = "笔记($number)"
        } else if (number != null) {
            noteNumber = number
            findViewById<ImageView>(R.id.v_note_red).visibility = View.GONE
            findViewById<TextView>(R.id.schedule_tender).text = "笔记"
        }
        if (isAnewShowNotePop) {
            showNotePop()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN) // 返回上一页是否取消关注
    fun getIsCallPhone(eventBusBean: EventBusBean) {

        // Tag 1 sets the follow icon from messageBool. Tag 64 clears the "new" mark on the list
        // item whose id equals messageLong as a string.
        if (eventBusBean.eventTag == 1) {
            updateCollectIcon(eventBusBean.messageBool)
        } else if (eventBusBean.eventTag == 64) {
            if (eventBusBean.messageLong > 0) {
                (listAdapter?.data as MutableList<TenderDetailBean>?)?.let {
                    it.forEach {
                        if (eventBusBean.messageLong.toString() == it.id && it.showNewIcon) {
                            it.showNewIcon = false
                            // The adapter is notified once for each matching item, not once per
                            // event.
                            listAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private var isAttention = false        // 招标订阅状态
    private var isWinBidAttention = false  // 中标订阅状态
    var count = 0

}
