package com.eltarix.yfb.ui.search

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.h5.WebWithTitleActivity
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.ChannelEnumUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.module_me.ui.adapter.TenderDynamicAdapter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.SearchMsgFootView
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.X5WebView
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_tender_detail.*

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity :
    BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(),
    TenderDetailContract.View {

    private var tenderType = 0

    @JvmField
    @Autowired
    var purchaseId: String? = ""

    @JvmField
    @Autowired
    var informationType: String? = ""

    private var companyName: String? = null

    private var winBidCompanyName: String? = null

    private var isAttention = false

    private var isWinBidAttention = false

    private var bidAdapter: BaseQuickAdapter<BidEntity, BaseViewHolder>? = null

    private var attachAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * purchaseId 空为公告，非空为直招
     */

    /**
     * 跟进状态
     */
    private var followUp = false

    private var exportRecordStatus: DetailExportRecordStatus? = null
    private var dynamicConditionFootView: SearchMsgFootView? = null
    private var directFootView: SearchMsgFootView? = null

    private val adapter = TenderDynamicAdapter()
    // Incremented by both bid refresh buttons.
    private var bidRefreshFrequency = 0

    private var web_view: X5WebView? = null

    private val interWebListener: InterWebListener

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @JvmField
    var contentid: Long = 0L

    @JvmField
    var infoData: TenderDetails? = null

    /**
     * 注册页面各控件的点击事件
     */
    override fun initListener() {
        iv_feedback?.let {
            it.clickWithTrigger {
                // informationType "4" takes priority over purchaseId. A blank purchaseId is an
                // announcement, giving 2 for win-bid and 1 otherwise. A non-blank purchaseId is
                // direct recruitment and gives 3.
                val type = when {
                    "4" == informationType -> {
                        7
                    }
                    purchaseId.isNullOrBlank() -> {
                        if (infoData?.isWb() == true) 2 else 1
                    }
                    else -> {
                        3
                    }
                }
                // The feedback id is contentid for announcements, so an unset contentid is sent as
                // "0".
                appService?.showFeedbackPop(
                    this,
                    if (purchaseId.isNullOrBlank()) {
                        contentid.toString()
                    } else purchaseId, type
                )
            }
        }



        //点击：市场动态
        project_dynamics_iv?.let {
            it.clickWithTrigger {
                handleFollowUp(followUp, 2)
                //埋点
                BuryingPointUtil.save(if (followUp) 3000053402L else 3000053401L)
            }
        }

        //查看联系方式
        rl_see_contact?.let {
            it.clickWithTrigger {
                if (infoData?.isWb() == true) {
                    // "2" requests win-bid contacts and "1" the others. A null infoData sends a
                    // null id.
                    mPresenter?.getZbContact("2", infoData?.let { it1 ->
                        it1.contentid.toString()
                    }, true)

                } else {
                    mPresenter?.getZbContact("1", infoData?.let { it1 ->
                        it1.contentid.toString()
                    }, true)
                }
            }
        }

        no_contact_close_iv?.let {
            it.clickWithTrigger {
                no_contact_tips_layout?.let { it1 ->
                    it1.visibility = View.GONE
                }
            }
        }

        //点击：四个标题
        fourth_title_tv.clickWithTrigger {
            // Announcements save the stay and record the current follow state as "0" or "1".
            // Direct recruitment records a point only when not yet following.
            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
                BuryingPointUtil.save(3000003055L, if (followUp) "0" else "1")
            } else {
                if (!followUp)
                    BuryingPointUtil.save(3000053214L)
            }
            // Mode 1 is the title entry. The market-dynamics icon uses mode 2.
            handleFollowUp(followUp, 1)
        }
        //点击：点击下载附件
        download_attachment.clickWithTrigger {
            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
            }
            BuryingPointUtil.save(if (purchaseId.isNullOrBlank()) 3000003056L else 3000053210L)
            // First argument 0 is the attachment download and 1 is the PC version. The two codes
            // differ between announcement and direct recruitment.
            requestAccessoryPopup(
                0,
                if (purchaseId.isNullOrBlank()) "33" else "738",
                if (purchaseId.isNullOrBlank()) "34" else "739",
                null
            )
        }

        //点击：【查看PC版本】
        tv_download_attach?.clickWithTrigger {
            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
                BuryingPointUtil.save(3000051011L)
            } else {
                recordPoint(3000053202L)
            }
            // Same popup as the attachment download, using mode 1 and the PC-version codes.
            requestAccessoryPopup(
                1,
                if (purchaseId.isNullOrBlank()) "357" else "734",
                if (purchaseId.isNullOrBlank()) "356" else "735",
                null
            )
        }
        pc_look.clickWithTrigger {
            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
            }
            BuryingPointUtil.save(if (purchaseId.isNullOrBlank()) 3000003050L else 3000053212L)
            // A null record or any status other than 3 or 1 opens the PC-view popup. Status 3
            // opens the exported preview. Status 1 makes the tap record only the point above and
            // do nothing else.
            if (exportRecordStatus != null) {
                if (exportRecordStatus?.exportStatus == 3L) {
                    //文件已导出完成，直接打开预览
                    BuryingPointUtil.save(3000601214L)
                    // With status 3 but no preview URL, the tap records both points and navigates
                    // nowhere.
                    if (exportRecordStatus?.previewFileUrl != null) {
                        ARouter.getInstance()
                            .build("/module_appactivity/WebWithTitleActivity")
                            .withString("jumpUrl", exportRecordStatus?.previewFileUrl)
                            .withString("fileSize", exportRecordStatus?.fileSize ?: "")
                            .withBoolean("isShare", true)
                            .withInt("fileStyle", 1)
                            .withString("fileId", exportRecordStatus?.id)
                            .withInt("from", 1)
                            .navigation(this)
                    }
                } else if (exportRecordStatus?.exportStatus != 1L) {
                    requestPcLookPopup()
                }
            } else {
                requestPcLookPopup()
            }
        }

        cl_schedule.clickWithTrigger {
            if (purchaseId.isNullOrBlank()) {
                // Announcements record the message type as JSON. Direct recruitment uses a plain
                // point.
                BuryingPointUtil.save(3000003054L, "{\"msgType\":\"${infoData?.type}\"}")
            } else {
                BuryingPointUtil.save(3000053213L)
            }
            showNotePop()
        }

        val share = tender_details_title.findViewById<TextView>(com.sytenia.business.R.id.tv_share)
        share.clickWithTrigger {
            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
            }
            // The share point is recorded before the two guards below, so a tap counts even when
            // the share is abandoned.
            BuryingPointUtil.save(
                3000003059L,
                "{\"type\":\"${getTenderTypeName()}\",\"contentid\":\"${
                    if (getTenderType() == 3) {
                        purchaseId ?: ""
                    } else {
                        contentid.toString()
                    }
                }\"}"
            )

            // An empty title means the detail has not loaded yet, so sharing stops here.
            if (detail_title_tv?.text?.toString().isNullOrBlank()) return@clickWithTrigger

            // The share goes on only if purchaseId is non-blank or contentid is non-zero. With
            // neither id present there is nothing to share.
            if (!(!purchaseId.isNullOrBlank() || contentid != 0L)) return@clickWithTrigger
            appService?.shareClick(
                this, if (getTenderType() == 3) {
                    purchaseId ?: ""
                } else {
                    contentid.toString()
                }, getTenderType(), detail_title_tv?.text?.toString() ?: "", infoData?.shareUrl
            )
        }

        web_view?.x5WebChromeClient?.setWebListener(interWebListener)
        web_view?.x5WebViewClient?.setWebListener(interWebListener)
        dynamicConditionFootView?.setOnClickListener {
            // Reads the field once so the branch below uses a single value.
            val purchaseId = purchaseId
            // Tender type 3 keys the cache on purchaseId, other types on contentid. Only tags 1
            // and 2 record a point, but the page opens for any tag.
            if (getTenderType() == 3) {//直招
                CacheUtil.zhuanbiaoId = purchaseId
                when (dynamicConditionFootView?.tag) {
                    1 -> {
                        BuryingPointUtil.save(
                            3000070608L
                        )
                    }
                    2 -> {
                        BuryingPointUtil.save(
                            3000070810L
                        )
                    }
                }
            } else {
                CacheUtil.zhuanbiaoId = contentid.toString()
                when (dynamicConditionFootView?.tag) {
                    1 -> {
                        BuryingPointUtil.save(
                            3000070607L
                        )
                    }
                    2 -> {
                        BuryingPointUtil.save(
                            3000070811L
                        )
                    }
                }
            }
            // The tag is appended to the URL as text, so a null tag adds the literal "null".
            WebWithTitleActivity.launch(this, ConstantApi.subscribeUrl + dynamicConditionFootView?.tag)
        }
        directFootView?.setOnClickListener {
            WebWithTitleActivity.launch(this, ConstantApi.subscribeUrl)
        }
        findViewById<View>(R.id.cl_tender_detail_network_load_error).findViewById<BLTextView>(
            com.vector.update_app.R.id.btn_refresh
        )
            .setOnClickListener {
                // The error view's refresh button reloads the whole page through initData.
                initData()
            }
        /*企业详情跳转*/
        subscribe_tv.clickWithTrigger {
            // A followed company opens its detail page. Otherwise the tap adds a monitor and
            // records the subscribe point.
            if (isAttention()) {
                getCompanyName()?.let {
                    //跳转到详情
                    goToCompanyDetail(
                        it, 1, null, null, 0
                    )
                }
            } else {
                //添加订阅公司招标
                getCompanyName()?.let {
                    // true marks the tendering unit. The win-bid entry below passes false for the
                    // same call.
                    mPresenter?.addMonitor(
                        it, true
                    )
                }
                if (purchaseId.isNullOrBlank()) {
                    BuryingPointUtil.save(
                        3000051002L,
                        "{\"companyName\":\"${infoData?.zhaoBiaoUnit}\"}"
                    )
                } else {
                    recordPointWithJson(
                        3000053198,
                        "{\"companyName\":\"${infoData?.zhaoBiaoUnit}\"}"
                    )
                }

            }
            // The flag is read after the branch above, so it is the negation of whatever
            // isAttention() returns at that moment.
            if (infoData?.isWb() == true) {
                BuryingPointUtil.save(
                    3000108200L,
                    "{\"flag\":\"${!isAttention()}\",\"companyName\":\"${getCompanyName()}\"}"
                )
            }
        }

        business_layout?.let {
            it.clickWithTrigger {
                if (infoData != null) {
                    // isWb() == false excludes win-bid announcements from this point.
                    if (purchaseId.isNullOrBlank() && infoData?.isWb() == false) {
                        BuryingPointUtil.save(
                            3000051032L,
                            "{\"companyName\":\"${infoData?.zhaoBiaoUnitBusinessInfo?.companyInfoTianyan?.name}\",\"sesame\":\"${!infoData?.zhaoBiaoUnitBusinessInfo?.epLabelVO?.labelList.isNullOrEmpty()}\"}"
                        )
                    }
                    getCompanyName()?.let {
                        goToCompanyDetail(
                            it,
                            if (purchaseId.isNullOrBlank()) {//招标信息点击
                                if (infoData?.isWb() == true) 2 else 3
                            } else {//直招信息点击
                                11
                            },
                            null, null, 0
                        )
                    }
                    if (purchaseId.isNullOrBlank()) {
                        //公告详情
                        if (infoData?.isWb() == true) {//点击中标信息企业查询的入口
                            //公告详情中标进入企业详情的
                            BuryingPointUtil.save(
                                3000051240L,
                                "{\"sesame\":\"${!infoData?.zhongBiaoUnitBusinessInfo?.epLabelVO?.labelList.isNullOrEmpty()}\",\"companyName\":\"${infoData?.zhongBiaoUnitBusinessInfo?.companyInfoTianyan?.name}\"}"
                            )
                            // Only the win-bid path saves the stay record here.
                            saveStayInLocal()
                        } else {
                            //公告详情招标进入企业详情的
                            BuryingPointUtil.save(3000054000L)
                        }
                    } else {
                        recordPoint(
                            3000053197L
                        )
                    }
                }
            }
        }

        //更多经营范围
        tv_more_label.clickWithTrigger {
            // Delegating means this tap records the same points as business_layout and opens the
            // same page.
            business_layout.performClick()
        }

        //中标单位企业信息
        win_bid_business_layout.clickWithTrigger {
            getWinBidCompanyName()?.let {
                goToCompanyDetail(
                    it, 1, null, null, 0
                )
            }
            if (infoData?.isWb() == true) {
                BuryingPointUtil.save(
                    3000051242L
                )
            }
        }
        win_bid_subscribe_tv?.let {
            it.clickWithTrigger {
                // This mirrors the issuer subscribe button, but monitors the winning unit.
                if (isWinBidAttention()) {
                    getWinBidCompanyName()?.let {
                        goToCompanyDetail(
                            it, 1, null, null, 0
                        )
                    }
                } else {
                    getWinBidCompanyName()?.let {
                        mPresenter?.addMonitor(
                            it, false
                        )
                    }
                }
                // The point is recorded on every tap, whether the page opened or a monitor was
                // added.
                BuryingPointUtil.save(
                    3000108201L,
                    "{\"flag\":\"${!isWinBidAttention()}\",\"companyName\":\"${getWinBidCompanyName()}\"}"
                )
            }
        }

        // Item taps only record a point here.
        attachAdapter?.setOnItemClickListener { _, _, _ ->
            if (purchaseId.isNullOrBlank()) {
                BuryingPointUtil.save(3000003056L)
            } else {
                recordPoint(3000053210L)
            }
        }

        iv_bid_refresh.clickWithTrigger {
            BuryingPointUtil.save(3000108233L)
            // The counter is incremented before the list is rebuilt, so getBidEntityShowList sees
            // the new count.
            bidRefreshFrequency++
            bidAdapter?.setNewData(getBidEntityShowList())
            // When both recommend sections are visible, the exposure point is recorded twice for
            // one tap.
            if (cl_bid_recommend.visibility == View.VISIBLE) {
                exposureBidListPoint()
            }
            if (cl_bid_recommend1.visibility == View.VISIBLE) {
                exposureBidListPoint()
            }
        }
        iv_bid_refresh1.clickWithTrigger {
            // Delegating keeps the point, the counter and the exposure logic in one place.
            iv_bid_refresh.performClick()
        }

        iv_bid_book_more.clickWithTrigger {
            // Authorised users go to company detail with an empty name and skip the purchase page
            // entirely.
            if (UserInfoManager.getInstance().isBidPdtAuth) {
                goToCompanyDetail(
                    "", if (purchaseId.isNullOrBlank()) {//招标信息点击
                        if (infoData?.isWb() == true) 2 else 3
                    } else 11, null, null, 0
                )
                if (purchaseId.isNullOrBlank()) {
                    BuryingPointUtil.save(3000108230L)
                } else {
                    recordPoint(3000112201)
                }
                return@clickWithTrigger
            }
            WebWithTitleActivity.launch(
                this,
                ConstantApi.BID_PURCHASE_PDT_URL
            )
            if (purchaseId.isNullOrBlank()) {
                BuryingPointUtil.save(3000102220L)
            } else {
                recordPoint(3000112200)
            }
        }

        entry_url_tv?.let {
            it.clickWithTrigger {
                // A contentid of 0 means no source is known, so the tap does nothing. Mode 1 opens
                // the source and mode 2 copies it.
                if (contentid != 0L) {
                    mPresenter?.getSourceUrl(contentid.toString(), 1)
                    BuryingPointUtil.save(3000102227L)
                }
            }
        }
        copy_url_tv?.let {
            it.clickWithTrigger {
                // Same guard as the entry link. Only the request mode and the point differ.
                if (contentid != 0L) {
                    mPresenter?.getSourceUrl(contentid.toString(), 2)
                    BuryingPointUtil.save(3000102228L)
                }
            }
        }

        cl_bid_template?.let {
            it.clickWithTrigger {
                // Official-auth users open the template list. Everyone else is sent to the
                // purchase page. Both record the same point.
                if (UserInfoManager.getInstance().isBidOfficialAuth) {
                    ARouter.getInstance()
                        .build(ARouterPath.Activity.ACTIVITY_KEY_BID_TEMPLATEL).navigation()
                } else ARouter.getInstance()
                    .build(ARouterPath.Activity.ACTIVITY_KEY_BID_PURCHASE_ACCOUNTS)
                    .navigation()
                BuryingPointUtil.save(3000102221L)
            }
        }

        risk_assessment?.let {
            it.clickWithTrigger {
                if (!TextUtils.isEmpty(purchaseId)) {
                    BuryingPointUtil.save(3000112200, "{\"contentId\":\"$purchaseId\"}")
                } else {
                    BuryingPointUtil.save(
                        3000054100,
                        "{\"contentId\":\"${infoData?.contentid}\"}"
                    )
                }
                // Nothing opens while infoData is null. The two code pairs are 355/378 for win-bid
                // and 350/373 for other announcements, and 732/733 for direct recruitment.
                infoData?.let { data ->
                    goToCompanyDetail(
                        data.zhaoBiaoUnit,
                        if (purchaseId.isNullOrBlank()) {//招标信息点击
                            if (data.isWb()) 2 else 3
                        } else 11,
                        if (purchaseId.isNullOrBlank()) {
                            if (data.isWb()) "355" else "350"
                        } else "732",
                        if (purchaseId.isNullOrBlank()) {
                            if (data.isWb()) "378" else "373"
                        } else "733",
                        1
                    )
                }
            }
        }

        tv_trigger_path?.let {
            it.clickWithTrigger {
                BuryingPointUtil.save(3000102253)
                mPresenter?.getTriggerPathShowType()
            }
        }
        cl_history_tender?.let {
            it.clickWithTrigger {
                BuryingPointUtil.save(
                    if (purchaseId.isNullOrBlank()) {
                        3000102249
                    } else {
                        3000112205
                    },
                    "{\"state\":\"${tv_history_tender.isSelected}\"}"
                )
                // The selected state of the label means history exists. Without it the tap only
                // shows a toast.
                if (tv_history_tender.isSelected) {
                    goToHistoryTenderOrBid(0)
                } else showToast(this, "暂无历史招标信息")
            }
        }
        cl_history_bid?.let {
            it.clickWithTrigger {
                BuryingPointUtil.save(
                    if (purchaseId.isNullOrBlank()) {
                        3000102250
                    } else {
                        3000112206
                    },
                    "{\"state\":\"${tv_history_bid.isSelected}\"}"
                )
                // Same rule as history tenders, with index 1 selecting bids.
                if (tv_history_bid.isSelected) {
                    goToHistoryTenderOrBid(1)
                } else showToast(this, "暂无历史中标信息")
            }
        }
        cl_history_cooperation_unit?.let {
            it.clickWithTrigger {
                BuryingPointUtil.save(
                    if (purchaseId.isNullOrBlank()) {
                        3000102251
                    } else {
                        3000112207
                    },
                    "{\"state\":\"${tv_history_cooperation_unit.isSelected}\"}"
                )
                // Same rule. The company name comes from the tendering unit's business info.
                if (tv_history_cooperation_unit.isSelected) {
                    ARouter.getInstance().build("/module_appactivity/HistoryCooperationUnitActivity")
                        .withString("companyName", infoData?.zhaoBiaoUnitBusinessInfo?.companyInfoTianyan?.name)
                        .navigation()
                } else showToast(this, "暂无历史合作单位")
            }
        }
        tv_enterprise_atlas?.let {
            it.clickWithTrigger {
                BuryingPointUtil.save(
                    if (purchaseId.isNullOrBlank()) {
                        3000102252
                    } else {
                        3000112208
                    }
                )
                // Built as a query string and appended to ENTERPRISE_ATLAS, with the tendering
                // unit as companyName.
                val enterpriseAtlas =
                    "openid=${SPUtils.getInstance().getOpenId()}" +
                            "&memberType=3" +
                            "&appVersion=${VersionUtil.getVersionName(this)}" +
                            "&channel=${ChannelEnumUtil.getChannel()}"
                ARouter.getInstance().build("/module_appactivity/WebWithTitleActivity")
                    .withString(
                        "jumpUrl",
                        "${ConstantApi.ENTERPRISE_ATLAS}$enterpriseAtlas&companyName=${infoData?.zhaoBiaoUnit}"
                    ).withString("pageTitle", "企业图谱").navigation(this)
            }
        }
        tv_bid_ghostwrite?.let {
            it.clickWithTrigger {
                if (purchaseId.isNullOrBlank()) {
                    //公告详情
                    if (infoData?.isWb() == false) BuryingPointUtil.save(3000102225)
                } else {
                    BuryingPointUtil.save(3000112203)
                }
                // The applet path carries the openid and a fixed entryType. The last argument is
                // left empty.
                JumpWXAppletUtil.jumpWXApple(
                    this,
                    "pages/appShowCode/appShowCode?openid=${UserInfoManager.getInstance().openid}&entryType=BIAOSHU_WRITE&valueName={\"entryType\":\"标书\"}",
                    ""
                )
            }
        }

        // Each tool item needs at least four pointConfig entries. [0] and [1] are the
        // direct-recruit points, with and without business auth. [3] and [2] are the announcement
        // points, with and without auth.
        stickAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TenderToolEntity
            if (item.isBusinessAuth) {
                goToCompanyDetail(
                    "", if (purchaseId.isNullOrBlank()) {//招标信息点击
                        if (infoData?.isWb() == true) 2 else 3
                    } else 11, null, null, 0
                )
                if (purchaseId.isNullOrBlank()) {
                    BuryingPointUtil.save(item.pointConfig[3])
                } else {
                    recordPoint(item.pointConfig[0])
                }
            } else {
                WebWithTitleActivity.launch(
                    this,
                    item.url,
                    item.title
                )
                if (purchaseId.isNullOrBlank()) {
                    BuryingPointUtil.save(item.pointConfig[2])
                } else {
                    recordPoint(item.pointConfig[1])
                }
            }
        }

        ll_competitor_forecast_unit.clickWithTrigger {
            requestCompetitorList()
        }
        ll_competitor_look_more.clickWithTrigger {
            goToCompetitorForecastList(1)
        }

    }

}
