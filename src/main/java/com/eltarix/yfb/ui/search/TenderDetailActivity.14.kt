package com.eltarix.yfb.ui.search

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.DetailCompetitorForecast
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.module_me.ui.adapter.TenderDynamicAdapter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.ycbjie.webviewlib.view.X5WebView
import org.jetbrains.anko.textColorResource
import kotlin.jvm.JvmField

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(), TenderDetailContract.View {
    @JvmField
    @Autowired
    var purchaseId: String ?= ""

    @JvmField
    @Autowired
    var informationType: String   ?= ""

    private val adapter = TenderDynamicAdapter()

    var contentid: Long = 0

    var infoData: TenderDetails? = null

    private var attachAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    private var companyCompetitionData: DetailCompetitorForecast? = null
    private var web_view: X5WebView? = null

    private var isAttention = false
    private var isWinBidAttention = false
    private var isRequestBiaoshuList = false
    private var isShowAllAttach = false
    private var isShowAttachmentPreview  = false


    // 根据详情数据填充页面
    @SuppressLint("SetTextI18n")
    override fun tenderDetailsData(data: TenderDetails?) {
        // A null data skips this whole block, but the code after it still runs. It then works on
        // whatever infoData a previous call left behind. Inside this block, contentid resolves to
        // the data's own property. After the block, it is the activity's field.
        data?.apply {


            updatePageNetWork(1)
            hideLoadingV()

            setNoticeType(noticeTypes)

            presenter?.requestPcIcon()

            presenter?.getNoteNumber(
                contentid.toString(),
                purchaseId,
                ifRedNote = ifRedNote
            )

            // 线索分配
            getClueAssignManager().initClueAssign(
                findViewById<TextView>(R.id.tv_thread_assign),
                str = null,
                contentId = contentid.toString(),
                projectType = if (isWb) 3 else if (rawid == 1L) 4 else 1,
                remark = "",
                thirdPurchaseId = purchaseId ?: "",
                externalBidNumber = ""
            )


            // The entry URL group and the "not gained" text are mutually exclusive. Exactly one of
            // them shows, depending on whether sourceUrl is empty.
            findViewById<Group>(R.id.group_entry_url).visibility = if (TextUtils.isEmpty(sourceUrl)) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_entry_url_not_gain).visibility = if (TextUtils.isEmpty(sourceUrl)) View.VISIBLE else View.GONE

            // Assigned before the burying-point payload below and the code after this block, both
            // of which read infoData rather than the receiver.
            infoData = this
            findViewById<BLTextView>(R.id.first_win_bid_tv)?.visibility = if (isFirstZhaobiao) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.small_enterprise_iv)?.visibility = if (showBiddingEnterprise) View.VISIBLE else View.GONE

            // 设置页面id
            setPageId()

            // 非中标详情且非采购公告时请求竞争对手预测
            if (isWb || contentid == 0L || !purchaseId.isNullOrBlank()) {
                companyCompetitionData = null
                findViewById<LinearLayout>(R.id.ll_competitor_forecast).visibility = View.GONE
            } else {
                findViewById<BLConstraintLayout>(R.id.notice_layout)?.visibility = View.VISIBLE
                companyCompetitionData = null
                presenter?.getCompanyCompetition(contentid)
            }
            // The empty branch skips the request. Non-win-bid pages always request the related
            // list. Win-bid pages only request it when type is "中标" and isRequestBiaoshuList is
            // false. The bid container is shown only for non-win-bid pages.
            if (isWb && !(type == "中标" && !isRequestBiaoshuList)) {
            } else {
                if (!isWb) {
                    findViewById<ConstraintLayout>(R.id.bid_container)?.visibility = View.VISIBLE
                }
                presenter?.getRelatedListForZb(contentid.toString())
            }



            //  附件预览
            this@TenderDetailActivity.isShowAttachmentPreview = attachmentUrl.isNullOrBlank().not()

            // An attachment preview takes priority over the inline content. The web view gets
            // inner padding and a fixed 300dp height.
            if (this@TenderDetailActivity.isShowAttachmentPreview) {
                resetContentBlockView()
                web_view?.setPadding(resources.getDimension(R.dimen.dp_14).toInt(), resources.getDimension(R.dimen.dp_10).toInt(), resources.getDimension(R.dimen.dp_14).toInt(), resources.getDimension(R.dimen.dp_10).toInt())
                web_view?.layoutParams?.height = resources.getDimension(R.dimen.dp_300).toInt()

                web_view?.loadUrl(attachmentUrl)
            } else {
                // The padding is reset because the same web view may have been padded by an
                // earlier attachment preview.
                web_view?.setPadding(0,0,0,0)

                // The content block overlay only applies to blocked content that has no purchaseId
                // and whose informationType is not "4".
                val addContentBlockView = contentBlocked && (purchaseId.isNullOrBlank() && informationType != "4")

                if (content.isNullOrBlank().not()) {
                    registerHandler(content, addContentBlockView)
                } else {

                    // 没有内容时更新界面
                    resetContentBlockView()
                }
            }

            //设置公司
            if (!TextUtils.isEmpty(zhaoBiaoUnit)) {
                if (!purchaseId.isNullOrBlank()) {
                    saveBuryingPoint(purpose = 3000053196L)
                }

                setCompanyName(zhaoBiaoUnit)

                if (isWb) {
                    //设置公司类型标签
                    View.inflate(getContext(), R.layout.item_company_table, null).apply {
                        findViewById<TextView>(R.id.company_blue_table).text = companyType
                    }
                }

                //  查看招标单位详情
                findViewById<ConstraintLayout>(R.id.tender_unit).clickWithTrigger {
                    // All three arguments use the same precedence: a non-blank purchaseId wins
                    // over isWb, and isWb wins over the default.
                    goToCompanyDetail(zhaoBiaoUnit,
                            when {
                                purchaseId.isNullOrBlank().not() -> {
                                    11
                                }
                                isWb -> {
                                    2
                                }
                                else -> {
                                    3
                            }
                        },
                            when {
                                purchaseId.isNullOrBlank().not() -> {
                                    "732"
                                }
                                isWb -> {
                                    "355"
                                }
                                else -> {
                                    "350"
                            }
                        },
                            when {
                                purchaseId.isNullOrBlank().not() -> {
                                    "733"
                                }
                                isWb -> {
                                    "378"
                                }
                                else -> {
                                    "373"
                            }
                        },
                            0)
                }
            }

            // 判断是否是中标 设置中标
            if (isWb) {
                setTenderType(2)
                findViewById<Group>(R.id.zhaobiao_group).visibility = View.GONE
                findViewById<Group>(R.id.zhongbiao_group).visibility = View.VISIBLE
                findViewById<BLTextView>(R.id.price_time_tv)?.visibility = if (!TextUtils.isEmpty(amountUnit)) View.VISIBLE else View.GONE
                findViewById<BLTextView>(R.id.price_time_tv)?.text = amountUnit
                val bidUnit = zhaoBiaoUnitBusinessInfo
                val winBidUnit = zhongBiaoUnitBusinessInfo
                // Without tender-unit info, the win-bid card's top margin is zeroed so it moves up
                // into the gap. The params are reassigned so the new margin takes effect.
                if (zhaoBiaoUnitBusinessInfo == null) {
                    findViewById<BLConstraintLayout>(R.id.business_layout).visibility = View.GONE
                    val winBidLayoutParams = findViewById<BLConstraintLayout>(R.id.win_bid_business_layout).layoutParams as? ConstraintLayout.LayoutParams
                    winBidLayoutParams?.topMargin = 0
                    findViewById<BLConstraintLayout>(R.id.win_bid_business_layout).layoutParams = winBidLayoutParams
                } else {
                    setAttention(bidUnit.ifSub)
                    setMonitorByState(isAttention())

                    findViewById<BLConstraintLayout>(R.id.business_layout).visibility = View.VISIBLE
                    fillBusinessInfo(bidUnit, isWb = true, isTender = true)
                }

                // Each unit card is filled only when its business info exists. The attention state
                // is set before the monitor state is derived from it.
                if (zhongBiaoUnitBusinessInfo == null) {
                    findViewById<BLConstraintLayout>(R.id.win_bid_business_layout).visibility = View.GONE
                } else {
                    setWinBidAttention(winBidUnit.ifSub)
                    setWinBidMonitorByState(isWinBidAttention())
                    findViewById<BLConstraintLayout>(R.id.win_bid_business_layout).visibility = View.VISIBLE
                    fillBusinessInfo(winBidUnit, isWb = true, isTender = false)
                }
            } // 采购公告
            else if (!purchaseId.isNullOrBlank()) {
                setTenderType(3)
            }
            else if (informationType == "4") {
                setTenderType(4)
            } else {
                setTenderType(1)
            }
            // This branch re-hides the win-bid card and group explicitly, so nothing left from an
            // earlier win-bid load stays visible.
            if (isWb.not()) {
                findViewById<LinearLayout>(R.id.ll_history_msg).visibility = if (TextUtils.isEmpty(zhaoBiaoUnit)) View.GONE else View.VISIBLE
                findViewById<LinearLayout>(R.id.cl_synthesize_analyse).visibility = if (TextUtils.isEmpty(zhaoBiaoUnit)) View.GONE else View.VISIBLE

                findViewById<TextView>(R.id.risk_assessment)?.visibility = View.VISIBLE
                findViewById<Group>(R.id.zhaobiao_group).visibility = View.VISIBLE
                findViewById<Group>(R.id.zhongbiao_group).visibility = View.GONE
                findViewById<BLConstraintLayout>(R.id.win_bid_business_layout).visibility = View.GONE
                // The trigger path is hidden only for informationType "4".
                findViewById<TextView>(R.id.tv_trigger_path).visibility = if ("4" == informationType) View.GONE else View.VISIBLE
                val bidUnit = zhaoBiaoUnitBusinessInfo
                if (zhaoBiaoUnitBusinessInfo == null) {
                    findViewById<BLConstraintLayout>(R.id.business_layout).visibility = View.GONE
                } else {
                    findViewById<BLConstraintLayout>(R.id.business_layout).visibility = View.VISIBLE
                    fillBusinessInfo(bidUnit, isWb = false, isTender = true)
                }
                showRiskAssess(companyRiskAccess)
                disposeThreeService()
            }

            // 工商信息展示埋点
            if (purchaseId.isNullOrBlank() && findViewById<BLConstraintLayout>(R.id.business_layout).visibility == View.VISIBLE) {
               // The payload is built as a JSON string by hand. A null contentid is written as the
               // text "null".
               BuryingPointUtil.save(purpose = if (isWb) 3000051239L else 3000003526L, insert = "{\"contentId\":\"${infoData?.contentid}\",\"isAttention\":\"${isAttention()}\"}")
           }

            if (purchaseId.isNullOrBlank() && isWb && findViewById<BLConstraintLayout>(R.id.win_bid_business_layout).visibility == View.VISIBLE) {
                BuryingPointUtil.save(purpose = 3000051241L)
            }


            // A zero contentid is treated as the daily free quota being used up. Accounts created
            // after the 1571673600000 epoch-millisecond threshold are told one item. Older
            // accounts, or no user info, are told two.
            if (contentid.toInt() == 0) {
                val count = if (UserInfoManager.getInstance().userInfo != null) {
                    if (UserInfoManager.getInstance().userInfo.createTime > 1571673600000L) "一" else "两"
                } else {
                    "两"
                }
                showToast(this@TenderDetailActivity, "您今日的${count}条免费权限已用完")
            }

            //采购需求
            if (!purchaseContent.isNullOrBlank()) {
                addLookAllPurchasePurposeView()
            }

            findViewById<ConstraintLayout>(R.id.cl_schedule)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.detail_title_tv)?.text = Html.fromHtml(title)
            //唯一订阅标志
            findViewById<ImageView>(R.id.iv_sole).visibility = if (rawid == 1L) View.VISIBLE else View.GONE

            findViewById<TextView>(R.id.detail_title_tv)?.text = Html.fromHtml(title)
            findViewById<BLTextView>(R.id.tender_winBid_tv)?.text = type
            findViewById<BLTextView>(R.id.winning_bid_tv)?.text = noticeSegmentName
            findViewById<TextView>(R.id.area_tv)?.text = area
            findViewById<TextView>(R.id.winning_area_tv)?.text = area
            findViewById<TextView>(R.id.time_tv)?.text = uptime
            findViewById<TextView>(R.id.winning_time_tv)?.text = uptime

            //附件说明处理
            if (hasAttachment) {
                findViewById<BLConstraintLayout>(R.id.cl_attach)?.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.attach_list)?.visibility = View.VISIBLE
                findViewById<BLTextView>(R.id.download_attachment)?.visibility = View.VISIBLE
                if (!purchaseId.isNullOrBlank()) {
                    saveBuryingPoint(purpose = 3000053209L)

                }
                disposeAttBottomHint()
                if (purchaseId.isNullOrBlank()) {
                    saveStayInLocal()
                }
                if (purchaseId.isNullOrBlank()) {
                    BuryingPointUtil.save(purpose = 3000003518L)
                }

                // Drops the footer from an earlier fill, so that repeated detail loads don't stack
                // toggle footers.
                attachAdapter?.removeAllFooterView()
                if (attachmentInfoList != null) {
                    // Above five attachments, only the first five are listed, with a toggle
                    // footer. For example, 8 attachments show 5; "查看更多" shows all 8, and "收起" goes
                    // back to 5. Exactly five shows all of them with no footer.
                    if (attachmentInfoList.size > 5) {
                        attachAdapter?.setNewData(attachmentInfoList.subList(0, 5)) //添加5个附件

                        //查看更多按钮
                        val llContainer = LinearLayout(this@TenderDetailActivity)
                        llContainer.orientation = LinearLayout.VERTICAL

                        val vLine = View(this@TenderDetailActivity).apply {
                            id = View.generateViewId()
                            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.dp_0_5).toInt()).also {
                                it.topMargin = resources.getDimension(R.dimen.dp_6).toInt()
                            }
                            setBackgroundColor(ContextCompat.getColor(this@TenderDetailActivity,R.color.color_E9E9E9))
                            this.layoutParams = layoutParams
                        }
                        val contentView = TextView(this@TenderDetailActivity).apply {
                            text = "查看更多"
                            textSize = 12F
                            textColorResource = R.color.color_4C4C4C

                            gravity = Gravity.CENTER
                            setPadding(0, resources.getDimension(R.dimen.dp_12).toInt(), 0,0)
                            compoundDrawablePadding = resources.getDimension(R.dimen.dp_4).toInt()
                            setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.arrow_down_grey_icon_12,0)
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).also {
                                it.gravity = Gravity.CENTER
                            }

                        }
                        llContainer.addView(vLine)
                        llContainer.addView(contentView)

                        //添加FootView
                        attachAdapter?.addFooterView(llContainer)

                        llContainer.clickWithTrigger {
                            // isShowAllAttach lives on the activity, so the toggle state is shared
                            // by every footer built from it.
                            if (!isShowAllAttach) {
                                isShowAllAttach = true
                                attachAdapter?.setNewData(attachmentInfoList)
                                contentView.text = "收起"
                                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up_grey_icon_12, 0)
                            } else {
                                isShowAllAttach = false
                                attachAdapter?.setNewData(attachmentInfoList.subList(0, 5))
                                contentView.text = "查看更多"
                                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_grey_icon_12, 0)
                            }
                        }
                    } else {
                        attachAdapter?.setNewData(attachmentInfoList) //添加所有附件
                    }

                }
            }

            updateCollectIcon(saved)
        }
        // This runs even for null data, in which case eightSec receives a null isWb.
        if (purchaseId.isNullOrBlank()) {
            eightSec(data?.isWb)
        }
        // The purchase-purpose list is shown only for purchase pages whose projectPurchaseList is
        // non-empty.
        if (!purchaseId.isNullOrBlank()) {
            infoData?.projectPurchaseList?.also {
                if (it.isNotEmpty()) {
                    findViewById<ConstraintLayout>(R.id.direct_business_layout).visibility = View.VISIBLE
                    initPurchasePurposeList(it)
                }
            }

        }
        // The title check uses infoData, so after a null data it requests with the previous
        // record's title.
        infoData?.title?.also {
            presenter?.projectTendering(contentid, it)
        }

        // Thread assignment is visible only for accountType 1. It is hidden when there is no user
        // info at all.
        UserInfoManager.getInstance().userInfo?.also {
            if (it.accountType == 1) {
                findViewById<TextView>(R.id.tv_thread_assign).setVisibility(View.VISIBLE)
            } else {
                findViewById<TextView>(R.id.tv_thread_assign).setVisibility(View.GONE)
            }
        } ?: let {
            findViewById<TextView>(R.id.tv_thread_assign).setVisibility(View.GONE)
        }
    }

}
