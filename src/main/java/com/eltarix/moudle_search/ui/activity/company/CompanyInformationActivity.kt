package com.eltarix.moudle_search.ui.activity.company

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.CompanyFocusPermissionDTO
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorLxr
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.Zb
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.VirtualPhoneService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CustomerTagHandler
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.constants.ARouterConfig
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.bean.RefreshCompanyAttentionEvent
import com.eltarix.moudle_search.ui.adapter.CompanyInfoLinkerAdapter
import com.eltarix.moudle_search.ui.adapter.TenderCompanyAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.ClickUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.kotlin_mvp.CompanyInformationContract
import com.eltarix.yfb.kotlin_mvp.CompanyInformationPresenter
import com.eltarix.yfb.weight.YfbTitleUI
import kotlinx.android.synthetic.main.activity_company_information.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/module_search/activity/CompanyInformationActivity")
class CompanyInformationActivity : BaseMvpActivity<CompanyInformationContract.View, CompanyInformationContract.Presenter>(), CompanyInformationContract.View {
    @JvmField
    @Autowired(name = "/business/service/VirtualPhoneService")
    var phoneService: VirtualPhoneService? = null

    @JvmField
    @Autowired // 是否关注
    var isAttention = false

    @JvmField
    @Autowired
    var newMsg = 0 // 新消息

    @JvmField
    @Autowired
    var enterTime: String = "" //entertime

    @JvmField
    @Autowired
    var type = 1 //1:企业 2：设计单位 3机构

    @JvmField
    @Autowired
    var name: String = "" //公司名称

    @JvmField
    @Autowired
    var qzkh = false

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    //全局搜索入口数据相关
    var searchWord: String? = null
    var recordId: String? = null
    /**
     * This is -1 when no position was passed, and it goes unchanged to getCompanyInfo and
     * getZbList.
     */
    var positionId: Int = -1

    @JvmField
    @Autowired
    var searchLogFlag = false

    /**
     * 1 means push is on; any other value means off.
     */
    var isPush = 0
    var id: Long = 0
    /**
     * This becomes true once business info has been shown, and it decides whether errors replace
     * the page or only show a toast.
     */
    private var isHaveData = false
    var tenderCompanyAdapter: TenderCompanyAdapter = TenderCompanyAdapter(null)
    var linkerAdapter = CompanyInfoLinkerAdapter()
    private var coclectWindow: CommonConfirmPopView? = null
    var page = 1
    /**
     * This is set by a tap on the monitor button or by a matching attention event; onBackPressed
     * then returns RESULT_CODE.
     */
    private var collectClick = false

    override fun attachLayoutRes(): Int {
        return R.layout.activity_company_information
    }

    override fun createPresenter(): CompanyInformationContract.Presenter {
        return CompanyInformationPresenter()
    }

    override fun initData() {
        requestData()
        if (qzkh) {
            val iv_loading = findViewById<ImageView>(R.id.iv_loading)
            iv_loading.loadImage(R.drawable.loading, true)
            // The detail is requested twice: here with a second argument of 1 while the loading
            // image shows, and again after the delay without it, once the section is visible.
            presenter?.getPotentialCustomerDetail(name, 1)
            // This block runs on the main thread, so it may touch views after the 200 ms wait. A
            // failure in either step is swallowed.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    delay(200)
                    //在主线程里
                } catch (exception: Exception) {
                    //可能出现的异常
                    return@launch
                }
                try {
                    findViewById<ConstraintLayout>(R.id.ll_qzkh)?.visibility = View.VISIBLE
                    presenter?.getPotentialCustomerDetail(name)
                } catch (exception: Exception) {
                    //可能出现的异常
                }
            }
        }
        updateCollectTv()
    }

    /**
     * This shows loading and asks for the attention state. Without network the error page shows
     * and nothing is requested. The refresh button runs this again.
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            presenter?.getAttention(name)
        } else {
            updatePageNetWork(0)
        }
    }

    override fun initListener() {

        tv_collect?.clickWithTrigger {
            collectClick = true
            BuryingPointUtil.save(
                3000054020L,
                if (isAttention) "已关注" else "+关注"
            )
            // Following is sent at once, but unfollowing goes through a confirmation popup.
            if (this.isAttention) {
                showCollectPop()
            } else {
                presenter?.saveAttention(name)
            }
        }

        iv_company_attention?.clickWithTrigger {
            // Push can be toggled only for a followed company with a known id. id stays 0 until
            // setCompanyUI or setAttentionStatus supplies it. The request sends the opposite of
            // the current isPush.
            if (id > 0 && isAttention) {
                BuryingPointUtil.save(
                    3030238145L,
                    if (isPush == 0) "开启" else "关闭"
                )
                presenter?.updateIsPush(id, if (isPush == 0) 1 else 0)
            }
        }

        linkerAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_linker_phone) {
                val item: CompanyMonitorLxr? = linkerAdapter.getItem(position)
                if (item != null && phoneService != null) {
                    // Tapping a contact's phone opens the virtual phone window for its cellphone;
                    // nothing happens without a phoneService.
                    phoneService!!.showVirtualPhoneWindow(this, item.cellphone)
                }
            }
        }
        // One Intent is shared by all five record entries. Each click overwrites both extras
        // before starting, so type 1 to 5 picks the list: 1 乙方, 2 甲方, 3 招标, 4 中标, 5 联系人.
        val intent = Intent(this, CompanyRecordActivity::class.java)

        //历史乙方
        tv_history_b?.clickWithTrigger {
            intent.putExtra("type", 1)
            intent.putExtra("name", name)
            startActivity(intent)
        }

        //历史甲方
        tv_history_a?.clickWithTrigger {
            intent.putExtra("type", 2)
            intent.putExtra("name", name)
            startActivity(intent)
        }

        //招标记录
        tv_tender_record?.clickWithTrigger {
            intent.putExtra("type", 3)
            intent.putExtra("name", name)
            startActivity(intent)
        }

        //中标记录
        tv_winning_record?.clickWithTrigger {
            intent.putExtra("type", 4)
            intent.putExtra("name", name)
            startActivity(intent)
        }

        //企业联系人
        tv_comapny_connect?.clickWithTrigger {
            intent.putExtra("type", 5)
            intent.putExtra("name", name)
            startActivity(intent)
        }

        //查看详情
        tv_tianyan_detail?.setOnClickListener {
            if (companyInfoTianyan != null) {
                // Nothing happens until setInformationSuccess has stored non-null data. Collapsing
                // hides both scope views; expanding also logs the point.
                if (tv_businessScope?.visibility == View.VISIBLE) {
                    tv_businessScope?.visibility = View.GONE
                    tv_businessScope1?.visibility = View.GONE
                    tv_tianyan_detail.text = "展开更多"
                    tv_tianyan_detail.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.blue_down_iocn,
                        0
                    );
                } else {
                    BuryingPointUtil.save(3000054021L)
                    tv_businessScope?.visibility = View.VISIBLE
                    tv_businessScope1?.visibility = View.VISIBLE
                    tv_tianyan_detail.text = "收起内容"
                    tv_tianyan_detail.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.blue_up_icon,
                        0
                    );
                }
            }
        }
        cl_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        // The guard keeps a second initView from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        newMsg = intent.getIntExtra("newMsg", 0)
        // Values are re-read from the extras over the injected ones. A missing "type" gives 0
        // here, not the field's 1, and 0 falls into the else branch below just like type 1.
        type = intent.getIntExtra("type", 0)
        name = RegexUtil.fillterH5(intent.getStringExtra("name"))
        isAttention = intent.getBooleanExtra("isAttention", false)
        searchWord = intent.getStringExtra("searchWord")
        recordId = intent.getStringExtra("recordId")
        positionId = intent.getIntExtra("positionId", -1)
        searchLogFlag = intent.getBooleanExtra("searchLogFlag", false)
        tv_tittle!!.text = "详情"
        tv_name!!.text = RegexUtil.fillterH5(name)
        val userInfoManager = UserInfoManager.getInstance()
        if (userInfoManager != null && userInfoManager.userInfo != null) {
            // enterpriseType 0 hides the VIP block; with no user info the layout default stays.
            if (userInfoManager.userInfo.enterpriseType == 0) {
                ll_company_vip.visibility = View.GONE
            } else {
                ll_company_vip.visibility = View.VISIBLE
            }
        }
        // The unread link is wired only when newMsg > 0. After the list opens, the label switches
        // to the read style locally, without waiting for any reply.
        if (newMsg > 0) {
            tv_newMsg?.text = "您有" + newMsg + "条未读消息"
            tv_newMsg?.clickWithTrigger {
                ARouter.getInstance()
                    .build("/module_search/activity/CompanyNewZbMsgActivity")
                    .withString("enterTime", enterTime)
                    .withString("companyName", name)
                    .navigation(this)
                tv_newMsg?.setTextColor(resources.getColor(R.color.text_999999))
                tv_newMsg?.text = "暂无未读信息"
            }
        } else {
            tv_newMsg?.setTextColor(resources.getColor(R.color.text_999999))
        }
        recycleview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (recycleview.layoutManager as LinearLayoutManager).isAutoMeasureEnabled = true
        recycleview.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                DensityUtil.dip2px(this, 7f),
                resources.getColor(R.color.f6f6f6),
                false
            )
        )
        // The page type sets the layout. Only the else branch (1, 0 or any unlisted value) shows
        // the monitor button, the contacts entry and the business-scope toggle, and it starts with
        // the scope collapsed.
        when (type) {
            4 -> {
                tv_company_info_title.text = "企业工商信息"

            }
            2 -> {
                tv_company_info_title.text = "设计单位工商信息"

            }
            3 -> {
                //机构
                line_jigou.visibility = View.VISIBLE
                tv_company_info_title.text = "企业工商信息"
            }

            else -> {
                tv_collect.visibility = View.VISIBLE
                ll_company_connect.visibility = View.VISIBLE
                tv_tianyan_detail.visibility = View.VISIBLE
                tv_businessScope.visibility = View.GONE
                tv_businessScope1.visibility = View.GONE
            }
        }

        // <size> is not a standard Html tag, so Html.fromHtml passes it to CustomerTagHandler.
        tv_history_a?.text = Html.fromHtml(
            "<font color='#2B2B2B'> " + "<size value='15'>历史甲方</size>" + "</font>" + "<br>" + "<font  color='#999999'><size value='12'>该企业的甲方公司</size> </font>",
            null,
            CustomerTagHandler()
        )
        tv_history_b?.text = Html.fromHtml(
            "<font color='#2B2B2B'> " + "<size value='15'>历史乙方</size>" + "</font>" + "<br>" + "<font  color='#999999'><size value='12'>该企业的乙方公司</size> </font>",
            null,
            CustomerTagHandler()
        )
        tv_comapny_connect?.text = Html.fromHtml(
            "<font color='#2B2B2B'> " + "<size value='15'>企业联系人</size>" + "</font>" + "<br>" + "<font  color='#999999'><size value='12'>该企业的联系人</size> </font>",
            null,
            CustomerTagHandler()
        )
        tv_more_msg?.text = Html.fromHtml(
            "<font color='#999999'> " + "<size value='15'>更多信息</size>" + "</font>" + "<br>" + "<font  color='#999999'><size value='12'>敬请期待</size> </font>",
            null,
            CustomerTagHandler()
        )
        tv_tender_record?.text = Html.fromHtml(
            "<font color='#2B2B2B'> " + "<size value='15'>招标记录</size>" + "</font>" + "<br>" + "<font  color='#999999'><size value='12'>该企业的历史招标</size> </font>",
            null,
            CustomerTagHandler()
        )
        tv_winning_record?.text = Html.fromHtml(
            "<font color='#2B2B2B'> " + "<size value='15'>中标记录</size>" + "</font>" + "<br>" + "<font  color='#999999'><size value='12'>该企业的历史中标</size> </font>",
            null,
            CustomerTagHandler()
        )
        getBack()?.clickWithTrigger {
            // 返回
            BuryingPointUtil.save(3010143383L)
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // RESULT_CODE tells the caller the attention state may have changed, either from a tap on
        // the monitor button or from a matching attention event.
        if (collectClick) {
            setResult(RESULT_CODE)
        }
        super.onBackPressed()
    }

    override fun loadError(errorType: Int) {
        // Once content has been shown, a failure only shows a toast and the page stays. Before
        // that, the whole page switches to the error layout: errorType 0 means no network, and any
        // other value maps to state 3.
        if (isHaveData) {
            showNetWorkErrorMsg(errorType)
        } else {
            updatePageNetWork(if (errorType == 0) 0 else 3)
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    /**
     * 页面网络状况变化
     */
    private fun updatePageNetWork(state: Int) {
        // 隐埋：全局
        try {
            // States are 0 no network, 1 content, 2 loading, 3 system error. States 0 and 3 show
            // the error layout with a matching toast, and only state 1 shows the content. For
            // example, state 3 gives the error layout plus the "系统繁忙" toast, with content and
            // loading hidden.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            cl_not_network.visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE// 网络异常
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            scv_content.visibility = if (state == 1) View.VISIBLE else View.GONE//内容页面
            if (state == 2) {
                val loading = ll_loading.findViewById<ImageView>(R.id.loading)
                loading.loadImage(R.drawable.loading, true)
            }
            ll_loading.visibility = if (state == 2) View.VISIBLE else View.GONE //loading
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var companyInfoTianyan: CompanyInfoTianyan? = null

    @SuppressLint("SetTextI18n")
    override fun setInformationSuccess(data: CompanyInfoTianyan?) {
        // This is set before the view switch, so later errors only show a toast (see loadError).
        isHaveData = true
        updatePageNetWork(1)
        if (data != null) {
            // Address and staff size fall back to "暂无"; the other fields keep their layout text
            // when empty.
            if (!TextUtils.isEmpty(data.regLocation)) {
                tv_regLocation?.text =
                    Html.fromHtml("注册地址<br /><font color=\"#666666\">" + data.regLocation + "</font>")
            } else {
                tv_regLocation?.text =
                    Html.fromHtml("注册地址<br /><font color=\"#666666\">" + "暂无" + "</font>")
            }

            if (!TextUtils.isEmpty(data.legalPersonName)) {
                tv_legalPersonName?.text = Html.fromHtml(
                    "法定代表人<br /><font color=\"#666666\">" + data.legalPersonName + "</font>"
                )
            }

            if (!TextUtils.isEmpty(data.regNumber)) {
                tv_regNumber?.text =
                    Html.fromHtml("工商注册号<br /><font color=\"#666666\">" + data.regNumber + "</font>")
            }

            if (!TextUtils.isEmpty(data.regCapital)) {
                tv_regCapital?.text =
                    Html.fromHtml("注册资本<br /><font color=\"#666666\">" + data.regCapital + "</font>")
            }
            if (!TextUtils.isEmpty(data.staffNumRange)) {
                tv_staffNumRange?.text =
                    Html.fromHtml("人员规模<br /><font color=\"#666666\">" + data.staffNumRange + "</font>")
            } else {
                tv_staffNumRange?.text =
                    Html.fromHtml("人员规模<br /><font color=\"#666666\">" + "暂无" + "</font>")
            }

            if (!TextUtils.isEmpty(data.industry)) {
                tv_industry?.text =
                    Html.fromHtml("经营行业<br /><font color=\"#666666\">" + data.industry + "</font>")
            }

            if (!TextUtils.isEmpty(data.creditCode)) {
                tv_creditCode?.text =
                    Html.fromHtml("统一信用代码<br /><font color=\"#666666\">" + data.creditCode + "</font>")
            }

            // Without a business scope the expand toggle is hidden, since there is nothing to
            // reveal.
            if (!TextUtils.isEmpty(data.businessScope)) {
                tv_businessScope?.text = data.businessScope
            } else {
                tv_tianyan_detail.visibility = View.GONE
            }
            companyInfoTianyan = data
            ll_zhuying?.visibility = View.VISIBLE
        }
    }

    override fun setCompanyUI(data: CompanyInfoAttention) {
        // Company details are requested only after the attention result arrives, so the page fills
        // in this order: attention state first, then business info and lists.
        presenter?.getCompanyInfo(type, name, searchWord, recordId, searchLogFlag, positionId)
        // The status line is fixed text, not taken from data.
        tv_company_status?.text = Html.fromHtml("企业状态：<font color=\"#999999\">存续</font>")
        isAttention = data.isAttention
        isPush = data.isPush
        id = data.id
        updateCollectTv()
        tv_history_a?.isClickable = data.jiaFang //历史甲方
        tv_history_b?.isClickable = data.yiFang //历史乙方
        tv_tender_record?.isClickable = data.zhaoBiao //招标记录
        tv_winning_record?.isClickable = data.zhongBiao //中标记录
        tv_comapny_connect?.isClickable = data.companyContact //企业联系人
        // Entries the server marks unavailable are made non-clickable and redrawn in grey with the
        // "unfouse" icon. Available ones keep the text set in initView.
        if(!data.jiaFang){
            tv_history_a?.text = Html.fromHtml("<font color='#aaaaaa'> " + "<size value='15'>历史甲方</size>" + "</font>" + "<br>" + "<font  color='#aaaaaa'><size value='12'>该企业的甲方公司</size> </font>",null,CustomerTagHandler())
        }
        if(!data.yiFang){
            tv_history_b?.text = Html.fromHtml("<font color='#aaaaaa'> " + "<size value='15'>历史乙方</size>" + "</font>" + "<br>" + "<font  color='#aaaaaa'><size value='12'>该企业的乙方公司</size> </font>",null,CustomerTagHandler())
        }
        if(!data.companyContact){
            tv_comapny_connect?.text = Html.fromHtml("<font color='#aaaaaa'> " + "<size value='15'>企业联系人</size>" + "</font>" + "<br>" + "<font  color='#999999'><size value='12'>该企业的联系人</size> </font>",null,CustomerTagHandler())
        }
        if(!data.zhaoBiao){
            tv_tender_record?.text = Html.fromHtml("<font color='#aaaaaa'> " + "<size value='15'>招标记录</size>" + "</font>" + "<br>" + "<font  color='#aaaaaa'><size value='12'>该企业的历史招标</size> </font>",null,CustomerTagHandler())
        }
        if(!data.zhongBiao){
            tv_winning_record?.text = Html.fromHtml("<font color='#aaaaaa'> " + "<size value='15'>中标记录</size>" + "</font>" + "<br>" + "<font  color='#aaaaaa'><size value='12'>该企业的历史中标</size> </font>",null,CustomerTagHandler())
        }
        tv_history_a?.setCompoundDrawablesWithIntrinsicBounds(if (data.jiaFang)  R.mipmap.history_a else R.mipmap.history_a_unfouse,0,0,0)//历史甲方
        tv_history_b?.setCompoundDrawablesWithIntrinsicBounds(if ( data.yiFang )R.mipmap.history_b else R.mipmap.history_b_unfouse,0,0,0)//历史乙方
        tv_tender_record?.setCompoundDrawablesWithIntrinsicBounds(if (data.zhaoBiao )R.mipmap.tender_record else R.mipmap.tender_record_unfouse,0,0,0)//招标记录
        tv_winning_record?.setCompoundDrawablesWithIntrinsicBounds(if ( data.zhongBiao )R.mipmap.winning_record else R.mipmap.winning_record_unfouse,0,0,0)//中标记录
        tv_comapny_connect?.setCompoundDrawablesWithIntrinsicBounds(if (  data.companyContact )R.mipmap.compant_connection else R.mipmap.compant_connection_unfouse,0,0,0)//企业联系人

        iv_company_attention.setImageResource(if (data.isPush == 1) R.drawable.attention_on else R.drawable.attention_off)
        tv_regLocation?.text = Html.fromHtml(if (!TextUtils.isEmpty(data.address)) "企业所在地：<font color=\"#999999\">" + data.address + "</font>" else "企业所在地：<font color=\"#999999\">" + "暂无" + "</font>")
    }


    @SuppressLint("SetTextI18n")
    override fun setCompanyMonitorLxrs(companyMonitorLxrs: List<CompanyMonitorLxr>) {
        val headerView = View.inflate(this, R.layout.moudle_search_layout_header_item, null)
        if (headerView != null) {
            // Types 4 and 2 show contacts in the shared list under a header. Type 3 builds fixed
            // rows in ll_change, cleared first so repeated calls don't stack. Other types show
            // nothing here.
            when (type) {
                4 -> {
                    recycleview?.adapter = linkerAdapter
                    headerView.findViewById<TextView>(R.id.tv_header)?.text = "企业联系人"
                    recycleview.adapter = linkerAdapter
                    linkerAdapter.setNewData(companyMonitorLxrs)
                    linkerAdapter.removeAllHeaderView()
                    linkerAdapter.addHeaderView(headerView)
                }
                2 -> {
                    headerView.findViewById<TextView>(R.id.tv_header)?.text = "设计单位联系人"
                    recycleview.adapter = linkerAdapter
                    linkerAdapter.setNewData(companyMonitorLxrs)
                    linkerAdapter.removeAllHeaderView()
                    linkerAdapter.addHeaderView(headerView)
                }
                3 -> {
                    ll_change?.removeAllViews()
                    ll_change?.addView(headerView)
                    headerView.findViewById<TextView>(R.id.tv_header)?.text = "机构信息"
                    for (lxr in companyMonitorLxrs) {
                        val item = View.inflate(this, R.layout.moudle_searach_item_company_info_type, null)
                        // An empty field hides its row instead of showing a bare label.
                        if (!TextUtils.isEmpty(lxr.companyType)) {
                            item?.findViewById<TextView>(R.id.tv_company_type)?.text = "机构类别：${lxr.companyType}"
                        } else {
                            item?.findViewById<TextView>(R.id.tv_company_type)?.visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(lxr.telephone)) {
                            item?.findViewById<TextView>(R.id.tv_linker_phone)?.text = "联系电话：${lxr.telephone}"
                        } else {
                            item?.findViewById<TextView>(R.id.tv_linker_phone)?.visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(lxr.address)) {
                            item?.findViewById<TextView>(R.id.tv_linker_address)?.text = "公司地址：${lxr.address}"
                        } else {
                            item?.findViewById<TextView>(R.id.tv_linker_address)?.visibility = View.GONE
                        }
                        ll_change?.addView(item)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setPotentialCustomerDetail(type: Int, qzkhInfo: CompanyQzkhInfo?) {
        // type here is the callback's parameter and shadows the page type field. This hides the
        // loading image started in initData.
        findViewById<ImageView>(R.id.iv_loading)?.visibility = View.GONE
        tv_qzkh_content1?.text = Html.fromHtml("该单位对<font color=\"#337DFF\">“${qzkhInfo?.keywords}”</font>存在${qzkhInfo?.tag}")
        tv_qzkh_count1?.text = Html.fromHtml("该单位每月采购<font color=\"#337DFF\">${qzkhInfo?.monthNumber}</font>次<font color=\"#337DFF\">“${qzkhInfo?.keywords}”</font>")
        tv_qzkh_count2?.text = "一年内需求发布${qzkhInfo?.totalNumber}次"
        // The amount lines are filled only when averageAmount is present; otherwise they keep
        // their layout text.
        if (!TextUtils.isEmpty(qzkhInfo?.averageAmount)) {
            tv_qzkh_amount1?.text = "该单位每次采购“${qzkhInfo?.keywords}”的金额约${qzkhInfo?.averageAmount}万元"
            tv_qzkh_amount2?.text = "一年内招标总金额${qzkhInfo?.totalAmount}万元"
            tv_qzkh_amount3?.text = "平均招标金额${qzkhInfo?.averageAmount}万元"
            tv_qzkh_amount4?.text = "单次最高招标金额为${qzkhInfo?.highAmount}万元"
        }
        findViewById<YfbTitleUI>(R.id.ll_qzkh_title)?.doClickResponse {
        }
    }

    /**
     * 弹窗
     *
     * @param type 弹窗类型 0：异常错误弹窗 1：未开通VIP弹窗 2：VIP关注上限弹窗 3：企业关注上限弹窗
     */
    private fun showPopup(type: Int) {
        // popupType comes from focusEnterprisePermission2. Types 0 and 1 share one layout, where
        // both buttons only close it. Types 2 and 3 share another, where the open button also
        // starts CompanyActivity. The limits 3 and 20 are fixed text, not read from the
        // permission.
        if (type == 0 || type == 1) {
            val dialog = DialogUtils.showCenterDialog(
                this@CompanyInformationActivity, R.layout.pop_enterprise_vip, false, R.color.transparent
            )
            dialog.findViewById<TextView>(R.id.con_tv).text =
                if (type == 0) "您暂时没有查看该企业详情的权限" else "成为VIP会员，可关注更多企业！"

            dialog.findViewById<View>(R.id.close_pc_dialog_view).clickWithTrigger {
                dialog.dismiss()
            }

            dialog.findViewById<View>(R.id.now_open_vip).clickWithTrigger {
                dialog.dismiss()
            }
        } else if (type == 2 || type == 3) {
            val dialog = DialogUtils.showCenterDialog(
                this@CompanyInformationActivity, R.layout.pop_enterprise_business_vip, false, R.color.transparent
            )
            dialog.findViewById<TextView>(R.id.isvip_you).text =
                if (type == 2) "尊敬的VIP用户" else "尊敬的企业用户"
            dialog.findViewById<TextView>(R.id.con_tv).text =
                if (type == 2) Html.fromHtml("您已关注<font color=\"#F74E3D\">3家</font>企业，<br/>您关注的企业数量已达上限，<br/>成为企业会员可增加关注数量！")
                else Html.fromHtml("您已关注<font color=\"#F74E3D\">20家</font>企业，<br/>您关注的企业数量已达上限，<br/>如有疑问请联系客服！")
            dialog.findViewById<View>(R.id.close_pc_dialog_view).clickWithTrigger {
                dialog.dismiss()
            }

            dialog.findViewById<View>(R.id.now_open_vip).clickWithTrigger {
                dialog.dismiss()
                ARouter.getInstance().build(ARouterConfig.APP.APP_COMPANY_MEMBER).navigation()
            }
        }
    }

    /**
     * 权限判断
     *
     * @param permission
     */
    override fun focusEnterprisePermission2(permission: CompanyFocusPermissionDTO) {
        // With permission the follow request is sent directly; otherwise popupType picks the
        // popup.
        if (permission.isPermission) {
            presenter?.saveAttention(name)
        } else {
            showPopup(permission.popupType)
        }
    }

    override fun setEmpty() {
    }

    override fun setInformationZblist(zbList: MutableList<Zb>) {

        // The list view is shared. The tender list replaces whatever adapter setCompanyMonitorLxrs
        // set, so whichever callback runs last owns it. Headers are removed before one is added,
        // so a repeated call keeps a single header.
        recycleview.setHasFixedSize(false)
        recycleview.isNestedScrollingEnabled = false
        recycleview.adapter = tenderCompanyAdapter
        tenderCompanyAdapter.removeAllHeaderView()
        val headerView = View.inflate(this, R.layout.moudle_search_layout_header_item, null)
        headerView?.findViewById<TextView>(R.id.tv_header)?.text = "发布过的公告"
        tenderCompanyAdapter.addHeaderView(headerView)
        tenderCompanyAdapter.setNewData(zbList)
        tenderCompanyAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtil.isNotFastClick()) {
                val zb = adapter.getItem(position) as Zb
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", zb.contentid.toString())
                    .withString("areaId", zb.areaId)
                    .withString("provinceId", zb.provinceId)
                    .withBoolean("interrupt", true)
                    .navigation(this@CompanyInformationActivity, ZbDetailNavigationCallbackImpl(this@CompanyInformationActivity, 0))
            }
        }
        tenderCompanyAdapter.setOnLoadMoreListener({
            // page starts at 1, so the first load-more asks for page 2. It is incremented before
            // the request and never rolled back, so an empty or failed page still advances it.
            page++
            presenter?.getZbList(name, page, positionId)
        }, recycleview)
    }

    override fun LoadMoreZb(zbList: MutableList<Zb>?) {
        // Load-more results are applied only on a type 3 page; other types leave the adapter
        // untouched.
        if (type != 3) return
        // A null or empty page ends paging; a non-empty one is appended and paging continues.
        if (zbList != null && !zbList.isEmpty()) {
            tenderCompanyAdapter.addData(zbList)
            tenderCompanyAdapter.loadMoreComplete()
        } else {
            tenderCompanyAdapter.removeAllFooterView()
            tenderCompanyAdapter.loadMoreEnd()
        }
    }

    override fun setAttentionPush(isPush: Int) {
        // Only the push flag changes here; the attention state stays as it is.
        this.isPush = isPush
        iv_company_attention?.setImageDrawable(if (isPush == 1) resources.getDrawable(
            R.drawable.attention_on
        ) else resources.getDrawable(R.drawable.attention_off))
        updateCollectTv()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    //关注状态刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAttention(refresh: RefreshCompanyAttentionEvent?) {
        // Only events for this company name apply. Turning attention on forces isPush to 1;
        // turning it off leaves isPush as it was.
        if (refresh != null && refresh.companyName == name) {
            isAttention = refresh.attention
            collectClick = true
            if (refresh.attention) {
                isPush = 1
            }
            updateCollectTv()
        }
    }

    //已读公告去掉新标识
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadZbeventBusBean(eventBusBean: EventBusBean) {
        // Same type 3 restriction as LoadMoreZb. Event tag 12 with a positive content id clears
        // the new icon on the first matching item only, then stops.
        if (type != 3) return
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB) {
            if (eventBusBean.messageLong > 0L) {
                for (zb in tenderCompanyAdapter.data) {
                    if (eventBusBean.messageLong == zb.contentid && zb.showNewIcon) {
                        zb.showNewIcon = false
                        tenderCompanyAdapter.notifyDataSetChanged()
                        return
                    }
                }
            }
        }
    }

    override fun setAttentionStatus(attention: Boolean, it: Any?) {
        kotlin.run {
            isAttention = attention
            // This activity is registered too, so refreshAttention also receives its own event and
            // sets collectClick.
            EventBus.getDefault().post(RefreshCompanyAttentionEvent(isAttention, name))
            if (isAttention && it != null) {
                isPush = 1
                iv_company_attention?.setImageDrawable(resources.getDrawable(R.drawable.attention_on))
                // The payload is turned into JSON only to read its "id"; getLong throws if the key
                // is absent. The push toggle needs this id to be above 0.
                val json = Gson().toJson(it)
                val jsonData = JSONObject(json)
                id = jsonData.getLong("id")
                // With notifications off, either callback of requireNotifyCount shows the same
                // success toast, so the user sees it whatever they choose.
                if (!isNotificationEnabled()) {
                    appService?.requireNotifyCount(this@CompanyInformationActivity, 10, {
                        this@CompanyInformationActivity.showToast("订阅成功，可在【订阅-企业】内查看")
                    }) {
                        this@CompanyInformationActivity.showToast("订阅成功，可在【订阅-企业】内查看")
                    }
                } else {
                    this@CompanyInformationActivity.showToast("订阅成功，可在【订阅-企业】内查看")
                }
            } else {
                isPush = 0
                iv_company_attention?.setImageDrawable(resources.getDrawable(R.drawable.attention_off))
            }
            updateCollectTv()
        }
    }

    /**
     * 按钮文案更新
     * 直接更新界面内容
     */
    private fun updateCollectTv() {
        // The monitor line, unread row and monitor panel show only while the company is followed.
        // The icon and status text follow isPush: 1 is on, any other value is off.
        line?.visibility = if (isAttention) View.VISIBLE else View.GONE
        ll_not_read?.visibility = if (isAttention) View.VISIBLE else View.GONE
        if (isPush == 1) {
            iv_company_attention?.setImageDrawable(resources.getDrawable(R.drawable.attention_on))
        } else {
            iv_company_attention?.setImageDrawable(resources.getDrawable(R.drawable.attention_off))
        }
        ll_monier?.visibility = if (isAttention) View.VISIBLE else View.GONE
        tv_company_control?.text = if (isPush == 1) "企业监控已开启，将为您推送该公司最新信息" else {
            iv_company_attention?.setImageDrawable(resources.getDrawable(R.drawable.attention_off))
            "监控已关闭，将不为您推送该公司最新信息"
        }
        tv_collect?.text = if (isAttention) "已监控" else "+监控"
        tv_collect?.isSelected = if (isAttention) true else false
    }

    private fun showCollectPop() {
        // The popup is built once and reused; the click handler is set again on every show.
        if (coclectWindow == null) {
            coclectWindow = CommonConfirmPopView(this, right_color = R.color.blue).setParams("确定不再监控该公司？", "确定", "取消")
            XPopup.Builder(this)
                .asCustom(coclectWindow)
                .show()
        } else {
            coclectWindow?.show()
        }
        coclectWindow?.doClickResponse {
            when (it.id) {
                // Only tv_left sends the cancel request.
                R.id.tv_left -> {
                    // 取消关注二次
                    BuryingPointUtil.save(3130238642L, "企业详情")
                    presenter?.cancleAttention(name)
                }
            }
        }
    }

    companion object {
        /**
         * Result code returned to the caller when attention may have changed.
         */
        const val RESULT_CODE = 9088

    }
}
