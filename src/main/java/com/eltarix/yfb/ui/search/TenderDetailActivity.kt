package com.eltarix.yfb.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.DetailCompetitorForecast
import com.eltarix.common_base.base.base_kotlin.DetailExportRecordStatus
import com.eltarix.common_base.base.base_kotlin.DetailTopStick
import com.eltarix.common_base.base.base_kotlin.SmallData
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.ClueAssignManager
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.module_me.ui.adapter.TenderDynamicAdapter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.bean.NewBannerBean
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.DynamicProjectEmptyView
import com.eltarix.yfb.weight.PurchasePurposeBottomWindow
import com.eltarix.yfb.weight.SearchMsgFootView
import com.yanzhenjie.permission.AndPermission
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.X5WebView
import com.ycbjie.webviewlib.widget.WebProgress
import com.zhpan.bannerview.BannerViewPager
import java.util.ArrayList
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColorResource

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
    private val stickAdapter by lazy {
        object : BaseQuickAdapter<DetailTopStick, BaseViewHolder>(R.layout.item_detail_rv_tip) {
            override fun convert(helper: BaseViewHolder, item: DetailTopStick?) {
                helper.setText(R.id.tv_trip, item?.content)
            }
        }
    }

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
            onStartActivityResult(result)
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
            refreshAttBottomHint()
        }
    }
}
