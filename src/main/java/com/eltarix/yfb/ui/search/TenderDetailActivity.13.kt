package com.eltarix.yfb.ui.search

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresPermission
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLConstraintLayout
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.DetailCompetitorForecast
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.SearchSmallData
import com.eltarix.common_base.base.base_kotlin.SendAccesorry
import com.eltarix.common_base.base.base_kotlin.SmallData
import com.eltarix.common_base.base.base_kotlin.SourceUrlEntity
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.base.base_kotlin.TriggerPathShowType
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.module_me.ui.adapter.TenderDynamicAdapter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.SearchMsgFootView
import com.sytenia.business.dialog.AliWxPayDialog
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

/**
 * 招投标-详情页
 */

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(),
    TenderDetailContract.View {

    // 是否是关注
    var isAttention = false

    var noticeType: String? = null

    // 是否是中标关注
    var isWinBidAttention = false

    // 招标详情
    var infoData: TenderDetails? = null

    // 中标企业
    var winBidCompanyName: String? = null

    /**
     * 是否来自资讯详情
     */
    var isFromInformation = false

    var count = 0

    var job: Job? = null

    var companyName: String? = null

    var contentid: Long = 0L

    var tenderType = 0

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired
    @JvmField
    var purchaseId: String? = ""

    private val adapter = TenderDynamicAdapter()

    private var companyCompetitionData: DetailCompetitorForecast? = null

    private val bidEntityList: MutableList<BidEntity> = ArrayList()

    /**
     * Number of bid items shown at a time; also the threshold for the refresh icon.
     */
    private val bidEntityShowNum = 3

    /**
     * 是否展示了所有商机直达数据
     */
    private var isShowAll = false

    private var directFootView: SearchMsgFootView? = null

    // 商机直达的搜索关键字
    private var directBusinessTitle: String? = null

    // 商机直达的数据
    private var directData: List<SmallData>? = null

    // 商机直达列表适配器
    private var directAdapter: BaseQuickAdapter<SmallData, BaseViewHolder>? = null

    private var bidAdapter: BaseQuickAdapter<BidEntity, BaseViewHolder>? = null

    override fun responseVirtualNumber(virtualNumber: VirtualNumber) {
        val dialog: Dialog = DialogUtils.showCenterDialog(
            this,
            R.layout.dialog_virtual_call_layout,
            false,
            R.drawable.dialog_shape_radius_10_bg
        )
        // The point is saved only when the dialog is actually showing and purchaseId is null or
        // blank.
        if (dialog.isShowing) {
            if (purchaseId.isNullOrBlank()) {
                BuryingPointUtil.save(3190050015L)
            }
        }
        (dialog.findViewById<View>(R.id.cancle_dialog) as TextView).setOnClickListener {
            dialog.dismiss()
        }
        (dialog.findViewById<View>(R.id.confirm_dialog) as TextView).setOnClickListener {
            // The dialog is dismissed first, so the call starts with nothing left on screen.
            dialog.dismiss()
            presenter?.startCall(
                virtualNumber.scoreVirtualNumber,
                infoData?.purchaseContact,
                this.prepareCallPhone()
            )
        }
    }


    override fun responseSendAccesorry(data: SendAccesorry) {
        // permissionType 2 gets a plain message; any other type also shows the remaining
        // leaveCount.
        if (data.permissionType == 2) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "提交成功，您还有${data.leaveCount}个附件包可下载", Toast.LENGTH_SHORT)
                .show()
        }
        UserInfoManager.getInstance().updateUserInfo(2, null)
    }

    /**
     * Callers must hold CALL_PHONE before this runs.
     */
    @RequiresPermission(Manifest.permission.CALL_PHONE)
    override fun setContactData(contactData: ContactInfo?) {
        // Stored before the check so later calls can use the last response, including null.
        this.contactInfo = contactData
        contactData?.let {
            // Any positive count across the four sources counts as having contacts; a null
            // ContactInfo is treated as none.
            val countNumber = it.thisCount + it.businessCount + it.sameCount + it.otherCount
            seeContactJudge(countNumber > 0)
        } ?: run {
            seeContactJudge(false)
        }
    }

    private var contactInfo: ContactInfo? = null

    override fun searchSmallList(data: SearchSmallData) {
        if (data.resultList.isNotEmpty()) {
            this.directBusinessTitle = data.titleSearchKeyword
            directData = data.resultList
            findViewById<ConstraintLayout>(R.id.direct_business_layout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.direct_business_tv)?.text = "商机直达"
            // More than 3 results shows the first 3 plus a "查看更多" footer, e.g. 5 results give 3
            // rows; exactly 3 are shown in full.
            if (data.resultList.size > 3) {
                isShowAll = false
                directFootView?.settext("查看更多", ContextCompat.getColor(this, R.color.color_4C4C4C))
                directFootView?.setDrawable(R.drawable.arrow_down_grey_icon_12)
                directAdapter?.apply {
                    setNewData(data.resultList.subList(0, 3))
                }
                directAdapter?.setFooterView(directFootView)
            } else {
                directAdapter?.apply {
                    setNewData(data.resultList)
                }
            }
        } else {
            findViewById<ConstraintLayout>(R.id.direct_business_layout)?.visibility = View.GONE
        }
    }

    private lateinit var intArray: IntArray

    override fun showError(errorMsg: String) {
        CustomToast(this, errorMsg).show()
    }

    override fun showErrorMsg(errorType: Int) {
        // errorType 0 means no network; any other value is reported as the server being busy.
        val tipMsg = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(this, tipMsg).show()
    }

    fun setAdapter() {
        adapter.openLoadAnimation()
        findViewById<RecyclerView>(R.id.dynamic_recycle).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.mData[position]
            // originType 1 opens the keyword search and does nothing if the keyword is null.
            if (data.originType == 1) {
                data.businessSearchKeyword?.let {
                    ARouter.getInstance().build("/module_business/SearchBidActivity")
                        .withString("businessSearchKeyword", it).navigation()
                }
            } else {
                // Stays "0" when the id is null; types other than 1 and 2 do not navigate.
                var infoId = "0"
                val type = data.type
                if (type == 1) {
                    if (data.lessorId != null) {
                        infoId = data.lessorId.toString()
                    }
                    ARouter.getInstance().build("/module_customer/activity/CustomerDetailsActivity")
                        .withString("id", infoId).navigation()
                } else if (type == 2) {
                    if (data.purchaseId != null) {
                        infoId = data.purchaseId.toString()
                    }
                    ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                        .withString("purchaseId", infoId).navigation()
                }
            }
        }
    }

    override fun setSourceUrl(entity: SourceUrlEntity?, type: Int) {
        handleNoticeLogic(entity, type)
    }

    override fun setTriggerPathShowType(data: TriggerPathShowType?) {
        if (data != null) {
            // showType 0 opens the trigger-path page, 1 and 2 open the member dialog at that
            // level, and other values or null do nothing.
            when (data.showType) {
                0 -> {
                    ARouter.getInstance()
                        .build("/module_appactivity/FirstPartyTriggerPathActivity")
                        .withString("companyName", companyName)
                        .withBoolean("isAttention", isAttention)
                        .withString("noticeType", noticeType)
                        .withString("contentid", contentid.toString())
                        .navigation()
                }
                1 -> {
                    showReachPathMemberDialog(1)
                }
                2 -> {
                    showReachPathMemberDialog(2)
                }
            }
        }
    }

    // 预览url
    override fun setPreviewUrl(url: String?, type: Int) {
        // A blank url, or one containing the preview-service marker, falls back to the accessory
        // dialog instead of the web preview.
        if (url.isNullOrBlank()) {
            showAccessoryDialog(type)
        } else {
            if (url.contains("@XQQC提供文档预览服务")) {
                showAccessoryDialog(type)
            } else {
                ARouter.getInstance()
                    .build("/module_appactivity/WebWithTitleActivity")
                    .withString("jumpUrl", url)
                    .withString("pageTitle", "附件预览")
                    .navigation(this)
            }
        }
    }

    override fun setAttentionStatus(
        attention: Boolean,
        it: Int?,
        type: Int,
        isShowCollectPop: Boolean,
        isAnewShowNotePop: Boolean,
        isShowNoteRed: Boolean
    ) {
        updateCollectIcon(attention)
        // The note count is requested whether the item was just collected or uncollected.
        presenter?.getNoteNumber(contentid.toString(), purchaseId, isAnewShowNotePop, isShowNoteRed)
        if (attention) {
            if (isShowCollectPop) {
                when (type) {
                    1 -> {
                        showCollectedPop()
                    }
                    3 -> {
                        if (isNotifyEnabled()) {
                            CustomToast(this, "该项目如有更新,我们将通知您").show()
                        } else {
                            // intArray is lateinit and needs at least two elements; reading it
                            // before assignment throws UninitializedPropertyAccessException.
                            appService?.requireNotifyCount(this, intArray[1], {
                                CustomToast(this, "该项目如有更新,我们将通知您").show()
                            })
                        }
                    }
                    2 -> {
                        if (isNotifyEnabled()) {
                            CustomToast(this, "该项目如有更新,我们将通知您").show()
                        } else {
                            // Same as type 3: with notifications off, the toast is shown only
                            // through the appService callback.
                            appService?.requireNotifyCount(this, intArray[1], {
                                CustomToast(this, "该项目如有更新,我们将通知您").show()
                            })
                        }
                    }
                    else -> {
                    }
                }
            }
            // The auto-created note hint appears only for a positive count.
            if (it != null && it > 0) {
                disposeAutoCreateNoteHint(it)
            }
        } else {
            CustomToast(this, "已取消收藏").show()
        }
        // Event 33 is posted for both collect and cancel.
        EventBus.getDefault().post(EventBusBean(33))
    }

    override fun setCompanyCompetition(contentId: Long, data: DetailCompetitorForecast?) {
        // Responses for an earlier detail can arrive after another one has loaded, so data is
        // dropped unless its contentId matches the current infoData.
        if (infoData?.contentid != contentId) return
        companyCompetitionData = data
        setCompetitorForecastData(data)
    }

    override fun setRelatedListForZb(list: List<BidEntity>?) {
        // Bails out before the adapter is touched when no detail is loaded, contentid is still 0,
        // or isWb is true for a non-"中标" notice.
        if (infoData == null || contentid == 0.toLong() || ((infoData?.type != "中标" && infoData?.isWb == true))) return
        if (list.isNullOrEmpty()) {
            findViewById<BLConstraintLayout>(R.id.cl_bid_recommend).visibility = View.GONE
            findViewById<BLConstraintLayout>(R.id.cl_bid_recommend1).visibility = View.GONE
        } else {
            isRequestBiaoshuList = true
            bidEntityList.clear()
            bidEntityList.addAll(list)
            if (infoData?.isWb != true) {
                findViewById<BLConstraintLayout>(R.id.cl_bid_recommend1).visibility = View.VISIBLE
                // The refresh icon appears only when there are more items than bidEntityShowNum,
                // e.g. 3 items hide it and 4 show it.
                findViewById<ImageView>(R.id.iv_bid_refresh1).visibility =
                    if (list.size <= bidEntityShowNum) View.GONE else View.VISIBLE
            } else {
                findViewById<BLConstraintLayout>(R.id.cl_bid_recommend).visibility = View.VISIBLE
                // Same threshold as the other layout: more than bidEntityShowNum items shows the
                // refresh icon.
                findViewById<ImageView>(R.id.iv_bid_refresh).visibility = if (list.size <= bidEntityShowNum)
                    View.GONE
                else View.VISIBLE
            }
        }
        // Runs for both branches, so an empty list still refreshes the adapter from bidEntityList,
        // which is not cleared in that case.
        bidAdapter?.setNewData(getBidEntityShowList())
    }

    private var exportRecordStatus: DetailExportRecordStatus? = null
    override fun setRecordStatus(status: DetailExportRecordStatus?) {
        exportRecordStatus = status
        // A null status counts as 0; 1 means generating, 3 means the file is ready, anything else
        // offers export.
        val exportStatus = exportRecordStatus?.exportStatus ?: 0L
        findViewById<ImageView>(R.id.pb_pc_look_loading).visibility =
            if (exportStatus == 1L) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_pc_look_text).text = if (exportStatus == 1L) {
            "生成中"
        } else if (exportStatus == 3L) {
            "查看文件"
        } else {
            "导出文件"
        }
        // Recorded every time a generating status arrives, not once per export.
        if (exportStatus == 1L) {
            BuryingPointUtil.save(3000601306L)
        }
    }

    /**
     * 是否已获取到标书列表
     */
    private var isRequestBiaoshuList = false

    private var bidBottomDialog: BidBottomDialog? = null

    override fun setBidDetailInfo(data: BidDetailEntity?) {
        data?.let { bidDetailEntity ->
            if (bidDetailEntity.previewUrls.isNullOrEmpty()) {
                return
            }
            // The dialog is built and registered with XPopup once, then reused through setNewData.
            if (bidBottomDialog == null) {
                bidBottomDialog = BidBottomDialog(this, bidDetailEntity, isFromDetail = true,
                    block1 = {
                        AliWxPayDialog.Builder(this).createBidPay(it)
                    }, block2 = {
                        disposeChangeBid(it)
                    }, block3 = {
                        appService?.shareClick(this, it.biaoshuId ?: "", 9, it.contentName ?: "")
                    })
                XPopup.Builder(getContext()).enableDrag(false).asCustom(
                    bidBottomDialog
                )
            } else {
                bidBottomDialog?.setNewData(bidDetailEntity)
            }
            // show() is called only when the dialog is not already showing.
            if (bidBottomDialog?.isShow == false) bidBottomDialog?.show()
        }
    }
}
