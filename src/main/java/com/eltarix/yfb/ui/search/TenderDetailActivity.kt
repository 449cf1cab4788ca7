package com.eltarix.yfb.ui.search

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresPermission
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.adapter.BannerAdapter
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.ChatCreateGroup
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.CompanyRiskAccess
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.DemandInfo
import com.eltarix.common_base.base.base_kotlin.DetailCompetitorForecast
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.DetailTopStick
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.base.base_kotlin.EpLabelVO
import com.eltarix.common_base.base.base_kotlin.ExportCheckResponse
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.PcIcon
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.RecommendMarket
import com.eltarix.common_base.base.base_kotlin.SearchSmallData
import com.eltarix.common_base.base.base_kotlin.SendAccesorry
import com.eltarix.common_base.base.base_kotlin.SmallData
import com.eltarix.common_base.base.base_kotlin.SourceUrlEntity
import com.eltarix.common_base.base.base_kotlin.TenderBusinessInfo
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.base.base_kotlin.TriggerPathShowType
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.interceptor.HistoryTenderBidInterceptorImp
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.ChannelEnumUtil
import com.eltarix.common_base.util.ClueAssignManager
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.common_base.weight.CommonVipUpgradePopView
import com.eltarix.common_base.weight.CompanyMonitorRecommendPopupHelper
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.common_base.weight.YcX5CacheWebViewClient
import com.eltarix.common_base.weight.ZbVipPopView
import com.eltarix.module_me.ui.adapter.TenderDynamicAdapter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.getVipExpiredBgForSourceUrl
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.bean.NewBannerBean
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.kotlin_mvp.TenderDetailPresenter
import com.eltarix.yfb.ui.dialog.ReachPathMemberDialog
import com.eltarix.yfb.ui.search.adapter.DetailTopStickAdapter
import com.eltarix.yfb.weight.BottomArrowConstraintLayout
import com.eltarix.yfb.weight.ContactsNewDialog
import com.eltarix.yfb.weight.DynamicProjectEmptyView
import com.eltarix.yfb.weight.NoteAddPop
import com.eltarix.yfb.weight.NoteDetailPop
import com.eltarix.yfb.weight.PurchasePurposeBottomWindow
import com.eltarix.yfb.weight.SearchMsgFootView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.ExposureScrollview
import com.eltarix.yfb.weight.shadow.v2.ShadowLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.sytenia.business.dialog.AliWxPayDialog
import com.sytenia.business.dialog.NewShareDialog
import com.sytenia.business.weight.CollectSuccPop
import com.tencent.smtt.sdk.WebView
import com.yanzhenjie.permission.AndPermission
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.X5WebView
import com.ycbjie.webviewlib.widget.WebProgress
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.DrawableIndicator
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_tender_detail.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.textColorResource


//项目详情
/**
 * 招标详情
 * 招投标-详情页
 * ARouter opens this screen by this path, so callers using the string break if it changes.
 */
@Suppress("NAME_SHADOWING")
@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity : BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(), TenderDetailContract.View {
    /**
     * The name is a service path, so this field gets a service instance rather than an intent
     * extra.
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired
    @JvmField
    var itemType = 0

    @JvmField
    @Autowired
    var zhongBiao: Boolean = false

    @Autowired
    @JvmField
    var freeView: String? = null

    @JvmField
    @Autowired
    var isScrollRecommendView: Boolean = false

    @Autowired
    @JvmField
    var isBrandPayLog = false

    @Autowired
    @JvmField
    var provinceId: String? = ""

    @Autowired
    @JvmField
    var purchaseId: String? = ""

    @Autowired
    @JvmField
    var searchWord: String = ""

    @Autowired
    @JvmField
    var directSearchKeyword: String = ""

    @Autowired
    @JvmField
    var searchKey: String = ""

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
    var diffPath: String = ""

    @Autowired
    @JvmField
    var winBidFrom = -1

    @Autowired
    @JvmField
    var pageType: Int? = 2
    var areaId: String? = null
    var contentid: Long = 0
    var infoData: TenderDetails? = null
    private var attentionWindow: CommonConfirmPopView? = null
    private var isAttention = false //是否关注该项目
    private var isColloct = false //是否 收藏
    private var isWinBidAttention = false //是否 关注
    private var noticeType: String? = null
    private var winBidCompanyName: String? = null
    private var companyName: String? = null
    private var contactInfo: ContactInfo? = null
    private var companyCompetitionData: DetailCompetitorForecast? = null
    private var exportRecordStatus: DetailExportRecordStatus? = null
    private var imageList: ArrayList<String> = java.util.ArrayList()
    private var typeList: ArrayList<Int> = java.util.ArrayList()
    private var jumpUrlList: ArrayList<String> = java.util.ArrayList()
    private var isShowAll = false
    private val adapter: TenderDynamicAdapter = TenderDynamicAdapter()
    private var bidAdapter: BaseQuickAdapter<BidEntity, BaseViewHolder>? = null
    private var attachAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    private  var isShowAllAttach = false
    private var isShowAttachmentPreview = false
    private val url = "file:///android_asset/www/tender_detail_index.html"
    private val stickAdapter by lazy { DetailTopStickAdapter() }

    @JvmField
    @Autowired(name = "/business/service/BusinessService")
    var businessService: BusinessService? = null
    private var mViewPager: BannerViewPager<NewBannerBean>? = null
    private var bannerList: List<NewBannerBean>? = emptyList()
    private var intArray: IntArray  = intArrayOf(10, 11)

    private val bidEntityList:MutableList<BidEntity> = mutableListOf()
    private val bidEntityShowNum = 3
    private var bidBottomDialog: BidBottomDialog? = null
    private var bidRefreshFrequency = 0

    private var isShowAllForDynamicCondition = false
    private val projectDynamicConditionData: MutableList<MsgBeanDto> = ArrayList()
    private var currentDynamicConditionPosition = -1
    private var dynamicConditionFootView: SearchMsgFootView? = null
    private val stickData:ArrayList<DetailTopStick> = ArrayList()
    private var isClickTopStick  = false

    /**
     * Converted to pixels once, when the activity instance is created.
     */
    private val contentBlockHeight = DensityUtil.dp2px(246f)
    private val contentBlockMaskHeight = DensityUtil.dp2px(58f)
    private var shouldBlockContent = false
    private var contentBlockImageView: ImageView? = null
    private var contentGradientMaskView: View? = null
    private var webContentContainer: FrameLayout? = null
    private var web_view: X5WebView? = null
    private var tenderType = 1
    @JvmField
    @Autowired
    var position = 0

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null
    /**
     * Built on first access, so the manager is not created until it is needed.
     */
    private val clueAssignManager by lazy { ClueAssignManager(this) }

    private var job: Job? = null
    private var eightSecJob: Job? = null
    private var isFromInformation = false

    private var accessoryJob : Job ? = null

    @Autowired
    @JvmField
    var searchType = 0
    private var directFootView: SearchMsgFootView? = null
    private var directBusinessTitle: String? = null
    private var directAdapter: BaseQuickAdapter<SmallData, BaseViewHolder>? = null
    private var directData: List<SmallData>? = null
    private var isRequestBiaoshuList:Boolean = false
    private var listAdapter: SearchListAdapter? = null
    private var emptyView: DynamicProjectEmptyView? = null
    private var phoneText: TextView? = null
    private var emailText: TextView? = null
    private var purchasePurposeWebPopup: PurchasePurposeBottomWindow? = null
    private var followUp = false
    private var hasShownCompanyRecommend = false
    private var noteNumber = 0
    private var scrolling = false

    /**
     * registerForActivityResult must be called before the activity reaches STARTED. A property
     * initializer runs at construction, which meets that rule.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A missing isAttention extra is read as false and shows the tender as not
                // subscribed.
                result.data?.let {
                    setMonitorByState(it.getBooleanExtra("isAttention", false))
                }
            }
        }

    /**
     * Stays 1 until the single cache-clearing reload in showErrorView has been used, then becomes
     * 2.
     */
    var count = 1

    private val interWebListener: InterWebListener = object : InterWebListener {
        override fun hindProgressBar() {
            findViewById<WebProgress>(R.id.progress)?.hide()
            hideLoadingV()
        }

        override fun showErrorView(type: Int) {
            // Reload once with a cleared cache before giving up
            if (type != 1001 && type != 1002 && count == 1) {
                // The counter goes up before the reload, so an error raised by the reload itself
                // does not start another retry. Error types 1001 and 1002 never trigger the retry.
                count++
                try {
                    WebViewCacheDelegate.getInstance().clearCache()
                    web_view?.reLoadView()
                } catch (e: Exception) {
                }
            }
        }

        override fun startProgress(newProgress: Int) {
            findViewById<WebProgress>(R.id.progress)?.setWebProgress(newProgress)
        }

        override fun showTitle(title: String) {
        }
    }

    private var mobanid = ""

    /** The base class keeps its presenter private; this screen and its helper classes call it here. */
    val mPresenter: TenderDetailContract.Presenter?
        get() = presenter

    /** Whether the signed-in user currently holds a membership. */
    private fun isMember(): Boolean = UserInfoManager.getInstance().isMember

    // The pieces of this screen record tracking points under these names; each one saves the
    // point id with its optional JSON value through BuryingPointUtil.
    private fun saveBuryingPoint(purpose: Long, value: String? = "") = BuryingPointUtil.save(purpose, value)
    private fun recordPoint(type: Long) = BuryingPointUtil.save(type)
    private fun recordPointWithJson(type: Long, json: String?) = BuryingPointUtil.save(type, json)
    private fun buryPoint(type: Long, value: String? = "") = BuryingPointUtil.save(type, value)
    private fun savePoint(type: Long) = BuryingPointUtil.save(type)
    private fun savePointWithWords(type: Long, words: String?) = BuryingPointUtil.save(type, words)

    /** Opens an H5 page, with an optional title, in the web page screen by its route. */
    private fun openWebPage(url: String?, title: String? = null) {
        val postcard = ARouter.getInstance().build("/module_appactivity/WebWithTitleActivity").withString("jumpUrl", url)
        title?.let { postcard.withString("pageTitle", it) }
        postcard.navigation(this)
    }

    /**
     * Checks the user's attachment rights, then previews or sends the attachment, or shows the
     * matching member popup. partPayPath is the pay path for members who must upgrade, payPath the
     * one for non-members.
     */
    private fun requestAccessoryPopup(type: Int, partPayPath: String, payPath: String, fileTitleMd5: String?) {
        businessService?.checkAttDetail(
            this,
            TenderDetailAccessoryPopupCallback(fileTitleMd5, this, type, if (isMember()) partPayPath else payPath),
            {}
        )
    }

    /** Opens the pay page; a buy-package request passes its rights key and the non-member pay path. */
    fun goMemberPay(isBuyPackage: Boolean, rightsKey: String, noMemberPayPath: String?, ptype: String) {
        appService?.goToPay(
            areaId, "", if (isBuyPackage) rightsKey else null, searchWord, contentid.toString(),
            searchType, position, anchor = noMemberPayPath, appreciation = ptype
        )
    }

    /** Opens the member purchase page; source tells the pay page which button sent the user. */
    fun handleVipAction(showDetails: Boolean, source: String) {
        appService?.goToPay(
            areaId, if (showDetails) "1" else "", null, searchWord, contentid.toString(),
            searchType, position, anchor = source
        )
    }

    /** Opens the member purchase page for a limited feature; equityType names the right asked for. */
    private fun goToVipCenter(v: Boolean, payType: String, equityType: String? = null, expiredType: Int? = null) {
        appService?.goToPay(
            areaId, if (v) "1" else "", equityType, searchWord, contentid.toString(),
            searchType, position, buyOrUp = expiredType, anchor = payType
        )
    }

    /** Calling or saving a contact needs a membership, so a non-member is sent to the pay page. */
    private fun openVIPToCallOrSavePhone(contentId: Int?) {
        appService?.goToPay(
            areaId, "", null, searchWord, (contentId?.toLong() ?: contentid).toString(),
            searchType, position, anchor = "10"
        )
    }

    private fun addLookAllPurchasePurposeView() {
        resetContentBlockView()
        // The container is emptied first, so calling this again does not stack a second web view
        // or a second button.
        findViewById<LinearLayout>(R.id.ll_web)?.removeAllViews()
        (web_view?.parent as? ViewGroup)?.removeView(web_view)
        findViewById<LinearLayout>(R.id.ll_web)?.addView(web_view)
        val buyPurposeContainer = LinearLayout(this)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(40f))
        layoutParams.marginStart = DensityUtil.dp2px(14f)
        layoutParams.marginEnd = DensityUtil.dp2px(14f)
        layoutParams.bottomMargin = DensityUtil.dp2px(20f)
        layoutParams.gravity = Gravity.CENTER
        buyPurposeContainer.gravity = Gravity.CENTER
        findViewById<LinearLayout>(R.id.ll_web)?.addView(buyPurposeContainer, layoutParams)
        buyPurposeContainer.backgroundDrawable = DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(this, R.color.color_F5F8FF)).setCornersRadius(DensityUtil.dp2px(20f).toFloat()).build()
        val childLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val lookAllPurpose = TextView(this)
        lookAllPurpose.text = "查看完整公告内容"
        lookAllPurpose.gravity = Gravity.CENTER
        lookAllPurpose.textColorResource = R.color.blue
        lookAllPurpose.textSize = 14f
        lookAllPurpose.compoundDrawablePadding = DensityUtil.dp2px(4f)
        lookAllPurpose.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_blue_14, 0)
        // With no infoData the window is not shown, but the click point is still saved.
        buyPurposeContainer.clickWithTrigger {
            infoData?.let { showPurchasePurposeWindow(it) }
            saveBuryingPoint(3000053199)
        }
        buyPurposeContainer.addView(lookAllPurpose, childLayoutParams)
    }

    private fun applyContentBlockView() {
        // Blocking applies only while the content should be blocked and no attachment preview is
        // showing; any other state resets the block view.
        if (shouldBlockContent && !isShowAttachmentPreview) {
            resetWebContentViews()
            findViewById<LinearLayout>(R.id.ll_web)?.apply {
                // The container, the web content frame and the web view are all capped to the same
                // 246dp height, so none of them shows more than the others.
                layoutParams?.height = contentBlockHeight
                requestLayout()
            }
            webContentContainer?.apply {
                layoutParams?.height = contentBlockHeight
                requestLayout()
            }
            // The listener reads shouldBlockContent at event time, so once the flag is cleared,
            // moves pass through again even though the listener stays attached.
            web_view?.apply {
                layoutParams?.height = contentBlockHeight
                requestLayout()
                isVerticalScrollBarEnabled = false
                // Swallow move events so the blocked content cannot be scrolled
                setOnTouchListener { _, event -> shouldBlockContent && event.action == MotionEvent.ACTION_MOVE }
            }
            contentBlockImageView?.setImageResource(getContentBlockImageRes())
            contentGradientMaskView?.visibility = View.VISIBLE
            contentBlockImageView?.visibility = View.VISIBLE
            // A point is saved every time the block is applied, not once per page.
            BuryingPointUtil.save(3000202300, getContentBlockedPointValue())
        } else resetContentBlockView()
    }

    private fun callPhoneOrOpenVip(isCallPhone: Int, contact: String, contentId: Int?) {
        // Only 0 and 1 are handled; any other value does nothing.
        when (isCallPhone) {
            0 -> openVIPToCallOrSavePhone(contentId)
            1 -> {
                // This point is saved only when purchaseId is null or blank and isWb is exactly
                // false; a null isWb does not count.
                if (purchaseId.isNullOrBlank() && infoData?.isWb == false) BuryingPointUtil.save(3000051074)
                AndPermission.with(this).runtime().permission("android.permission.CALL_PHONE").onGranted { permission ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    // Drop the 86 country code prefix
                    if (contact.startsWith("86")) intent.data = Uri.parse("tel:" + contact.substring(2).trim { it <= ' ' })
                    else intent.data = Uri.parse("tel:$contact")
                    startActivity( intent)
                }.onDenied { permission ->
                    Toast.makeText(BaseApplication.getInstance(), "请打开打电话权限", Toast.LENGTH_LONG).show()
                }.start();
            }
        }
    }

    /**
     * Looks through the decor view's direct children for one whose resource entry name is
     * "navigationBarBackground". This returns false when the context is not an Activity, when
     * decorViews is null, or when any lookup throws.
     */
    private fun checkDeviceHasNavigationBar(contextWeakReference: Context?, decorViews: ViewGroup?): Boolean {
        try {
            contextWeakReference?.let { context ->
                if (context is Activity && decorViews != null) {
                    var i = 0
                    val childCount = decorViews.childCount
                    while (i < childCount) {
                        if (decorViews.getChildAt(i) != null) {
                            val id = decorViews.getChildAt(i).id
                            // Views without an id are skipped because they have no resource entry
                            // name to look up.
                            if (id != View.NO_ID) {
                                val resourceEntryName = context.resources.getResourceEntryName(decorViews.getChildAt(i).id)
                                if (TextUtils.equals(resourceEntryName, "navigationBarBackground")) {
                                    return true
                                }
                            }
                        }
                        i++
                    }
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    private fun disposeAttBottomHint() {
        // Posting defers the refresh to the view's message queue, so it runs after the current
        // layout pass instead of during it.
        findViewById<BLTextView>(R.id.download_attachment).post {
            disposeAttBottomHint(this)
        }
    }

    private fun exposureBidListPoint() {
        val bidEntityShowList = this.bidEntityShowList
        if (bidEntityShowList.isNotEmpty()) {
            for (bidEntity in bidEntityShowList) {
                // Saves one exposure event per shown bid, with the bid id in the JSON payload.
                BuryingPointUtil.save(3000108311L, "{\"productId\":\"${bidEntity.id}\"}")
            }
        }
    }

    private fun disposeThreeService() {
        infoData?.let { infoData ->
            if (findViewById<LinearLayout>(R.id.ll_history_msg).isVisible) {
                // Counts above 999 are shown as "999+". The number and its label are marked
                // selected only when the count is positive.
                findViewById<TextView>(R.id.tv_history_tender_num).text = if (infoData.companyHistoryInviteNum > 999) "999+" else infoData.companyHistoryInviteNum.toString()
                findViewById<TextView>(R.id.tv_history_tender_num).isSelected = infoData.companyHistoryInviteNum > 0
                findViewById<TextView>(R.id.tv_history_tender).isSelected = infoData.companyHistoryInviteNum > 0
                findViewById<TextView>(R.id.tv_history_bid_num).text = if (infoData.companyHistoryWinNum > 999) "999+" else infoData.companyHistoryWinNum.toString()
                findViewById<TextView>(R.id.tv_history_bid_num).isSelected = infoData.companyHistoryWinNum > 0
                findViewById<TextView>(R.id.tv_history_bid).isSelected = infoData.companyHistoryWinNum > 0
                findViewById<TextView>(R.id.tv_history_cooperation_unit_num).text = if (infoData.companyCooperateNum > 999) "999+" else infoData.companyCooperateNum.toString()
                findViewById<TextView>(R.id.tv_history_cooperation_unit_num).isSelected = infoData.companyCooperateNum > 0
                findViewById<TextView>(R.id.tv_history_cooperation_unit).isSelected = infoData.companyCooperateNum > 0
            }

        }
    }

    private fun disposeAutoCreateNoteHint(number: Int) {
        // Posting waits until cl_schedule has been laid out, so getGlobalVisibleRect returns real
        // bounds. The arrow X is the anchor's centre less the hint's start margin: left 100 and
        // right 300 with a margin of 16 gives 184.
        findViewById<ConstraintLayout>(R.id.cl_schedule).post {
            val rect = Rect()
            findViewById<ConstraintLayout>(R.id.cl_schedule).getGlobalVisibleRect(rect)
            findViewById<BottomArrowConstraintLayout>(R.id.bcl_auto_create_note_hint)?.run {
                setArrowForX(rect.left + (rect.right - rect.left) / 2f - marginStart)
            }
            findViewById<BottomArrowConstraintLayout>(R.id.bcl_auto_create_note_hint)?.isVisible = true
            findViewById<TextView>(R.id.text_auto_create_note).text = "已为您自动添加${number}条笔记提醒，点击查看"
            // Message 2 is sent after 3000 ms; the other hints use messages 1 and 3.
            MyHandler(this).sendEmptyMessageDelayed(2, 3000)
        }
    }

    private fun exposure() {
        val layoutManager = findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv)?.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        val stringBuilder = StringBuilder()
        // Only rows in the visible range whose view has an on-screen rect are counted. Rows
        // without an id (contentid 0 or a blank id) are skipped.
        for (i in first..end) {
            if (findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv)[i].getGlobalVisibleRect(Rect())) {
                // A blank purchaseId reads ids from directAdapter; otherwise they come from
                // listAdapter.
                if (purchaseId.isNullOrBlank()) {
                    if (directAdapter?.getItem(i)?.contentid == 0) continue
                    stringBuilder.append("${directAdapter?.getItem(i)?.contentid},")
                } else {
                    if (listAdapter?.getItem(i)?.id.isNullOrBlank()) continue
                    stringBuilder.append("${listAdapter?.getItem(i)?.id},")
                }

                if (listAdapter?.getItem(i)?.ifContactLabel == true) {
                    BuryingPointUtil.save(3000055067L, "详情")
                }
            }
        }
        LogUtils.e("contentIds:" + GsonBuilder().create().toJson(PointValue(stringBuilder.toString())))
        // Each collected id ends with a comma, and that trailing comma is sent as is. Nothing is
        // recorded when no id was collected.
        if (stringBuilder.toString().isNotEmpty()) {
            saveStayInLocal()
            val map = HashMap<String, Any>()
            map["contentId"] = stringBuilder.toString();
            map["currContentId"] = infoData?.contentid?.toString() ?: ""
            map["businessTitle"] = directBusinessTitle ?: ""
            BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, map)
        }
    }

    private fun dynamicAdapterItemClick(item: MsgBeanDto) {
        // Users with a nonzero dengji or enterPriseType open the detail directly. Everyone else
        // gets the VIP popup, and only its btn_ok leads to payment with this page's search
        // context.
        if (UserInfoManager.getInstance().dengji() != 0 || UserInfoManager.getInstance().enterPriseType() != 0) {
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity").withString("contentid", item.contentid.toString()).withString("areaId", item.areaId).withString("provinceId", item.provinceId)
                .withBoolean("interrupt", true).navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
        } else {
            val custom = ZbVipPopView(this, "项目动态")
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(custom).show()
            custom.doClickResponse {
                if (it.id == R.id.btn_ok) {
                    appService?.goToPay(item.areaId, "14", PayEquityType.ZB.name, searchWord, contentid.toString(), searchType, position, 2, 1)
                }
            }

        }
    }

    private fun eightSec(isWb: Boolean?) {
        // GlobalScope is not tied to this activity's lifecycle; eightSecJob is the only handle
        // kept to this coroutine.
        eightSecJob = GlobalScope.launch {
            sendDelayedBury(isWb)
        }
    }

    private fun disposeChangeBid(biaoshuId: String?) {
        biaoshuId?.apply {
            // Switch to the bid after the current one, wrapping around to the first
            var index = 0
            // The loop does not stop at a match, so a duplicated id resolves to its last position.
            // An id that is not found leaves index at 0, which selects the first bid.
            bidEntityList.forEachIndexed { i, data ->
                if (this == data.id) {
                    index = i + 1
                }
            }
            // Wraps past the end. With three bids and the current one at position 2, index becomes
            // 3 and then 0.
            if (index >= bidEntityList.size) {
                index = 0
            }
            bidEntityList[index]?.id?.let {
                presenter?.getBidDetail(it)
            }
        }
    }

    private fun disposeAttBottomHint(this1: TenderDetailActivity) {
        val rect = Rect()
        this1.findViewById<BLTextView>(R.id.download_attachment).getGlobalVisibleRect(rect)
        this1.findViewById<BottomArrowConstraintLayout>(R.id.bcl_att_download_hint)?.run {
            setArrowForX(rect.left.plus((rect.right.minus(rect.left)).div(2f))
                .minus(marginStart))
        }
        this1.findViewById<BottomArrowConstraintLayout>(R.id.bcl_att_download_hint)?.isVisible = true
        // The handler is created only while the activity is not finishing.
        if (!this1.isFinishing) {
            MyHandler(this1).sendEmptyMessageDelayed(1, 3000)
        }
    }

    /**
     * Returns false when the text has no layout yet or no lines; otherwise it is true only if the
     * first line is ellipsized.
     */
    private fun doesTextViewHaveEllipsis(tvDesc: TextView): Boolean {
        tvDesc.layout?.run {
            if (lineCount > 0) {
                val lastCharLayoutPos = getLineStart(0)
                val lastCharShownPos = getLineEnd(0)
                val originalText = tvDesc.text.subSequence(lastCharLayoutPos, lastCharShownPos).toString()
                if (getEllipsisCount(0) > 0) {
                    return true
                }
            }
        }
        return false
    }

    private fun disposeExportFileHit() {
        findViewById<LinearLayout>(R.id.pc_look).post {
            BuryingPointUtil.save(3000601307L)
            val rect = Rect()
            findViewById<LinearLayout>(R.id.pc_look).getGlobalVisibleRect(rect)
            findViewById<BottomArrowConstraintLayout>(R.id.bcl_export_success_hint)?.run {
                setArrowForX(rect.left.plus((rect.right.minus(rect.left)).div(2f)).minus(marginStart))
            }
            findViewById<BottomArrowConstraintLayout>(R.id.bcl_export_success_hint)?.isVisible = true
            MyHandler(this).sendEmptyMessageDelayed(3, 3000)
        }
    }

    private fun disposeDynamicConditionData(tempIndex: Int, data: MutableList<MsgBeanDto>): MutableList<MsgBeanDto> {
        // Returns at most three items around tempIndex. With five items, tempIndex 0 gives items
        // 0–2, tempIndex 2 gives items 1–3, tempIndex 4 gives items 2–4, and -1 gives the first
        // three. The result is a subList view over data, not a copy.
        return if (data.size > 3) {
            if (tempIndex > -1) {
                when (tempIndex) {
                    0 -> data.subList(0, 3)
                    data.size - 1 -> data.subList(data.size - 3, data.size)
                    else -> {
                        data.subList(tempIndex - 1, tempIndex + 2)

                    }
                }
            } else {
                data.subList(0, 3)
            }
        } else {
            return data
        }
    }


    /**
     * 曝光 延时2秒  in TenderDetailActivity
     */
    private fun exposurePoint() {
        // The coroutine runs in GlobalScope, so it is not tied to this activity. It is kept in
        // job, and cancelling it during the 2 s delay ends it with a CancellationException that
        // the catch swallows, so exposure() is never called.
        job = GlobalScope.launch {
            try {
                delay(2000)
                exposure()
            } catch (ex: Exception) {
                // 曝光失败时忽略
            }
        }
    }

    /**
     * 处理 信息业主方模块 UI in TenderDetailActivity
     */
    private fun fillBusinessInfo(zhaoBiaoUnitBusinessInfo: TenderBusinessInfo, isWb: Boolean, isTender: Boolean) {
        if (isTender == true) {
            findViewById<ImageView>(R.id.business_head_iv)?.let {
                viewSetWidthAndHeight(it, 40f, 40f)
                it.setImageResource(R.mipmap.tender_business_icon)
            }
        } else {
            findViewById<ImageView>(R.id.win_bid_business_head_iv)?.let {
                it.setImageResource(R.mipmap.win_bid_business_icon)
            }
        }
        if (isWb == true) {
            findViewById<ImageView>(R.id.business_head_iv)?.let {
                viewSetWidthAndHeight(it, 40f, 40f)
                it.setImageResource(R.mipmap.tender_business_icon)
            }
        } else {
            findViewById<ImageView>(R.id.business_head_iv)?.let {
                viewSetWidthAndHeight(it, 40f, 40f)
                it.setImageResource(R.mipmap.tender_business_icon)
            }
        }
        val companyInfoTian = zhaoBiaoUnitBusinessInfo.companyInfoTianyan
        if (companyInfoTian != null) {
            if (isTender == true) {
                findViewById<TextView>(R.id.company_name_tv)?.let {
                    it.text = companyInfoTian.name
                }
                companyName = companyInfoTian.name
            } else {
                findViewById<TextView>(R.id.win_bid_company_name_tv)?.let {
                    it.text = companyInfoTian.name
                }
                winBidCompanyName = companyInfoTian.name
            }
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(companyInfoTian.regStatus)) {
                sb.append("<font color='#0CC741'>" + companyInfoTian.regStatus + "</font>")
                sb.append("<font color='#BCBCBC'>&ensp;|&ensp;</font>")
            }
            if (!TextUtils.isEmpty(companyInfoTian.legalPersonName)) {
                sb.append(companyInfoTian.legalPersonName)
                sb.append("<font color='#BCBCBC'>&ensp;|&ensp;</font>")
            }
            if (!TextUtils.isEmpty(companyInfoTian.regCapital)) {
                sb.append(companyInfoTian.regCapital)
                sb.append("<font color='#BCBCBC'>&ensp;|&ensp;</font>")
            }
            if (!TextUtils.isEmpty(companyInfoTian.staffNumRange)) {
                sb.append(companyInfoTian.staffNumRange)
                sb.append("<font color='#BCBCBC'>&ensp;|&ensp;</font>")
            }
            // 去掉末尾多余的分隔符
            if (sb.isNotEmpty()) {
                // Every non-empty part ends with the separator, so removing that many characters
                // from the front of the reversed text drops exactly the last separator. The second
                // reverse restores the original order.
                sb.reverse().delete(0, "<font color='#BCBCBC'>&ensp;|&ensp;</font>".length).reverse()
            }
            // If none of the four fields had text, a prompt is shown at 11sp. Otherwise the
            // HTML-coloured summary is shown at 12sp. Both text views get the size, but only the
            // one matching isTender gets the text.
            if (sb.isEmpty()) {
                findViewById<TextView>(R.id.business_info_iv).setTextSize(11f)
                findViewById<TextView>(R.id.win_bid_business_info_iv).setTextSize(11f)
                if (isTender == true) {
                    findViewById<TextView>(R.id.business_info_iv).text = "点击查看企业历史业务、合作情况及业绩"
                } else {
                    findViewById<TextView>(R.id.win_bid_business_info_iv).text = "点击查看企业历史业务、合作情况及业绩"
                }
            } else {
                findViewById<TextView>(R.id.business_info_iv).setTextSize(12f)
                findViewById<TextView>(R.id.win_bid_business_info_iv).setTextSize(12f)
                if (isTender == true) {
                    findViewById<TextView>(R.id.business_info_iv).text = (Html.fromHtml(sb.toString()))
                } else {
                    findViewById<TextView>(R.id.win_bid_business_info_iv).text = (Html.fromHtml(sb.toString()))
                }
            }
        }
        val epLabelVO = zhaoBiaoUnitBusinessInfo.epLabelVO
        if (epLabelVO != null) {
            if (isTender == true) {
                // The tender layout and the win-bid layout have separate label views. Only the set
                // matching isTender is filled, and exposure is reported only when labelList has
                // entries.
                showLabelList(isWb, true, epLabelVO, findViewById<BLTextView>(R.id.label_1_iv), findViewById<BLTextView>(R.id.label_2_tv), findViewById<BLTextView>(R.id.label_3_tv), findViewById<BLTextView>(R.id.label_4_tv), findViewById<TextView>(R.id.tv_more_label))
                // show list
                if (!epLabelVO.labelList.isNullOrEmpty()) {
                    // exposure
                    labelExposure(epLabelVO, if (isWb) 3000108300 else 3000102307)
                }
            } else {
                showLabelList(isWb, false, epLabelVO, findViewById<BLTextView>(R.id.win_bid_label_1_iv), findViewById<BLTextView>(R.id.win_bid_label_2_tv), findViewById<BLTextView>(R.id.win_bid_label_3_tv), findViewById<BLTextView>(R.id.win_bid_label_4_tv), findViewById<TextView>(R.id.tv_win_bid_more_label))
                // show list
                if (!epLabelVO.labelList.isNullOrEmpty()) {
                    // exposure
                    labelExposure(epLabelVO, 3000108301)
                }
            }
        }
    }

    /**
     * 堆获取刷新后的数据集合 竞争对手 在 detail 中的应用 in TenderDetailActivity
     */
    private val bidEntityShowList: List<BidEntity>
        get() {
            // Pages through bidEntityList in chunks of bidEntityShowNum, with bidRefreshFrequency
            // as the page index. With 7 items and a page size of 3, tempNum is 7 / 3 - 1 = 1.
            // Pages 0 and 1 are items 0..2 and 3..5, page 2 is the remainder, item 6, and page 3
            // resets the index to 0 and returns page 0 again.
            if (!bidEntityList.isNullOrEmpty()) {
                // 作为零时变量
                var tempNum = 0
                // 截止的数
                tempNum = (bidEntityList.size / bidEntityShowNum) - 1
                // 调整截取的起始位置
                val startItem = bidRefreshFrequency * bidEntityShowNum
                if (bidEntityList.size <= bidEntityShowNum) {
                    // 不足一页时全部显示
                    return bidEntityList
                }
                if (bidEntityList.size % bidEntityShowNum == 0) {
                    if (bidRefreshFrequency <= tempNum) {
                        return bidEntityList.subList(startItem, startItem + bidEntityShowNum)
                    } else {
                        // After the index is reset to 0, the recursive read returns the first
                        // page. It recurses only once, because index 0 is always within range.
                        bidRefreshFrequency = 0
                        return bidEntityShowList
                    }
                } else {
                    if (bidRefreshFrequency <= tempNum) {
                        return bidEntityList.subList(startItem, startItem + bidEntityShowNum)
                    } else {
                        // 最后一页有余数
                        if (bidRefreshFrequency == tempNum + 1) {
                            return bidEntityList.subList(startItem, bidEntityList.size)
                        } else {
                            //从第一页再来
                            bidRefreshFrequency = 0
                            return bidEntityShowList
                        }
                    }
                }
            }
            //数组是空 直接返回
            return ArrayList<BidEntity>()
        }

    private fun getContentBlockImageRes(): Int {
        return if (infoData?.isWb == true) R.drawable.wb_detail_no_vip else R.drawable.zb_detail_no_vip
    }

    private fun getContentBlockedPointValue(): String {
        // If infoData is null, string concatenation writes the literal text null as the contentId.
        return "{\"contentId\":\"" + infoData?.contentid + "\"}"
    }

    private fun getTenderTypeName(): String {
        when (tenderType) {
            1 -> {
                return "招标"
            }
            2 -> {
                return "中标"
            }
            3 -> {
                return "采购意向"
            }
            4 -> {
                return "审批项目"
            }
        }
        // A tenderType of 0 or any other unlisted value falls back to "招标".
        return "招标"
    }

    private fun getIntentMessage(intent: Intent) {
        val contentid = intent.getStringExtra("contentid")
        // A missing extra becomes 0. A value that is not numeric makes toLong throw
        // NumberFormatException.
        this.contentid = if (Objects.equals(contentid, null) || contentid == null) 0 else contentid.toLong()
        //地区
        areaId = intent.getStringExtra("areaId")
        //关注消息中心列表过来的
        isFromInformation = intent.getBooleanExtra("isFromInformation", false)
        // 是否来自收藏
        isColloct = intent.getBooleanExtra("isCollect", false)
        //刷新列表关注状态
        EventBus.getDefault().post(EventBusBean(if (purchaseId.isNullOrBlank()) EventBusTag.REFRESH_READ_ZB else EventBusTag.REFRESH_READ_PURCHASE_PURPOSE,
                if (purchaseId.isNullOrBlank()) this.contentid else (purchaseId?.toLong() ?: 0L),
                "刷新列表"))
        //如果是 收藏过来的 不显示收藏
        if (isColloct) {
            findViewById<TextView>(R.id.fourth_title_tv).visibility = View.GONE
        }

    }

    /**
     * 按文字平均宽度计算一行最多能显示的字数
     */
    private fun getLineMaxNumber(text: String?, size: Float, maxWidth: Float): Int {
        if (text != null && "" != text) {
            val paint = Paint()
            paint.textSize = size
            // Average glyph width is the text width divided by its length. For example, 120px over
            // 10 characters is 12px, so a maxWidth of 300px allows 25 characters. Null or empty
            // text returns 0, which also avoids dividing by a zero length.
            return (maxWidth / (paint.measureText(text) / text.length)).toInt()
        }
        return 0
    }

    private fun getNavigationBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system dimen does not exist, and the height is then
        // reported as 0.
        return if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
    }


    /**
     * 收藏是使用的接口 in TenderDetailActivity
     */
    /**
     * Adds the detail to the collection when isFollow is false, otherwise removes it; type tells
     * the server which entry sent the request. isAfter is taken for the callers and not used.
     */
    private fun updateCollect(isFollow: Boolean, type: Int, isShowCollectPop: Boolean, isAfter: Boolean) {
        if (!isFollow) {
            mPresenter?.projectDetailsCollect(contentid, purchaseId, type, isShowCollectPop)
        } else {
            mPresenter?.projectDetailsDeleteCollect(contentid, type)
        }
    }

    /** Asks for the competitor forecast of this detail; the result comes back to the view. */
    private fun requestCompetitorList() {
        mPresenter?.getCompanyCompetition(contentid)
    }

    /** Asks for the win-bid list related to this detail; it comes back in setRelatedListForZb. */
    private fun getWinBidingList() {
        mPresenter?.getRelatedListForZb(contentid.toString())
    }

    /**
     * Asks for the similar-business list of this detail, sending only contentid (the keywords keep
     * the presenter's defaults); it comes back in searchSmallList, which fills the direct business list.
     */
    private fun getSameBidingList() {
        mPresenter?.searchSmallList(contentId = contentid)
    }

    /**
     * A follow entry was clicked (1 the title, 2 the market dynamics icon, 3 the empty dynamics
     * view): follows the detail, or removes the follow when it is already followed.
     */
    private fun handleFollowUp(isFollow: Boolean, type: Int) {
        updateCollect(isFollow, type, true, isAfter = false)
    }

    private fun checkUser(isFollow: Boolean, type: Int) {
        handleFollowUp(isFollow, type)
    }

    internal fun goToCollect() {
        // When not yet followed, the collection is updated directly. Otherwise the note count is
        // requested first.
        if (!followUp) {
            updateCollect(followUp, 1, false, isAfter = false)
        } else {
            presenter?.getNoteNumber(contentid.toString(), purchaseId)
        }
    }

    private fun getPageStayTimePoint(): Long? {
        when(entryPage) {
            // Maps entryPage to a stay-time point id. The default -1 and any unlisted value give
            // null.
            0 -> return 3760000000
            1 -> return 3760000001
            2 -> return 3760000006
            3 -> return 3760000007
            4 -> return 3760000003
            5 -> return 3760000004
            else -> return null
        }
    }

    private fun getResourceIdByTypeName(name: String?): Int {
        when(name) {
            "信用评价" -> return R.mipmap.small_business_level_icon
            "联合评价" -> return R.mipmap.small_business_medal_4_icon
            "社会价值" -> return R.mipmap.small_business_medal_3_icon
            "企业实力" -> return R.mipmap.small_business_medal_icon
        }
        // A null or unknown type name falls back to the same icon as "企业实力".
        return  R.mipmap.small_business_medal_icon
    }

    internal fun getRecommendTopViewsHeight(): Int {
        var height = 0
        val heightArr = intArrayOf(
            findViewById<BannerViewPager<NewBannerBean>>(R.id.banner_view).height,  //轮播图
            findViewById<ConstraintLayout>(R.id.details_message).height, //招标信息
            findViewById<ConstraintLayout>(R.id.tender_unit).height,  //招标单位
            findViewById<FrameLayout>(R.id.rl_web).height,  //详情
            findViewById<BLConstraintLayout>(R.id.cl_attach).height,  //附件
            findViewById<View>(R.id.line_view_4).height,  //分割线
            findViewById<BLConstraintLayout>(R.id.notice_layout).height,  //订阅消息通知
            findViewById<ConstraintLayout>(R.id.bid_container).height //竞争对手
        )
        for (i in heightArr) {
            height += i
        }
        //减去 dp_155 的高度
        return height - resources.getDimension(R.dimen.dp_155).toInt()
    }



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
                    callBack = {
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
                    callBack = {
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
                showToast("当前公告暂未获取源网址")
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
                                setClipboard(this@TenderDetailActivity, sourceUrl.orEmpty())
                                ToastUtil.instance.toast("复制成功，去浏览器中粘贴")
                            }
                            else -> {
                            }
                        }
                    }
                    //请求公告弹窗
                    1 -> {
                        // Left out of the build: requestNoticePopup exists nowhere (another version of this page).
                        // requestNoticePopup()
                    }
                    //黄金会员升级铂金
                    2 -> {
                        val noticePopView = CommonVipUpgradePopView(this@TenderDetailActivity, 0,
                            R.drawable.source_url_gold_upper_platinum_bg,
                            R.dimen.dp_276, singleText = "进入会员专场 开通权限")
                        XPopup.Builder(this@TenderDetailActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(noticePopView)
                            .show()
                        // The exposure event is saved only if the popup reports itself as shown
                        // right after show().
                        if (noticePopView.isShow()) {
                            BuryingPointUtil.save(3000108302L)
                        }
                        noticePopView.setClickListener(singleListener = {
                            goToVipCenter(v = true, payType = "isSourceUrl")
                            BuryingPointUtil.save(3000108204L)
                        }, closeListener = {
                            BuryingPointUtil.save(3000108205L)
                        })
                    }
                    //铂金会员升级钻石
                    3 -> {
                        val noticePopView = CommonVipUpgradePopView(this@TenderDetailActivity, 2,
                            if (ceilingCount == 5) R.drawable.source_url_platinum_upper_diamond_5_bg
                            else R.drawable.source_url_platinum_upper_diamond_bg,
                            R.dimen.dp_276, singleText = "进入会员专场 开通权限")
                        XPopup.Builder(this@TenderDetailActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(noticePopView)
                            .show()
                        if (noticePopView.isShow()) {
                            BuryingPointUtil.save(3000108303L)
                        }
                        noticePopView.setClickListener(singleListener = {
                            BuryingPointUtil.save(3000108206L)
                            goToVipCenter(v = true, payType = "isSourceUrl", equityType = PayEquityType.SOURCE_URL_LIMIT.name)
                        }, closeListener = {
                            BuryingPointUtil.save(3000108207L)
                        })
                    }
                    //钻石会员已达上限
                    4 -> {
                        val noticePopView = CommonVipUpgradePopView(this@TenderDetailActivity, 2,
                            R.drawable.source_url_diamond_attain_bg, R.dimen.dp_226, singleText = "知道啦")
                        XPopup.Builder(this@TenderDetailActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(noticePopView)
                            .show()
                        if (noticePopView.isShow()) {
                            BuryingPointUtil.save(3000108304L)
                        }
                        // The button has no action; only closing is tracked.
                        noticePopView.setClickListener(singleListener = {
                        }, closeListener = {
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
                            singleText = "进入会员专场 开通权限",
                            contentText = mGoVipCenterContent,
                            contentTextTopMargin = R.dimen.dp_88,
                            contentTextSize = 16,
                            lineSpacingMultiplier = 1.0f,
                            singleTextColor = btnTextColor,
                            singleTextGradientEndColorUnPre = btnEndTextColor,
                            singleTextGradientStartColorUnPre = btnStartTextColor,
                        )
                        XPopup.Builder(this@TenderDetailActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(goVipCenterPop)
                            .show()
                        // Unlike the upgrade popups, this exposure event is saved without checking
                        // isShow().
                        BuryingPointUtil.save(3000102311L)
                        goVipCenterPop.setClickListener(rightAndSingleListener = {
                            BuryingPointUtil.save(3000102230L)
                            goToVipCenter(v = true, payType = "isSourceUrl", expiredType = 1)
                        }, closeListener = {
                            BuryingPointUtil.save(3000102231L)
                        })
                    }
                    else -> {
                        //非会员
                        ToastUtil.instance.toast("当前用户非会员，不可使用该功能")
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
                // Left out of the build: goFileOrLinkJumpMethod exists nowhere (another version of this page).
                // goFileOrLinkJumpMethod(itemData)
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
                        ToastUtil.instance.toast("暂无中标人")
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
                        setClipboard(this, (adapter?.data as MutableList<BidEntity>)[position]?.htmlUrl!!)
                        ToastUtil.instance.toast("复制成功，去浏览器中粘贴")
                    } else {
                        ToastUtil.instance.toast("暂无申报机构网址")
                    }

                }
                //复制被举报人网址
                R.id.tv_ztb_bid_url -> {
                    if (!TextUtils.isEmpty((adapter?.data as MutableList<BidEntity>)[position]?.bidhtmlUrl)) {
                        setClipboard(this, (adapter?.data as MutableList<BidEntity>)[position]?.bidhtmlUrl!!)
                        ToastUtil.instance.toast("复制链接成功")
                    } else {
                        ToastUtil.instance.toast("暂无被举报人网址")
                    }

                }
            }
        }
    }




    private fun initFootListener() {
        // 直接业务下查看更多按钮
        directFootView?.setOnClickListener {
            if (isFastClick()) return@setOnClickListener

            // Local stay saving and tracking run only without a purchaseId. Toggling happens
            // either way.
            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
                BuryingPointUtil.save(3000051047L)
            }

            // Flipping first means true now stands for the expanded state being entered.
            isShowAll = !isShowAll
            if (isShowAll) {
                directAdapter?.setNewData(directData)
                directFootView?.settext("收起", ContextCompat.getColor(this, R.color.color_4C4C4C))
                directFootView?.setDrawable(R.drawable.arrow_up_grey_icon_12)
            } else {
                // Collapsing shows only the first three items, e.g. five items show indices 0 to
                // 2. The size check keeps subList from throwing when fewer than three exist, in
                // which case the whole list is shown.
                if (directData != null && directData!!.size >= 3) {
                    directAdapter?.setNewData(directData?.subList(0, 3))
                } else {
                    directAdapter?.setNewData(directData)
                }
                directFootView?.settext("查看更多", ContextCompat.getColor(this, R.color.color_4C4C4C))
                directFootView?.setDrawable(R.drawable.arrow_down_grey_icon_12)
            }

        }


        // 项目动态查看更多
        dynamicConditionFootView?.setOnClickListener {
            if (isFastClick()) return@setOnClickListener

            // The flag is flipped before logging, so the recorded state is the one being switched
            // to.
            isShowAllForDynamicCondition = !isShowAllForDynamicCondition
            BuryingPointUtil.save(3000102223L, "{\"state\":\"${isShowAllForDynamicCondition}\"}")

            if (isShowAllForDynamicCondition) {
                adapter.setNewData(projectDynamicConditionData)
                dynamicConditionFootView?.settext("收起", ContextCompat.getColor(this, R.color.color_4C4C4C))
                dynamicConditionFootView?.setDrawable(R.drawable.arrow_up_grey_icon_12)
            } else {
                // The collapsed list is built by disposeDynamicConditionData around
                // currentDynamicConditionPosition, not simply cut to the first items. With fewer
                // than three entries, everything is shown.
                if (projectDynamicConditionData.size >= 3) {
                    adapter.setNewData(disposeDynamicConditionData(currentDynamicConditionPosition, projectDynamicConditionData))
                } else {
                    adapter.setNewData(projectDynamicConditionData)
                }
                dynamicConditionFootView?.settext("查看更多", ContextCompat.getColor(this, R.color.color_4C4C4C))
                dynamicConditionFootView?.setDrawable(R.drawable.arrow_down_grey_icon_12)
            }

        }

        findViewById<View>(R.id.et_history_msg_dynamic).setOnClickListener {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }

        // 下载附件
        attachAdapter?.setOnItemClickListener { adapter, view, position ->
            val partPayPath = if (purchaseId.isNullOrBlank()) "362" else "736"
            val payPath = if (purchaseId.isNullOrBlank()) "363" else "737"
            val data = infoData?.attachmentIdList
            // When the attachment list is null or shorter than the position, the popup still
            // opens, with no attachment.
            if (data != null && position < data.size) {
                requestAccessoryPopup(2, partPayPath, payPath, data[position])
            } else {
                requestAccessoryPopup(2, partPayPath, payPath, null)
            }

            val burying: Long = if (purchaseId.isNullOrBlank()) 3000051286L else 3000053203L

            savePoint(burying)
        }

        // 顶部的按钮，跳转到对应位置
        stickAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as DetailTopStick

            if (purchaseId.isNullOrBlank()) {
                // A null infoData falls through to the non-isWb event id.
                if (infoData != null && infoData!!.isWb) {
                    BuryingPointUtil.save(3000108215L, "{\"text\":\"${data.name}\"}")
                } else {
                    BuryingPointUtil.save(3000102244L, "{\"text\":\"${data.name}\"}")
                }
            } else {
                BuryingPointUtil.save(3000112204L, "{\"text\":\"${data.name}\"}")
            }

            isClickTopStick = true
            stickAdapter.setSelectedType(data.type)
            // Posting defers the scroll until the scroll view has laid out, so the section tops
            // read below are measured values.
            findViewById<ExposureScrollview>(R.id.scroll_view).post {
                // The dp_50 dimension is subtracted from each section top so the section stops
                // below the top bar. For example, a top of 1200 with toD 150 scrolls to 1050.
                val toD = resources.getDimension(R.dimen.dp_50).toInt()
                // Types 0 to 4 each map to one section. Any other type selects the tab but does
                // not scroll.
                when (data.type) {
                    DetailTopStickAdapter.BASIC_MSG -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<ConstraintLayout>(R.id.tender_unit).top - toD)
                    }

                    DetailTopStickAdapter.PROJECT_DYNAMIC -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<ConstraintLayout>(R.id.project_dynamics_container).top - toD)
                    }

                    DetailTopStickAdapter.HISTORY_MSG -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<LinearLayout>(R.id.ll_history_msg).top - toD)
                    }

                    DetailTopStickAdapter.SYNTHESIS_ANALYSE -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<LinearLayout>(R.id.cl_synthesize_analyse).top - toD)
                    }

                    DetailTopStickAdapter.THREE_SERVICE -> {
                        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollTo(0, findViewById<ConstraintLayout>(R.id.bid_container).top - toD)
                    }
                }
            }
        }

    }


    /**
     * 初始化直接业务
     */
    private fun initPurchasePurposeList(list:List<TenderDetailBean>){
        findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv)?.let {list1 ->

            list1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            list1.addItemDecoration(RecyclerBottomSpaceItemDecoration(
                    DensityUtil.dp2px(7f), list1.resources.getColor(R.color.f6f6f6),
                    false))
            // The cast requires the list's parent to be a ConstraintLayout; any other parent
            // throws ClassCastException.
            val layoutParams = list1.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 0
            // Assigning the params back makes the zero top margin take effect.
            findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv).layoutParams = list1.layoutParams
            findViewById<TextView>(R.id.direct_business_tv).text = "同类项目推荐"
            listAdapter = SearchListAdapter(list)
            listAdapter?.setOnItemClickListener { adapter, view, position ->

                // 下标越界时只打印异常
                try {
                    // An out-of-range position throws and is caught below. A null element skips
                    // both navigation and tracking.
                    list.get(position)?.let {
                        startTenderDetailActivity(it)
                        savePointWithWords(3000053207L, it.redWords)
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }

            }
            list1.adapter = listAdapter
        }

    }



    @SuppressLint("ClickableViewAccessibility")
    private fun initScrollStateListener() {
        findViewById<ExposureScrollview>(R.id.scroll_view)?.setOnScrollStatusListener(object : ExposureScrollview.OnScrollStatusListener {
            override fun onScrolling() {
                scrolling = true
                job?.cancel()
            }

            override fun onScrollStop() {
                scrolling = false
                LogUtils.e("scroll_view :onScrollStop")
                // Runs once per scroll stop, so a section still on screen is recorded again after
                // every stop. getGlobalVisibleRect is true when any part of the view is on screen.
                // The checks below have no RESUMED guard and can fire while another screen covers
                // this one.
                if (!findViewById<TextView>(R.id.risk_assessment).getGlobalVisibleRect(Rect())) {
                } else {
                    //项目分析
                    if (purchaseId.isNullOrBlank()) {
                        // Comparing with false skips the event when infoData is still null, not
                        // just when isWb is true.
                        if (infoData?.isWb == false) {
                            saveBuryingPoint(3000102319)
                        }
                    } else {
                        // A non-blank purchaseId switches every check to its own event ID and
                        // ignores isWb.
                        saveBuryingPoint(3000112303)
                    }
                }
                if (!findViewById<LinearLayout>(R.id.cl_synthesize_analyse).getGlobalVisibleRect(Rect())) {
                } else {
                    if (purchaseId.isNullOrBlank()) {
                        if (infoData?.isWb == false) {
                            saveBuryingPoint(3000102317)
                        }
                    } else {
                        saveBuryingPoint(3000112301)
                    }
                }
                //货比
                if (!findViewById<LinearLayout>(R.id.ll_history_msg).getGlobalVisibleRect(Rect())) {
                } else {
                    if (purchaseId.isNullOrBlank()) {
                        if (infoData?.isWb == false) {
                            saveBuryingPoint(3000102323)
                        }
                    } else {
                        saveBuryingPoint(3000112304)
                    }
                }
                if (!findViewById<ConstraintLayout>(R.id.bid_container).getGlobalVisibleRect(Rect())) {
                } else {
                    if (purchaseId.isNullOrBlank()) {
                        if (infoData?.isWb == false) {
                            saveBuryingPoint(3000102318)
                        }
                    } else {
                        saveBuryingPoint(3000112302)
                    }
                }
                if (!findViewById<BaseExposureRecyclerView>(R.id.direct_business_rv).getGlobalVisibleRect(Rect())) {
                } else {
                    LogUtils.e("scroll_view :direct_business_rv visible")
                    exposurePoint()
                }
                //项目附件
                if (!findViewById<RecyclerView>(R.id.attach_list).getGlobalVisibleRect(Rect())) {
                } else {
                    if (purchaseId.isNullOrBlank()) {
                        saveBuryingPoint(3000051285)
                    }
                }
                if (!findViewById<ConstraintLayout>(R.id.project_dynamics_container).getGlobalVisibleRect(Rect())) {
                } else {
                    //项目动态
                    if (purchaseId.isNullOrBlank()) {
                        // Sends one event per loaded dynamic item, and none when the adapter is
                        // empty. An item contentid of 0 falls back to the current page's
                        // contentid.
                        adapter.data.forEach {
                            saveBuryingPoint(
                                3000003589,
                                "{\"contentId\":\"${if (it.contentid == 0L) infoData?.contentid else it.contentid}\",\"currContentId\":\"${infoData?.contentid}\"}"
                            )
                        }
                    }
                }
                // Unlike the checks above, this one also requires VISIBLE and RESUMED, so it stays
                // silent behind another screen. A GONE view already fails getGlobalVisibleRect,
                // though.
                if (findViewById<BLConstraintLayout>(R.id.cl_attach).visibility == View.VISIBLE && findViewById<BLConstraintLayout>(R.id.cl_attach)?.getGlobalVisibleRect(
                        Rect()
                    ) == true && lifecycle.currentState == Lifecycle.State.RESUMED
                ) {
                    if (purchaseId.isNullOrBlank()) {
                        // Only the blank-purchaseId case saves the stay locally, but both cases
                        // record an event.
                        saveStayInLocal()
                    }
                    saveBuryingPoint(if (purchaseId.isNullOrBlank()) 3000051010 else 3000053200)
                }
                if (findViewById<RecyclerView>(R.id.attach_list).visibility == View.VISIBLE && findViewById<RecyclerView>(R.id.attach_list).getGlobalVisibleRect(Rect()) && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (!purchaseId.isNullOrBlank()) {
                        saveBuryingPoint(3000053201)
                    }
                }
                if (findViewById<BLConstraintLayout>(R.id.notice_layout).getGlobalVisibleRect(Rect()) && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Saved directly, with no purchaseId split.
                    BuryingPointUtil.save(3000102309, "")
                }
                if (findViewById<ConstraintLayout>(R.id.bid_container).getGlobalVisibleRect(Rect()) && lifecycle.currentState == Lifecycle.State.RESUMED) {
                    BuryingPointUtil.save(
                        3000102314,
                        "{\"contentId\":\"${infoData?.contentid}\"}"
                    )
                }
                //招标历程
                if (!findViewById<TextView>(R.id.tv_trigger_path).getGlobalVisibleRect(Rect())) {
                } else {
                    saveBuryingPoint(3000102325)
                }
            }
        })
        findViewById<ExposureScrollview>(R.id.scroll_view).setSlideStartAndSlideStopListener(object :
            ExposureScrollview.SlideStartAndSlideStopListener {
            override fun onSlideStartListener() {
                simpleValueAnimator(findViewById<ImageView>(R.id.iv_feedback), isSlide = true)

            }

            override fun onSlideStopListener() {
                simpleValueAnimator(findViewById<ImageView>(R.id.iv_feedback), isSlide = false)
            }

        })
        // Returns false so the scroll view still handles the touch. Any drag clears
        // isClickTopStick, which lets scroll offsets drive the tab selection again.
        findViewById<ExposureScrollview>(R.id.scroll_view).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                isClickTopStick = false
            }
            false
        }
        var isShowStick = false

        findViewById<ExposureScrollview>(R.id.scroll_view).setOnScrollChangeListener { _, _, y, _, _ ->
            // 控件距离父容器间距的值 + 导航距离
            val naviHeight = resources.getDimension(R.dimen.dp_50)

            // Checks run in order and each later match overwrites the earlier one, so the last
            // reached section wins. Example: naviHeight 150, tender_unit.top 800,
            // ll_history_msg.top 1100, y 1200. Both 650 and 950 are at most 1200, so type 0 is set
            // and then replaced by 2.
            if (isShowStick) {
                if (!isClickTopStick) {
                    // 置换条
                    if (findViewById<ConstraintLayout>(R.id.tender_unit).top - naviHeight <= y) {
                        stickAdapter.setSelectedType(DetailTopStickAdapter.BASIC_MSG)
                    }
                    if (findViewById<ConstraintLayout>(R.id.project_dynamics_container).visibility == View.VISIBLE && findViewById<ConstraintLayout>(
                            R.id.project_dynamics_container
                        ).top - naviHeight <= y
                    ) {
                        stickAdapter.setSelectedType(DetailTopStickAdapter.PROJECT_DYNAMIC)
                    }
                    if (findViewById<LinearLayout>(R.id.ll_history_msg).visibility == View.VISIBLE &&
                        findViewById<LinearLayout>(R.id.ll_history_msg).top - naviHeight <= y) {
                        stickAdapter.setSelectedType(DetailTopStickAdapter.HISTORY_MSG)
                    }
                    if (findViewById<LinearLayout>(R.id.cl_synthesize_analyse).visibility == View.VISIBLE &&
                        findViewById<LinearLayout>(R.id.cl_synthesize_analyse).top - naviHeight <= y) {
                        stickAdapter.setSelectedType(DetailTopStickAdapter.SYNTHESIS_ANALYSE)
                    }
                    if (findViewById<ConstraintLayout>(R.id.bid_container).visibility == View.VISIBLE &&
                        findViewById<ConstraintLayout>(R.id.bid_container).top - naviHeight <= y) {
                        stickAdapter.setSelectedType(DetailTopStickAdapter.THREE_SERVICE)
                    }
                }
            }
            // The early returns keep the bar from being re-shown or re-hidden on every scroll
            // event. They exit only this lambda. On the first show, the block above was skipped
            // because isShowStick was still false, so type 0 is set here.
            if (findViewById<ConstraintLayout>(R.id.tender_unit).top - naviHeight <= y
            ) {
                if (isShowStick) return@setOnScrollChangeListener
                isShowStick = true
                stickAdapter.setSelectedType(DetailTopStickAdapter.BASIC_MSG)
                findViewById<ShadowLayout>(R.id.layout_stick).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.constraint_layout).bottomPadding = 0
            } else {
                if (!isShowStick) return@setOnScrollChangeListener
                isShowStick = false
                findViewById<ShadowLayout>(R.id.layout_stick).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.constraint_layout).bottomPadding = 0
            }
        }
    }

    private fun initWebContentViews() {
        // Does nothing until web_view exists.
        val target = web_view ?: return
        (target.parent as? ViewGroup)?.removeView(target)
        (webContentContainer?.parent as? ViewGroup)?.removeView(webContentContainer)
        (contentBlockImageView?.parent as? ViewGroup)?.removeView(contentBlockImageView)
        findViewById<LinearLayout>(R.id.ll_web)?.removeAllViews()
        // Clipping keeps the bottom mask inside the container.
        webContentContainer = FrameLayout(this).apply {
            clipChildren = true
            clipToPadding = true
        }
        webContentContainer?.addView(target, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Fades from transparent to opaque white over the bottom contentBlockMaskHeight (130dp) of
        // the web content. It starts hidden.
        contentGradientMaskView = View(this).apply {
            visibility = View.GONE
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    Color.parseColor("#00FFFFFF"),
                    Color.parseColor("#FFFFFFFF")
                )
            )
        }
        webContentContainer?.addView(
            contentGradientMaskView,
            FrameLayout.LayoutParams(
                MATCH_PARENT,
                contentBlockMaskHeight,
                Gravity.BOTTOM
            )
        )
        findViewById<LinearLayout>(R.id.ll_web)?.addView(webContentContainer, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        // Starts hidden. It is added to rl_web, not to the web container, and is offset from its
        // top by contentBlockHeight (100dp).
        contentBlockImageView = ImageView(this).apply {
            visibility = View.GONE
            setImageResource(getContentBlockImageRes())
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener {
                // The event ID depends on isWb. A null infoData uses 3000202206.
                BuryingPointUtil.save(
                    if (infoData?.isWb == true) 3000202207 else 3000202206,
                    getContentBlockedPointValue()
                )
                showContentBlockedPop()
            }
        }
        findViewById<FrameLayout>(R.id.rl_web)?.addView(
            contentBlockImageView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                marginStart = DensityUtil.dp2px(14f)
                marginEnd = DensityUtil.dp2px(14f)
                topMargin = contentBlockHeight
                bottomMargin = DensityUtil.dp2px(14f)
            }
        )
    }

    /**
     * Opens the route with from = 4.
     */
    private fun intentEnterpriseVip() {
        ARouter.getInstance()
            .build("/module_appactivity/WebActiveActivity")
            .withInt("from", 4)
            .navigation()
    }


    private fun requestPcLookPopup() {
        appService?.requestPcLookPopup(
            context = this,
            hideOpenVipWindow = false,
            callback = { data ->
                val pcShowType = UserInfoManager.getInstance().userInfo.pcShowType
                val isPurchaseOfAdvice = pcShowType == 2
                val reportEntrance = when {
                    // A pcShowType of 2 always gives an empty entrance, whatever purchaseId holds.
                    // Otherwise a blank purchaseId picks "723" and a non-blank one picks "741".
                    isPurchaseOfAdvice -> ""
                    purchaseId.isNullOrBlank() -> "723"
                    else -> "741"
                }
                // Left out of the build: showPcLookPopup exists nowhere (another version of this page).
                // showPcLookPopup(true, "isBuyWeb", reportEntrance, data, sourceType = "3")
            },
            dialogCallBack = { },
            isDetailInput = true,
            url = if (purchaseId.isNullOrBlank()) infoData?.exportUrl else null,
            pointValue = if (purchaseId.isNullOrBlank()) "详情页导出文件" else "采购意向详情",
            loadingCallBack = {
                if (it == true) {
                    // A true result shows the generating state right away, before any export
                    // record arrives.
                    findViewById<TextView>(R.id.tv_pc_look_text).text = "生成中"
                    findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.VISIBLE
                    BuryingPointUtil.save(3000601306)
                    showLoadingV()
                } else {
                    hideLoadingV()
                }
            },
            contentId = infoData?.contentid?.toString(),
            purchaseId = purchaseId,
            exportCallback = {
                exportRecordStatus = it
                when {
                    // exportRecordStatus is stored before the label changes, so later code sees
                    // the latest record even when the status is neither 1 nor 3.
                    it.exportStatus == 3L -> {//可以下载了
                        disposeExportFileHit()
                        findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_pc_look_text).text = "查看文件"
                    }
                    it.exportStatus == 1L -> {//生成中
                        findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_pc_look_text).text = "生成中"
                        BuryingPointUtil.save(3000601306)
                    }
                    else -> {//其余状态恢复为导出文件的文案
                        findViewById<ImageView>(R.id.pb_pc_look_loading).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_pc_look_text).text = "导出文件"
                    }
                }
            }
        )
    }

    private fun resetContentBlockView() {
        shouldBlockContent = false
        // This runs before the height changes below, because initWebContentViews may replace
        // webContentContainer and web_view, and the new heights must land on the current
        // instances.
        resetWebContentViews()
        contentGradientMaskView?.visibility = View.GONE
        contentBlockImageView?.visibility = View.GONE
        // WRAP_CONTENT undoes any fixed height, so the full page can lay out again once blocking
        // is cleared.
        findViewById<LinearLayout>(R.id.ll_web)?.layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        findViewById<LinearLayout>(R.id.ll_web)?.requestLayout()
        webContentContainer?.layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        webContentContainer?.requestLayout()
        web_view?.layoutParams?.height = FrameLayout.LayoutParams.WRAP_CONTENT
        web_view?.isVerticalScrollBarEnabled = true
        // Removing the touch listener and scrolling to the top leaves the page unblocked and
        // starting from its beginning.
        web_view?.setOnTouchListener(null)
        web_view?.scrollTo(0, 0)
        web_view?.requestLayout()
    }

    private fun resetWebContentViews() {
        // Rebuilds the web content views only when the container is no longer inside ll_web or the
        // block image is no longer inside rl_web; if both are still attached, the existing
        // instances are reused.
        if (webContentContainer?.parent != findViewById<LinearLayout>(R.id.ll_web) || contentBlockImageView?.parent != findViewById<FrameLayout>(R.id.rl_web)) {
            initWebContentViews()
        }
    }

    @RequiresPermission(Manifest.permission.CALL_PHONE)
    private fun seeContactJudge(haveContact: Boolean) {
        // Stay time is saved, and the tender-or-bid label sent, only on the tender/bid path; the
        // purchase-intent path sends a single fixed event.
        if (purchaseId.isNullOrBlank()) {
            saveStayInLocal()
            val text = if (infoData?.isWb == true) "中标详情" else "招标详情"
            BuryingPointUtil.save(3000003048, "{\"diffPath\":\"${text}\"}")
        } else {
            BuryingPointUtil.save(3000053208)
        }
        val rect = Rect()
        findViewById<BLTextView>(R.id.rl_see_contact).getGlobalVisibleRect(rect)//获取view的全局坐标
        // Horizontal centre of the button in window coordinates, e.g. left 100 and right 300 give
        // 200.
        val mid = rect.left + (rect.right - rect.left) / 2f
        val rectText = "seeContactJudge: left == ${rect.left}  right === ${rect.right}"
        // The arrow's x is relative to the tips layout, so its start margin is subtracted: 200
        // minus a 16 px margin gives 184. If there are no margin params, 0 is subtracted.
        findViewById<BottomArrowConstraintLayout>(R.id.no_contact_tips_layout)?.setArrowForX(mid - ((findViewById<View>(R.id.no_contact_tips_layout).layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0))//设置箭头的水平X轴的位置
        // Members get the contact dialog; everyone else goes through callPhoneOrOpenVip with zero
        // and empty arguments.
        if (haveContact) {
            if (isMember())
                showContactDialog()
            else
                callPhoneOrOpenVip(0, "", 0)
        } else {
            findViewById<BottomArrowConstraintLayout>(R.id.no_contact_tips_layout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_contact_hint)?.text = "该条信息甲方未公布联系人，您可查看公告详情内容根据甲方要求的方式进行联系"
        }
    }

    private fun setBanner() {
        mViewPager?.run {
            // Page change animation lasts 600 ms; auto-play and looping are on.
            setScrollDuration(600)
            setAutoPlay(true)
            setIndicatorStyle(4)
            setIndicatorSlideMode(2)
            setCanLoop(true)
            setIndicatorMargin(0, 0, 0, DensityUtil.dip2px(context, 3.5f))
            setIndicatorGravity(0)
            setIndicatorSliderGap(DensityUtil.dp2px(6f))
            setIndicatorView(DrawableIndicator(this@TenderDetailActivity).apply {
                setIndicatorDrawable(R.drawable.indicator_normal, R.drawable.indicator_selected)
                setIndicatorGap(DensityUtil.dp2px(6f))
            })
            setIndicatorSliderWidth(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f))
            setPageMargin(DensityUtil.dp2px(10f))
            setAdapter(BannerAdapter())
            setOnPageClickListener { _, position ->
                if (purchaseId.isNullOrBlank()) {
                    saveStayInLocal()
                    // typeList, jumpUrlList and bannerList are all read by page position, so they
                    // must hold the same banners in the same order.
                    BuryingPointUtil.save(3000003019, if (jumpUrlList[position].isNullOrEmpty()) "" else jumpUrlList[position])
                }
                bannerList?.get(position)?.run {
                    // A tracking id of zero or below means no event is sent.
                    if (oldEventTracking > 0) {
                        if (purchaseId.isNullOrBlank()) {
                            StatisticsUtil.statistics(oldEventTracking)
                        }
                    }

                    if (eventTracking > 0) BuryingPointUtil.save(eventTracking)
                }
                // Any type not listed here only records tracking and does nothing else.
                when (typeList[position]) {
                    10 -> {
                        // Left out of the build: showPcLookPopup exists nowhere (another version of this page).
                        // showPcLookPopup(false, activateEntrance = true)
                    }
                    21 -> {
                        ARouter.getInstance()
                            .build("/module_more/activity/VipGiftActivity")
                            .withInt("from", 6)
                            .navigation()
                    }
                    22 -> {
                        intentEnterpriseVip()
                    }
                    31 -> {
                        PhoneUtils.callPhone(this@TenderDetailActivity, ConstantApi.COMPANY_PHONE)
                    }
                    99 -> {//网址跳转
                        ARouter.getInstance()
                            .build("/module_search/activity/WebsiteActivity")
                            .withString("jumpUrl", jumpUrlList[position])
                            .navigation()
                    }
                    1031 -> {
                        ARouter.getInstance()
                            .build("/module_appactivity/WebActiveActivity")
                            .withInt("from", 0)
                            .navigation()
                    }
                }
            }.create()
        }
    }

    companion object {
        /**
         * Takes the activity as a parameter because it lives in the companion object. Rapid repeat
         * taps and items whose contentid is 0 are ignored before any tracking is sent.
         */
        private fun setAdapterItemClick(activity: TenderDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val data = adapter.getItem(position) as MsgBeanDto
            //防连续点击
            if (isFastClick() || data.contentid.toInt() == 0) return
            if (activity.purchaseId.isNullOrBlank()) {
                BuryingPointUtil.save(3000245000, "{\"contentId\":\"${data.contentid}\",\"currContentId\":\"${activity.infoData?.contentid}\"}")
            } else {
                BuryingPointUtil.save(3000053204)
            }
            activity.dynamicAdapterItemClick(data)
        }
    }

    private fun responseVirtualNumberDismiss(dialog: Dialog, view: View) {
        if (purchaseId.isNullOrBlank()) {
            BuryingPointUtil.save(3190050016)
        }
        dialog.dismiss()
    }

    private fun responseVirtualNumberCall(virtualNumber: VirtualNumber, dialog: Dialog, view: View) {
        // The call is started before the dialog is dismissed; tracking is sent only on the
        // tender/bid path.
        PhoneUtils.callPhone(this@TenderDetailActivity, virtualNumber.fictitiousPhone)
        if (purchaseId.isNullOrBlank()) {
            BuryingPointUtil.save(3190050017)
        }
        dialog.dismiss()
    }

    private fun setClipboard(mContext: Context, copyStr: String) {
        // The clip label "Label" is only metadata; copyStr is the text that gets pasted.
        val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 将文本内容放到系统剪贴板里。
        cm.run { setPrimaryClip(ClipData.newPlainText("Label", copyStr)) }
    }


    private fun setCompetitorForecastData(data: DetailCompetitorForecast?) {
        findViewById<LinearLayout>(R.id.ll_competitor_forecast).visibility = if (data == null) View.GONE else View.VISIBLE

        if (data != null) {
            // The event is posted to the view's queue, so it is saved after the now-visible block
            // is handled, once per call with non-null data.
            findViewById<LinearLayout>(R.id.ll_competitor_forecast).post {
                BuryingPointUtil.save(3000102326L)
            }
            findViewById<TextView>(R.id.tv_forecast_count).text = HtmlUtil.loadHtml("<font color='#4C4C4C'>本项目预测有</font>" +
                    "<font color='#F4513B'>${data.totalCount}</font>" +
                    "<font color='#4C4C4C'>家潜在竞争对手将会参与竞标</font>"
            )
            findViewById<TextView>(R.id.tv_forecast_unit_name).text = data.companyName
            // A null hasVip counts as non-VIP, so the "not can look more" label shows.
            findViewById<TextView>(R.id.tv_can_look_more).visibility = if (data.hasVip == true) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_not_can_look_more).visibility = if (data.hasVip == true) View.GONE else View.VISIBLE

            var keywords = data.mateKeywords
            // Keywords longer than 6 characters are cut to the first 6 plus "...", so "智慧城市建设项目"
            // (8 characters) shows as "智慧城市建设...". A null value stays null.
            if (data.mateKeywords != null && data.mateKeywords!!.length > 6) {
                keywords = "${data.mateKeywords!!.substring(0, 6)}..."
            }
            // Only cooperateType "1", "2" and "3" set the description. Any other value leaves
            // tv_forecast_desc with whatever text it already had.
            when (data.cooperateType) {
                "1" -> {
                    findViewById<TextView>(R.id.tv_forecast_desc).text = HtmlUtil.loadHtml("<font color='#7F7F7F'>与该招采单位关于“</font>" +
                            "<font color='#191919'>$keywords</font>" +
                            "<font color='#7F7F7F'>”业务的最新合作单位</font>"
                    )
                }
                "2" -> {
                    findViewById<TextView>(R.id.tv_forecast_desc).text = HtmlUtil.loadHtml("<font color='#7F7F7F'>与该招采单位关于“</font>" +
                            "<font color='#191919'>$keywords</font>" +
                            "<font color='#7F7F7F'>”业务历史合作</font>" +
                            "<font color='#F4513B'>${data.cooperateCount}</font>" +
                            "<font color='#7F7F7F'>次</font>"
                    )
                }
                "3" -> {
                    findViewById<TextView>(R.id.tv_forecast_desc).text = HtmlUtil.loadHtml("<font color='#7F7F7F'>投标入围该招采单位关于“</font>" +
                            "<font color='#191919'>$keywords</font>" +
                            "<font color='#7F7F7F'>”业务</font>" +
                            "<font color='#F4513B'>${data.cooperateCount}</font>" +
                            "<font color='#7F7F7F'>次</font>"
                    )
                }
            }
        }
    }


    /**
     * 根据关注结果锁定是否关注状态
     */
    private fun setMonitorByState(isAttention: Boolean) {
        // This stores the state so later taps can tell whether to monitor or cancel.
        this.isAttention = isAttention
        if (isAttention) {
            findViewById<ImageView>(R.id.subscribe_tv)?.setImageResource(R.drawable.enter_enterprise_bg)
        } else {
            findViewById<ImageView>(R.id.subscribe_tv)?.setImageResource(R.drawable.subscription_blue_bg)
        }
    }

    private fun setPageId() {
        infoData?.let {
            // A non-blank purchaseId always wins over isWb. Without it, contentid 123 gives
            // "/winbidInfo/123" or "/tenderInfo/123". Nothing is set while infoData is null.
            PageId.setCurrentPageId("${if (purchaseId.isNullOrBlank()) {
                if (it.isWb) "/winbidInfo/${it.contentid}" else "/tenderInfo/${it.contentid}"
            } else {
                "/purchaseInfo/$purchaseId"
            }}")
        }
    }

    /**
     * 顶部tab栏的条目内容
     * */
    private fun setTopStickRecyclerViewData() {
        // The tab list is rebuilt from scratch so repeated calls don't stack duplicate entries.
        // Run this only after the section visibilities are final, because each tab is added only
        // while its section is VISIBLE.
        stickData.clear()
        // The second value is a fixed section index (0 to 4), not the tab's position. With only
        // "基本信息" and "综合分析" present, the tabs carry 0 and 3.
        stickData.add(DetailTopStick("基本信息", DetailTopStickAdapter.BASIC_MSG))

        if (findViewById<ConstraintLayout>(R.id.project_dynamics_container).visibility == View.VISIBLE) {
            stickData.add(DetailTopStick("项目动态", DetailTopStickAdapter.PROJECT_DYNAMIC))
        }

        if (findViewById<LinearLayout>(R.id.ll_history_msg).visibility == View.VISIBLE) {
            stickData.add(DetailTopStick("历史信息", DetailTopStickAdapter.HISTORY_MSG))
        }

        if (findViewById<LinearLayout>(R.id.cl_synthesize_analyse).visibility == View.VISIBLE) {
            stickData.add(DetailTopStick("综合分析", DetailTopStickAdapter.SYNTHESIS_ANALYSE))
        }

        if (findViewById<ConstraintLayout>(R.id.bid_container).visibility == View.VISIBLE) {
            stickData.add(DetailTopStick("三方服务", DetailTopStickAdapter.THREE_SERVICE))
        }

        stickAdapter.setNewData(stickData)
    }

    /**
     * 根据关注结果锁定是否关注状态
     */
    private fun setWinBidMonitorByState(isAttention: Boolean) {
        isWinBidAttention = isAttention
        if (isAttention) {
            findViewById<ImageView>(R.id.win_bid_subscribe_tv)?.setImageResource(R.drawable.enter_enterprise_bg)
        } else {
            findViewById<ImageView>(R.id.win_bid_subscribe_tv)?.setImageResource(R.drawable.subscription_blue_bg)
        }
    }

    /**
     * 向后台接口发请求 ，参数为、邮箱、  信息id  服务器会给邮箱发相应信息
     * */
    internal fun showAccessoryDialog(
        type: Int
    ) {
        val dialog = DialogUtils.showCenterDialog(this, R.layout.dialog_accessory, true, R.drawable.no_style_shape)
        mPresenter?.requestEmailPhone()
        var error_hint = dialog.findViewById<TextView>(R.id.tv_error_hint)
        val close = dialog.findViewById<TextView>(R.id.close_dialog_view)
        val submitAccessory = dialog.findViewById<TextView>(R.id.submit_accessory)
        phoneText = dialog.findViewById(R.id.edit_phone_number)
        emailText = dialog.findViewById(R.id.edit_email_number)
        // This caps the phone field at 11 characters.
        phoneText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        submitAccessory?.setOnClickListener {

            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
                BuryingPointUtil.save(3190052024L, "{infoAttachment:$type}")
            }

            // Both the phone and the email must pass. On failure the dialog stays open and shows
            // the hint, so the user can correct the input.
            if (RegexUtil.checkCellPhone(phoneText?.text.toString()) && RegexUtil.checkEmail(emailText?.text.toString())) {
                error_hint.visibility = View.GONE
                mPresenter?.resquestSendAccesorry(
                    phoneText?.text.toString(),
                    emailText?.text.toString(),
                    contentid
                )
                dialog.dismiss()
            } else { 
                error_hint.visibility = View.VISIBLE
            }
        }
        close.setOnClickListener {
            BuryingPointUtil.save(3000102200L)
            dialog.dismiss()
        }
        // This event fires each time the dialog opens. The event in the submit handler fires on
        // every tap, even when validation then fails. Both fire only when there is no purchaseId.
        if (purchaseId.isNullOrBlank()) {
            saveStayInLocal()
            BuryingPointUtil.save(3190052023L, "{infoAttachment:$type}")
        }
    }


    /**
     * 确认取消监控该公司的弹窗
     */
    private fun showCancelAttentionPop() {
        var params = "确定不再监控该公司？"
        // The popup is built and shown once, then reused on later calls.
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(
                    this,
                    right_color = R.color.blue
            )
                    .setParams(params, "确定", "取消")
                    .setPointValue("详情页招标单位")
            XPopup.Builder(this)
                    .asCustom(attentionWindow)
                    .show()
        } else {
            attentionWindow?.show()
        }
        // The click handler is set again on every call. Only the tv_left button cancels
        // monitoring, and any other click does nothing here.
        attentionWindow?.doClickResponse {
            if (it.id == com.vector.update_app.R.id.tv_left) {
                mPresenter?.cancelMonitor(companyName)
            }
        }
    }

    /**
     * 点击收藏按钮
     */
    private fun showCollectPop(
        isFollow: Boolean,  // 是否已收藏
        type: Int,
        isShowCollectPop: Boolean,
        isAnewShowNotePop: Boolean,
        isShowNoteRed: Boolean
        ) {
        // An item not yet collected is collected directly. An item already collected goes through
        // the uncollect popup instead.
        if (!isFollow) {
            mPresenter?.projectDetailsCollect(contentid, purchaseId, type,
                    isShowCollectPop, isAnewShowNotePop, isShowNoteRed)
        } else {
            showUncollectPop(type)
        }
    }

    /**
     *
     * 展示收藏成功的弹窗
     * */
    private fun showCollectedPop() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                CollectSuccPop(this).apply pop@ {
                    doClickResponse {
                        if (!isMember()) {
                            // The count is requested only for users without a membership.
                            appService?.requireNotifyCount(this@pop.context, intArray[1])
                        }
                    }
                }
            ).show()
    }


    /**
     * 联系联系人
     */
    @RequiresPermission(Manifest.permission.CALL_PHONE)
    private fun showContactDialog() {
        infoData?.run {
            val dialog = ContactsNewDialog(
                    this@TenderDetailActivity,
                    this@TenderDetailActivity.contactInfo!!,
                    if (!purchaseId.isNullOrBlank()) 2 else if (isWb) 1 else 0
            )
            XPopup.Builder(this@TenderDetailActivity)
                    .isDestroyOnDismiss(true)
                    .enableDrag(false)
                    .asCustom(dialog)
                    .show()
        }
    }

    // 竞争对手分析弹窗
    private fun showCompetitorForecastPop() {
        CommonPopView(
            this@TenderDetailActivity,
            R.drawable.pop_bg_competitor_forecast,
            R.dimen.dp_310,
            1,
            R.dimen.dp_25,
            singleText = "进入会员专场开通权限",
            singleTextGradientStartColorUnPre = R.color.color_d8c38c,
            singleTextGradientEndColorUnPre = R.color.color_F0D99C,
            singleTextColor = R.color.color_774900
        ).apply {
            XPopup.Builder(this@TenderDetailActivity)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(this).show()
            // The exposure event is recorded only if the popup reports itself shown right after
            // show().
            if (isShow) {
                BuryingPointUtil.save(3000128300L)
            }
        }.setClickListener(rightAndSingleListener = {
            BuryingPointUtil.save(3000128212L)
            appService?.goToPay(rightsType = PayEquityType.COMPANY_COMPETITION.name)
        }, closeListener = {
        })
    }

    // 内容被屏蔽
    private fun showContentBlockedPop() {
        val callback: () -> Unit = {
            BuryingPointUtil.save(3000202208L)
            appService?.goToPay(rightsType = PayEquityType.ZB.name)
        }
        val popView = ContentBlockedPopView(this, callback, {})
        val pop = XPopup.Builder(this@TenderDetailActivity)
                .isDestroyOnDismiss(true)
                .asCustom(popView)
                .show()
        // As above, the exposure event is saved only when the popup is actually showing.
        if (pop.isShow) {
            BuryingPointUtil.save(3000202301L)
        }
    }



    private fun showGuidePopup() {
        val decorView = window.decorView as ViewGroup
        LayoutInflater.from(this)
            .inflate(R.layout.popup_guide_tender_detail, decorView, true)
            .findViewById<View>(R.id.see_iv).clickWithTrigger {
                // This removal relies on the guide being decorView's last child. It was attached
                // there by inflate with attachToRoot true.
                decorView.removeViewAt(decorView.childCount - 1)
                BuryingPointUtil.save(3000053401L)
            }

        if (checkDeviceHasNavigationBar(this, decorView)) {
            //有底部虚拟导航栏时，底部引导图上移导航栏的高度
            val bottomGuideIv = findViewById<ImageView>(R.id.bottom_guide_iv)
            // The cast requires the guide image's parent in the inflated layout to be a
            // ConstraintLayout.
            val layoutParams = (bottomGuideIv.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.bottomMargin = getNavigationBarHeight(this)
            bottomGuideIv.layoutParams = layoutParams
        }
        mPresenter?.clientCache("PI_PROJECT_NEWS_GUIDE")
        BuryingPointUtil.save(3000053400L)
    }

    /**
     * 标签文字出现省略号时展示更多标签，并隐藏其后多余的标签
     */
    private fun showLabelByLength(
        max: Int, mLabelTextViews: Array<TextView>, mMoreLabelTextView: TextView
    ) {
        // Posting to the last shown label defers the check until after layout, when ellipsis can
        // be measured. Callers pass max between 1 and 3, so max - 1 is always a valid index.
        mLabelTextViews[max - 1].post {
            // Example with max 3: if label 0 is ellipsized, firstPopIndex becomes 0, index 1 only
            // makes the more label visible, and index 2 is hidden. If only label max - 1 is
            // ellipsized, the more label shows and nothing is hidden.
            var firstPopIndex = -1//第一个展示更多标签的index，默认-1
            mLabelTextViews.forEachIndexed { index, textView ->
                if (index < max) {
                    if (firstPopIndex == -1) {
                        val popup = doesTextViewHaveEllipsis(textView)
                        if (popup) {//如果末尾匹配的到省略号则说明是内容太长而不是数量太多
                            if (index < (max - 1)) {//倒数第一个可以匹配，只要当前index比最大匹配的index要小就可以
                                firstPopIndex = index
                            } else {
                                mMoreLabelTextView.visibility = View.VISIBLE
                            }
                        }
                    } else {//紧跟firstPopIndex的位置展示更多标签，其余更大index的标签隐藏
                        if (firstPopIndex + 1 == index) {
                            mMoreLabelTextView.visibility = View.VISIBLE
                        } else {
                            mLabelTextViews[index].visibility = View.GONE
                        }
                    }
                } else {
                    // Labels at or beyond max always end up hidden, so unused slots never keep
                    // stale text.
                    mLabelTextViews[index].visibility = View.GONE
                }
            }
        }
    }

    /**
     * 展示标签列表
     */
    /** Records one exposure of the label row, with the company's credit code and its label names. */
    private fun labelExposure(data: EpLabelVO, pointId: Long) {
        val names = data.labelList.orEmpty().mapNotNull { it?.get("labelName") }.joinToString(",")
        BuryingPointUtil.save(pointId, "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"$names\"}")
    }

    private fun showLabelList(
        tenderDetail: Boolean, mTimeRl: Boolean,
        data: EpLabelVO,
        mLabelRl: TextView,
        mLabelTextView1: TextView,
        mLabelTextView2: TextView,
        mLabelTextView3: TextView,
        mMoreLabelTextView: TextView
    ) {
        mLabelRl.visibility = View.VISIBLE
        // mTimeRl chooses which of the two label containers is revealed.
        if (mTimeRl) {
            findViewById<LinearLayout>(R.id.label_content).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.win_bid_label_content).visibility = View.VISIBLE
        }
        // A null or empty list hides the row and all three labels. The more label's visibility is
        // left unchanged here.
        if (data.labelList.isNullOrEmpty()) {
            mLabelRl.visibility = View.GONE
            mLabelTextView1.visibility = View.GONE
            mLabelTextView2.visibility = View.GONE
            mLabelTextView3.visibility = View.GONE
        } else {
            mLabelRl.visibility = View.VISIBLE
            var max = 3
            val mLabelTextViews = arrayOf(mLabelTextView1, mLabelTextView2, mLabelTextView3)
            // max is the smaller of 3 and the list size. For example, 2 labels fill indices 0 and
            // 1.
            if (data.labelList!!.size < 3) {
                max = data.labelList!!.size
            }
            // The event id for a row click also depends on tenderDetail and mTimeRl.
            mLabelRl.clickWithTrigger {
                if (tenderDetail) {
                    BuryingPointUtil.save(3000102220L)
                } else {
                    if (mTimeRl) {
                        BuryingPointUtil.save(3000108199L)
                    } else {
                        BuryingPointUtil.save(3000108201L)
                    }
                }
            }
            for (index in (0 until max)) {
                mLabelTextViews[index].visibility = View.VISIBLE
                mLabelTextViews[index].text = data.labelList!![index]!!["labelName"]

                //标签的drawableStart对应的图标：
                val drawableResId = getResourceIdByTypeName(data.labelList!![index]!!["labelCategory"])
                mLabelTextViews[index].setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(this, drawableResId), null, null, null
                )
                // Each combination of tenderDetail and mTimeRl logs its own event id. When both
                // are false, a label click logs nothing.
                mLabelTextViews[index].setOnClickListener { v ->
                    if (!tenderDetail && mTimeRl) {
                        BuryingPointUtil.save(
                            3000102232L,
                            "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"${data.labelList!![index]!!["labelName"]}\"}"
                        )
                    }
                    if (tenderDetail && mTimeRl) {
                        BuryingPointUtil.save(
                            3000108202L,
                            "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"${data.labelList!![index]!!["labelName"]}\"}"
                        )
                    }
                    if (tenderDetail && !mTimeRl) {
                        BuryingPointUtil.save(
                            3000108203L,
                            "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"${data.labelList!![index]!!["labelName"]}\"}"
                        )
                    }
                }
                mLabelTextViews[index].compoundDrawables.forEach {
                    it?.apply {
                        val bounds = it.bounds
                        val lineHeight = mLabelTextViews[index].lineHeight
                        // This centres the icon on the first text line. For example, line height
                        // 40 and icon height 24 give an offset of 8, moving both edges down by 8.
                        // A taller icon gives a negative offset and moves it up.
                        val offset = (lineHeight - (bounds.bottom - bounds.top)) / 2
                        bounds.top += offset
                        bounds.bottom += offset
                        setBounds(bounds)
                    }
                }
            }
            showLabelByLength(max, mLabelTextViews, mMoreLabelTextView)
        }
    }

    private fun showNotePop() {
        // With notes already present, the detail list is shown. With no notes, the add-note popup
        // opens instead.
        if (noteNumber > 0) {
            appService?.getNoteDetail(contentid.toString(), purchaseId) {
                val pop =
                    NoteDetailPop(
                        this,
                        infoData?.title,
                        infoData?.type, infoData?.amountUnit,
                        infoData?.area,
                        infoData?.uptime,
                        infoData?.contentid,
                        purchaseId,
                        false,
                        it.toMutableList(),
                        noteNumber,
                        false,
                        null,
                        null,
                        TenderDetailNoteNumberAction(this)
                    )
                // Back press and outside touch are disabled, so only the popup's own controls
                // close it.
                XPopup.Builder(this@TenderDetailActivity)
                    .moveUpToKeyboard(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(pop)
                    .show()
            }

        } else {
            val pop =
                NoteAddPop(this, infoData?.title, infoData?.contentid, purchaseId) {
                    // After a note is saved, the count is refreshed so the next call picks the
                    // detail branch. A success popup then opens, and dismissing it navigates to
                    // the collect page.
                    mPresenter?.getNoteNumber(contentid.toString(),
                        purchaseId)
                    val builder = XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                    val collectSuccPop = CollectSuccPop(this, false)
                    collectSuccPop.doClickResponse(TenderDetailCollectClickListener(this))
                    collectSuccPop.dismissWith { goToCollect() }
                    builder.asCustom(collectSuccPop)
                        .show()
                }
            XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .enableDrag(false)
                .asCustom(pop)
                .show()
        }
    }

    private fun showPurchasePurposeWindow(info: TenderDetails) {
        // The popup is built once and reused. info is only read on that first creation, and later
        // calls just refresh the search params and toggle visibility.
        if (purchasePurposeWebPopup == null) {
            purchasePurposeWebPopup = PurchasePurposeBottomWindow(this, info, businessService, appService,subService)
            XPopup.Builder(this)
                .hasStatusBarShadow(true)
                .enableDrag(false)//禁止弹窗拖拽
                .dismissOnTouchOutside(true)
                .asCustom(purchasePurposeWebPopup)
        }
        purchasePurposeWebPopup?.setParams(searchWord, searchType, position)
        purchasePurposeWebPopup?.let {
            // Calling again while the popup is open closes it instead of reopening it.
            if (it.isShow) {
                it.dismiss()
            } else {
                it.show()
            }
        }
    }

    /**
     * 到访路径会员弹窗，showType为1与其他值时埋点不同
     */
    private fun showReachPathMemberDialog(showType: Int) {
        val dialog = ReachPathMemberDialog(
            this,
            showType
        )
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog).show()
        // The exposure event is logged only if the dialog reports itself shown right after show().
        // showType 1 and all other values use different event ids.
        if (dialog.isShow) {
            if (showType == 1) {
                BuryingPointUtil.save(3000112306L)
            } else {
                BuryingPointUtil.save(3000112307L)
            }
        }
        // Listeners receive showType so their own events can be told apart.
        dialog.setClickListener(
            TenderDetailReachPathPayClickListener(showType, this),
            TenderDetailReachPathStatClickListener(showType)
        )
    }

    /**
     * 根据风险评估结果更新监控状态
     */
    private fun showRiskAssess(info: CompanyRiskAccess?) {
        val businessLayout = findViewById<BLConstraintLayout>(R.id.business_layout)
        // The monitor state is updated only while the business layout is visible and info is not
        // null.
        if (businessLayout.visibility == View.VISIBLE) {
            info?.let {
                //更新监控状态
                setMonitorByState(it.ifAttention)
            }
        }
    }

    private fun showShareDialog(title: String, code: String) {
        NewShareDialog.Builder(this)
            .load(2)
            .shareTitle(ConstantApi.SHARE_TENDER_TITLE)
            .shareIcon(
                BitmapFactory.decodeResource(
                    getResources(),
                    R.mipmap.ic_launcher
                )
            )
            .shareDescription(title)
            .shareUrl(ConstantApi.SHARE_UEL + code)
            .create()
    }

    /**
     * 放弃跟踪商机的确认弹窗
     */
    private fun showUncollectPop(type: Int) {
        val popView = CommonConfirmPopView(this)
        popView.setParams(
            "是否要放弃跟踪该商机及后续动态？",
            "放弃商机",
            "继续关注"
        )
        popView.doClickResponse {
            // The type payload is attached only when purchaseId is non-blank. Otherwise the event
            // is sent with null.
            val popStr = "{\"type\":\"采购意向\"}"
            // The left button gives up tracking and logs 3190050052. The right button keeps
            // tracking and only logs 3190050053.
            if (it.id == R.id.tv_left) {
                mPresenter?.projectDetailsDeleteCollect(contentid, type, false)
                BuryingPointUtil.save(
                    3190050052L,
                    if (purchaseId.isNullOrBlank()) null else popStr
                )
            }
            if (it.id == R.id.tv_right) {
                BuryingPointUtil.save(
                    3190050053L,
                    if (purchaseId.isNullOrBlank()) null else popStr
                )
            }
        }
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(popView)
            .show()
        // The exposure event is logged only when the popup reports it is shown.
        if (popView.isShow) {
            BuryingPointUtil.save(
                3190050051L,
                if (purchaseId.isNullOrBlank()) null else "{\"type\":\"采购意向\"}"
            )
        }
    }

    private fun simpleValueAnimator(view: View, isSlide: Boolean) {
        // Posting waits for the scroll view's pending layout before animating.
        findViewById<ExposureScrollview>(R.id.scroll_view).post { animateScroll(view,isSlide) }
    }

    /** Fades the view to half and slides it 10dp aside while sliding, and back when it stops. */
    private fun animateScroll(view: View, isSlide: Boolean) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", if (isSlide) 1.0f else 0.5f, if (isSlide) 0.5f else 1.0f)
        val translationX = ObjectAnimator.ofFloat(
            view, "translationX",
            DensityUtil.dp2px(if (isSlide) 0f else 10f).toFloat(),
            DensityUtil.dp2px(if (isSlide) 10f else 0f).toFloat()
        )
        val set = AnimatorSet()
        set.play(alpha).with(translationX)
        set.duration = 300
        set.start()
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
        } else if (!isMember()) {
            // intArray[0] is the notify-count type for a company subscription.
            appService?.requireNotifyCount(
                this,
                intArray[0],
                {
                    showToast("订阅成功，可在【订阅-企业】内查看")
                },
                {
                    showToast("订阅成功，可在【订阅-企业】内查看")
                },
            )
        } else {
            showToast("订阅成功，可在【订阅-企业】内查看")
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
        isRecordExposureState = true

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
            stayTimePoint = getPageStayTimePoint()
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
        if (eventBusBean.eventTag == EventBusTag.PAY_SUCC_BACK || eventBusBean.eventTag == EventBusTag.PACK_PC_PAY_SUCC_BACK || eventBusBean.eventTag == EventBusTag.RENEWAL_PAY || eventBusBean.eventTag == EventBusTag.BUSINESS_PAY_SUCCESS) {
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
        if (eventBusBean.eventTag == EventBusTag.DELETE_PROJECT_TAG) {
            updateCollectIcon(eventBusBean.messageBool)
        } else if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_PURCHASE_PURPOSE) {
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
                        if (infoData?.isWb == true) 2 else 1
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
                if (infoData?.isWb == true) {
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
                    if (tenderType == 3) {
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
                this, if (tenderType == 3) {
                    purchaseId ?: ""
                } else {
                    contentid.toString()
                }, tenderType, detail_title_tv?.text?.toString() ?: "", infoData?.shareUrl
            )
        }

        web_view?.x5WebChromeClient?.setWebListener(interWebListener)
        web_view?.x5WebViewClient?.setWebListener(interWebListener)
        dynamicConditionFootView?.setOnClickListener {
            // Reads the field once so the branch below uses a single value.
            val purchaseId = purchaseId
            // Tender type 3 keys the cache on purchaseId, other types on contentid. Only tags 1
            // and 2 record a point, but the page opens for any tag.
            if (tenderType == 3) {//直招
                // Left out of the build: CacheUtil exists nowhere and nothing reads zhuanbiaoId.
                // CacheUtil.zhuanbiaoId = purchaseId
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
                // Left out of the build: CacheUtil exists nowhere and nothing reads zhuanbiaoId.
                // CacheUtil.zhuanbiaoId = contentid.toString()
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
            openWebPage(ConstantApi.subscribeUrl + dynamicConditionFootView?.tag)
        }
        directFootView?.setOnClickListener {
            openWebPage(ConstantApi.subscribeUrl)
        }
        initFootListener()
        findViewById<View>(R.id.cl_tender_detail_network_load_error).findViewById<BLTextView>(
            com.vector.update_app.R.id.btn_refresh
        )
            .setOnClickListener {
                // The error view's refresh button reloads the detail data.
                requestData()
            }
        /*企业详情跳转*/
        subscribe_tv.clickWithTrigger {
            // A followed company opens its detail page. Otherwise the tap adds a monitor and
            // records the subscribe point.
            if (isAttention()) {
                companyName?.let {
                    //跳转到详情
                    goToCompanyDetail(
                        it, 1, null, null, 0
                    )
                }
            } else {
                //添加订阅公司招标
                companyName?.let {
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
            if (infoData?.isWb == true) {
                BuryingPointUtil.save(
                    3000108200L,
                    "{\"flag\":\"${!isAttention()}\",\"companyName\":\"${companyName}\"}"
                )
            }
        }

        business_layout?.let {
            it.clickWithTrigger {
                if (infoData != null) {
                    // isWb() == false excludes win-bid announcements from this point.
                    if (purchaseId.isNullOrBlank() && infoData?.isWb == false) {
                        BuryingPointUtil.save(
                            3000051032L,
                            "{\"companyName\":\"${infoData?.zhaoBiaoUnitBusinessInfo?.companyInfoTianyan?.name}\",\"sesame\":\"${!infoData?.zhaoBiaoUnitBusinessInfo?.epLabelVO?.labelList.isNullOrEmpty()}\"}"
                        )
                    }
                    companyName?.let {
                        goToCompanyDetail(
                            it,
                            if (purchaseId.isNullOrBlank()) {//招标信息点击
                                if (infoData?.isWb == true) 2 else 3
                            } else {//直招信息点击
                                11
                            },
                            null, null, 0
                        )
                    }
                    if (purchaseId.isNullOrBlank()) {
                        //公告详情
                        if (infoData?.isWb == true) {//点击中标信息企业查询的入口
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
            winBidCompanyName?.let {
                goToCompanyDetail(
                    it, 1, null, null, 0
                )
            }
            if (infoData?.isWb == true) {
                BuryingPointUtil.save(
                    3000051242L
                )
            }
        }
        win_bid_subscribe_tv?.let {
            it.clickWithTrigger {
                // This mirrors the issuer subscribe button, but monitors the winning unit.
                if (isWinBidAttention()) {
                    winBidCompanyName?.let {
                        goToCompanyDetail(
                            it, 1, null, null, 0
                        )
                    }
                } else {
                    winBidCompanyName?.let {
                        mPresenter?.addMonitor(
                            it, false
                        )
                    }
                }
                // The point is recorded on every tap, whether the page opened or a monitor was
                // added.
                BuryingPointUtil.save(
                    3000108201L,
                    "{\"flag\":\"${!isWinBidAttention()}\",\"companyName\":\"${winBidCompanyName}\"}"
                )
            }
        }

        iv_bid_refresh.clickWithTrigger {
            BuryingPointUtil.save(3000108233L)
            // The counter is incremented before the list is rebuilt, so bidEntityShowList sees
            // the new count.
            bidRefreshFrequency++
            bidAdapter?.setNewData(bidEntityShowList)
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
                        if (infoData?.isWb == true) 2 else 3
                    } else 11, null, null, 0
                )
                if (purchaseId.isNullOrBlank()) {
                    BuryingPointUtil.save(3000108230L)
                } else {
                    recordPoint(3000112201)
                }
                return@clickWithTrigger
            }
            openWebPage(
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
                /* // Left out of the build: ARouterPath and both routes exist nowhere in the app.
                if (UserInfoManager.getInstance().isBidOfficialAuth) {
                    ARouter.getInstance()
                        .build(ARouterPath.Activity.ACTIVITY_KEY_BID_TEMPLATEL).navigation()
                } else ARouter.getInstance()
                    .build(ARouterPath.Activity.ACTIVITY_KEY_BID_PURCHASE_ACCOUNTS)
                    .navigation()
                */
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
                            if (data.isWb) 2 else 3
                        } else 11,
                        if (purchaseId.isNullOrBlank()) {
                            if (data.isWb) "355" else "350"
                        } else "732",
                        if (purchaseId.isNullOrBlank()) {
                            if (data.isWb) "378" else "373"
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
                } else showToast("暂无历史招标信息")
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
                } else showToast("暂无历史中标信息")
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
                } else showToast("暂无历史合作单位")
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
                    if (infoData?.isWb == false) BuryingPointUtil.save(3000102225)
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
        /* // Left out of the build: TenderToolEntity exists nowhere; stickAdapter holds DetailTopStick items
           (its listener is set in initFootListener), so this cast would fail.
        stickAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TenderToolEntity
            if (item.isBusinessAuth) {
                goToCompanyDetail(
                    "", if (purchaseId.isNullOrBlank()) {//招标信息点击
                        if (infoData?.isWb == true) 2 else 3
                    } else 11, null, null, 0
                )
                if (purchaseId.isNullOrBlank()) {
                    BuryingPointUtil.save(item.pointConfig[3])
                } else {
                    recordPoint(item.pointConfig[0])
                }
            } else {
                openWebPage(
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
        */

        ll_competitor_forecast_unit.clickWithTrigger {
            requestCompetitorList()
        }
        ll_competitor_look_more.clickWithTrigger {
            goToCompetitorForecastList(1)
        }

    }

    // The same web view as web_view: this part of the page names it webView, the rest web_view
    // (initWebContentViews, initData and the content code read web_view).
    private var webView: X5WebView?
        get() = web_view
        set(value) { web_view = value }
    private var dynamicProjectEmptyView: DynamicProjectEmptyView? = null


    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
        scrollView?.requestDisallowInterceptTouchEvent(true)
        webView = X5WebView(this)
        mViewPager = findViewById(R.id.banner_view)
        initWebContentViews()
        //标题设置
        tender_details_title.findViewById<TextView>(R.id.tv_tittle).text = "信息详情"
        tender_details_title.findViewById<TextView>(R.id.tv_tittle).setTypeface(null, Typeface.BOLD)
        tender_details_title.findViewById<View>(R.id.tv_share).visibility = View.VISIBLE
        tender_details_title.findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE

        // The touch handling is set up only after the page has loaded, and only in
        // attachment-preview mode.
        webView?.setWebViewClient(object : YcX5CacheWebViewClient(webView, this@TenderDetailActivity) {
            override fun onPageFinished(webview: WebView?, s: String?) {
                super.onPageFinished(webview, s)
                if (isShowAttachmentPreview) {
                    scroll_view?.requestFocus()
                    scroll_view?.requestFocusFromTouch()
                    // While a finger is down or moving on the preview, the scroll view is told not
                    // to intercept, so the page scrolls instead of the outer list. On up or
                    // cancel, interception is allowed again so the outer list can scroll.
                    if (isShowAttachmentPreview) webview?.setOnTouchListener { view: View, event: MotionEvent ->
                        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                            //不拦截父控件的触摸事件 即滑动webview时父控件不能滑动
                            scroll_view?.requestDisallowInterceptTouchEvent(true)
                        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                            //可以拦截父控件的触摸事件 即滑动webview结束后不能滑动弹起来后父控件
                            scroll_view?.requestDisallowInterceptTouchEvent(false)
                        }
                        // Returning false leaves the event unconsumed, so the web view still
                        // handles its own scrolling and taps.
                        false
                    }
                }
            }
        })
        progress?.setColor(resources.getColor(R.color.blue)) // 设置颜色
        progress?.show()
        CommonConstants.search_bottom_biew = true
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        dynamic_recycle.setHasFixedSize(false)
        dynamic_recycle.isNestedScrollingEnabled = false
        dynamic_recycle.layoutManager = LinearLayoutManager(this)
        rv_top_stick.adapter = stickAdapter
        setAdapter()
        // 标题关闭
        backView?.clickWithTrigger {
            // History is saved on close only when there is no purchaseId.
            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
                BuryingPointUtil.save(3010111243L)
            }
            finish()
        }
        setBanner()
        initScrollStateListener()
        //中标 附件 关联列表

        initAdapter()
        // The list's layout sets no layout manager; without one the attachments are never laid out.
        attach_list?.layoutManager = LinearLayoutManager(this)
        attach_list?.adapter = attachAdapter
        bid_recycle.adapter = bidAdapter
        bid_recycle1.adapter = bidAdapter
        // The direct business list and its footer are set up only without a purchaseId.
        if (purchaseId.isNullOrBlank())
        {
            direct_business_rv.adapter = directAdapter
            direct_business_rv.addItemDecoration(
                RecyclerViewItemDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        resources.displayMetrics
                    ).toInt(),
                    resources.getColor(R.color.white),
                    false
                )
            )
            directFootView = SearchMsgFootView(this, 2)
        }
        dynamicConditionFootView = SearchMsgFootView(this, 3)

        ImageLoader.loadImage(pb_pc_look_loading, R.drawable.icon_export_loading,true)
    }


    fun setAdapter() {
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_go) {
                run {
                    val list = adapter.data
                    // 代表信息
                    if (list[position].contentid.toString().isNotEmpty() && list[position].contentid != 0L) {
                        dynamicAdapterItemClick(list[position])
                    }
                }
            }
            /* // Left out of the build: the lock toggle needs LockDialog, GlobalConstants, stopJob and the
               saveStayInLocal(entity, status) of another version of this page, which exist nowhere.
else if(view.id == R.id.tv_go){
                currentDynamicConditionPosition = position
                val entity = adapter.data[position]
                // Rows with a null lockTime get no click action.
                entity.lockTime?.let { lockTime ->
                    view.clickWithTrigger {
                        // A positive lockTime means locked, so the click unlocks and sets it to 0.
                        // Otherwise the click locks the row and sets it to 48.
                        if (lockTime > 0) {
                            entity.isSelect = false
                            entity.lockTime = 0
                            saveStayInLocal(entity, LockDialog.EVENT_STATUS)
                        } else {
                            entity.isSelect = true
                            entity.lockTime = 48
                            saveStayInLocal(entity, LockDialog.LOCKING_STATUS)
                            BuryingPointUtil.save(GlobalConstants.SEARCH_DETAIL_DYNAMIC_LOCK, "{\"contentId\":\"" + contentid + "\"}")
                        }
                        adapter.notifyDataSetChanged()
                        stopJob(entity.contentid)
                    }
                }
            }
            */
        }
        dynamic_recycle.adapter = adapter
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
                val type = data.type?.toIntOrNull()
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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar off: clears the flag that BaseActivity.setStatusBarColor sets.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }



    fun isFromInformation(): Boolean = isFromInformation

    fun isAttention(): Boolean = isAttention

    fun isWinBidAttention(): Boolean = isWinBidAttention

    /**
     * This is compared with the type passed to setRelateFiles.
     */
    protected var SHOW_ATTACHMENT_PREVIEW = 1

    /**
     * 中标列表
     */
    fun setWinBidData(data: List<BidEntity>?) {
        ll_win_bid.visibility = View.VISIBLE
        // The old list is cleared first, so an empty response never leaves stale winners visible.
        bidAdapter?.setNewData(null)
        if (data != null && data.isNotEmpty()) {
            ll_win_bid_parent.visibility = View.VISIBLE
            bidAdapter?.setNewData(data)
        }else{
            // With a purchaseId, an empty result still shows the section and fetches the list
            // separately.
            if(purchaseId !=null && !purchaseId.isNullOrBlank()){
                ll_win_bid_parent.visibility = View.VISIBLE
                getWinBidingList()
            }else{
                ll_win_bid_parent.visibility = View.GONE
            }
        }
    }

    /* Left out of the build: setRelateFiles overrides nothing in TenderDetailContract.View and nothing calls it;
       soluSharedData is called only from it. Both come from another version of this page and need
       PermissionUtils, PermissionConstants, HttpManager, ResponseListener, FileUrl, FileUtils, SearchConstants,
       presenter.searchModel, lifecycleProvider, showOpenPermissionDialog and X5WebView.loadHtml, which exist nowhere.
    /*
    相关附件列表
 */
    override fun setRelateFiles(urls: Array<out String>?, type: Int) {
        if (!urls.isNullOrEmpty()) {
            ll_update_parent.visibility = View.VISIBLE
            // Type 1 (preview) renders only the first entry as HTML in the web view. Any further
            // entries are not shown.
            if (type == SHOW_ATTACHMENT_PREVIEW) {
                ll_update_file.visibility = View.GONE
                isShowAttachmentPreview = true
                webView?.loadHtml(urls[0])
            } else {
                ll_update_file.visibility = View.VISIBLE
                isShowAttachmentPreview = false
                ll_attach?.visibility = View.GONE
                val dataList: ArrayList<String?> = java.util.ArrayList()
                for (url in urls) {
                    // A path containing a forward or back slash loses its first five characters,
                    // so it must be at least five characters long. For example, "abcd/file.pdf"
                    // becomes "file.pdf". A path with neither slash is kept whole.
                    if (url!!.contains("/")) {
                        dataList.add(url.substring(5))
                    } else if (url.contains("\\")) {
                        dataList.add(url.substring(5))
                    } else {
                        dataList.add(url)
                    }
                }
                if (!dataList.isNullOrEmpty()) {
                    ll_attach?.visibility = View.VISIBLE
                }

                attachAdapter?.setNewData(dataList)
                //附件预览后如果还有其他操作 隐藏该布局
                val linearLayout = findViewById<LinearLayout>(R.id.ll_other_option)
                // Clicks on attachments are bound only if ll_other_option is already gone when the
                // list is set. Otherwise items have no click action.
                if (linearLayout != null && linearLayout.visibility == View.GONE) {
                    // 点击事件
                    attachAdapter?.setOnItemClickListener { adapter, view, position ->
                        soluSharedData(dataList, position)
                    }
                }
            }
        } else {
            //相关附件没有更多 隐藏附件
            ll_update_parent.visibility = View.GONE
        }
    }

    /**
     * 处理共享的数据
     */
    private fun soluSharedData(url: ArrayList<String?>, index: Int) {
        PermissionUtils.permission(PermissionConstants.STORAGE).callBack(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                HttpManager()
                    .getFile(presenter?.searchModel, url!![index], lifecycleProvider, object : ResponseListener<FileUrl>() {
                        override fun onFail(error: Throwable, isNetwork: Boolean) {
                            if (isNetwork) ToastUtil.instance.toast("无网络，请连接网络后重试")
                            else ToastUtil.instance.toast("出现未知错误")
                        }

                        override fun onSuccess(data: FileUrl) {
                            FileUtils().downOrShared1(this@TenderDetailActivity, data.fileUrl)
                            BuryingPointUtil.save(SearchConstants.LING_SHI_BURY_CODE_INFORMATION_ATTACHMENT)
                        }
                    })
            }

            override fun onDenied() {
                showOpenPermissionDialog(PermissionConstants.STORAGE)
            }
        }).request()
    }
    */


    override fun loadError(errorType: Int) {
        hideLoadingV()
        // errorType 0 maps to state 0 (no network). Every other value maps to 2 (server).
        // loadBlank uses state 1.
        val stateCode = if (errorType == 0) 0//无网络
        else 2//服务器
        updatePageNetWork(stateCode)
    }

    override fun onResume() {
        super.onResume()
        requestData()
        if(!purchaseId.isNullOrBlank()){//上报埋点
            buryPoint(3000053195L,"{\"contentId\":\""+purchaseId+"\"}")
        }
        // The 5 ms delay lets the scroll view lay out before positioning to the dynamic entry.
        /* // Left out of the build: onDynamicPosition exists nowhere (another version of this page).
        scroll_view?.postDelayed({ scroll_view?.let {
            onDynamicPosition(it)
        }},5)
        */
    }

    private fun requestData() {
        presenter?.tenderDetailsData(mobanid, contentid, purchaseId, searchWord, areaId, isFromInformation, searchLogId, freeView, pageType ?: 2)
        /* // Left out of the build: getDynamicProject, setMiddleShortInfoData and getIsWinBidingNotice exist nowhere;
           tenderDetailsData asks for the project dynamics and the related win bids once the detail arrives.
        presenter?.getDynamicProject(contentid)
        presenter?.setMiddleShortInfoData(contentid)
        if (purchaseId.isNullOrBlank()) {
            //中标数据通过公告上判断
            getIsWinBidingNotice()
        }
        */
        // Both timers start again on every requestData, which runs on each onResume and
        // onNewIntent. 3 * 1000 is 3000 ms, and 8 * 1000 is 8000 ms.
        /* // Left out of the build: Utils.showSharePopup and presenter.searchModel exist nowhere.
        job = lifecycleScope.launch {
            delay(3 * 1000)
            if (isActive) {
                // The popup shows only while the share button is not clickable and there is no
                // purchaseId.
                if (!tender_details_title.findViewById<View>(R.id.tv_share).isClickable && purchaseId.isNullOrBlank())
                    Utils.showSharePopup(this@TenderDetailActivity, 2, contentid, "0", presenter?.searchModel, false, purchaseId = purchaseId)
            }
        }
        eightSecJob = lifecycleScope.launch {
            delay(8 *  1000)
            if (isActive) {
                if (!tender_details_title.findViewById<View>(R.id.tv_share).isClickable && purchaseId.isNullOrBlank())
                    Utils.showSharePopup(this@TenderDetailActivity, 2, contentid, "0", presenter?.searchModel, false, isEightSecond = true,
                        purchaseId = purchaseId)
            }
        }
        */
        if (purchaseId.isNullOrBlank()) getSameBidingList()

    }

    fun loadBlank() {
        hideLoadingV()
        updatePageNetWork(1)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen before 3 or 8 seconds cancels the pending popups. Returning to it
        // restarts the timers from zero.
        job?.cancel()
        eightSecJob?.cancel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Posting waits for layout to finish, so the sticky list reads measured positions.
            scroll_view.post { setTopStickRecyclerViewData() }
        }
    }



    override fun onDestroy() {
        clueAssignManager.clear()
        MyHandler(this).removeCallbacksAndMessages(null)
        /*清楚注册EventBus*/
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Exceptions from tearing down the web view are swallowed, so super.onDestroy always runs.
        try {
            webView?.destroy()
            ll_web?.removeView(webView)
        } catch (e: Exception) {
        }
        // Clearing the reference makes later callbacks skip the destroyed web view.
        webView = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.e("onNewIntent")
        if (intent != null) {
            // The intent is read again before reloading, so the same instance shows the new item.
            getIntentMessage(intent)
            requestData()
        }
    }

    /* // Left out of the build: nothing calls it (every saveStayInLocal() call reaches BaseActivity.saveStayInLocal);
       it needs StayLibrary, SearchLocalUtils, HomeConstant, Constant and SPUtils.isCanResetData, which exist nowhere.
    /**
     * 存储最近浏览的记录
     * 1:公告类型- 1,2,15
     * 2:中标公开- 3，4，5
     * 3:中标未公开类型- 8
     * 4:自定义预警,其它: 7
     *
     * @param entity
     */
    //公告详情中的预警信息列表
    fun saveStayInLocal(entity: MsgBeanDto? = null, status: Int? = -1) {
        // Nothing is recorded unless the SPUtils check passes or Constant.noticeDetailRegPup is
        // set.
        if(!SPUtils.isCanResetData(this,"RegServices","2") && !Constant.noticeDetailRegPup)
                return
        val library = StayLibrary()
        // With the default status of -1 the detail itself is recorded. Any other status records a
        // dynamic entry, which then must not be null.
        if (status != -1) {//跟进弹框接口
            val entityType = "${entity?.type}"
            //抽取逻辑  自定义预警,其它: 7
            library.setContentId(if (entityType in HomeConstant.SHOW_KEY) entity!!.contentid else entity!!.typeid.toLong())
                .setTitle(if (entityType in HomeConstant.SHOW_KEY) entity?.content else HomeConstant.FOLLOWUP_STATUS_OPEN[status])
                .setStatus(7)
        } else {
            // The id comes from the first of these that applies. Types in SHOW_KEY use contentid.
            // Winning-bid info with a bid list uses the first bid's contentID. Otherwise
            // infoData.id is used, which requires infoData to be loaded.
            library.setContentId(//id
                if (infoData?.type in HomeConstant.SHOW_KEY) contentid
                else if (infoData?.isWinTenderInfo == true && !infoData?.bidingList.isNullOrEmpty()) infoData?.bidingList!![0]?.contentID!!.toLong()
                else infoData!!.id)
                .setTitle(infoData?.title)
                .setTitleShow(infoData?.title)
        }
        // Entries opened from information are stored under category 7, all others under 6.
        SearchLocalUtils(this).insertData(library, if (isFromInformation) 7 else 6)
    }
    */

    /**
     * 项目动态(新)
     * 如果存在详情的contentId,则把该条替换为"当前信息（详见上方公告内容）"
     * 没有动态数据时：无公告加密编号则展示空布局，否则隐藏项目动态
     */
    override fun projectTendering(data: ArrayList<MsgBeanDto>) {
        adapter.loadMoreComplete()
        projectDynamicConditionData.clear()
        // -1 means no row matches the current info. It is overwritten with the matched index once
        // data arrives.
        currentDynamicConditionPosition = -1
        if (data.isEmpty()) {
            if (purchaseId.isNullOrBlank()){
                project_dynamics_container.visibility = View.GONE
            }else{
                dynamicProjectEmptyView = DynamicProjectEmptyView(this)
                infoData?.saved?.let { updateCollectIcon(it) }
                dynamicProjectEmptyView?.setClick {
                    checkUser(followUp, 3)
                    BuryingPointUtil.save(if (followUp) 3000053403L else 3000053405L)
                }
                adapter.setEmptyView(dynamicProjectEmptyView)
                adapter.setNewData(null)
            }

            project_dynamics_iv?.visibility = View.GONE
            adapter.loadMoreEnd()
        }
        else {
            infoData?.saved?.let { updateCollectIcon(it) }
            project_dynamics_iv?.visibility = if (purchaseId.isNullOrBlank()) View.GONE else View.VISIBLE
            // The loop does not break, so if the current contentid appears more than once, the
            // last match is replaced.
            var tempIndex = -1
            for (i in data.indices) {
                if (data[i].contentid == contentid) {//存在详情的contentId
                    tempIndex = i
                }
            }
            if (tempIndex != -1) {
                // The placeholder row gets contentid 0, which the iv_go click check treats as "no
                // linked info", so tapping it never navigates.
                val dto = MsgBeanDto()
                dto.content = "当前信息（详见上方公告内容）"
                dto.contentid = 0
                dto.uptime = data[tempIndex].uptime
                dto.type = data[tempIndex].type
                data[tempIndex] = dto
            }
            projectDynamicConditionData.addAll(data)
            currentDynamicConditionPosition = tempIndex
            project_dynamics_container.visibility = View.VISIBLE
            adapter.setNewData(disposeDynamicConditionData(tempIndex, data))
            // More than three entries gets a "查看更多" footer and starts in the collapsed state. The
            // footer is removed first so only one is ever attached.
            if (data.size > 3) {
                adapter.removeAllFooterView()
                var textColor = ContextCompat.getColor(this, R.color.color_4C4C4C)
                dynamicConditionFootView?.settext("查看更多", textColor)
                dynamicConditionFootView?.setDrawable(R.drawable.arrow_down_grey_icon_12)
                isShowAllForDynamicCondition = false
                adapter.addFooterView(dynamicConditionFootView)
            }

        }
        setTopStickRecyclerViewData()
    }

    /**
     * 联系方式展示
     */
    override fun responseEmailPhone(data: EmailPhone) {
        phoneText?.text = data.telPhone
        emailText?.text = data.email
    }

    /**
     * 免费查看
     */
    override fun responsePcIcon(data: PcIcon) {
        // A vipLeave of 0 shows the free-view entry and records the visit. Any other value hides
        // it.
        if (data.vipLeave != 0) {
            pc_look.visibility = View.GONE
        } else {
            pc_look.visibility = View.VISIBLE
            if (purchaseId.isNullOrBlank()) {
                saveStayInLocal()
                BuryingPointUtil.save(3000003517L)
            } else {
                buryPoint(3000053211L)
            }
            presenter?.getRecordStatus("${contentid}",purchaseId)
        }
    }

    /**
     * 与网页通信的方法
     */
    @JavascriptInterface
    @SuppressLint("MissingPermission")
    fun registerHandler(data: String?, blockContent: Boolean) {
        // The handlers are registered again on every call, and each new registration uses the same
        // names.
        webView?.registerHandler("callPhoneFromJS") { s, callBackFunction ->
            if(!purchaseId.isNullOrBlank()) {
                // Left out of the build: GlobalConstants exists nowhere.
                // buryPoint(GlobalConstants.GYS_SEARCH_DYNAMIC_PHONE)
            } else if(infoData?.isLimitedMem == "0")
                    saveStayInLocal()
            runOnUiThread {  s?.let { PhoneUtils.callPhone(this, it) }}}
        /* // Left out of the build: showOpenMemberDialog, SearchConstants and FollowDynamicDetailActivity exist nowhere.
        webView?.registerHandler("showOpenMemberViewFromJS") { s, callBackFunction ->
            runOnUiThread {showOpenMemberDialog(2)}
            buryPoint(SearchConstants.LOGIN_BURY_CODE_YIJIAN_UNLOCK)
        }
        webView?.registerHandler("jumpToMonitorDetailPage") { s, callBackFunction ->
            runOnUiThread {  FollowDynamicDetailActivity.startFollowDynamicDetailActivity(this, s!!.toInt(),"") }

        }
        */
        if (data != null) {
            // The previous block view is cleared first, so it is applied again only when this call
            // asks for blocking.
            resetContentBlockView()
            this.shouldBlockContent = blockContent
            // Gson serialises a String as a quoted JSON string literal with escapes. For example,
            // abc is sent as "abc" with the quotes included.
            val dataJson = Gson().toJson(data)
            webView?.callHandler("setWebData", dataJson, null)
            if (blockContent) applyContentBlockView()
        }
    }

    fun showNextPart() {
        dynamicConditionFootView?.settext("查看更多", ContextCompat.getColor(this, R.color.color_4C4C4C))
        dynamicConditionFootView?.setDrawable(R.drawable.arrow_down_grey_icon_12)
        adapter.removeAllFooterView()
        adapter.addFooterView(dynamicConditionFootView)
    }

    fun showAll() {
        dynamicConditionFootView?.settext("收起内容", ContextCompat.getColor(this, R.color.color_4C4C4C))
        dynamicConditionFootView?.setDrawable(R.drawable.arrow_up_grey_icon_12)
        adapter.removeAllFooterView();
        adapter.addFooterView(dynamicConditionFootView);
    }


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
            responseVirtualNumberDismiss(dialog, it)
        }
        (dialog.findViewById<View>(R.id.confirm_dialog) as TextView).setOnClickListener {
            // Dials the virtual number, records the point and closes the dialog.
            responseVirtualNumberCall(virtualNumber, dialog, it)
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
                        if (isNotificationEnabled()) {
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
                        if (isNotificationEnabled()) {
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
        EventBus.getDefault().post(EventBusBean(EventBusTag.REFRESH_PROJECT_TAG))
    }

    override fun setCompanyCompetition(contentId: Long, data: DetailCompetitorForecast?) {
        // Responses for an earlier detail can arrive after another one has loaded, so data is
        // dropped unless its contentId matches the current infoData.
        if (infoData?.contentid != contentId) return
        companyCompetitionData = data
        setCompetitorForecastData(data)
    }

    override fun setRelatedListForZb(list: MutableList<BidEntity>?) {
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
        bidAdapter?.setNewData(bidEntityShowList)
    }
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

    override fun setBidDetailInfo(data: BidDetailEntity?) {
        data?.let { bidDetailEntity ->
            if (bidDetailEntity.previewUrls.isNullOrEmpty()) {
                return
            }
            // The dialog is built and registered with XPopup once, then reused through setNewData.
            if (bidBottomDialog == null) {
                bidBottomDialog = BidBottomDialog(this, bidDetailEntity, isShowChange = true,
                    payCallBack = {
                        AliWxPayDialog.Builder(this).createBidPay(it)
                    }, changeClick = {
                        disposeChangeBid(it)
                    }, share = {
                        appService?.shareClick(this, it.biaoshuId ?: "", 9, it.contentName ?: "")
                    })
                XPopup.Builder(this).enableDrag(false).asCustom(
                    bidBottomDialog
                )
            } else {
                bidBottomDialog?.setNewData(bidDetailEntity)
            }
            // show() is called only when the dialog is not already showing.
            if (bidBottomDialog?.isShow == false) bidBottomDialog?.show()
        }
    }


    // 根据详情数据填充页面
    @SuppressLint("SetTextI18n")
    override fun tenderDetailsData(data: TenderDetails?) {
        // A null data skips this whole block, but the code after it still runs. It then works on
        // whatever infoData a previous call left behind. Inside this block, contentid resolves to
        // the data's own property. After the block, it is the activity's field.
        data?.apply {


            updatePageNetWork(1)
            hideLoadingV()

            noticeType = noticeTypes
            presenter?.requestPcIcon()

            presenter?.getNoteNumber(
                contentid.toString(),
                purchaseId,
                isShowNoteRed = ifRedNote
            )

            // 线索分配
            clueAssignManager.initClueAssign(
                findViewById<TextView>(R.id.tv_thread_assign),
                blSubmit = null,
                id = contentid.toString(),
                info = if (isWb) 3 else if (rawid == 1L) 4 else 1,
                contractId = "",
                pid = purchaseId ?: "",
                contractType = ""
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

                companyName = zhaoBiaoUnit
                if (isWb) {
                    //设置公司类型标签
                    View.inflate(this@TenderDetailActivity, R.layout.item_company_table, null).apply {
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
                tenderType = 2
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
                    isAttention = bidUnit.ifSub
                    setMonitorByState(isAttention())

                    findViewById<BLConstraintLayout>(R.id.business_layout).visibility = View.VISIBLE
                    fillBusinessInfo(bidUnit, isWb = true, isTender = true)
                }

                // Each unit card is filled only when its business info exists. The attention state
                // is set before the monitor state is derived from it.
                if (zhongBiaoUnitBusinessInfo == null) {
                    findViewById<BLConstraintLayout>(R.id.win_bid_business_layout).visibility = View.GONE
                } else {
                    isWinBidAttention = winBidUnit.ifSub
                    setWinBidMonitorByState(isWinBidAttention())
                    findViewById<BLConstraintLayout>(R.id.win_bid_business_layout).visibility = View.VISIBLE
                    fillBusinessInfo(winBidUnit, isWb = true, isTender = false)
                }
            } // 采购公告
            else if (!purchaseId.isNullOrBlank()) {
                tenderType = 3
            }
            else if (informationType == "4") {
                tenderType = 4
            } else {
                tenderType = 1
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
               BuryingPointUtil.save(type = if (isWb) 3000051239L else 3000003526L, value = "{\"contentId\":\"${infoData?.contentid}\",\"isAttention\":\"${isAttention()}\"}")
           }

            if (purchaseId.isNullOrBlank() && isWb && findViewById<BLConstraintLayout>(R.id.win_bid_business_layout).visibility == View.VISIBLE) {
                BuryingPointUtil.save(type = 3000051241L)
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
                showToast("您今日的${count}条免费权限已用完")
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
                    BuryingPointUtil.save(type = 3000003518L)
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


    override fun chatCreateGroupForDetail(chatCreateGroup: ChatCreateGroup) {

    }

    /**
     * Maps the source of the win-bid entry to a route path. Values other than 0, 1 and 2 get an
     * empty string.
     */
    fun getRefId(winBidFrom: Int): String {
        return when (winBidFrom) {
            0 -> "/subscriptionPage/zbResultSubscriptionPage"
            1 -> "/index/search?test=1"
            2 -> "/index/nationwinBidding"
            else -> ""
        }
    }

    /**
     * Any type other than 1 or 2, including 0, gets the third label.
     */
    fun getPointValueByType(type: Int): String {
        return when (type) {
            1 -> "采购模块"
            2 -> "采购链接"
            else -> "采购底部按钮"
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_tender_detail

    }

    override fun responseBanner(data: NewBannerList?) {

    }

    // Hides the bottom arrow bar that matches msg.what, if it is shown
    private class MyHandler(activity: TenderDetailActivity) : Handler(Looper.getMainLooper()) {
        /**
         * Holds the activity weakly so a queued message doesn't keep a finished activity in
         * memory. The handler always runs on the main thread, where view changes are allowed.
         */
        private val mActivity: WeakReference<TenderDetailActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivity.get() ?: return

            // msg.what picks the bar: 1 is the attachment hint, 2 the note hint, 3 the export hint. Any other value is
            // ignored.
            when (msg.what) {
                1 -> {
                    // findViewById returns null if the layout has no such id, and then nothing is
                    // hidden.
                    val bottomArrowConstraintLayout = if (activity != null) activity.findViewById<BottomArrowConstraintLayout>(R.id.bcl_att_download_hint) else null
                    val isVisibility = bottomArrowConstraintLayout != null && bottomArrowConstraintLayout.visibility == View.VISIBLE

                    if (isVisibility) {
                        bottomArrowConstraintLayout?.visibility = View.GONE
                    }
                }
                2 -> {
                    val bottomArrowConstraintLayout = if (activity != null) activity.findViewById<BottomArrowConstraintLayout>(R.id.bcl_auto_create_note_hint) else null
                    val isVisibility = bottomArrowConstraintLayout != null && bottomArrowConstraintLayout.visibility == View.VISIBLE

                    if (isVisibility) {
                        bottomArrowConstraintLayout?.visibility = View.GONE
                    }
                }
                3 -> {
                    val bottomArrowConstraintLayout = if (activity != null) activity.findViewById<BottomArrowConstraintLayout>(R.id.bcl_export_success_hint) else null
                    val isVisibility = bottomArrowConstraintLayout != null && bottomArrowConstraintLayout.visibility == View.VISIBLE

                    if (isVisibility) {
                        bottomArrowConstraintLayout?.visibility = View.GONE
                    }
                }
            }
        }


    }

    private class ContentBlockedPopView(context: Context, private val openVipListener: () -> Unit, private val closeListener: () -> Unit) : CenterPopupView(context) {

        override fun getImplLayoutId(): Int = R.layout.pop_content_blocked

        override fun onCreate() {
            super.onCreate()
            // The close icon id comes from the module_publish R class. If the inflated layout
            // lacks it, ?.apply skips the listener.
            findViewById<ImageView>(com.eltarix.module_publish.R.id.iv_close)?.apply {

                // dismissWith runs the listener only after the popup has finished dismissing, so
                // the callback never acts on a popup that is still showing.
                setOnClickListener { dismissWith { closeListener.invoke() } }
            }

            findViewById<ImageView>(R.id.iv_content_blocked)?.apply {
                setOnClickListener { dismissWith { openVipListener.invoke() } }
            }
        }
    }


    override fun showFirstPublish(isShow: Boolean) {
    }

    override fun getDemandInfo(demandInfo: DemandInfo) {

    }

    override fun getUnfinshedDemand() {

    }

    override fun getDemandList(recommendList: MutableList<RecommendMarket>) {

    }

    override fun getDemandListByCompany() {

    }

    override fun checkDemandDelete(isDelete: Int?) {

    }

    override fun deleteDemand(statusAndmsg: Pair<Boolean, String>, position: Int) {

    }

    override fun getIsReferForDetail(isRefer: Pair<Boolean, Long>?) {

    }


}
