package com.eltarix.yfb.ui.search

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.DetailCompetitorForecast
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.SmallData
import com.eltarix.common_base.base.base_kotlin.SourceUrlEntity
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.interceptor.HistoryTenderBidInterceptorImp
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.common_base.weight.CommonVipUpgradePopView
import com.eltarix.module_me.ui.adapter.TenderDynamicAdapter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.getVipExpiredBgForSourceUrl
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import kotlin.jvm.JvmField

@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(), TenderDetailContract.View {

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @JvmField
    @Autowired(name = "/business/service/BusinessService")
    var businessService: BusinessService? = null

    var infoData: TenderDetails? = null
    var contentid = 0L

    private val adapter = TenderDynamicAdapter()
    private var directAdapter: BaseQuickAdapter<SmallData, BaseViewHolder>? = null
    private var attachAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    private var bidAdapter: BaseQuickAdapter<BidEntity, BaseViewHolder>? = null
    var isAttention = false
    private var companyCompetitionData: DetailCompetitorForecast? = null

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. The result is ignored.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private fun goToCompanyDetail(zhaoBiaoUnit: String?, pointType: Int, memberContractor: String?, noMemberContractor: String?, jumpPage: Int) {
        // With no BusinessService nothing happens at all, not even the member check.
        businessService?.run {
            // jumpPage 1 goes through the risk-assessment check to
            // CompanyRiskAccessDetailActivity. Any other value goes through the member-upgrade
            // check to the company detail route with zhaoBiaoUnit.
            if (jumpPage == 1) {
                checkBidRiskAssessment(this@TenderDetailActivity,appService,
                    contentid.toString(),
                    memberContractor,
                    noMemberContractor,
                    1, pointType,
                    callback = {
                        val intent = Intent(this@TenderDetailActivity, CompanyRiskAccessDetailActivity::class.java)
                        intent.putExtra("companyName", companyName)
                        intent.putExtra("isAttention", isAttention)
                        startActivityLauncher.launch(intent)
                    })
            } else {
                showUpgradeMember(this@TenderDetailActivity,appService,
                    contentid.toString(),
                    memberContractor,
                    noMemberContractor,
                    1, pointType,
                    callback = {
                        ARouter.getInstance().build("/module_appactivity/CompanyDetailActivity")
                            .withString("companyName", zhaoBiaoUnit)
                            .withInt("pointType", pointType)
                            .navigation()
                    }
                )
            }
        }
    }

    /**
     * 前往竞争对手预测列表
     * @param type 0:跳转竞争对手预测详情列表 其他:跳转竞争对手预测列表
     */
    private fun goToCompetitorForecastList(type: Int) {
        // Without forecast data the click does nothing, and no tracking event is saved.
        companyCompetitionData?.run {
            BuryingPointUtil.save(3000102254L)
            // Anything but true counts as not a member and shows the forecast popup.
            if (hasVip == true) {
                if (type == 0) {
                    ARouter.getInstance().build("/module_appactivity/CompetitorForecastDetailListActivity")
                        .withInt("detailType", 1)
                        .withString("companyName", infoData?.zhaoBiaoUnit)
                        .withString("cooperateCompanyName", companyName)
                        .withString("cooperateType", cooperateType)
                        .withString("contentId", infoData?.contentid?.toString())
                        .navigation()
                } else {
                    ARouter.getInstance().build("/module_appactivity/CompetitorForecastListActivity")
                        .withString("companyName", infoData?.zhaoBiaoUnit)
                        .withString("contentId", infoData?.contentid?.toString())
                        .navigation()
                }
            } else {
                showCompetitorForecastPop()
            }
        }
    }

    /**
     * 跳转历史中标 历史投标
     */
    private fun goToHistoryTenderOrBid(type: Int){
        ARouter.getInstance().build("/module_appactivity/HistoryWinTheBidActivity")
            .withString("companyName",infoData?.zhaoBiaoUnitBusinessInfo?.companyInfoTianyan?.name)
            .withInt("type", type)
            .withBoolean("interrupt",true)
            .navigation(this, HistoryTenderBidInterceptorImp(this, type, ""))
    }

    private fun handleNoticeLogic(entity: SourceUrlEntity?, type: Int) {
        entity?.run {
            // isEmpty treats both null and "" as a missing source URL.
            if (TextUtils.isEmpty(sourceUrl)) {
                //无源网址，提示
                showToast(this@TenderDetailActivity, "当前公告暂未获取源网址")
            } else {
                when(showType) {
                    //直接跳转
                    0 -> {
                        // Only type 1 (open in the web view) and type 2 (copy) act. Other values
                        // do nothing.
                        when (type) {
                            1 -> {
                                ARouter.getInstance().build("/module_appactivity/WebWithTitleActivity")
                                    .withString("jumpUrl", sourceUrl)
                                    .navigation(this@TenderDetailActivity)
                            }
                            2 -> {
                                //复制网址
                                setClipboard(this@TenderDetailActivity, sourceUrl)
                                ToastUtil.getInstance().toast("复制成功，去浏览器中粘贴")
                            }
                        }
                    }
                    //请求公告弹窗
                    1 -> {
                        requestNoticePopup()
                    }
                    //黄金会员升级铂金
                    2 -> {
                        val noticePopView = CommonVipUpgradePopView(this@TenderDetailActivity, 0,
                            R.drawable.source_url_gold_upper_platinum_bg,
                            R.dimen.dp_276, btnText = "进入会员专场 开通权限")
                        XPopup.Builder(this@TenderDetailActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(noticePopView)
                            .show()
                        // The exposure event is saved only if the popup reports itself as shown
                        // right after show().
                        if (noticePopView.isShow()) {
                            BuryingPointUtil.save(3000108302L)
                        }
                        noticePopView.setClickListener(clickActionButton = {
                            goToVipCenter(v = true, payType = "isSourceUrl")
                            BuryingPointUtil.save(3000108204L)
                        }, closeButtonAction = {
                            BuryingPointUtil.save(3000108205L)
                        })
                    }
                    //铂金会员升级钻石
                    3 -> {
                        val noticePopView = CommonVipUpgradePopView(this@TenderDetailActivity, 2,
                            if (ceilingCount == 5) R.drawable.source_url_platinum_upper_diamond_5_bg
                            else R.drawable.source_url_platinum_upper_diamond_bg,
                            R.dimen.dp_276, btnText = "进入会员专场 开通权限")
                        XPopup.Builder(this@TenderDetailActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(noticePopView)
                            .show()
                        if (noticePopView.isShow()) {
                            BuryingPointUtil.save(3000108303L)
                        }
                        noticePopView.setClickListener(clickActionButton = {
                            BuryingPointUtil.save(3000108206L)
                            goToVipCenter(v = true, payType = "isSourceUrl", equityType = PayEquityType.SOURCE_URL_LIMIT.name)
                        }, closeButtonAction = {
                            BuryingPointUtil.save(3000108207L)
                        })
                    }
                    //钻石会员已达上限
                    4 -> {
                        val noticePopView = CommonVipUpgradePopView(this@TenderDetailActivity, 2,
                            R.drawable.source_url_diamond_attain_bg, R.dimen.dp_226, btnText = "知道啦")
                        XPopup.Builder(this@TenderDetailActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(noticePopView)
                            .show()
                        if (noticePopView.isShow()) {
                            BuryingPointUtil.save(3000108304L)
                        }
                        // The button has no action; only closing is tracked.
                        noticePopView.setClickListener(clickActionButton = {
                        }, closeButtonAction = {
                            BuryingPointUtil.save(3000108208L)
                        })
                    }
                    //限次弹窗
                    5 -> {
                        // Nothing is shown when businessService has not been injected.
                        businessService?.sourceLimitedWindow(this@TenderDetailActivity, ceilingCount)
                    }
                    99 -> {
                        //过期弹窗
                        val mGoVipCenterContent = getVipExpiredCopyWriter(expiredDays, expiredVipLevel)
                        val mIconResourceId = getVipExpiredBgForSourceUrl(expiredVipLevel)

                        // expiredVipLevel 2 selects one colour set, and every other level selects
                        // the other.
                        val tipsTextColor =
                            if (expiredVipLevel == 2) R.color.color_FDEAD7 else R.color.white
                        val btnStartTextColor  =
                            if (expiredVipLevel == 2) R.color.color_483CD5 else R.color.color_CC8664
                        val btnEndTextColor =
                            if (expiredVipLevel == 2) R.color.color_5547FB else R.color.color_F8A77E
                        val btnTextColor =
                            if (expiredVipLevel == 2) R.color.color_251F7B else R.color.color_9C4C25
                        val closeTextColor =
                            if (expiredVipLevel == 2) R.color.color_2B2590 else R.color.color_B7582B
                        val goVipCenterPop = CommonPopView(this@TenderDetailActivity,
                            mIconResourceId,
                            null,
                            4,
                            R.dimen.dp_20,
                            R.dimen.dp_230,
                            btnContent = "进入会员专场 开通权限",
                            desc = mGoVipCenterContent,
                            desTextSize = R.dimen.dp_88,
                            tipsTextColor = tipsTextColor,
                            desGravity = 16,
                            desLineSpacing = 1.0f,
                            btnContentTextColor = btnTextColor,
                            closeBtnTextColor = closeTextColor,
                            btnTbg = btnEndTextColor,
                            btnStBG = btnStartTextColor,
                        )
                        XPopup.Builder(this@TenderDetailActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(goVipCenterPop)
                            .show()
                        // Unlike the upgrade popups, this exposure event is saved without checking
                        // isShow().
                        BuryingPointUtil.save(3000102311L)
                        goVipCenterPop.setClickListener(clickActionButton = {
                            BuryingPointUtil.save(3000102230L)
                            goToVipCenter(v = true, payType = "isSourceUrl", expiredType = 1)
                        }, closeButtonAction = {
                            BuryingPointUtil.save(3000102231L)
                        })
                    }
                    else -> {
                        //非会员
                        ToastUtil.getInstance().toast("当前用户非会员，不可使用该功能")
                    }
                }
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initAdapter() {
        directAdapter = object : BaseQuickAdapter<SmallData, BaseViewHolder>(R.layout.item_direct_link) {
            override fun convert(helper: BaseViewHolder, item: SmallData) {
                helper.setText(R.id.tv_direct_link_title, item.smallTitle)
                when(item.smallJumpWay) {
                    1 -> { //新网址
                        helper.setImageResource(R.id.iv_direct_link_flag, R.mipmap.ic_new_net_addr)
                        helper.setGone(R.id.tv_direct_link_none, true)
                    }
                    2 -> { //唱标
                        helper.setImageResource(R.id.iv_direct_link_flag, R.mipmap.ic_recording_videos)
                        helper.setGone(R.id.tv_direct_link_none, true)
                    }
                    else -> { //无
                        helper.setGone(R.id.iv_direct_link_flag, true)
                        helper.setGone(R.id.tv_direct_link_none, false)
                        // The flag icon is hidden and also disabled, and the "none" label is shown
                        // in its place.
                        helper.setEnabled(R.id.iv_direct_link_flag, false)
                    }
                }
            }
        }

        // Read once when the adapters are built, so later width changes do not affect the
        // truncation.
        val screenWidth = ScreenUtils.getScreenWidth(this)
        attachAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tender_detail_attach) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: String?) {
                item?.run {
                    val textView = helper.getView<TextView>(R.id.tv_attach)
                    //用于计算阈值
                    val totalPaddingX = textView.paddingStart + textView.paddingEnd
                    // The 10dp horizontal margin outside the TextView is subtracted along with its
                    // padding.
                    val totalMarginX = DensityUtil.dp2px(10f)
                    val lineMaxNumber = getLineMaxNumber(
                        this,
                        textView.textSize,
                        (screenWidth - totalPaddingX - totalMarginX).toFloat()
                    )

                    // Truncation runs only when the name is longer than what getLineMaxNumber says
                    // fits in the screen width minus the padding and the 10dp margin. Shorter
                    // names are shown as they are.
                    if (lineMaxNumber < item.length) {
                        try {
                            //处理超出屏幕显示不全问题
                            val lastIndex = lastIndexOf(".")
                            if (lastIndex != -1) {
                                val suffix = this.substring(lastIndex, this.length)
                                val bodyStr = this.substring(0, lastIndex)

                                // Example with lineMaxNumber 20 and suffix ".pdf": a 30-character
                                // body keeps its first 20 - 4 - 1 = 15 characters. With "..." and
                                // the suffix, the result is 15 + 3 + 4 = 22 characters.
                                if (bodyStr.length > lineMaxNumber) {
                                    //文件名主体大于可以显示范围
                                    val text = bodyStr.substring(0, lineMaxNumber - suffix.length - 1)
                                    helper.setText(R.id.tv_attach, "$text...$suffix")
                                } else {
                                    //文件名主体正常
                                    val text = bodyStr.substring(0, lineMaxNumber -
                                        (bodyStr.length - lineMaxNumber + suffix.length + 3 + 1))
                                    helper.setText(R.id.tv_attach, "$text...$suffix")
                                }
                            } else {
                                helper.setText(R.id.tv_attach, this)
                            }
                        } catch (e: Exception) {
                            helper.setText(R.id.tv_attach, this)
                        }
                    } else {
                        helper.setText(R.id.tv_attach, this)
                    }
                }
            }
        }

        bidAdapter = object : BaseQuickAdapter<BidEntity, BaseViewHolder>(R.layout.item_bid_list) {
            override fun convert(helper: BaseViewHolder, item: BidEntity) {
                item.apply {
                    helper.apply {
                        setText(R.id.tv_winprice, umbrella_bidAmount)
                        setText(R.id.tv_bidorg, bidderName)
                        setText(R.id.tv_bidprice, bidAmount)
                        setText(R.id.tv_zzorg, agentName)
                        setText(R.id.tv_winner, umbrella_winBidder)
                        setText(R.id.tv_ztb_title, retrievalTitle)
                        setText(R.id.tv_ztb_zhaobiao_no, bidenumber)
                        setText(R.id.tv_ztb_iszjaffect, comment)
                        // This replaces the bid amount set above. Status 2 shows 弃标 and every
                        // other status shows 流标. When status is not 1, the else branch below
                        // replaces it again with 未知.
                        setText(R.id.tv_bidprice, if (status == 2L) "弃标"  else  "流标")
                        setText(R.id.tv_ztb_url, sourceUrl)

                        // Status 1 shows llayout_ck and hides llayout_yd. Any other status does
                        // the reverse.
                        if ((status == 1L)) {
                            setGone(R.id.llayout_ck, false)
                            setGone(R.id.llayout_yd, true)
                        } else {
                            setText(R.id.tv_bidprice, "未知")
                            setGone(R.id.llayout_yd, false)
                            setGone(R.id.llayout_ck, true)
                        }
                    }
                }
            }
        }
        // This must run after the adapters are assigned. The listeners are attached through ?., so
        // they would be skipped silently otherwise.
        initAdapterListener()
    }

    private fun initAdapterListener() {
        directAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter !=null && adapter.data[position] != null) {
                val itemData = adapter.data[position] as SmallData
                goFileOrLinkJumpMethod(itemData)
            }
        }

        bidAdapter?.setOnItemClickListener { adapter, view, position ->
            when(view?.id){
                //历史中标品牌
                R.id.btn_check -> {
                    when((adapter?.data as MutableList<BidEntity>)[position]?.frommgzc) {
                        // Sources 13, 16 and 17 add unitType true to the same history route. All
                        // other values, null included, leave it out.
                        13L, 16L, 17L -> {
                            ARouter.getInstance().build("/module_appactivity/HistoryWinTheBidActivity")
                                .withString("companyName",(adapter?.data as MutableList<BidEntity>)[position]?.bidderName)
                                .withInt("type", 0)
                                .withBoolean("interrupt",false)
                                .withBoolean("unitType",true)
                                .navigation(this)
                        }
                        else -> {
                            ARouter.getInstance().build("/module_appactivity/HistoryWinTheBidActivity")
                                .withString("companyName",(adapter?.data as MutableList<BidEntity>)[position]?.bidderName)
                                .withInt("type", 0)
                                .withBoolean("interrupt",false)
                                .navigation(this)
                        }
                    }
                }
                //历史中标代理机构
                R.id.btn_lishi_zb_agency -> {
                    ARouter.getInstance().build("/module_appactivity/HistoryWinTheBidActivity")
                        .withString("companyName",(adapter?.data as MutableList<BidEntity>)[position]?.agentName)
                        .withInt("type", 1)
                        .withBoolean("interrupt",false)
                        .navigation(this)
                }
                //历史中标人
                R.id.btn_lishi_imm_winner -> {
                    // isEmpty also catches a null winner name.
                    if (TextUtils.isEmpty((adapter?.data as MutableList<BidEntity>)[position]?.umbrella_winBidder)) {
                        ToastUtil.getInstance().toast("暂无中标人")
                    } else {
                        ARouter.getInstance().build("/module_appactivity/HistoryWinTheBidActivity")
                            .withString("companyName",(adapter?.data as MutableList<BidEntity>)[position]?.umbrella_winBidder)
                            .withInt("type", 0)
                            .withBoolean("interrupt",false)
                            .navigation(this)
                    }
                }
                //复制网址
                R.id.tv_ztb_url -> {
                    // The copied text is htmlUrl, not the sourceUrl displayed in tv_ztb_url.
                    if (!TextUtils.isEmpty((adapter?.data as MutableList<BidEntity>)[position]?.htmlUrl)) {
                        setClipboard(this, (adapter?.data as MutableList<BidEntity>)[position]?.htmlUrl)
                        ToastUtil.getInstance().toast("复制成功，去浏览器中粘贴")
                    } else {
                        ToastUtil.getInstance().toast("暂无申报机构网址")
                    }

                }
                //复制被举报人网址
                R.id.tv_ztb_bid_url -> {
                    if (!TextUtils.isEmpty((adapter?.data as MutableList<BidEntity>)[position]?.bidhtmlUrl)) {
                        setClipboard(this, (adapter?.data as MutableList<BidEntity>)[position]?.bidhtmlUrl)
                        ToastUtil.getInstance().toast("复制链接成功")
                    } else {
                        ToastUtil.getInstance().toast("暂无被举报人网址")
                    }

                }
            }
        }
    }

}
