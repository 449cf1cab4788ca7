/*
 * Shows a pre-business opportunity detail. initData works out the document id and area, then asks
 * the presenter for the detail and the note count, and the presenter answers through the View
 * callbacks below. tenderDetailsData keeps the detail and starts eightSecDelayed in GlobalScope,
 * holding the job in eightSecJob so that a newer detail or onDestroy cancels it.
 * setAttentionStatus sets followUp, which goToCollect reads to choose between collecting and
 * refreshing the note count. showAccessoryDialog stores the dialog's phone and email fields so
 * that responseEmailPhone can fill them.
 */
package com.eltarix.yfb.ui.search

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.ChatCreateGroup
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.DemandInfo
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.base.base_kotlin.ExportCheckResponse
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.common_base.base.base_kotlin.PcIcon
import com.eltarix.common_base.base.base_kotlin.PreBusinessTabItem
import com.eltarix.common_base.base.base_kotlin.RecommendMarket
import com.eltarix.common_base.base.base_kotlin.SearchSmallData
import com.eltarix.common_base.base.base_kotlin.SendAccesorry
import com.eltarix.common_base.base.base_kotlin.SourceUrlEntity
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.base.base_kotlin.TriggerPathShowType
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.kotlin_mvp.PreBusinessOpportunityDetailContract
import com.eltarix.yfb.kotlin_mvp.PreBusinessOpportunityDetailPresenter
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.RegexUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 前期商机详情. Shares the tender detail layout; the fields marked @Autowired are filled from the
 * launch extras and service paths by PreBusinessOpportunityActivity$$ARouter$$Autowired.
 */
@Route(path = "/module_app/activity/preBusinessOpportunityActivity")
class PreBusinessOpportunityActivity :
    BaseMvpActivity<PreBusinessOpportunityDetailContract.View, PreBusinessOpportunityDetailContract.Presenter>(),
    PreBusinessOpportunityDetailContract.View {

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    /**
     * openVipPage and goMemberPay call this with ?., so while it is null neither of them opens the
     * pay page.
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    /**
     * Used as areaId when the intent has no "areaId" extra.
     */
    @Autowired
    @JvmField
    var provinceId: String? = ""

    /**
     * Last fallback for the document id. It is also sent as the second id with every note-count
     * and collect request.
     */
    @Autowired
    @JvmField
    var purchaseId: String? = ""

    /**
     * Passed to goToPay, together with searchType and position, by both pay helpers.
     */
    @Autowired
    @JvmField
    var searchWord: String? = ""

    @Autowired
    @JvmField
    var searchType = 0

    @Autowired
    @JvmField
    var position = 0

    @Autowired
    @JvmField
    var itemType = 0

    @Autowired
    @JvmField
    var directSearchKeyword: String? = ""

    @Autowired
    @JvmField
    var searchKey: String? = ""

    @Autowired
    @JvmField
    var isBrandPayLog = false

    @Autowired
    @JvmField
    var searchLogId: String? = ""

    @Autowired
    @JvmField
    var informationType: String? = ""

    @Autowired
    @JvmField
    var entryPage = -1

    @Autowired
    @JvmField
    var diffPath: String? = ""

    /**
     * -1 when not supplied; getRefId maps -1, like any value outside 0 to 2, to an empty string.
     */
    @Autowired
    @JvmField
    var winBidFrom = -1

    @Autowired
    @JvmField
    var freeView: String? = null

    /**
     * When true, tenderDetailsData also launches scrollRecommendAfterDelay on the main dispatcher
     * once the detail arrives.
     */
    @Autowired
    @JvmField
    var isScrollRecommendView = false

    /**
     * Sent with the detail request and with the collect request.
     */
    @Autowired
    @JvmField
    var typeValue = 0

    /**
     * Set in initData from the "areaId" extra or from provinceId, and may stay null.
     */
    var areaId: String? = null
    /**
     * 0 when the id is missing or not a whole number: "12a" gives 0, while "8812" gives 8812.
     */
    var contentid: Long = 0
    /**
     * Holds the last non-null detail; a null response leaves the previous one in place.
     */
    var infoData: TenderDetails? = null
    /**
     * Changed only by setAttentionStatus, and false until the presenter reports attention.
     */
    private var followUp = false
    /**
     * A null count from the presenter is stored as 0.
     */
    private var noteNumber = 0
    /**
     * Null until showAccessoryDialog runs. responseEmailPhone writes through it, so a response
     * that arrives before any dialog changes nothing.
     */
    private var phoneText: TextView? = null
    private var emailText: TextView? = null
    /**
     * GlobalScope is not tied to the activity, so this handle is the only way the launched work
     * gets cancelled.
     */
    private var eightSecJob: Job? = null

    /** The base class keeps its presenter private; the helper classes of this screen call it here. */
    val mPresenter: PreBusinessOpportunityDetailContract.Presenter?
        get() = presenter

    override fun attachLayoutRes(): Int = R.layout.activity_tender_detail

    /**
     * The base class calls this to make the presenter that mPresenter returns.
     */
    override fun createPresenter(): PreBusinessOpportunityDetailContract.Presenter =
        PreBusinessOpportunityDetailPresenter()

    override fun initData() {
        // Callers send the opportunity as "documentId"/"contentid" and its area as "areaId" (the lists, collects,
        // footprints); "purchaseId"/"provinceId" only where those are given.
        areaId = intent.getStringExtra("areaId") ?: provinceId
        // Only a null extra falls through: a present but empty "documentId" is used as it is and
        // gives contentid 0.
        val documentId = intent.getStringExtra("documentId") ?: intent.getStringExtra("contentid") ?: purchaseId
        contentid = documentId?.toLongOrNull() ?: 0L
        // The raw id string goes to the presenter, possibly null, along with the area and
        // typeValue.
        mPresenter?.getPreProDetail(documentId, areaId, true, typeValue)
        // Sends "0" when the id could not be parsed.
        mPresenter?.getNoteNumber(contentid.toString(), purchaseId)
    }

    /**
     * No view listeners are set here; the dialog buttons get theirs in showAccessoryDialog.
     */
    override fun initListener() {
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that the detail coroutine does not outlive the
        // screen.
        eightSecJob?.cancel()
        super.onDestroy()
    }

    /** Opens the member purchase page for this detail; anchor tells the pay page where it came from. */
    fun openVipPage(isContractor: Boolean, rightsType: String?, anchor: String) {
        // contentid is sent as text, "0" when unknown; isContractor maps to "1" or to an empty
        // string.
        appService?.goToPay(
            areaId,
            if (isContractor) "1" else "",
            rightsType,
            searchWord,
            contentid.toString(),
            searchType,
            position,
            anchor = anchor
        )
    }

    /** Opens the pay page; a buy-package request passes its rights key and the non-member pay path. */
    fun goMemberPay(isBuyPackage: Boolean, rightsKey: String, noMemberPayPath: String?, ptype: String) {
        // The rights key is sent only for a package purchase and is null otherwise; the second
        // argument is always empty.
        appService?.goToPay(
            areaId,
            "",
            if (isBuyPackage) rightsKey else null,
            searchWord,
            contentid.toString(),
            searchType,
            position,
            anchor = noMemberPayPath,
            appreciation = ptype
        )
    }

    /** Collects the detail when it is not followed yet; otherwise asks for the note count first. */
    fun goToCollect() {
        // A followed detail is not uncollected here; the tap only refreshes the note count.
        if (!followUp) {
            mPresenter?.projectDetailsCollect(contentid, purchaseId, 1, typeValue = typeValue)
        } else {
            mPresenter?.getNoteNumber(contentid.toString(), purchaseId)
        }
    }

    /** Asks for a phone number and an email address and has the attachment sent there. */
    fun showAccessoryDialog(type: Int) {
        // The dialog opens before the contact request is sent, and the answer lands in the fields
        // stored just below.
        val dialog = DialogUtils.showCenterDialog(this, R.layout.dialog_accessory, true, R.drawable.no_style_shape)
        mPresenter?.requestEmailPhone()
        val errorHint = dialog.findViewById<TextView>(R.id.tv_error_hint)
        phoneText = dialog.findViewById(R.id.edit_phone_number)
        emailText = dialog.findViewById(R.id.edit_email_number)
        // Caps the phone field at 11 characters as the user types.
        phoneText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        dialog.findViewById<TextView>(R.id.submit_accessory)?.setOnClickListener {
            // Both the phone and the email must pass. Otherwise the error hint shows and the
            // dialog stays open for another try.
            if (RegexUtil.checkCellPhone(phoneText?.text.toString()) && RegexUtil.checkEmail(emailText?.text.toString())) {
                errorHint.visibility = View.GONE
                mPresenter?.resquestSendAccesorry(phoneText?.text.toString(), emailText?.text.toString(), contentid)
                dialog.dismiss()
            } else {
                errorHint.visibility = View.VISIBLE
            }
        }
        dialog.findViewById<TextView>(R.id.close_dialog_view)?.setOnClickListener { dialog.dismiss() }
        // Recorded each time the dialog opens; for example, type 2 gives {infoAttachment:2}.
        BuryingPointUtil.save(3190052023L, "{infoAttachment:$type}")
    }

    /** Height of the blocks above the recommendation, less dp_155, for the scroll to it. */
    internal fun getRecommendTopViewsHeight(): Int {
        val ids = intArrayOf(
            R.id.banner_view, R.id.details_message, R.id.tender_unit, R.id.rl_web,
            R.id.cl_attach, R.id.line_view_4, R.id.notice_layout, R.id.bid_container
        )
        // A missing or unmeasured view adds 0, so the sum counts only views that are already laid
        // out.
        val height = ids.sumOf { findViewById<View>(it)?.height ?: 0 }
        // The result can be negative: 300 px of blocks minus a dp_155 of 465 px gives -165.
        return height - resources.getDimension(R.dimen.dp_155).toInt()
    }

    /** Route of the win-bid entry; values other than 0, 1 and 2 give an empty string. */
    fun getRefId(winBidFrom: Int): String {
        return when (winBidFrom) {
            0 -> "/subscriptionPage/zbResultSubscriptionPage"
            1 -> "/index/search?test=1"
            2 -> "/index/nationwinBidding"
            else -> ""
        }
    }

    /** Any type other than 1 or 2 gets the third label. */
    fun getPointValueByType(type: Int): String {
        return when (type) {
            1 -> "采购模块"
            2 -> "采购链接"
            else -> "采购底部按钮"
        }
    }

    /**
     * A null detail returns at once and leaves infoData, the title and any running job untouched.
     */
    override fun tenderDetailsData(data: TenderDetails?) {
        infoData = data ?: return
        findViewById<TextView>(R.id.detail_title_tv)?.text = data.title
        // A previous detail's job is cancelled before the new one starts.
        eightSecJob?.cancel()
        // Launched without a dispatcher, so eightSecDelayed starts on Dispatchers.Default, off the
        // main thread.
        eightSecJob = GlobalScope.launch { eightSecDelayed(data.isWb) }
        if (isScrollRecommendView) {
            // Runs on the main dispatcher, unlike the job above, and is not stored in eightSecJob.
            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) { scrollRecommendAfterDelay() }
        }
    }

    /**
     * Load errors show the same toast as showErrorMsg.
     */
    override fun loadError(errorType: Int) {
        showErrorMsg(errorType)
    }

    override fun showErrorMsg(errorType: Int) {
        // errorType 0 means no network; any other value is reported as the server being busy.
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    override fun setPreviewUrl(url: String?, type: Int) {
        // A null or blank url, or one that contains the marker text, falls back to the email
        // dialog with the same type.
        if (url.isNullOrBlank() || url.contains("@XQQC提供文档预览服务")) {
            showAccessoryDialog(type)
        } else {
            // Any other url opens in the web page with a fixed title, using this activity as the
            // navigation context.
            ARouter.getInstance()
                .build("/module_appactivity/WebWithTitleActivity")
                .withString("jumpUrl", url)
                .withString("pageTitle", "附件预览")
                .navigation(this)
        }
    }

    /**
     * Writes into the fields only if a dialog has stored them, and replaces whatever the user has
     * already typed.
     */
    override fun responseEmailPhone(data: EmailPhone) {
        phoneText?.text = data.telPhone
        emailText?.text = data.email
    }

    /**
     * The response body is not read; success is shown only as a toast.
     */
    override fun responseSendAccesorry(data: SendAccesorry) {
        CustomToast(this, "发送成功").show()
    }

    override fun getNoteNumber(number: Int?, isAnewShowNotePop: Boolean, isShowNoteRed: Boolean) {
        // The two flags are ignored here.
        noteNumber = number ?: 0
    }

    override fun setAttentionStatus(attention: Boolean, it: Int?, type: Int, isShowCollectPop: Boolean, isAnewShowNotePop: Boolean, isShowNoteRed: Boolean) {
        // Only the attention flag is kept; the count and pop flags are ignored.
        followUp = attention
    }

    // The callbacks below belong to sections this screen does not request.
    override fun deleteDemand(statusAndmsg: Pair<Boolean, String>, position: Int) {}
    override fun getDemandInfo(demandInfo: DemandInfo) {}
    override fun getDemandListByCompany() {}
    override fun getDemandList(recommendList: List<RecommendMarket>) {}
    override fun setBidDetailInfo(data: BidDetailEntity?) {}
    override fun setTriggerPathShowType(data: TriggerPathShowType?) {}
    override fun setPreBusinessTab(data: List<PreBusinessTabItem>?) {}
    override fun setSourceUrl(entity: SourceUrlEntity?, type: Int) {}
    override fun chatCreateGroupForDetail(chatCreateGroup: ChatCreateGroup) {}
    override fun checkDemandDelete(isDelete: Int?) {}
    override fun detailExportResult(exportCheckResponse: ExportCheckResponse?) {}
    override fun getUnfinshedDemand() {}
    override fun setRecordStatus(status: DetailExportRecordStatus?) {}
    override fun setContactData(contactData: ContactInfo?) {}
    override fun addMonitorResult(isTender: Boolean, data: CompanyMonitorSubscribeData?) {}
    override fun cancelMonitorResult() {}
    override fun setRelatedListForZb(list: MutableList<BidEntity>?) {}
    override fun getIsReferForDetail(isRefer: Pair<Boolean, Long>?) {}
    override fun projectTendering(data: ArrayList<MsgBeanDto>) {}
    override fun responseBanner(data: NewBannerList?) {}
    override fun responsePcIcon(data: PcIcon) {}
    override fun responseVirtualNumber(virtualNumber: VirtualNumber) {}
    override fun searchSmallList(data: SearchSmallData) {}
    override fun showFirstPublish(isShow: Boolean) {}
}
