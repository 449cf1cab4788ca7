package com.eltarix.moudle_search.ui.activity.company

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.CommonPopBean
import com.eltarix.common_base.base.base_kotlin.CompanyFocusPermissionDTO
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorLxr
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.Zb
import com.eltarix.common_base.base.base_kotlin.ZhaobiaoCompanyNameX
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.VirtualPhoneService
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CommonFlowShadowPopView
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.bean.RefreshCompanyAttentionEvent
import com.eltarix.moudle_search.ui.adapter.CompanyLinkerAdapter
import com.eltarix.moudle_search.ui.adapter.FindCompanyAdapter
import com.eltarix.moudle_search.ui.adapter.TenderCompanyAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.AreaBean
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.constants.Urls
import com.eltarix.yfb.kotlin_mvp.CompanyInformationContract
import com.eltarix.yfb.kotlin_mvp.CompanyInformationPresenter
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_company_record.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor

/**
 * Shows one record list for the company in the "name" extra. The "type" extra ("甲方", "乙方", "中标",
 * "招标" or "联系") picks the adapter, the filters, the request and the burying-point ids.
 */
class CompanyRecordActivity : BaseMvpActivity<CompanyInformationContract.View, CompanyInformationContract.Presenter>(), CompanyInformationContract.View, BaseExposureRecyclerView.ExposureListener {

    var window: CommonFlowShadowPopView? = null
    var areawindow: CommonFlowShadowPopView? = null
    var hangyewindow: CommonFlowShadowPopView? = null
    private var coclectWindow: CommonConfirmPopView? = null
    var isAttention: Boolean = false
    private var isHaveData: Boolean = false
    private lateinit var setBean: SubSettingBean
    /**
     * initData overwrites this with "" when the extra is missing. Then no branch of requestData
     * matches, no list loads, and only the attention status is fetched.
     */
    private var type: String = "甲方"
    private var name: String = ""
    /**
     * Next page to request. fillterData resets it to 1, and it only increases when the server
     * reports hasNextPage.
     */
    private var currentPage: Int = 1
    /**
     * 0 means all regions; the "全部地区" entry carries key 0.
     */
    private var areaId: Int = 0
    /**
     * An empty string means all industries; picking the "全部" entry sets it back to "".
     */
    private var keywords: String = ""
    /**
     * requestData sets this to "2" for "中标" and "1" for "招标" before initData sends the settings
     * request, so that request carries the value. Other types leave it "".
     */
    var submissionType: String = ""
    private var dateType: Int = 0
    var adapter: FindCompanyAdapter = FindCompanyAdapter()
    var linkerAdapter: CompanyLinkerAdapter = CompanyLinkerAdapter()
    var tenderCompanyAdapter: TenderCompanyAdapter = TenderCompanyAdapter(null)
    private var arealist: MutableList<CommonPopBean> = ArrayList()
    /**
     * Keys 0 to 3 become dateType through k.toInt(); 0 is the initially selected entry.
     */
    val list: MutableList<CommonPopBean> by lazy {
        mutableListOf(CommonPopBean("历史总成交", 0, true),
                CommonPopBean("近一年成交", 1, false),
                CommonPopBean("近一月成交", 2, false),
                CommonPopBean("上一次成交", 3, false)
        )
    }
    /**
     * hangyewindow is built around this same list instance in initView and is refreshed with
     * setNewData once the settings arrive.
     */
    val hangyeList: ArrayList<CommonPopBean> = ArrayList()
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null
    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null
    @Autowired(name = "/business/service/VirtualPhoneService")
    @JvmField
    var phoneService: VirtualPhoneService? = null
    override fun attachLayoutRes(): Int {
        return R.layout.activity_company_record
    }

    override fun createPresenter(): CompanyInformationContract.Presenter {
        return CompanyInformationPresenter()
    }

    override fun initData() {
        // Used only until getAttentionStatus replaces it with the server value.
        isAttention = intent.getBooleanExtra("isAttention",false)
        updateCollectTv()
        type = intent?.getStringExtra("type") ?: ""
        name = intent?.getStringExtra("name") ?: ""
        tv_name.text = name
        // Must run before the settings request below, because it sets submissionType.
        requestData()
        addDisposable(RetrofitNocacheApi.getInstance().service.getWinbidSubSettingInfo(submissionType).compose(RxSchedulers.ob_io_main()).subscribe({
            setBean = it.data
            hangyeList.clear()
            hangyeList.add(CommonPopBean("全部行业", 0, true))
            // An empty keywords string still yields one blank entry after "全部行业".
            val split = it.data.keywords.split(",")
            split.forEach {
                hangyeList.add(CommonPopBean(it, 0, false))
            }
            hangyewindow?.setNewData(hangyeList)
            // Cached per submissionType, so "招标" and "中标" settings are stored under different
            // keys.
            SPUtils.getInstance().putString(Urls.GET_SUBSETTING_INFO + submissionType, Gson().toJson(setBean))
            // areawindow exists only after this response. Until then, tapping the third title does
            // nothing.
            setAreaList(setBean.freeArea)
        }, { it.printStackTrace() }))
    }
    override fun initListener() {
        // The button stays disabled until getAttentionStatus succeeds, so this never acts on the
        // extra's value alone.
        tv_collect?.clickWithTrigger { _ ->
            connectPoint()
            // Cancelling goes through a confirm dialog; subscribing is sent at once.
            if (isAttention) {
                showCollectPop()
            } else {
                presenter?.saveAttention(name)
            }
        }
        // Each title toggles its own popup. A popup that is still null is skipped silently.
        titleLayout.setonChildClickListener {
            when (it.id) {
                R.id.second_title_container -> {
                    window?.run {
                        BuryingPointUtil.save(if (type == "乙方") 3000057028L else 3000058033L)
                        disMisWindow(this)
                    }
                }
                R.id.third_title_container -> {
                    areawindow?.run {
                        BuryingPointUtil.save(if (type == "乙方") 3000057029L else 3000058034L)
                        disMisWindow(this)
                    }
                }
                R.id.fourth_title_container -> {
                    hangyewindow?.run {
                        BuryingPointUtil.save(if (type == "乙方") 3000057030L else 3000058035L)
                        disMisWindow(this)
                    }
                }
            }
        }
        // Rows with no item are ignored, and nothing happens if the phone service was not
        // injected.
        linkerAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_linker_phone -> {
                    val companyLinkerByCompanyNameBean = linkerAdapter.getItem(position)
                    if (companyLinkerByCompanyNameBean!=null){
                        phoneService?.showVirtualPhoneWindow(this@CompanyRecordActivity,companyLinkerByCompanyNameBean.phone)
                    }
                }
            }
        }
        cl_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun initView() {
        super.initView()
        // Enabled again only by a successful attention-status response.
        tv_collect.isEnabled = false
        // Removed again in onDestroy.
        lifecycle.addObserver(recyclerView)
        recyclerView?.setExposureListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(RecyclerViewItemDecoration(DensityUtil.dip2px(this@CompanyRecordActivity, 7f), resources.getColor(R.color.f6f6f6)))
        window = CommonFlowShadowPopView(this, list) { k, v ->
            titleLayout.setSecondContent(v, resources.getColor(R.color.blue))
            dateType = k.toInt()
            BuryingPointUtil.save(if (type == "乙方") 3000057129L else 3000058132L, v)
            // Statistics are recorded only for "乙方" and "招标". For "招标", choice 0 records nothing.
            if (type == "乙方") when (dateType) {
                0 -> StatisticsUtil.statistics(171029)
                1 -> StatisticsUtil.statistics(171030)
                2 -> StatisticsUtil.statistics(171031)
                3 -> StatisticsUtil.statistics(171032)
            } else if (type == "招标") {
                when (dateType) {
                    1 -> StatisticsUtil.statistics(171037)
                    2 -> StatisticsUtil.statistics(171038)
                    3 -> StatisticsUtil.statistics(171039)
                }
            }
            // A filter change always restarts from page 1.
            fillterData()
        }
        initPopWindow(window!!)
        hangyewindow = CommonFlowShadowPopView(this, hangyeList) { k, v ->
            keywords = if (v.contains("全部")) "" else v
            titleLayout.setFourthContent(v, resources.getColor(R.color.blue))
            BuryingPointUtil.save(if (type == "乙方") 3000057131L else 3000058134L, v)
            fillterData()
            if (type == "乙方" && v.contains("全部")) {
                StatisticsUtil.statistics(171034)
            } else if (type == "招标" && v.contains("全部")) {
                StatisticsUtil.statistics(171041)
            }
        }
        initPopWindow(hangyewindow!!)
    }
    private fun doAbAdapter() {
        // The loading view stands in as the empty view until the first page arrives.
        adapter.setEmptyView(getLoading())
        recyclerView.adapter = adapter
        // The next page is requested when the list is 3 items from its end.
        adapter.setPreLoadNumber(3)
        adapter.setOnLoadMoreListener({
            // Uses currentPage, which the success handler has already advanced. recordType is 0
            // for "甲方" and 1 otherwise.
            getCompanyStoreroomListByCompanyName(if ("甲方" == type) 0 else 1, currentPage, areaId, dateType)
        }, recyclerView)
        adapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            BuryingPointUtil.save(if (type == "乙方") 3000057031L else  3000056026L)
            ActManager.Instance().finishActivity(CompanyInformationActivity::class.java)
            val companyName = adapter.getItem(position) as ZhaobiaoCompanyNameX
            // The detail screen opens only when the call returns false. A null result, including a
            // missing service, opens nothing.
            val b = businessService?.showOpenVipWindow(this@CompanyRecordActivity, "企业详情", appService)
            if (b == false) {
                val intent = Intent(this@CompanyRecordActivity, CompanyInformationActivity::class.java)
                intent.putExtra("name", companyName.zhaoBiaoUnit)
                intent.putExtra("type", companyName.companyType)
                intent.putExtra("isAttention", companyName.isAttention)
                startActivity(intent)
            }
        }
    }
    private fun doTenderAdapter() {
        tenderCompanyAdapter.setEmptyView(getLoading())
        recyclerView.adapter = tenderCompanyAdapter
        tenderCompanyAdapter.setPreLoadNumber(3)
        // recordType is 0 for "招标" and 2 otherwise.
        tenderCompanyAdapter.setOnLoadMoreListener({
            getZhaobiaoListByCompanyName(if ("招标" == type) 0 else 2, keywords, currentPage, areaId, dateType)
        }, recyclerView)
        // This runs again on every requestData (for example from the refresh button). EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tenderCompanyAdapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val zb = adapter.getItem(position) as Zb
            BuryingPointUtil.save(if (type == "招标") 3000058036L else 3000059038L, GsonBuilder().create().toJson(PointValue(zb.contentid.toString())))
            ARouter.getInstance()
                    .build("/module_app/activity/TenderDetailActivity").withString("contentid", zb.contentid.toString())
                    .withString("areaId", zb.areaId)
                    .withString("provinceId", zb.provinceId)
                    .withBoolean("interrupt",true)
                    .navigation(this@CompanyRecordActivity,ZbDetailNavigationCallbackImpl(this@CompanyRecordActivity,0))
        }
    }
    override fun onExposureListener() {
        // Exposure is recorded only for the two tender-style lists.
        if ("招标" == type || "中标" == type) {
            val llm = recyclerView?.layoutManager as LinearLayoutManager
            val firstVisiblePosition = llm.findFirstVisibleItemPosition()
            val lastVisiblePosition = (recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val stringBuilder = StringBuilder()
            // Skips items whose contentid is 0 and joins the rest with a trailing comma. For
            // example, items with ids 11, 0 and 13 give "11,13,".
            for (i: Int in firstVisiblePosition..lastVisiblePosition) {
                if ((tenderCompanyAdapter.getItem(i)?.contentid?.toInt() ?: 0) == 0) {
                        continue
                }
                stringBuilder.append(tenderCompanyAdapter.getItem(i)?.contentid).append(",")
            }
            LogUtils.e("contentIds:" + GsonBuilder().create().toJson(PointValue(stringBuilder.toString())))
            // Nothing is recorded when no ids were collected.
            if (stringBuilder.isEmpty()) return
            BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, GsonBuilder().create().toJson(PointValue(stringBuilder.toString())))
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        lifecycle.removeObserver(recyclerView)
    }
    /**
     * 刷新列表中榜单的已读状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadZbeventBusBean(eventBusBean: EventBusBean) {
        // Tag 12 with a positive id marks that record as read. Only the first item that still
        // shows the new icon is cleared, then the list is redrawn.
        if (("招标" == type || "中标" == type) && eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB) {
            if (eventBusBean.messageLong>0) {
                val filter = tenderCompanyAdapter.data
                for (zb in filter) {
                    if (eventBusBean.messageLong == zb.contentid && zb.showNewIcon) {
                        zb.showNewIcon = false
                        tenderCompanyAdapter.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
    }
    /**
     * Shows the popup if hidden, otherwise dismisses it.
     */
    private fun disMisWindow(window: CommonFlowShadowPopView?) {
        window?.run {
            if (!isShow()) {
                show()
            } else {
                dismiss()
            }
        }
    }
    /**
     * Only "乙方" and "招标" reload on a filter change; for other types this only resets currentPage.
     */
    private fun fillterData() {
        currentPage = 1
        if (type == "乙方") {
            getCompanyStoreroomListByCompanyName(1, currentPage, areaId, dateType)
        } else if (type == "招标") {
            getZhaobiaoListByCompanyName(0, keywords, currentPage, areaId, dateType)
        }
    }
    /**
     * Only a success enables tv_collect. After a failure the button stays disabled.
     */
    private fun getAttentionStatus(companyName: String) {
        RetrofitNocacheApi.getInstance().service.getAttentionStatus(companyName)
                .doResponse(this, { _, _ ->
                }, {
                }, {
                    tv_collect.isEnabled = true
                    isAttention = it.data
                    updateCollectTv()
                })
    }
    private fun getCompanyStoreroomListByCompanyName(recordType: Int, currentP: Int, areaId: Int, dateType: Int) {
        // Offline handling: a toast when data is already shown, otherwise the full no-network
        // page. loadMoreFail lets the adapter retry.
        if (!NetWorkUtil.hasNet(applicationContext)) {
            if (isHaveData) {
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
            adapter.loadMoreFail()
            return
        }
        // A first page clears the old rows and shows the loading view.
        if (currentP == 1) {
            adapter.setNewData(null)
            adapter.setEmptyView(getLoading())
        }
        RetrofitNocacheApi.getInstance().service.getCompanyStoreroomListByCompanyName(name, recordType, keywords, currentP, areaId, dateType)
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .doResponse(this, { t, s ->
                    if (isHaveData) {
                        // A timeout is reported as a network error (0); any other failure as
                        // "busy" (toast 1, page state 3).
                        showNetWorkErrorMsg(if (t is TimeoutException) 0 else 1)
                    } else {
                        updatePageNetWork(if (t is TimeoutException) 0 else 3)
                    }
                    adapter.loadMoreFail()
                }, {
                }, {
                    // Stays true from the first success on, so later errors only toast instead of
                    // replacing the page.
                    isHaveData = true
                    updatePageNetWork(1)
                    if (currentP == 1) {
                        adapter.setNewData(it.data.zhaobiaoCompanyNameList)
                        if (it.data.zhaobiaoCompanyNameList.isEmpty()) {
                            // An empty first page swaps the loading view for the empty layout.
                            adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_view1, null, false))
                        }
                    } else {
                        adapter.addData(it.data.zhaobiaoCompanyNameList)
                    }
                    if (it.data.hasNextPage) {
                        currentPage++
                        adapter.loadMoreComplete()
                    } else {
                        // true hides the end-of-list footer.
                        adapter.loadMoreEnd(true)
                    }
                })
    }
    /**
     * Loads the list for the current type from page 1 with no area or date filter, then the
     * attention status. The loading page (state 2) appears only before the first data.
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            when (type) {
                "甲方" -> {
                    tv_company_control.text = "该企业中过以下企业的标"
                    tv_tittle.text = "历史甲方"
                    doAbAdapter()
                    getCompanyStoreroomListByCompanyName(0, 1, 0, 0)
                }
                "乙方" -> {
                    doAbAdapter()
                    tv_company_control.text = "以下企业中过该企业的标"
                    ll_titleLayout.visibility = View.VISIBLE
                    tv_tittle.text = "历史乙方"
                    getCompanyStoreroomListByCompanyName(1, 1, 0, 0)
                }
                "中标" -> {
                    ll_titleLayout.visibility = View.GONE
                    tv_tittle.text = "中标记录"
                    tv_company_control.text = "该企业有以下中标记录"
                    doTenderAdapter()
                    submissionType = "2"
                    getZhaobiaoListByCompanyName(2, "", 1, 0, 0)
                }
                "招标" -> {
                    ll_titleLayout.visibility = View.VISIBLE
                    tv_company_control.text = "该企业发布过以下招标公告"
                    tv_tittle.text = "招标记录"
                    doTenderAdapter()
                    submissionType = "1"
                    getZhaobiaoListByCompanyName(0, "", 1, 0, 0)
                }
                "联系" -> {
                    tv_tittle.text = "企业联系人"
                    tv_company_control.text = "该企业有以下联系人"
                    linkerAdapter.setEmptyView(getLoading())
                    recyclerView.adapter = linkerAdapter
                    ll_titleLayout.visibility = View.GONE
                    getCompanyLinkerByCompanyName()
                }
            }
            // Fetched for every type, including unmatched ones.
            getAttentionStatus(name)
        } else {
            if (isHaveData) {
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
        }
    }
    /**
     * Records the action about to be taken: "未关注" when currently monitored (a cancel), "关注"
     * otherwise. "联系" records nothing.
     */
    private fun connectPoint() {
        when (type) {
            "甲方" -> {
                BuryingPointUtil.save(3000056025L, if (isAttention) "未关注" else "关注")
            }
            "乙方" -> {
                BuryingPointUtil.save(3000057027L, if (isAttention) "未关注" else "关注")
            }
            "招标" -> {
                BuryingPointUtil.save(3000058032L, if (isAttention) "未关注" else "关注")
            }
            "中标" -> {
                BuryingPointUtil.save(3000059037L, if (isAttention) "未关注" else "关注")
            }
        }
    }
    /**
     * The dialog is built once and reused. Only tv_left cancels monitoring; other buttons trigger
     * nothing here.
     */
    private fun showCollectPop() {
        if (coclectWindow == null) {
            coclectWindow = CommonConfirmPopView(this, right_color = R.color.blue).setParams("确定不再监控该公司？",
                    "确定", "取消")
            XPopup.Builder(this@CompanyRecordActivity).asCustom(coclectWindow).show()
        } else coclectWindow?.show()
        coclectWindow?.doClickResponse {
            if (it.id == R.id.tv_left) {
                presenter?.cancleAttention(name)
            }
        }
    }
    override fun setAttentionStatus(attention: Boolean, isSuccess: Any?) {
        isAttention = attention
        // Broadcast so other screens can update this company's monitored state.
        EventBus.getDefault().post(RefreshCompanyAttentionEvent(attention, name))
        if (isAttention) {
            val bindPush = isNotificationEnabled()
            // When notifications are off, appService asks for notification permission first. Both
            // outcomes show the same toast, and nothing is shown if appService is null.
            if ( bindPush) {
                this.showToast("订阅成功，可在【订阅-企业】内查看")
            } else {
                appService?.run { requireNotifyCount(this@CompanyRecordActivity, 10, { this@CompanyRecordActivity.showToast("订阅成功，可在【订阅-企业】内查看") }, { this@CompanyRecordActivity.showToast("订阅成功，可在【订阅-企业】内查看") }) }
            }
        }
        updateCollectTv()
    }
    private fun updateCollectTv() {
        tv_collect?.run {
            text = if (isAttention) "已监控" else "+监控"
            background = resources.getDrawable(if (isAttention) R.drawable.shape_radius4_stroke_blue else R.drawable.shape_radius4_50a2ff)
            textColor = resources.getColor(if (isAttention) R.color.blue else R.color.white)
        }
    }
    override fun focusEnterprisePermission2(permission: CompanyFocusPermissionDTO) {
        TODO("Not yet implemented")
    }
    /**
     * Before any data is shown, the page-level state handles errors, so only a toast is needed
     * here.
     */
    override fun loadError(errorType: Int) {
        if (isHaveData) {
            showNetWorkErrorMsg(errorType)
        }
    }
    override fun setAttentionPush(isPush: Int) {
    }
    override fun setCompanyUI(data: CompanyInfoAttention) {
    }
    override fun setEmpty() {
    }
    override fun setInformationZblist(zbList: MutableList<Zb>) {
    }
    override fun LoadMoreZb(zbList: MutableList<Zb>?) {
    }
    override fun setInformationSuccess(data: CompanyInfoTianyan?) {
    }
    override fun setCompanyMonitorLxrs(companyMonitorLxrs: List<CompanyMonitorLxr>) {
    }
    override fun setPotentialCustomerDetail(type: Int, qzkhInfo: CompanyQzkhInfo?) {
    }
    /**
     * Anchors the popup below ll_titleLayout and lets touches pass through. Which arrow to swap is
     * decided by comparing the popup with window, areawindow and hangyewindow by identity.
     */
    private fun initPopWindow(windows: CommonFlowShadowPopView) {
        XPopup.Builder(this@CompanyRecordActivity).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                .atView(ll_titleLayout)
                .isClickThrough(true)
                .setPopupCallback(object : CommonPopCallBack() {
                    override fun onShow(popupView: BasePopupView?) {
                        if (windows == window) {
                            // The blue arrow is used when the title's current text colour, as an
                            // alpha-first hex string with no "#", equals the given value.
                            titleLayout?.setShowSecondRightDrawable(if (isColor(titleLayout.secondTv, "ff337DFF")) R.drawable.drop_up_blue_icon else R.drawable.drop_up_icon)
                        }
                        if (windows == areawindow) {
                            titleLayout?.setShowThirdRightDrawable(if (isColor(titleLayout.thirdTv, "ff337DFF")) R.drawable.drop_up_blue_icon else R.drawable.drop_up_icon)
                        }
                        if (windows == hangyewindow) {
                            titleLayout?.setShowFourthRightDrawable(if (isColor(titleLayout.fourthTv, "ff337DFF")) R.drawable.drop_up_blue_icon else R.drawable.drop_up_icon, 0)
                        }
                    }
                    override fun onDismiss(popupView: BasePopupView?) {
                        if (windows == window) {
                            titleLayout?.setShowSecondRightDrawable(if (isColor(titleLayout.secondTv, "ff337DFF")) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                        }
                        if (windows == areawindow) {
                            titleLayout?.setShowThirdRightDrawable(if (isColor(titleLayout.thirdTv, "ff337DFF")) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                        }
                        if (windows == hangyewindow) {
                            titleLayout?.setShowFourthRightDrawable(if (isColor(titleLayout.fourthTv, "ff337DFF")) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon, 0)
                        }
                    }
                }).asCustom(windows)
    }
    fun isColor(textView: TextView, hexColor: String): Boolean {
        return hexColor == Integer.toHexString(textView.currentTextColor)
    }
    /**
     * States: 0 = no network, 1 = content, 2 = loading, 3 = server error. States 0 and 3 show the
     * retry page and record a failed refresh. The try/catch keeps view lookups from crashing the
     * screen.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            cl_not_network.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            ll_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                        val loading = ll_loading.findViewById<ImageView>(R.id.loading)
                        loading.loadImage(R.drawable.loading, true)
            }
            ll_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }
    private fun setAreaList(freeArea: String?) {
        arealist.clear()
        // Example: "1,5," splits to "1", "5", "" and dropLastWhile removes the trailing blank. A
        // null freeArea leaves only "全部地区".
        val areaArray = freeArea?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        val jsonForAssets = FileIOUtil.getJsonForAssets(this@CompanyRecordActivity, "area.json")
        val areaBeanList = GsonBuilder().create().fromJson<List<AreaBean>>(jsonForAssets, object : TypeToken<List<AreaBean>>() {

        }.type)
        arealist.add(CommonPopBean("全部地区", 0, true))
        // Order follows area.json, not freeArea. Only ids present in both are kept. "2703" is
        // always left out. A non-numeric id makes toInt() throw.
        areaBeanList.forEach { freeAreaBean ->
            areaArray?.forEach { area ->
                if (area == freeAreaBean.id) {
                    if ("2703" != area) arealist.add(CommonPopBean(freeAreaBean.name, area.toInt(), false))
                }
            }
        }
        // Rebuilt on every settings response, replacing any earlier area popup.
        areawindow = CommonFlowShadowPopView(this, arealist) { k, v ->
            areaId = k.toInt()
            BuryingPointUtil.save(if (type == "乙方") 3000057130L else 3000058133L, k)
            // Only the "乙方" "all areas" pick records a statistic.
            if (areaId == 0&&type=="乙方") StatisticsUtil.statistics(171033)
            titleLayout.setThirdContent(v, resources.getColor(R.color.blue))
            fillterData()
        }
        initPopWindow(areawindow!!)
    }
    private fun getZhaobiaoListByCompanyName(recordType: Int, keywords: String, currentP: Int, areaId: Int, dateType: Int) {
        if (!NetWorkUtil.hasNet(applicationContext)) {
            if (isHaveData) {
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
            tenderCompanyAdapter.loadMoreFail()
            return
        }
        if (currentP == 1) {
            tenderCompanyAdapter.setNewData(null)
            tenderCompanyAdapter.setEmptyView(getLoading())
        }
        RetrofitNocacheApi.getInstance().service.getZhaobiaoListByCompanyName(name, recordType, keywords, currentPage, areaId, dateType)
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .doResponse(this, { t, s ->
                    if (isHaveData) {
                        showNetWorkErrorMsg(if (t is TimeoutException) 0 else 1)
                    } else {
                        updatePageNetWork(if (t is TimeoutException) 0 else 3)
                    }
                    tenderCompanyAdapter.loadMoreFail()
                }, {

                }, {
                    isHaveData = true
                    updatePageNetWork(1)
                    // Stamps each "中标" item with layoutType 2 for the adapter.
                    if (recordType==2) {
                        val item = it.data.zbList
                        if (item!=null && item.isNotEmpty()) {
                        it.data.zbList.forEach { zb ->
                            zb.layoutType = recordType
                        }
                    }
                    }
                    if (currentP == 1) {
                        tenderCompanyAdapter.setNewData(it.data.zbList)
                        if (it.data.zbList.isEmpty()) {
                            tenderCompanyAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_view1, null, false))
                        }
                    } else {
                        tenderCompanyAdapter.addData(it.data.zbList)
                    }
                    if (it.data.hasNextPage) {
                        currentPage++
                        tenderCompanyAdapter.loadMoreComplete()
                    } else if (currentP == 1) {
                        tenderCompanyAdapter.loadMoreEnd(true)
                    } else {
                        tenderCompanyAdapter.loadMoreEnd()
                    }
                })
    }
    /**
     * Fetches all contacts in one request with no paging.
     */
    private fun getCompanyLinkerByCompanyName() {
        if (!NetWorkUtil.hasNet(applicationContext)) {
            if (isHaveData) {
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
            linkerAdapter.loadMoreFail()
            return
        }
        RetrofitApi.getInstance().service.getCompanyLinkerByCompanyName(name)
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .doResponse(this, { t, s ->
                    if (isHaveData) {
                        showNetWorkErrorMsg(if (t is TimeoutException) 0 else 1)
                    } else {
                        updatePageNetWork(if (t is TimeoutException) 0 else 3)
                    }
                    linkerAdapter.loadMoreFail()
                }, {

                }, {
                    // No empty-list handling here, so an empty response leaves the loading view in
                    // place.
                    isHaveData = true
                    updatePageNetWork(1)
                    linkerAdapter.setNewData(it.data.list)
                })
    }
}
