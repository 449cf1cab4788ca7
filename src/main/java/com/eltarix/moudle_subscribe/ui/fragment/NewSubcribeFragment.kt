package com.eltarix.moudle_subscribe.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLRadioButton
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.base.base_kotlin.BaseFragment
import com.eltarix.common_base.base.base_kotlin.FloatWindow
import com.eltarix.common_base.base.base_kotlin.QuestionnaireDTO
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.ActivityCountTimer
import com.eltarix.common_base.weight.GiftWindow
import com.eltarix.common_base.weight.LeftSubsidyCountDownView
import com.eltarix.common_base.weight.ViewPagerFixed
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.ui.adapter.SubscribeCategoryNavigatorAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.SubBeanParam
import com.eltarix.yfb.bean.SubSettingBean
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewSubcribeFragment : BaseFragment() {
    private var questionnaireViewClose: ImageView? = null
    private var questionnaireView: ImageView? = null
    private lateinit var CHANNELS: Array<String>
    private var subInfoListFragment: MySubInfoListFragment? = null
    private var subInfoListFragment2: WinbidSubInfoListFragment? = null
    private var purchasePurposeFragment: PurchasePurposeFragment? = null
    private var preCommercialOpportunityListFragment: PreCommercialOpportunityListFragment? = null
    private var nzxProjectListFragment: NzxProjectListFragment? = null
    private var businessFragment : BusinessFragment? = null
    private var navigatorAdapter: SubscribeCategoryNavigatorAdapter? = null

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @JvmField
    @Autowired(name = "/business/service/BusinessService")
    var businessService: BusinessService? = null

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var businessSubService: BusinessSubService? = null

    companion object{
        private const val EMPTY_SUBSCRIPTION_FRAGMENT_TAG = "home_empty_subscription"
        private const val ENTERPRISE_FRAGMENT_TAG = "home_enterprise_monitoring"

        /**
         * Subscription indices are not pager positions. The pager holds tender 0, win bid 1,
         * purchase 2, pre-commercial 3, proposed 4. Enterprise (index 2) has no pager page and
         * lives in its own container. Convert only through the two mapping functions.
         */
        private const val PRIMARY_TAB_BUSINESS_OPPORTUNITY = 0
        private const val PRIMARY_TAB_ENTERPRISE = 1
        private const val SUBSCRIPTION_INDEX_TENDER = 0
        private const val SUBSCRIPTION_INDEX_WIN_BID = 1
        private const val SUBSCRIPTION_INDEX_ENTERPRISE = 2
        private const val SUBSCRIPTION_INDEX_PRE_COMMERCIAL = 3
        private const val SUBSCRIPTION_INDEX_PURCHASE = 4
        private const val SUBSCRIPTION_INDEX_PROPOSED = 5
        private const val PRIMARY_TAB_SCALE_DURATION_MS = 180L
        private const val PRIMARY_TAB_UNSELECTED_SCALE = 0.89f
        private const val PAGE_STATE_NETWORK_ERROR = 0
        private const val PAGE_STATE_CONTENT = 1
        private const val PAGE_STATE_LOADING = 2
        private const val PAGE_STATE_SERVICE_ERROR = 3

        /**
         * Current subscription index, 0..5, shared by every instance through the companion.
         * initView resets it to 0 and onDestroy sets it to -1, which matches no index, so every
         * child hint and questionnaire check reads as hidden.
         */
        @JvmField
        var INDEX = 0
    }

    private var currentPrimaryTab = PRIMARY_TAB_BUSINESS_OPPORTUNITY
    private var subscriptionPageState = PAGE_STATE_CONTENT
    private var isSubscriptionEmpty = false
    private var emptySubscriptionFragment: EmptySubscriptionFragment? = null

    /**
     * 界面初始化标志
     */
    private var runInitView = false

    /**
     * 绘制初始界面标志
     */
    private var isInitView = false
    private var visibleToUser = false
    private val isNotificationEnabled: Boolean
        get() = context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
    var subSettingBean: SubSettingBean? = null
    private var pushParam: SubBeanParam? = null
    private var giftView: ImageView? = null
    private var questionnaireDTO: QuestionnaireDTO? = null
    private var timer: CountDownTimer? = null
    private var giftWindow: GiftWindow? = null
    /**
     * True only while selectSubscriptionIndex runs. onPageSelected and switchPrimaryTab check it,
     * so that programmatic radio and pager changes do not apply the index a second time.
     */
    internal var selectingSubscriptionPage = false

    private var manualOperationCloseArr = ArrayList<ImageView>()

    private var fragments: ArrayList<Fragment>? = null

    private var isFirstShow = true

    private val sub_requestCode = 100

    /**
     * 跳转目标页面 id
     */
    private var destinationPageId = 1

    /**
     * 微信跳转目标页面 id
     */
    private var wxPageId = 1

    /**
     * 分享跳转目标页面 id
     */
    private var appSharePageId = -1

    /**
     * 分享跳转带的内容 id
     */
    private var appShareContentId: String? = null

    /**
     * 跳转带的 contentId
     */
    private var contentId = ""

    override fun attachLayoutRes(): Int = R.layout.fragment_new_sub_scribe

    override fun initView() {
        runInitView = true
        INDEX = SUBSCRIPTION_INDEX_TENDER
        currentPrimaryTab = PRIMARY_TAB_BUSINESS_OPPORTUNITY
        subscriptionPageState = PAGE_STATE_CONTENT
        isSubscriptionEmpty = false
        selectingSubscriptionPage = false
        CHANNELS = resources.getStringArray(R.array.home_subscribe_type)

        StatisticsUtil.statistics(379)
        // EventBus throws if the same subscriber registers twice, and initView can run again on
        // this instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // A default of -1 falls outside every range checked in initFragment, so no jump happens.
        destinationPageId = arguments?.getInt("destinationPageId", -1) ?: -1
        wxPageId = arguments?.getInt("wxPageId", -1) ?: -1
        appSharePageId = arguments?.getInt("appSharePageId", -1) ?: -1
        appShareContentId = arguments?.getString("appShareContentId")
        contentId = arguments?.getString("contentId") ?: ""

        activity?.let {
            Glide.with(it)
                .asGif()
                .load(R.drawable.loading)
                .preload()
        }

        // Order matters. CHANNELS must be loaded first. The radio group must be checked before
        // initFragment, whose jumps read it. Children must exist before rendering and visibility
        // are applied.
        initTitleNavigator()
        initPrimaryNavigation()
        initFragment()
        renderSubscriptionContent()
        updateChildFragmentVisibility(visibleToUser)
        getSubSettingInfo()
        appService?.hasPurchasePurposeReadPoint { navigatorAdapter?.showPurchaseRedPoint(true) }

        requireView().findViewById<BLLinearLayout>(R.id.ll_subscription_search)?.clickWithTrigger { }

        /** 补贴开始跳转到购买服务订阅页面 */
        requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown)?.clickWithTrigger {
            StatisticsUtil.statistics(10000195)
            BuryingPointUtil.save(3000111001L)
            appService?.goToPay()
        }
        requireView().findViewById<View>(R.id.cl_sub_network_error).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            getSubSettingInfo()
        }

        /** 悬浮窗 */
        showFloatWindow()
        // Set before setWxPageId and setContentIds, whose guard would otherwise drop these values.
        isInitView = true
        setWxPageId(wxPageId, appSharePageId)
        appShareContentId?.let { setContentIds(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 1 from the subscribe screen marks the subscription as present and reloads the
        // tender list.
        if (resultCode == 1 && requestCode == sub_requestCode) {
            isSubscriptionEmpty = false
            subscriptionPageState = PAGE_STATE_CONTENT
            renderSubscriptionContent()
            subInfoListFragment?.setParams(SubBeanParam("", "1", "0", "", ""))
        }
    }

    override fun onDestroy() {
        // This clears every sticky event on the default bus, not only the ones this fragment
        // consumes.
        EventBus.getDefault().removeAllStickyEvents()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        INDEX = -1
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (!visibleToUser) {
            if (runInitView) runInitView = false
        }
    }


    override fun onStop() {
        super.onStop()
        if (visibleToUser) setUserVisibleHint(false)
    }

    /**
     * Tag 30 means the subscription now exists, and tag 17 hides the gift after a coupon is saved.
     * Tag 27 ends the subsidy countdown, 65 and 77 open purchase, and 93 opens pre-commercial.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            EventBusTag.SUB_UPDATE -> {
                isSubscriptionEmpty = false
                subscriptionPageState = PAGE_STATE_CONTENT
                renderSubscriptionContent()
            }

            EventBusTag.GIFT_GONE -> {
                giftView?.visibility = View.GONE
            }

            EventBusTag.ACTIVE_CLOSE -> {
                // Runs the timer's finish handling immediately, then hides the countdown.
                timer?.onFinish()
                requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown)?.let {
                    if (it.visibility == View.VISIBLE)
                        it.visibility = View.GONE
                }
            }

            EventBusTag.MINE_FOOT_PURCHASE_PURPOSE_TO_SUB, EventBusTag.MORE_PURCHASE_PURPOSE_TO_PURCHASE_PURPOSE_LISR -> {
                selectSubscriptionIndex(SUBSCRIPTION_INDEX_PURCHASE, false)
            }

            EventBusTag.MINE_FOOT_PRE_COMMERCIAL_TO_SUB -> {

                selectSubscriptionIndex(SUBSCRIPTION_INDEX_PRE_COMMERCIAL, false)
            }
        }

    }

    /**
     * Sticky, so event 28 is received even when posted before registration. Without cached
     * settings, they are fetched first, and the float window shows only if keywords are set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getActive(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            EventBusTag.ACTIVE_START -> {
                if (subSettingBean == null) {
                    businessSubService?.getSubConfigure(SPUtils.getInstance().openId, "1", { o ->
                        subSettingBean = o as SubSettingBean?
                        if (!TextUtils.isEmpty(subSettingBean?.keywords)) {
                            showFloatWindow()
                        }
                    }, null)
                } else showFloatWindow()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getListSlideStatus(eventBusBean: EventBusBean) {//列表滑动通知
        when (eventBusBean.eventTag) {
            EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP -> {
                setListSlideFloatWindow(eventBusBean.messageBool)
            }
        }
    }

    /**
     * Both loading and error callbacks drive the page state. Error code 0 is shown as a network
     * error and any other code as a service error. A null result leaves the current state
     * untouched. Event 92 tells listeners whether the keyword list is empty.
     */
    private fun getSubSettingInfo() {
        businessSubService?.getSubConfigure(SPUtils.getInstance().openId, "1", { o ->
            subSettingBean = o as SubSettingBean?
            if (subSettingBean != null) {
                updatePageNetWork(PAGE_STATE_CONTENT)
                if (TextUtils.isEmpty(subSettingBean?.keywords)) {
                    EventBus.getDefault().post(EventBusBean(EventBusTag.EMPTY_SUB_HOME_TOP_BG).apply {
                        setMessageBool(true)
                    })
                    showEmptyView()
                } else {
                    isSubscriptionEmpty = false
                    renderSubscriptionContent()
                    EventBus.getDefault().post(EventBusBean(EventBusTag.EMPTY_SUB_HOME_TOP_BG).apply {
                        setMessageBool(false)
                    })
                }
            }
        }, object : BusinessSubService.LoadState {
            override fun loadError(error: Int) {
                updatePageNetWork(if (error == 0) PAGE_STATE_NETWORK_ERROR else PAGE_STATE_SERVICE_ERROR)
            }

            override fun showLoading() {
                updatePageNetWork(PAGE_STATE_LOADING)
            }
        })
    }

    /**
     * requireView throws IllegalStateException if a load callback arrives after the view is gone.
     * The catch keeps that from crashing.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            subscriptionPageState = state
            if (state == PAGE_STATE_NETWORK_ERROR || state == PAGE_STATE_SERVICE_ERROR) BuryingPointUtil.saveRefreshPagePoint(
                false
            )

            if (state == PAGE_STATE_LOADING) {
                requireView().findViewById<View>(R.id.ll_sub_loading).findViewById<ImageView>(R.id.loading)?.loadImage(R.drawable.loading, true)
            }
            renderSubscriptionContent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**绘制出空页面 展现订阅页面设置*/
    private fun showEmptyView() {
        // The flag is set before rendering, so the empty container shows instead of the list. An
        // existing instance is reused, looked up by tag and then by type, so restore never adds a
        // second copy. commitNow attaches it before finishSub is registered. Finishing setup
        // reloads the settings.
        isSubscriptionEmpty = true
        renderSubscriptionContent()
        BuryingPointUtil.save(3000051302L)
        if (emptySubscriptionFragment == null) {
            emptySubscriptionFragment =
                (childFragmentManager.findFragmentByTag(EMPTY_SUBSCRIPTION_FRAGMENT_TAG) as? EmptySubscriptionFragment
                    ?: childFragmentManager.fragments.filterIsInstance<EmptySubscriptionFragment>()
                        .firstOrNull()
                    ?: EmptySubscriptionFragment())
        }
        emptySubscriptionFragment?.let { fragment ->
            if (!fragment.isAdded) {
                childFragmentManager.beginTransaction()
                    .add(R.id.fl_empty_sub, fragment, EMPTY_SUBSCRIPTION_FRAGMENT_TAG)
                    .show(fragment)
                    .commitNow()
            }
            fragment.finishSub { getSubSettingInfo() }
        }
    }

    /**
     * Stale questionnaire references are cleared first, so index changes cannot drive views from
     * an older response. The callback hides every slot, then shows only what this response lists.
     */
    private fun showFloatWindow() {
        questionnaireDTO = null
        questionnaireView = null
        questionnaireViewClose = null
        giftView = null
        appService?.showFloatWindow(1, mContext) {
            val listData: List<FloatWindow?>? = it as? List<FloatWindow?>
            requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_gift)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_gift_close)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_questionnaire).visibility = View.GONE

            listData?.let {
                for (floatWindow in it){
                    if (floatWindow ==null)continue
                    when (floatWindow.type) {
                        1 -> {//补贴倒计时
                            if (TextUtils.isEmpty(subSettingBean?.keywords)) {
                                requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown)?.visibility = View.GONE
                            } else if (floatWindow.oldProperty != null && floatWindow.oldProperty!!.let { oldProperty -> (oldProperty.activityEndTime.toLong() - oldProperty.currentTime.toLong()) > 0 }) {
                                if (floatWindow.oldProperty!!.showCountDown) {
                                    requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown)?.visibility = View.VISIBLE
                                    requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown)?.setImageSize(
                                        floatWindow.width,
                                        floatWindow.height
                                    )
                                    requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown)?.setPictureUrl(floatWindow.pictureUrl)
                                } else {
                                    requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown)?.visibility = View.GONE
                                }

                                // Only one timer is ever created. The remaining time is multiplied
                                // by 1000; for example, end 1000 and current 940 give 60000 ms,
                                // ticking every 100 ms.
                                if (timer == null) {
                                    timer = ActivityCountTimer(
                                        (floatWindow.oldProperty!!.activityEndTime.toLong() -
                                                floatWindow.oldProperty!!.currentTime.toLong()) * 1000,
                                        100,
                                        requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown)
                                    )
                                    timer!!.start()
                                }
                            }
                        }

                        2 -> {//客服-问卷调查
                            // Location 1 uses the gift slot; any other value uses the
                            // questionnaire slot.
                            setSecondFloatWindow(
                                if (floatWindow.location == 1) requireView().findViewById<ImageView>(R.id.iv_gift) else requireView().findViewById<ImageView>(
                                    R.id.iv_questionnaire
                                ),
                                if (floatWindow.location == 1) requireView().findViewById<ImageView>(R.id.iv_gift_close) else requireView().findViewById<ImageView>(
                                    R.id.iv_questionnaire_close
                                ),
                                floatWindow
                            )
                        }
                        3 -> {//优惠券礼包
                            setOneFloatWindow(
                                if (floatWindow.location == 1) requireView().findViewById<ImageView>(R.id.iv_gift) else requireView().findViewById<ImageView>(R.id.iv_questionnaire),
                                if (floatWindow.location == 1) requireView().findViewById<ImageView>(R.id.iv_gift_close) else requireView().findViewById<ImageView>(R.id.iv_questionnaire_close),
                                floatWindow
                            )
                        }
                        7 -> {//微信小程序
                            setWechatAppletFW(floatWindow)
                        }
                    }
                }
            }
        }
    }

    /**
     * The five areas are mutually exclusive. The enterprise container shows whenever that tab is
     * active. On the business tab, exactly one of content, empty setup, loading or error shows,
     * chosen by the page state and the empty flag.
     */
    private fun renderSubscriptionContent() {
        val showEnterpriseContent = currentPrimaryTab == PRIMARY_TAB_ENTERPRISE
        val showBusinessContent = !showEnterpriseContent
            && subscriptionPageState == PAGE_STATE_CONTENT
            && !isSubscriptionEmpty
        requireView().findViewById<FrameLayout>(R.id.fl_enterprise_monitoring)
            ?.visibility = if (showEnterpriseContent) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_business_opportunity)
            ?.visibility = if (showBusinessContent) View.VISIBLE else View.GONE
        requireView().findViewById<FrameLayout>(R.id.fl_empty_sub)
            ?.visibility = if (!showEnterpriseContent
            && subscriptionPageState == PAGE_STATE_CONTENT
            && isSubscriptionEmpty
        ) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.ll_sub_loading)
            ?.visibility = if (!showEnterpriseContent
            && subscriptionPageState == PAGE_STATE_LOADING
        ) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.cl_sub_network_error)
            ?.visibility = if (!showEnterpriseContent
            && (subscriptionPageState == PAGE_STATE_NETWORK_ERROR || subscriptionPageState == PAGE_STATE_SERVICE_ERROR)
        ) View.VISIBLE else View.GONE
    }

    /**
     * Returns early for a slot the user closed. Only tender (0), win bid (1) and proposed (5) can
     * show the questionnaire, each gated by its own flag. The show event is recorded every time it
     * becomes visible.
     */
    @SuppressLint("Range", "CheckResult")
    private fun setQuestionnaireVisibility(src: ImageView, srcClose: ImageView) {
        if (checkManualOperationClose(src)) return

        src.visibility = when (INDEX) {
            SUBSCRIPTION_INDEX_TENDER -> {
                if (questionnaireDTO?.zbSub == 1) {
                    BuryingPointUtil.save(3290000001L, "招标浮窗")
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            SUBSCRIPTION_INDEX_WIN_BID -> {
                if (questionnaireDTO?.webSub == 1) {
                    BuryingPointUtil.save(3290000001L, "中标浮窗")
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            SUBSCRIPTION_INDEX_PROPOSED -> {
                if (questionnaireDTO?.projectSub == 1) {
                    BuryingPointUtil.save(3290000001L, "拟建浮窗")
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            else -> View.GONE
        }

        srcClose.visibility = when (INDEX) {
            SUBSCRIPTION_INDEX_TENDER -> if (questionnaireDTO?.zbSub == 1) View.VISIBLE else View.GONE
            SUBSCRIPTION_INDEX_WIN_BID -> if (questionnaireDTO?.webSub == 1) View.VISIBLE else View.GONE
            SUBSCRIPTION_INDEX_PROPOSED -> if (questionnaireDTO?.projectSub == 1) View.VISIBLE else View.GONE
            else -> View.GONE
        }

        if (src.visibility == View.VISIBLE) {
            questionnaireDTO?.pictureUrl?.let {
                // The GIF decoder is chosen when the URL contains ".gif".
                src.loadImage(it, isAutoSize = true, isGif = it.contains(".gif"))
            }
        }
    }

    /**
     * 客服浮窗
     */
    private fun setSecondFloatWindow(src: ImageView, srcClose: ImageView, floatWindow: FloatWindow) {
        // The slot is remembered even when oldProperty is null, so later index changes still run
        // the visibility check on it.
        questionnaireView = src
        questionnaireViewClose = srcClose
        floatWindow.oldProperty?.let { newProperty ->
            questionnaireDTO = QuestionnaireDTO(
                newProperty.isShowEntry,
                newProperty.entryType,
                newProperty.id,
                newProperty.name,
                newProperty.jumpUrl,
                newProperty.pictureUrl,
                newProperty.projectSub,
                newProperty.zbSub,
                newProperty.webSub,
            )

            // The configured size is halved before dp conversion; for example, a width of 200
            // becomes dp2px(100).
            src.layoutParams.apply {
                width = DensityUtil.dp2px(floatWindow.width / 2f)
                height = DensityUtil.dp2px(floatWindow.height / 2f)
            }
            src.requestLayout()

            setQuestionnaireVisibility(src, srcClose)

            // Reads INDEX and questionnaireDTO at click time, so the name and source reported
            // follow the page shown when tapped.
            src.clickWithTrigger {
                ARouter.getInstance().build("/module_appactivity/WebWithTitleActivity")
                    .withString("pageTitle", questionnaireDTO?.name)
                    .withString("jumpUrl", questionnaireDTO?.jumpUrl)
                    .navigation(context)

                val currentPointName = when (INDEX) {
                    SUBSCRIPTION_INDEX_TENDER -> "招标浮窗"
                    SUBSCRIPTION_INDEX_WIN_BID -> "中标浮窗"
                    SUBSCRIPTION_INDEX_PROPOSED -> "拟建浮窗"
                    SUBSCRIPTION_INDEX_PURCHASE -> "采购浮窗"
                    else -> ""
                }
                BuryingPointUtil.save(3290000002L, currentPointName)
                businessService?.questionnaireClick(
                    when (INDEX) {
                        SUBSCRIPTION_INDEX_TENDER -> "ZB_SUB"
                        SUBSCRIPTION_INDEX_WIN_BID -> "WB_SUB"
                        SUBSCRIPTION_INDEX_PROPOSED -> "PROJECT_SUB"
                        SUBSCRIPTION_INDEX_PURCHASE -> "PURCHASE_PURPOSE_SUB"
                        else -> ""
                    }, questionnaireDTO?.id
                )
            }

            srcClose.clickWithTrigger {
                // Remembered so later float window refreshes skip this slot. Nothing in this class
                // removes entries.
                manualOperationCloseArr.add(src)
                src.visibility = View.GONE
                srcClose.visibility = View.GONE
            }
        }
    }

    /**
     * 礼包样式
     */
    private fun setOneFloatWindow(src: ImageView, srcClose: ImageView, floatWindow: FloatWindow) {
        // Skips a slot the user closed. giftView is kept so event 17 can hide it after a coupon is
        // saved.
        if (checkManualOperationClose(src)) return
        giftView = src
        src.layoutParams.apply {
            width = DensityUtil.dp2px(floatWindow.width / 2f)
            height = DensityUtil.dp2px(floatWindow.height / 2f)
        }
        src.loadImage(floatWindow.pictureUrl, isGif = floatWindow.pictureUrl?.contains(".gif") ?: false)
        src.requestLayout()
        src.visibility = View.VISIBLE
        srcClose.visibility = View.VISIBLE


        src.clickWithTrigger {
            giftWindow = GiftWindow(requireContext())
            XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(giftWindow)
                .show()

            giftWindow?.setSaveCallback {
                ARouter.getInstance()
                    .build("/module_me/activity/MyCouponActivity")
                    .navigation(mContext)
                EventBus.getDefault().post(EventBusBean(EventBusTag.GIFT_GONE))
            }
        }

        srcClose.clickWithTrigger {
            manualOperationCloseArr.add(src)
            src.visibility = View.GONE
            srcClose.visibility = View.GONE
        }
    }

    /**
     * 微信小程序浮窗
     */
    private fun setWechatAppletFW(floatWindow: FloatWindow) {
        BuryingPointUtil.save(3000107303L)
        requireView().findViewById<ImageView>(R.id.iv_gift).layoutParams.apply {
            width = DensityUtil.dp2px(floatWindow.width / 2f)
            height = DensityUtil.dp2px(floatWindow.height / 2f)
        }
        requireView().findViewById<ImageView>(R.id.iv_gift)
            .loadImage(floatWindow.pictureUrl, isGif = floatWindow.pictureUrl?.contains(".gif") ?: false)
        requireView().findViewById<ImageView>(R.id.iv_gift).requestLayout()
        requireView().findViewById<ImageView>(R.id.iv_gift).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_gift_close).visibility = View.VISIBLE


        requireView().findViewById<ImageView>(R.id.iv_gift).clickWithTrigger {
            BuryingPointUtil.save(3000107207L)
            JumpWXAppletUtil.jumpWXApple(
                requireContext(),
                "pages/appShowCodeQykf/appShowCodeQykf?openid=${UserInfoManager.getInstance().openid}&entryType=MY_CUSTOMER&valueName={\"entryType\":\"订阅页面\"}",
                "MY_CUSTOMER_APP"
            )
        }

        requireView().findViewById<ImageView>(R.id.iv_gift_close).clickWithTrigger {
            BuryingPointUtil.save(3000107206L)
            requireView().findViewById<ImageView>(R.id.iv_gift)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_gift_close)?.visibility = View.GONE
        }
    }

    /**
     * Reuses the tagged instance after recreation. commitNow makes it attached at once. It stays
     * hidden until its tab is selected.
     */
    private fun initEnterpriseFragment() {
        businessFragment = childFragmentManager.findFragmentByTag(ENTERPRISE_FRAGMENT_TAG) as? BusinessFragment

        if (businessFragment == null) {

            businessFragment = BusinessFragment().apply {
                arguments = Bundle().apply {
                    putInt("entryPage", 0)
                    putString("type", "5")
                }
            }

            childFragmentManager.beginTransaction()
                .add(R.id.fl_enterprise_monitoring, businessFragment!!, ENTERPRISE_FRAGMENT_TAG)
                .commitNow()
        }

        businessFragment?.userVisibleHint = false
    }

    /**
     * Stale pages held by the activity's manager are dropped first. The restore positions 0..4
     * must match the list order below and subscriptionIndexToPagerPosition: tender, win bid,
     * purchase, pre-commercial, proposed. Position 5 is no longer a page and is removed.
     */
    private fun initFragment() {
        removeLegacyActivityPagerFragments()

        subInfoListFragment =
            restorePagerFragment<MySubInfoListFragment>(0) ?: MySubInfoListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", "1")
                    putInt("sub_show", 1)
                    putInt("entryPage", 0)
                }
            }
        subInfoListFragment?.startToPurchasePurposeList {
            selectSubscriptionIndex(SUBSCRIPTION_INDEX_PURCHASE, true)
        }

        subInfoListFragment2 =
            restorePagerFragment<WinbidSubInfoListFragment>(1) ?: WinbidSubInfoListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", "2")
                    putInt("entryPage", 0)
                }
            }

        purchasePurposeFragment =
            restorePagerFragment<PurchasePurposeFragment>(2) ?: PurchasePurposeFragment().apply {
                arguments = Bundle().apply {
                    putInt("entryPage", 0)
                    putString("type", "3")
                }
            }

        preCommercialOpportunityListFragment =
            restorePagerFragment<PreCommercialOpportunityListFragment>(3) ?: PreCommercialOpportunityListFragment().apply {
                arguments = Bundle().apply {
                    putInt("entryPage", 0)
                    putString("type", "4")
                }
            }
        nzxProjectListFragment =
            restorePagerFragment<NzxProjectListFragment>(4) ?: NzxProjectListFragment().apply {
                arguments = Bundle().apply {
                    putInt("entryPage", 0)
                }
            }
        removeObsoletePagerFragment(5)
        initEnterpriseFragment()

        fragments = arrayListOf(
            subInfoListFragment!!,
            subInfoListFragment2!!,
            purchasePurposeFragment!!,
            preCommercialOpportunityListFragment!!,
            nzxProjectListFragment!!,

        )
        val adapter: CommonFragmentPagerAdapter =
            CommonFragmentPagerAdapter(childFragmentManager, fragments!!)
        val viewPager: ViewPagerFixed = requireView().findViewById<ViewPagerFixed>(R.id.view_pager)
        // Keeps all five pages created, so setContentIds, setParams and refresh calls always reach
        // a live fragment.
        viewPager.offscreenPageLimit = fragments!!.size

        viewPager.adapter = adapter
        var isUserScrolled = false
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (selectingSubscriptionPage) return
                val subscriptionIndex = pagerPositionToSubscriptionIndex(position)


                updateCurrentSubscriptionIndex(subscriptionIndex)

                handlePurchaseReadPoint(subscriptionIndex)

            }

            override fun onPageScrollStateChanged(state: Int) {
                isUserScrolled = state != ViewPager.SCROLL_STATE_IDLE
            }
        })

        // Maps a destination id to a subscription index. For example, 10 maps to pre-commercial,
        // which is pager position 3. Id 11 passes the list check but falls to tender. The
        // destination, wx and share blocks run in that order, so a later match overrides an
        // earlier one.
        if (destinationPageId in listOf(2, 3, 4, 5, 10, 11, 12, 13, 14)) {
            val subscriptionIndex = when (destinationPageId) {
                2 -> SUBSCRIPTION_INDEX_TENDER
                3 -> SUBSCRIPTION_INDEX_WIN_BID
                4 -> SUBSCRIPTION_INDEX_PROPOSED
                5 -> SUBSCRIPTION_INDEX_PURCHASE
                10 -> SUBSCRIPTION_INDEX_PRE_COMMERCIAL
                12 -> SUBSCRIPTION_INDEX_WIN_BID
                13 -> SUBSCRIPTION_INDEX_PURCHASE
                14 -> SUBSCRIPTION_INDEX_PROPOSED
                else -> SUBSCRIPTION_INDEX_TENDER
            }
            selectSubscriptionIndex(subscriptionIndex, false)
            refreshSubscriptionFragment(subscriptionIndex)
        }
        getPushData()
        // The default of -1 skips this block. Ids 0 and 2 (and 1, through the fallback) open
        // tender.
        if (wxPageId in 0..5) {
            val subscriptionIndex = when (wxPageId) {
                0, 2 -> SUBSCRIPTION_INDEX_TENDER
                3 -> SUBSCRIPTION_INDEX_WIN_BID
                4 -> SUBSCRIPTION_INDEX_PURCHASE
                5 -> SUBSCRIPTION_INDEX_PRE_COMMERCIAL
                else -> SUBSCRIPTION_INDEX_TENDER
            }
            selectSubscriptionIndex(subscriptionIndex, false)
            refreshSubscriptionFragment(subscriptionIndex)
        }
        // Only 2, 3, 4 and 8 pick their own page. Every other id in 1..14 shows tender underneath,
        // including ids that open another activity in setWxJumpContentIds.
        if (appSharePageId in 1..14) {
            val subscriptionIndex = when (appSharePageId) {
                2 -> SUBSCRIPTION_INDEX_WIN_BID
                3 -> SUBSCRIPTION_INDEX_PURCHASE
                4 -> SUBSCRIPTION_INDEX_PRE_COMMERCIAL
                8 -> SUBSCRIPTION_INDEX_PROPOSED
                else -> SUBSCRIPTION_INDEX_TENDER
            }
            selectSubscriptionIndex(subscriptionIndex, false)
            refreshSubscriptionFragment(subscriptionIndex)
        }
        setWxJumpContentIds(contentId)
    }

    /**
     * Checked before the listener is attached, so the initial state does not trigger
     * switchPrimaryTab.
     */
    private fun initPrimaryNavigation() {
        requireView().findViewById<RadioGroup>(R.id.rg_subscription_primary)
            ?.check(R.id.rb_business_opportunity)
        updatePrimaryTabTextStyle(R.id.rb_business_opportunity, animate = false)
        requireView().findViewById<RadioGroup>(R.id.rg_subscription_primary)
            ?.setOnCheckedChangeListener { _, checkedId ->
                updatePrimaryTabTextStyle(checkedId, animate = true)
                when (checkedId) {
                    R.id.rb_enterprise_monitoring -> {
                        switchPrimaryTab(PRIMARY_TAB_ENTERPRISE)
                    }
                    else -> {
                        switchPrimaryTab(PRIMARY_TAB_BUSINESS_OPPORTUNITY)
                    }
                }
            }

        requireView().findViewById<BLRadioButton>(R.id.rb_business_opportunity)
            ?.clickWithTrigger { }

        requireView().findViewById<BLRadioButton>(R.id.rb_enterprise_monitoring)
            ?.clickWithTrigger { }
    }

    private fun initTitleNavigator() {
        val channelTitleList = CHANNELS.toList()
        // Title clicks pass a pager position, which is converted to a subscription index. CHANNELS
        // must follow pager order.
        navigatorAdapter =
            SubscribeCategoryNavigatorAdapter(channelTitleList) { index -> onBusinessOpportunityTabClick(index) }
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = navigatorAdapter
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)?.navigator = commonNavigator
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
            requireView().findViewById<ViewPagerFixed>(R.id.view_pager)
        )
        BuryingPointUtil.save(3000121301L)
    }

    /**
     * When the change comes from selectSubscriptionIndex, that caller applies the index. Otherwise
     * the enterprise tab maps to index 2, and the business tab uses the pager's current page.
     */
    private fun switchPrimaryTab(targetTab: Int) {
        currentPrimaryTab = targetTab
        renderSubscriptionContent()

        if (!selectingSubscriptionPage) {
            // The enterprise tab has no pager page, so its fixed index is used; the business tab
            // reads the page it returns to.
            val subscriptionIndex = if (targetTab == PRIMARY_TAB_ENTERPRISE) {
                SUBSCRIPTION_INDEX_ENTERPRISE
            } else {
                pagerPositionToSubscriptionIndex(
                    requireView().findViewById<ViewPager>(R.id.view_pager)?.currentItem ?: 0
                )
            }
            updateCurrentSubscriptionIndex(subscriptionIndex)

            handlePurchaseReadPoint(subscriptionIndex)
        }
    }

    private fun onBusinessOpportunityTabClick(position: Int) {
        val subscriptionIndex = pagerPositionToSubscriptionIndex(position)
        when (subscriptionIndex) {
            SUBSCRIPTION_INDEX_TENDER -> {
                BuryingPointUtil.save(3000003000L)
            }
            SUBSCRIPTION_INDEX_WIN_BID -> {
                BuryingPointUtil.save(3000006000L)
            }
            SUBSCRIPTION_INDEX_PROPOSED -> {
                StatisticsUtil.statistics(151110)
                BuryingPointUtil.save(3000005000L)
            }
            SUBSCRIPTION_INDEX_PURCHASE -> {
                BuryingPointUtil.save(3000053194L)
            }
            SUBSCRIPTION_INDEX_PRE_COMMERCIAL -> {
                BuryingPointUtil.save(3000123200L)
            }
        }
        selectSubscriptionIndex(subscriptionIndex, true)
    }

    /**
     * Callers pass a subscription index, not a pager position. Anything outside 0..5 falls back to
     * tender; for example, 7 selects index 0. While the flag is set, the radio listener (through
     * switchPrimaryTab) and onPageSelected skip their own index updates, so the index is applied
     * exactly once at the end.
     */
    private fun selectSubscriptionIndex(subscriptionIndex: Int, smoothScroll: Boolean) {
        val safeIndex = subscriptionIndex.takeIf { it in 0..5 } ?: SUBSCRIPTION_INDEX_TENDER
        selectingSubscriptionPage = true
        if (safeIndex == SUBSCRIPTION_INDEX_ENTERPRISE) {
            val primaryTab = requireView().findViewById<RadioGroup>(R.id.rg_subscription_primary)
            val enterpriseChecked = primaryTab?.checkedRadioButtonId == R.id.rb_enterprise_monitoring
            if (enterpriseChecked) {
                currentPrimaryTab = PRIMARY_TAB_ENTERPRISE
                renderSubscriptionContent()
            } else {
                primaryTab?.check(R.id.rb_enterprise_monitoring)
            }
        } else {
            val primaryTab = requireView().findViewById<RadioGroup>(R.id.rg_subscription_primary)
            val businessChecked = primaryTab?.checkedRadioButtonId == R.id.rb_business_opportunity
            if (businessChecked) {
                currentPrimaryTab = PRIMARY_TAB_BUSINESS_OPPORTUNITY
                renderSubscriptionContent()
            } else {
                primaryTab?.check(R.id.rb_business_opportunity)
            }
            subscriptionIndexToPagerPosition(safeIndex)?.let { target ->
                requireView().findViewById<ViewPager>(R.id.view_pager)?.setCurrentItem(target, smoothScroll)
            }
        }

        selectingSubscriptionPage = false

        updateCurrentSubscriptionIndex(safeIndex)

        handlePurchaseReadPoint(safeIndex)
    }

    /**
     * Visiting the purchase page clears its red dot and stores that it was read.
     */
    internal fun handlePurchaseReadPoint(safeIndex: Int) {
        if(safeIndex == SUBSCRIPTION_INDEX_PURCHASE){
            navigatorAdapter?.showPurchaseRedPoint(false)
            appService?.savePurchasePurposeRedPoint()
        }

    }

    /**
     * Any running scale animation is cancelled first, so quick toggles settle on the latest tab.
     * The unselected tab shrinks to 0.89.
     */
    private fun updatePrimaryTabTextStyle(checkedId: Int, animate: Boolean) {
        requireView().findViewById<BLRadioButton>(R.id.rb_business_opportunity)?.let { businessTab ->
            val checked = checkedId == R.id.rb_business_opportunity
            val targetScale = if (checked) 1f else PRIMARY_TAB_UNSELECTED_SCALE
            businessTab.paint.isFakeBoldText = checked
            businessTab.animate().cancel()
            if (animate) {
                businessTab.animate()
                    .scaleX(targetScale)
                    .scaleY(targetScale)
                    .setDuration(PRIMARY_TAB_SCALE_DURATION_MS)
                    .start()
            } else {
                businessTab.scaleX = targetScale
                businessTab.scaleY = targetScale
            }
            businessTab.invalidate()
        }

        requireView().findViewById<BLRadioButton>(R.id.rb_enterprise_monitoring)?.let { enterpriseTab ->
            val checked = checkedId == R.id.rb_enterprise_monitoring
            val targetScale = if (checked) 1f else PRIMARY_TAB_UNSELECTED_SCALE
            enterpriseTab.paint.isFakeBoldText = checked
            enterpriseTab.animate().cancel()
            if (animate) {
                enterpriseTab.animate()
                    .scaleX(targetScale)
                    .scaleY(targetScale)
                    .setDuration(PRIMARY_TAB_SCALE_DURATION_MS)
                    .start()
            } else {
                enterpriseTab.scaleX = targetScale
                enterpriseTab.scaleY = targetScale
            }
            enterpriseTab.invalidate()
        }
    }

    /**
     * Looks up the page fragment the pager stored under this position's tag. If there is none, it
     * returns null. If the type matches, that instance is reused. If another type sits there, that
     * fragment is removed at once and null is returned, because the cast of the wrong type fails,
     * so the caller builds a new page.
     */
    private inline fun <reified T : Fragment> restorePagerFragment(position: Int): T? {
        return (childFragmentManager.findFragmentByTag(buildPagerFragmentTag(position)) ?: return null)
            .takeIf { it is T } as? T
            ?: childFragmentManager.findFragmentByTag(buildPagerFragmentTag(position))?.also {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNow()
            } as? T
    }

    private fun removeObsoletePagerFragment(position: Int) {
        childFragmentManager.findFragmentByTag(buildPagerFragmentTag(position))?.let { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNow()
        }
    }

    /**
     * Looks for tagged pager fragments in the activity's own manager and removes only the known
     * page types. It uses an asynchronous commit, and commits only when something was removed.
     */
    private fun removeLegacyActivityPagerFragments() {
        val fragmentManager = activity?.supportFragmentManager ?: return
        val transaction = fragmentManager.beginTransaction()
        var hasChanged = false

        for (position in 0..5) {
            val fragment = fragmentManager.findFragmentByTag(buildPagerFragmentTag(position)) ?: continue
            if (fragment is MySubInfoListFragment ||
                fragment is WinbidSubInfoListFragment ||
                fragment is BusinessFragment ||
                fragment is PreCommercialOpportunityListFragment ||
                fragment is PurchasePurposeFragment ||
                fragment is NzxProjectListFragment
            ) {
                transaction.remove(fragment)
                hasChanged = true
            }
        }

        if (hasChanged) {
            transaction.commit()
        }
    }

    /**
     * Same tag format that FragmentPagerAdapter gives its pages. Restored pages are found only
     * when the adapter tags them this way, and the format depends on the pager view id.
     */
    private fun buildPagerFragmentTag(position: Int): String {
        val viewPagerId = requireView().findViewById<ViewPagerFixed>(R.id.view_pager).id
        return "android:switcher:$viewPagerId:$position"
    }

    /**
     * At most one child page is visible at once, matching both the primary tab and INDEX. With
     * INDEX at 2, no pager page is visible.
     */
    private fun updateChildFragmentVisibility(parentVisible: Boolean) {
        val isBusinessPageVisible = parentVisible && currentPrimaryTab == PRIMARY_TAB_BUSINESS_OPPORTUNITY
        subInfoListFragment?.let {
            it.userVisibleHint = isBusinessPageVisible && INDEX == SUBSCRIPTION_INDEX_TENDER
        }
        subInfoListFragment2?.let {
            it.userVisibleHint = isBusinessPageVisible && INDEX == SUBSCRIPTION_INDEX_WIN_BID
        }
        purchasePurposeFragment?.let {
            it.userVisibleHint = isBusinessPageVisible && INDEX == SUBSCRIPTION_INDEX_PURCHASE
        }
        preCommercialOpportunityListFragment?.let {
            it.userVisibleHint = isBusinessPageVisible && INDEX == SUBSCRIPTION_INDEX_PRE_COMMERCIAL
        }
        nzxProjectListFragment?.let {
            it.userVisibleHint = isBusinessPageVisible && INDEX == SUBSCRIPTION_INDEX_PROPOSED
        }
        businessFragment?.let {
            it.userVisibleHint = parentVisible && currentPrimaryTab == PRIMARY_TAB_ENTERPRISE
        }
    }

    /**
     * The referrer is taken before the page id changes. INDEX is set before the visibility checks,
     * because both read it.
     */
    internal fun updateCurrentSubscriptionIndex(subscriptionIndex: Int) {
        PageId.currentReferId = PageId.currentPageId
        PageId.currentPageId = PageId.getSubscribePageId(subscriptionIndex)
        INDEX = subscriptionIndex
        updateChildFragmentVisibility(visibleToUser)
        questionnaireView?.let { questionnaire ->
            questionnaireViewClose?.let { questionnaireClose ->
                setQuestionnaireVisibility(questionnaire, questionnaireClose)
            }
        }
        showFloatWindow()
    }

    /**
     * Unknown positions fall back to tender.
     */
    internal fun pagerPositionToSubscriptionIndex(position: Int): Int {
        return when (position) {
            0 -> SUBSCRIPTION_INDEX_TENDER
            1 -> SUBSCRIPTION_INDEX_WIN_BID
            2 -> SUBSCRIPTION_INDEX_PURCHASE
            3 -> SUBSCRIPTION_INDEX_PRE_COMMERCIAL
            4 -> SUBSCRIPTION_INDEX_PROPOSED
            else -> SUBSCRIPTION_INDEX_TENDER
        }
    }

    /**
     * Enterprise and out-of-range indices return null, because they have no pager page.
     */
    private fun subscriptionIndexToPagerPosition(subscriptionIndex: Int): Int? {
        return when (subscriptionIndex) {
            SUBSCRIPTION_INDEX_TENDER -> 0
            SUBSCRIPTION_INDEX_WIN_BID -> 1
            SUBSCRIPTION_INDEX_PURCHASE -> 2
            SUBSCRIPTION_INDEX_PRE_COMMERCIAL -> 3
            SUBSCRIPTION_INDEX_PROPOSED -> 4
            else -> null
        }
    }

    private fun refreshSubscriptionFragment(subscriptionIndex: Int) {
        val position = subscriptionIndexToPagerPosition(subscriptionIndex) ?: return
        val fragment = fragments?.getOrNull(position) ?: return
        if (fragment is OnRefreshCallback) {
            fragment.refreshList()
        }
    }

    /**
     * The wx target and the share target are handled independently, so both can act on the same
     * ids. Blank ids do nothing.
     */
    private fun setWxJumpContentIds(contentIds: String?) {
        if (contentIds.isNullOrBlank()) return
        if (wxPageId in 0..5) {
            when (wxPageId) {
                0, 2 -> { // 招标
                    subInfoListFragment?.setContentIds(contentIds, false, appSharePageId)
                }
                3 -> { // 中标
                    subInfoListFragment2?.setContentIds(contentIds, false, appSharePageId)
                }
                4 -> { //采购
                    purchasePurposeFragment?.setContentIds(false, contentIds, appSharePageId)
                }
                5 -> { // 预商机
                    preCommercialOpportunityListFragment?.setContentIds(contentIds, false, appSharePageId)
                }
            }
        }
        if (appSharePageId in 1..14) {
            when (appSharePageId) {
                1 -> {
                    subInfoListFragment?.setContentIds(contentIds, true, appSharePageId)
                }

                2 -> {
                    subInfoListFragment2?.setContentIds(contentIds, true, appSharePageId)
                }

                3 -> { //采购
                    purchasePurposeFragment?.setContentIds(true, contentIds, appSharePageId)
                }

                4 -> {
                    preCommercialOpportunityListFragment?.setContentIds(contentIds, true, appSharePageId)
                }

                5, 6 -> { // AI采购商机
                    // Share id 6 keeps only the part before the first '#'. For example, "abc#xyz"
                    // becomes "abc".
                    val mContentIds = if (appSharePageId == 6) contentIds.split("#")[0] else contentIds
                    ARouter.getInstance().build("/module_subscribe/activity/AISuggestActivity")
                        .withInt("position", 1)
                        .withString("contendId", mContentIds)
                        .navigation()
                }

                7 -> {
                    ARouter.getInstance()
                        .build("/module_search/activity/FindCompanyActivity")
                        .withString("topCompany", contentIds)
                        .navigation()
                }

                8 -> nzxProjectListFragment?.setContentIds(contentIds, true, appSharePageId)

                9 -> {
                    ARouter.getInstance()
                        .build("/module_more/activity/TenderServiceActivity")
                        .withString("topId", contentIds)
                        .navigation()
                }

                10 -> {
                    ARouter.getInstance()
                        .build("/module_more/activity/TenderRiskAssessActivity")
                        .withString("companyName", contentIds)
                        .withInt("pageFrom", 1)
                        .navigation()
                }

                11 -> { // 采购项目详情
                    // Expects "id,flag". For example, "123,x" gives orderId 123 and flag "x",
                    // while "123" alone gives an empty flag. A non-numeric id opens nothing.
                    // The same rule holds for id 13 below.
                    val idAndFlagArray = contentIds.split(",")
                    val id = idAndFlagArray[0].toIntOrNull() ?: return
                    val flag = if (idAndFlagArray.size > 1) idAndFlagArray[1] else ""
                    ARouter.getInstance()
                        .build("/module_search/activity/PurChahaseProjectDetailActivity")
                        .withInt("orderId", id)
                        .withInt("fromType", 2)
                        .withString("sourceFlag", flag)
                        .withInt("channelType", 5)
                        .withBoolean("isFromAggregatePage", true)
                        .navigation()
                }

                12 -> {
                    ARouter.getInstance().build("/module_search/activity/SupplierWebSiteActivity")
                        .withString("friendOpenid",contentIds)
                        .withInt("pageFrom",1)
                        .navigation()
                }
                13 -> { // 企业-商品页
                    ARouter.getInstance().build("/module_search/activity/SupProductDetailActivity")
                        .withInt("id", contentIds.toIntOrNull() ?: return)
                        .withString("imageUrl","")
                        .withInt("pageFrom",1)
                        .navigation()            }
                14 -> {
                    ARouter.getInstance().build("/module_more/activity/ExhibitionDetailActivity")//展会详情
                        .withString("id", contentIds)
                        .navigation()
                }
            }
        }
    }

    /**
     * Ignored until initView has run, unless isNotificationEnabled; initView then reapplies the
     * ids read from arguments.
     */
    fun setContentIds(contentIds: String) {
        if (isNotificationEnabled || isInitView) {
            setWxJumpContentIds(contentIds)
        }
    }

    fun setWxPageId(wxPageId: Int, appSharePageId: Int) {
        if (isNotificationEnabled || isInitView) {
            this.wxPageId = wxPageId
            this.appSharePageId = appSharePageId
        }
    }

    /**
     * Animates only pairs whose image and close button are both visible, plus the countdown.
     */
    private fun setListSlideFloatWindow(isSlide: Boolean) {

        if (requireView().findViewById<ImageView>(R.id.iv_gift).visibility == View.VISIBLE
            && requireView().findViewById<ImageView>(R.id.iv_gift_close).visibility == View.VISIBLE
        ) {
            simpleValueAnimator(requireView().findViewById(R.id.iv_gift), isSlide)
            simpleValueAnimator(requireView().findViewById(R.id.iv_gift_close), isSlide)
        }

        if (requireView().findViewById<ImageView>(R.id.iv_questionnaire).visibility == View.VISIBLE
            && requireView().findViewById<ImageView>(R.id.iv_questionnaire_close).visibility == View.VISIBLE
        ) {
            simpleValueAnimator(requireView().findViewById(R.id.iv_questionnaire), isSlide)
            simpleValueAnimator(requireView().findViewById(R.id.iv_questionnaire_close), isSlide)
        }

        if (requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown).visibility == View.VISIBLE) {
            simpleValueAnimator(requireView().findViewById<LeftSubsidyCountDownView>(R.id.left_subsidy_countdown), isSlide)
        }
    }

    /**
     * 滑动时半透明并右移 41dp，停止滑动时恢复
     */
    private fun simpleValueAnimator(view: View, isSlide: Boolean) {
        // Start values are fixed by direction, so repeating the same direction jumps to its start
        // before animating over 300 ms.
        val expandSet = AnimatorSet()
        expandSet.play(
            ObjectAnimator.ofFloat(view, "alpha", if (isSlide) 1f else 0.5f, if (isSlide) 0.5f else 1f)
        ).with(
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                DensityUtil.dp2px(if (isSlide) 0f else 41f).toFloat(),
                DensityUtil.dp2px(if (isSlide) 41f else 0f).toFloat()
            )
        )
        expandSet.setDuration(300).start()
    }

    /**
     * Copied to a local so the null check holds for smart casts. Types "3", "17", "20006" and "2"
     * switch the page before passing the param, while types "1", "17000" and "20000" pass it
     * first.
     */
    private fun getPushData() {
        val pushParam = pushParam
        if (pushParam == null || TextUtils.isEmpty(pushParam.type)) {
            return
        }

        when (pushParam.type) {
            "1", "17000" -> {//推送招标
                pushParam.comeFromType = null
                subInfoListFragment?.setParams(pushParam)
                selectSubscriptionIndex(SUBSCRIPTION_INDEX_TENDER, true)

            }
            "20000" -> {//推送中标
                pushParam.comeFromType = null
                subInfoListFragment2?.setParmarm(pushParam)
                selectSubscriptionIndex(SUBSCRIPTION_INDEX_WIN_BID, true)
            }
            "3" -> {//推送企业
                selectSubscriptionIndex(SUBSCRIPTION_INDEX_ENTERPRISE, true)
                businessFragment?.setParam(pushParam)
            }
            "17" -> {//推送采购需求
                selectSubscriptionIndex(SUBSCRIPTION_INDEX_PURCHASE, true)
                purchasePurposeFragment?.setParmarm(pushParam)
            }
            "20006" -> {//推送预商机
                selectSubscriptionIndex(SUBSCRIPTION_INDEX_PRE_COMMERCIAL, true)
                preCommercialOpportunityListFragment?.setParams(pushParam)
            }
            "4" -> {  //查商机
                ARouter.getInstance()
                    .build("/module_subscribe/activity/AISuggestActivity")
                    .withInt("position", 0)
                    .withSerializable("subBeanParam", pushParam)
                    .navigation()
            }
            "2" -> {  //推送拟建
                selectSubscriptionIndex(SUBSCRIPTION_INDEX_PROPOSED, true)
                nzxProjectListFragment?.setParmarm(pushParam)
            }
        }

        if (questionnaireView != null && questionnaireViewClose != null) {
            setQuestionnaireVisibility(questionnaireView!!, questionnaireViewClose!!)
        }

    }

    /**
     * Applied at once only when isNotificationEnabled. Otherwise it is applied by the getPushData
     * call in initFragment. It is never cleared, so each later initView applies it again.
     */
    fun setParams(param: SubBeanParam) {
        pushParam = param
        if (isNotificationEnabled) {
            getPushData()
        }
    }

    /**
     * Takes a subscription index. The target page refreshes only when "smsInfo" is stored.
     */
    fun setCurrentItemIndex(index: Int) {
        // MainTabActivity's onCreate calls this (a share link, a destination page) before its pager has
        // attached the page; the page id then comes from the arguments, which initView applies.
        if (view == null) return
        selectSubscriptionIndex(index, false)

        if (TextUtils.isEmpty(SPUtils.getInstance().getString("smsInfo"))) return
        val position = subscriptionIndexToPagerPosition(index)
        val targetFragment = if (position != null) fragments?.getOrNull(position) else null
        if (targetFragment is OnRefreshCallback) {
            targetFragment.refreshList()
        }
    }

    /**
     * Visibility is forwarded to the child pages; before the view exists only the flag is stored.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.visibleToUser = isVisibleToUser
        // MainTabActivity's first onResume calls this before its pager has attached the page; initView
        // applies the stored flag to the child pages once the view exists.
        if (view == null) return
        if (isVisibleToUser) {
            updateChildFragmentVisibility(true)

            appService?.getActivityDetailInfo(null)
            if (isNotificationEnabled) {
                showFloatWindow()
                requireView().findViewById<FrameLayout>(R.id.fl_empty_sub)?.let {
                    if (it.visibility == View.VISIBLE){
                        if (isFirstShow) isFirstShow = false else BuryingPointUtil.save(3000051302L)
                    }
                }
            }
            requireView().findViewById<FrameLayout>(R.id.fl_empty_sub)?.let {
                if (it.visibility == View.VISIBLE) BuryingPointUtil.save(3000051302L)
            }
        } else {
            updateChildFragmentVisibility(false)
        }
    }

    /**
     * Matches the same view instance the user closed earlier.
     */
    private fun checkManualOperationClose(src: ImageView): Boolean {
        if (manualOperationCloseArr.isNotEmpty()) {
            for (view in manualOperationCloseArr) {
                if (src == view) {
                    return true
                }
            }
        }
        return false
    }
}
