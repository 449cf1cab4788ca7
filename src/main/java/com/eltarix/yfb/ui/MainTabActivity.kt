package com.eltarix.yfb.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.noober.background.drawable.DrawableCreator
import com.eltarix.common_base.base.BaseActivity
import com.eltarix.common_base.base.base_kotlin.ActivityDetailInfo
import com.eltarix.common_base.base.base_kotlin.MeMsgCount
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.service.MeService
import com.eltarix.common_base.service.MoreService
import com.eltarix.common_base.service.MoreTestService
import com.eltarix.common_base.service.SearchService
import com.eltarix.common_base.service.SubscribeService
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.ChannelEnumUtil
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.common_base.weight.YcX5CacheWebViewClient
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.Util
import com.eltarix.yfb.adapter.MainTabVpAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.JpushBean
import com.eltarix.yfb.bean.JpushMsgBean
import com.eltarix.yfb.bean.SubBeanParam
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.constants.Urls
import com.eltarix.yfb.databinding.ActivityMainTabBinding
import com.eltarix.yfb.ui.dialog.SpecialTargetCompanyGuidePop
import com.tencent.smtt.sdk.WebSettings
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.listener.IUpdateDialogFragmentListener
import com.ycbjie.webviewlib.view.X5WebView

import kotlinx.android.synthetic.main.activity_main_tab.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.jvm.JvmField

/**
 * 首页的 activity
 */
@Route(path = "/module_app/activity/MainTabActivity")
class MainTabActivity : BaseActivity<ActivityMainTabBinding>(), IUpdateDialogFragmentListener {

    /**
     * Defaults to -1, which means no share jump; jumpPageByPageId skips the share branch at -1.
     * ARouter injects it, and getIntent overwrites it on every intent.
     */
    @Autowired
    @JvmField
    var appSharePageId: Int = -1  //分享唤起多层跳转

    @Autowired
    @JvmField
    var appShareContentId: String? = ""  //分享唤起多层跳 id
    private var adapter: MainTabVpAdapter? = null

    @Autowired(name = "/module_search/service/SubscribeService")
    @JvmField
    var searchService: SearchService? = null
    private var searchFragment: Fragment? = null

    @Autowired(name = "/module_more/service/MoreTestService")
    @JvmField
    var moreTestService: MoreTestService? = null

    @Autowired(name = "/module_subscribe/service/SubscribeService")
    @JvmField
    var subscribeService: SubscribeService? = null
    private var subscribeFragment: Fragment? = null
    private var activityInfoSource: Int? = null

    @Autowired(name = "/module_search/service/moreService")
    @JvmField
    var moreService: MoreService? = null
    private var moreFragment: Fragment? = null

    @Autowired(name = "/module_me/service/SubscribeService")
    @JvmField
    var meService: MeService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")  // 构建订阅配置服务
    @JvmField
    var businessSubService: BusinessSubService? = null
    private var mineFragment: Fragment? = null

    /**
     * Prompt types for requireNotifyCount: [0]=6 when the activity-info result is 3, [1]=8 for a
     * tender-list result, [2]=9 for any other result.
     */
    private var intArray = intArrayOf(6, 8, 9)//通知权限提示的类型

    /**
     * Tab index 0..3 in items order. switchTopBackground and setTabImageResource both read it.
     */
    private var curIndex: Int = 0//当前fragment下标
    private var items: ArrayList<Fragment?>? = null
    private var fm: FragmentManager? = null
    /**
     * Time of the last back press that showed the toast. A second press within 2000 ms exits.
     */
    private var exitTime: Long = 0 //退出计时
    /**
     * -1 means no destination. It is copied into the subscribe fragment's arguments and then reset
     * in initView.
     */
    private var destinationPageId = -1
    private var contentId: String? = null //内容id

    private var isContractor: String = ""
    private var tradeNum: String? = null //orderNum
    private var rightsType: String? = null

    private var purchaseId: String? = null
    private var areaId: String? = null
    private var webView: X5WebView? = null
    /**
     * True until initWebView runs, so the pay page is preloaded at most once per activity
     * instance.
     */
    private var cacheWebView = true
    private var wxPageId = -1
    /**
     * While true, the startup update check is held back until event 107 arrives.
     */
    private var isWaitingUnpaidPayPageReturn = false

    @SuppressLint("RestrictedApi")
    override fun initView() {
        LogUtils.e("initViewMainTabActivity")
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // Must run before the fragment arguments are built, so they carry this launch's routing
        // extras.
        getIntent(intent)
        initTitleUI()

        items = ArrayList()
        moreFragment = moreService?.createMoreFragment()
        searchFragment = searchService?.creatSearchFragment()
        subscribeFragment = subscribeService?.creatSubscribeFragment()
        // Snapshot of the routing ids. The fields are cleared right after, so the check at the end
        // of this block already sees destinationPageId as -1.
        subscribeFragment?.arguments = Bundle().apply {
            putInt("destinationPageId", destinationPageId)
            putInt("wxPageId", wxPageId)
            putInt("appSharePageId", appSharePageId)
            putString("appShareContentId", appShareContentId)
            putString("contentId", contentId)
        }
        destinationPageId = -1
        contentId = null //内容id
        purchaseId = null
        mineFragment = meService?.creatMeFragment()

        // This order defines the tab indices: 0 subscribe, 1 search, 2 more, 3 mine. A null
        // fragment is still added when a service is missing, so indices never shift.
        items?.add(subscribeFragment)
        items?.add(searchFragment)
        items?.add(moreFragment)
        items?.add(mineFragment)

        fm = supportFragmentManager
        adapter = MainTabVpAdapter(fm!!, items)
        viewpager?.adapter = adapter
        viewpager?.setCurrentItem(0, true)
        switchTopBackground()
        // Swiping is off; pages change only through the radio group or code.
        viewpager?.setCanScroll(false)
        // Keeps all four fragments alive, so switching tabs never recreates them.
        viewpager?.offscreenPageLimit = items!!.size
        // There is no radio_button3 here: radio_button4 maps to page 2 and radio_button5 to page
        // 3.
        main_radio?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_button1 -> {
                    viewpager?.setCurrentItem(0, true)
                    tv_share?.visibility = View.VISIBLE
                }
                R.id.radio_button2 -> {
                    viewpager?.setCurrentItem(1, true)
                    tv_share?.visibility = View.GONE
                }
                R.id.radio_button4 -> {
                    viewpager?.setCurrentItem(2, true)
                    tv_share?.visibility = View.GONE
                    // The third tab's badge shows until its first visit. The persisted flag keeps
                    // it hidden afterwards.
                    if (!SPUtils.getInstance().getBoolean("main_bottom_menu_badge")) {
                        SPUtils.getInstance().putBoolean("main_bottom_menu_badge", true)
                        tab_badge_3?.visibility = View.INVISIBLE
                    }
                }
                R.id.radio_button5 -> {
                    viewpager?.setCurrentItem(3, true)
                    tv_share?.visibility = View.GONE
                }
            }
        }

        viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Clicks the matching radio child so code-driven page changes keep the bottom bar in
            // sync. The childCount check guards positions without a button.
            override fun onPageSelected(position: Int) {
                main_radio?.let {
                    if (it.childCount > position) {
                        it.getChildAt(position).performClick()
                        tv_share?.visibility = View.GONE
                        // Passes 1 when the position equals the pager's last child index,
                        // otherwise 0.
                        requestMeMsgCount(if (position == viewpager.childCount - 1) 1 else 0)
                        when (position) {
                            /**
                             * 埋点
                             */
                            0 -> {
                                BuryingPointUtil.save(3000000000)
                                tv_share?.visibility = View.VISIBLE  //检索tab没有这个按钮
                            }
                            1 -> {
                                BuryingPointUtil.save(3010000000L)
                                BuryingPointUtil.save(3010000001L)
                            }
                            2 -> {
                                BuryingPointUtil.save(3020000000L)
                                BuryingPointUtil.save(3000051090L)
                            }
                            3 -> {
                                BuryingPointUtil.save(3030000000L)
                                BuryingPointUtil.save(3000051089L)
                                appService?.getPhoneOrWechatBind()
                            }
                            viewpager.childCount - 1 -> {
                                BuryingPointUtil.save(3030000000L)
                                BuryingPointUtil.save(3000051089L)//我的页面
                                appService?.getPhoneOrWechatBind()
                            }
                        }
                        // The referrer must be saved before the current page id is replaced. The
                        // subscribe sub-page index is part of the new id.
                        PageId.setCurrentReferId(PageId.getCurrentPageId())
                        PageId.setCurrentPageId(PageId.getMainTabPageId(position, subscribeService?.getCurIndex()))
                        curIndex = position
                        switchTopBackground()
                        setTabImageResource(curIndex)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Once activity config arrives, tab icons are redrawn with tab 0 as selected and the
        // bottom bar background is applied.
        appService?.let {
            it.getPhoneOrWechatBindInfo()
            it.pushClientInfoToServer(activity)
            it.getActivityDetailInfo {
                setTabImageResource(0)  //在回来的时候 左边的为默认选中
                setTabBackground()
            }
            it.deviceComparison(activity, 0)
            it.deviceComparison(activity, 1)
            it.getIndustryExhibitionCode()
            // Skipped while an unpaid-order pay page return is pending;
            // resumeStartupCheckAfterUnpaidPayPage runs it later.
            if (destinationPageId == -1 && !isWaitingUnpaidPayPageReturn) it.checkUpdate(activity)
        }

        if (cacheWebView) {
            var openid = SPUtils.getInstance().getOpenId()
            initWebView(openid)
        }

        // Runs last, because checking radio buttons fires the listener set up above.
        jumpPageByPageId()
    }

    private fun initTitleUI() {
        if ("hicloudpps" == ChannelEnumUtil.getChannel() || "hicloud" == ChannelEnumUtil.getChannel()) {
            radio_button1.text = "推荐"
        }
        if (!SPUtils.getInstance().getBoolean("main_bottom_menu_badge")) {
            addRedPointForBottomTab(tab_badge_3)
        } else {
            tab_badge_3?.visibility = View.INVISIBLE
        }
    }

    /**
     * Adds a hidden, full-size X5 WebView that loads the H5 pay page ahead of time so its
     * resources are cached.
     */
    private fun initWebView(openid: String) {
        webView = X5WebView(this)
        webView?.visibility = View.GONE
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = layoutParams
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        webView?.settings?.setAppCacheEnabled(true)
        val appCachePath = cacheDir.absolutePath
        webView?.settings?.setAppCachePath(appCachePath)
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.useWideViewPort = true
        webView?.settings?.blockNetworkImage = false

        val ycX5WebViewClient = YcX5CacheWebViewClient(webView, this)
        webView?.webViewClient = ycX5WebViewClient
        val root = findViewById<ConstraintLayout>(R.id.root)
        root?.addView(webView)

        val h5PayUrl = Urls.URL_API_HOST_HTTPS + "redirect/h5/pay"
        // Query: openid, memberType=3 and the app version name.
        val params = "openid=${openid}&memberType=3&appVersion=${VersionUtil.getVersionName(this)}"
        webView?.loadUrl("$h5PayUrl?$params")
        cacheWebView = false
    }

    override fun getLayoutId(): Int = R.layout.activity_main_tab

    override fun isUseDataBinding(): Boolean = true

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // True only when the extra equals 1. A missing extra reads as 0, which gives false.
        val checkUpdate = if (intent?.getIntExtra("activityInfoSource", 0) == 1) true else false
        getIntent(intent)
        if (this.destinationPageId != -1) {
            // Any destination resets the pager to tab 0. The listed ids also pick a subscribe
            // sub-page: 4,14→5; 5,13→4; 3,12→1; 10→3; 2 and 11→0.
            viewpager.currentItem = 0
            if (this.destinationPageId in intArrayOf(2, 3, 4, 5, 10, 11, 12, 14, 13)) {
                var page = 0
                when (this.destinationPageId) {
                    4, 14 -> page = 5
                    5, 13 -> page = 4
                    3, 12 -> page = 1
                    10 -> page = 3
                }
                subscribeService?.setCurrentIndex(page)
                // clearCheck first so check() fires the change listener even if radio_button1 was
                // already checked.
                main_radio.clearCheck()
                main_radio.check(R.id.radio_button1)
                curIndex = 0
                setTabImageResource(0)
            }
        }
        // Runs after the destination handling, so wx or share ids can override the tab chosen
        // above.
        jumpPageByPageId()
        if (checkUpdate) {
            checkNewVersion()
        }
    }

    /**
     * Reads every routing extra. Missing extras become -1 or null, so a new intent clears the
     * previous values. activityInfoSource is only overwritten when present. Some ids navigate
     * right away.
     */
    private fun getIntent(intent: Intent?) = intent?.apply {
        if (hasExtra("activityInfoSource")) activityInfoSource = getIntExtra("activityInfoSource", 0)
        destinationPageId = getIntExtra("destinationPageId", -1)
        contentId = getStringExtra("contentId")
        purchaseId = getStringExtra("purchaseId")
        areaId = getStringExtra("areaId")
        isContractor = getStringExtra("isContractor") ?: ""
        tradeNum = getStringExtra("tradeNum")
        rightsType = getStringExtra("rightsType")
        // Must follow the destinationPageId, tradeNum and rightsType reads, because
        // isRecallUnpaidPayPage uses them.
        isWaitingUnpaidPayPageReturn = isRecallUnpaidPayPage() || isUnpaidOrderPushPending()
        wxPageId = getIntExtra("wxPageId", -1)
        appSharePageId = getIntExtra("appSharePageId", -1)  //分享唤起多层跳转
        appShareContentId = getStringExtra("appShareContentId") //分享唤起多层跳 id

        // Id 1 starts the pay flow with the order data and clears the clipboard.
        if (destinationPageId == 1) {
            appService?.messageGoToPay(isContractor, tradeNum, rightsType)
            Util.clearClipboard(this@MainTabActivity)
        }

        if (destinationPageId == 7) {
            ARouter.getInstance().build("/module_me/activity/MineCollectActivity").navigation(this@MainTabActivity)
        }

        // Id 8 opens the subscription center with type 1, id 9 with type 3.
        if (destinationPageId == 8 || destinationPageId == 9) {
            ARouter.getInstance().build("/module_app/activity/SubscriptionCenterActivity")
                    .withInt("type", if (destinationPageId == 8) 1 else 3).navigation(this@MainTabActivity)
        }

        if (destinationPageId == 14 && !TextUtils.isEmpty(contentId)) {
            ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity").withString(
                "contentid",
                contentId
            ).navigation(this@MainTabActivity)
        }

        // Ids 11 to 13 open tender detail only when contentId is non-empty.
        if (destinationPageId in intArrayOf(11, 12, 13) && !TextUtils.isEmpty(contentId)) {
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity").withString("contentid", contentId)
                    .withString("areaId", areaId).withString("purchaseId", purchaseId).navigation(this@MainTabActivity)
        }
    }

    /**
     * The wx branch runs first and the share branch second. When both ids are set, the share tab
     * selection wins. Both branches pass both ids to setWxPageId.
     */
    private fun jumpPageByPageId() {
        if (wxPageId != -1) {
            viewpager.currentItem = 0
            subscribeService?.setWxPageId(wxPageId, appSharePageId)
            // Sub-page mapping: 3→1, 4→4, 5→3, 0 to 2→0. Other wx ids only reach setWxPageId.
            if (wxPageId in intArrayOf(0, 1, 2, 3, 4, 5)) {
                var page = 0
                when (wxPageId) {
                    3 -> page = 1
                    4 -> page = 4
                    5 -> page = 3
                }
                subscribeService?.setCurrentIndex(page)
                // contentId is passed even when null; the share branch passes its id only when
                // non-empty.
                subscribeService?.setContentIds(contentId)
                main_radio.clearCheck()
                main_radio.check(R.id.radio_button1)
                curIndex = 0
                setTabImageResource(curIndex)
            }
        }

        if (appSharePageId != -1) {
            viewpager.currentItem = 0
            subscribeService?.setWxPageId(wxPageId, appSharePageId)
            if (appSharePageId in intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14)) {
                // Sub-page mapping: 2→1, 3→4, 4→3, 8→5, every other id→0.
                var page = 0
                when (appSharePageId) {
                    2 -> page = 1
                    3 -> page = 4
                    4 -> page = 3
                    8 -> page = 5
                }
                subscribeService?.setCurrentIndex(page)
                if (!appShareContentId.isNullOrEmpty()) subscribeService?.setContentIds(appShareContentId)

                main_radio.clearCheck()

                // Tab mapping: 1 to 6 and 8→tab 0; 7 and 14→tab 1; 9 to 13→tab 2.
                when (appSharePageId) {
                    1, 2, 3, 4, 5, 6, 8 -> {
                        curIndex = 0
                        main_radio.check(R.id.radio_button1)
                    }

                    7, 14 -> {
                        curIndex = 1
                        main_radio.check(R.id.radio_button2)
                    }

                    9, 10, 11, 12, 13 -> {
                        curIndex = 2
                        main_radio.check(R.id.radio_button4)
                    }
                }
                setTabImageResource(curIndex)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 100) {
            if (data != null) {
                data.hasExtra("isTenderList")
                val isTenderList = data.getBooleanExtra("isTenderList", false)
                // Prompts only while notifications are off: type 8 after a tender list, else type
                // 9.
                if (!isNotificationEnabled()) {
                    appService?.requireNotifyCount(this@MainTabActivity, if (isTenderList) intArray[1] else intArray[2])
                }
            }
            // requestCode 2 with a provinceId extra shows the free-limit window.
            if (this.businessService != null && requestCode == 2 && data?.getStringExtra("provinceId") != null) {
                businessService?.showQuitFreeLimitWindow(
                    activity,
                    data.getStringExtra("provinceId"),
                    data.getStringExtra("diffPath"),
                    appService
                )
            }
        }
        // resultCode 1 goes to both the search and subscribe fragments, since the activity
        // receives it first.
        if (resultCode == 1) {
            searchFragment?.onActivityResult(requestCode, resultCode, data)
            subscribeFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        setFragmentVisible(curIndex == 0, curIndex == 1, curIndex == 2, curIndex == 3)
        setTabImageResource(curIndex)
        setTabBackground()
        PageId.setCurrentReferId(PageId.getCurrentPageId())
        PageId.setCurrentPageId(PageId.getMainTabPageId(curIndex, subscribeService?.getCurIndex()))
        // A SubBeanParam of type "1502" goes to tab 3 and an Int 2 to tab 2, both returning early.
        // Any other SubBeanParam goes to the subscribe service, then to tab 2 for type "4", else
        // tab 0.
        appService?.pushService(activity, { any ->
            if (any != null) {
                if (any is SubBeanParam && any.type == "1502") {
                    viewpager?.setCurrentItem(3)
                    return@pushService
                }
                if (any is Int && any == 2) {
                    viewpager?.setCurrentItem(2)
                    return@pushService
                }
            }
            if (any is SubBeanParam && subscribeService != null && binding != null) {
                subscribeService?.handleMessage(any)
                if (any.type == "4") viewpager?.setCurrentItem(2)
                else viewpager?.setCurrentItem(0)
            }
        }, false)
        requestMeMsgCount(0)
        businessSubService?.getSubConfigure(SPUtils.getInstance().getOpenId(), "1", null, null)
        // Clears the launcher badge each time the screen resumes.
        JPushInterface.setBadgeNumber(this, 0)  //清除角标
    }

    override fun onUpdateNotifyDialogCancel(updateApp: UpdateAppBean?) {
        // After the update dialog is cancelled, moves on to the activity-info check, with the same
        // gating as the startup update check.
        if (appService != null && destinationPageId == -1 && !isWaitingUnpaidPayPageReturn) checkNewVersion()
    }

    private fun checkNewVersion() {
        // Needs both the business service and a logged-in user.
        if (businessService != null) if (UserInfoManager.getInstance().getUserInfo() != null) {
            activity?.let {
                val notificationManagerCompat = NotificationManagerCompat.from(it)
                val enabled = notificationManagerCompat.areNotificationsEnabled()
                // activityInfoSource is consumed once: captured, then cleared, so only one request
                // carries it.
                val isNeedShowStartGuideWindow = activityInfoSource
                activityInfoSource = null
                businessService?.getActivityInfo(enabled, {
                    // An Int result of 3 prompts for notifications with type 6 when they are off.
                    // A Pair opens the guide popup with sub-page 2 preselected; non-String parts
                    // become "". Choice 3 resets the sub-page to 0.
                    if (appService != null) if (it is Int) {
                        if (it == 3 && !isNotificationEnabled()) {
                            appService?.requireNotifyCount(
                                this@MainTabActivity,
                                intArray[0]
                            ) //通知权限提示窗口
                        }
                    } else if (it is Pair<*, *>) {
                        subscribeService?.setCurrentIndex(2)
                        val pop = SpecialTargetCompanyGuidePop(
                            this@MainTabActivity,
                            it.first as? String ?: "",
                            it.second as? String ?: ""
                        ) { i ->
                            businessService?.updatesGuideStatus()
                            if (i == 3) subscribeService?.setCurrentIndex(0)
                        }
                        // The popup ignores outside touches and the back key, so only its own
                        // callback closes it.
                        val popupView = XPopup.Builder(this@MainTabActivity).isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .isRequestFocus(false).enableDrag(false).dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false).asCustom(pop)
                        popupView.show()
                    }
                }, appService, isNeedShowStartGuideWindow)
            }
        }
    }

    /**
     * Posts the system count as tag 96 and the reply count as tag 60. ifRed takes precedence over
     * the numeric badge.
     */
    private fun requestMeMsgCount(type: Int?) {
        appService?.getMeMessageCount(type) {
            (it as? MeMsgCount)?.let { msgCount ->
                EventBus.getDefault().post(EventBusBean(EventBusTag.ME_MSG_NOTIFICATION_RED_COUNT).apply { setMessageLong(msgCount.systemCount.toLong()) })
                EventBus.getDefault().post(EventBusBean(EventBusTag.HELP_RED_COUNT).apply { setMessageLong(msgCount.replyCount.toLong()) })
                if (msgCount.ifRed) {
                    addRedPointForBottomTab(btn_msg)
                } else if (msgCount.myCount > 0) {
                    // Cleared first so repeated calls never stack badges.
                    btn_msg.removeAllViews()
                    val tv = TextView(this@MainTabActivity)
                    // Capped text: 42 shows "42", 100 shows "99+".
                    tv.text = if (msgCount.myCount > 99) "99+" else msgCount.myCount.toString()
                    val padding = resources.getDimension(R.dimen.dp_4).toInt()
                    tv.setPadding(padding, 0, padding, 0)
                    tv.setTextColor(Color.WHITE)
                    tv.textSize = 11f
                    tv.includeFontPadding = false
                    tv.setBackgroundResource(R.drawable.red_shape_radius_7_bg)
                    tv.minWidth = resources.getDimension(R.dimen.dp_14).toInt()
                    tv.minHeight = resources.getDimension(R.dimen.dp_14).toInt()
                    tv.gravity = Gravity.CENTER
                    val layoutParams = Constraints.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.topMargin = resources.getDimension(R.dimen.dp_4).toInt()
                    layoutParams.marginStart = resources.getDimension(R.dimen.dp_50).toInt()
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    tv.layoutParams = layoutParams
                    btn_msg.addView(tv)
                }
                // Hidden unless ifRed or a count above 0. Older children remain, only invisible.
                btn_msg.visibility = if (msgCount.ifRed || msgCount.myCount > 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Replaces the view's children with a single red dot, 8dp from the top and 53dp from the
     * start.
     */
    private fun addRedPointForBottomTab(view: ViewGroup) {
        view.visibility = View.VISIBLE
        view.removeAllViews()
        val ivRedPoint = ImageView(this)
        ivRedPoint.setImageResource(R.drawable.red_point_icon)
        val lp = Constraints.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = resources.getDimension(R.dimen.dp_8).toInt()
        lp.marginStart = resources.getDimension(R.dimen.dp_53).toInt()
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        ivRedPoint.layoutParams = lp
        view.addView(ivRedPoint)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun publishTenderSuccessCallback(eventBusBean: EventBusBean) {
        // Tag 52 returns to tab 0 with subscribe sub-page 0.
        if (eventBusBean.getEventTag() == EventBusTag.PUBLISH_TENDER_COMPLETE) {
            ActManager.Instance().backToActivity(MainTabActivity::class.java)
            viewpager?.setCurrentItem(0, true)  //发标成功首先到第一个
            subscribeService?.setCurrentIndex(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPayState(eventBusBean: EventBusBean) {
        // Tags 16, 35 and 76 all return to tab 0.
        if (eventBusBean.getEventTag() == EventBusTag.RENEWAL_PAY || eventBusBean.getEventTag() == EventBusTag.MINE_FOOT_PRINTS_TO_SUB || eventBusBean.getEventTag() == EventBusTag.MORE_PURCHASE_PURPOSE_TO_HOME) {
            viewpager?.setCurrentItem(0, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hiddenRedPoint(eventBusBean: EventBusBean) {
        if (eventBusBean.getEventTag() == EventBusTag.HIDDEN_RED_POINT) {
            btn_msg?.visibility = View.INVISIBLE
            requestMeMsgCount(0)
        }
    }

    override fun onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast. A second press within
        // 2000 ms exits.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(applicationContext, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            // The flag is cleared before the task's activities finish.
            CommonConstants.isActivityStatus = false
            finishAffinity()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Module services are torn down before unregistering and destroying the WebView; super
        // runs last.
        searchService?.onDestroy()
        subscribeService?.onDestroy()
        meService?.onDestroy()
        moreService?.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        onDestroyWebView()
        super.onDestroy()
    }

    /**
     * 切换到检索 tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchToSearchTab(eventBusBean: EventBusBean) {
        if (eventBusBean.getEventTag() == EventBusTag.MAIN_SWITCH_TO_SEARCH_TAB) {
            viewpager?.setCurrentItem(1, true)
        }
    }

    /**
     * 底部 tab 按选中状态设置图标和文字颜色
     */
    @SuppressLint("CheckResult")
    private fun setTabImageResource(index: Int) {
        // Draws from the cached activity config. Without a style config, icons stay as laid out
        // and only the button at curIndex animates.
        appService?.getActivityDetailInfoCache { any: Any? ->
            val info = any as? ActivityDetailInfo
            if (info?.activityConfigStyleVO != null) {
                val vo = info.activityConfigStyleVO
                val radioButtons = arrayOf(
                    findViewById<RadioButton>(R.id.radio_button1),
                    findViewById<RadioButton>(R.id.radio_button2),
                    findViewById<RadioButton>(R.id.radio_button4),
                    findViewById<RadioButton>(R.id.radio_button5)
                )
                // Must follow the radioButtons order. Index 2 is the "more" button, radio_button4.
                val randomArray =
                    arrayOf(
                        if (index == 0) vo?.iconSelectedSubscribePic else vo?.iconNotSelectedSubscribePic,
                        if (index == 1) vo?.iconSelectedSearchPic else vo?.iconNotSelectedSearchPic,
                        if (index == 2) vo?.iconSelectedMorePic else vo?.iconNotSelectedMorePic,
                        if (index == 3) vo?.iconSelectedMyPic else vo?.iconNotSelectedMyPic
                    )
                var j = 0
                for (button in radioButtons) {
                    // j is captured now because Glide calls back later, after the loop has moved
                    // on.
                    val position = j
                    Glide.with(this).asBitmap().load(randomArray[j]).into(object : SimpleTarget<Bitmap?>() {
                        @SuppressLint("CheckResult")
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            val drawable: Drawable = BitmapDrawable(resources, resource)
                            button?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
                            if (index == position) {
                                bottomMenuScaleAnim(button)
                            }
                        }
                    })
                    val textColor = if (j == index) vo?.titleSelectedColor else vo?.titleNotSelectedColor
                    // Color.parseColor throws on a malformed string, so configured colors must be
                    // like "#RRGGBB".
                    textColor?.let { text -> button?.setTextColor(Color.parseColor(text)) }
                    j++
                }
            } else {
                val findViewById = main_radio.getChildAt(curIndex)
                (findViewById as? RadioButton)?.let {
                    bottomMenuScaleAnim(it)
                }
            }
        }
    }

    /**
     * Shrinks to 0.8 and back to 1. AnimatorSet applies 200 ms to each child, about 400 ms in
     * total.
     */
    private fun bottomMenuScaleAnim(button: RadioButton) {
        val scaleXSmall = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f)
        val scaleYSmall = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f)
        val scaleXNormal = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f)
        val scaleYNormal = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f)

        val smallAnim = ObjectAnimator.ofPropertyValuesHolder(button, scaleXSmall, scaleYSmall)
        val normalAnim = ObjectAnimator.ofPropertyValuesHolder(button, scaleXNormal, scaleYNormal)

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(smallAnim, normalAnim)
        animatorSet.duration = 200L
        animatorSet.start()
    }

    private fun setFragmentVisible(
        isSubscribeVisible: Boolean,
        isSearchVisible: Boolean,
        isMoreVisible: Boolean,
        isMyVisible: Boolean
    ) {
        subscribeFragment?.userVisibleHint = isSubscribeVisible
        searchFragment?.userVisibleHint = isSearchVisible
        moreFragment?.userVisibleHint = isMoreVisible
        mineFragment?.userVisibleHint = isMyVisible
    }

    private fun setEmptySubTopBg() {
        // Full screen width by 132dp.
        val lp = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(this), resources.getDimension(R.dimen.dp_132).toInt())
        iv_home_bg?.layoutParams = lp
        iv_home_bg?.setImageResource(R.drawable.bg_empty_sub_top)

    }

    /**
     * Header height by tab: 0→132dp, 1→218dp, 2→200dp, 3→300dp. Tab 0 uses the empty background
     * when no keywords are set.
     */
    private fun switchTopBackground() {
        iv_home_bg?.visibility = View.VISIBLE
        when (curIndex) {
            0 -> { //订阅 tab
                val subParam = businessSubService?.getSubSetinfo("1")
                // A null service or null param also counts as empty.
                if (TextUtils.isEmpty(subParam?.keywords)) {
                    setEmptySubTopBg()
                } else {
                    val lp = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(this), resources.getDimension(R.dimen.dp_132).toInt())
                    iv_home_bg?.layoutParams = lp
                    appService?.getActivityDetailInfoCache {
                        val info = it as? ActivityDetailInfo
                        if (info?.activityConfigStyleVO != null) {
                            ImageLoader.loadImage(
                                iv_home_bg,
                                info.activityConfigStyleVO?.subscribePic,
                                R.drawable.subscribe_home_top_bg,
                                R.drawable.subscribe_home_top_bg
                            )
                        } else {
                            iv_home_bg?.setImageResource(R.drawable.subscribe_home_top_bg)
                        }
                    }
                }
            }

            1 -> {
                val lp = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(this), resources.getDimension(R.dimen.dp_218).toInt())
                iv_home_bg?.layoutParams = lp
                appService?.getActivityDetailInfoCache {
                    val info = it as? ActivityDetailInfo
                    if (info?.activityConfigStyleVO != null) {
                        ImageLoader.loadImage(
                            iv_home_bg,
                            info.activityConfigStyleVO?.searchPic,
                            R.drawable.bg_home_search_top,
                            R.drawable.bg_home_search_top
                        )

                    } else {
                        iv_home_bg?.setImageResource(R.drawable.bg_home_search_top)
                    }
                }
            }

            2 -> {
                val lp = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(this), resources.getDimension(R.dimen.dp_200).toInt())
                iv_home_bg?.layoutParams = lp
                iv_home_bg?.setImageDrawable(DrawableCreator.Builder().setSolidColor(Color.WHITE).build())
            }

            3 -> {
                val lp = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(this), resources.getDimension(R.dimen.dp_300).toInt())
                iv_home_bg?.layoutParams = lp
                iv_home_bg?.setImageResource(R.drawable.bg_home_mine_top)
            }
        }
    }

    private fun setTabBackground() {
        appService?.getActivityDetailInfoCache { ele: Any? ->
            (ele as? ActivityDetailInfo)?.activityConfigStyleVO?.let {
                // null keeps the current background. 1 is a solid color (default white) with 16dp
                // corners. 2 is an image, falling back to a white stroked shape. Anything else is
                // the white shape with a 0.5dp stroke.
                when (it.backgroundType) {
                    null -> {
                        // 未配置背景类型时保持原样
                    }

                    1 -> {
                        val backgroundDrawable = DrawableCreator.Builder()
                                .setSolidColor(Color.parseColor(it.backgroundValue ?: "#FFFFFF"))
                                .setCornersRadius(DensityUtil.dp2px(16F))
                                .build()
                        cl_bottom_bg?.background = backgroundDrawable
                    }

                    2 -> {
                        it.backgroundValue?.let { backgroundValue ->
                            Glide.with(this)
                                    .asBitmap()
                                    .load(backgroundValue)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(object : SimpleTarget<Bitmap?>() {
                                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                            cl_bottom_bg?.background = BitmapDrawable(this@MainTabActivity.resources, resource)
                                        }
                                    })
                        } ?: run {
                            cl_bottom_bg?.background =
                                    DrawableCreator.Builder().setSolidColor(Color.WHITE)
                                            .setStrokeColor(ContextCompat.getColor(this, R.color.color_f4f4f4))
                                            .setStrokeWidth(DensityUtil.dp2px(0.5F)).setCornersRadius(DensityUtil.dp2px(16F)).build()
                        }
                    }

                    else -> {
                        cl_bottom_bg?.background =
                                DrawableCreator.Builder().setSolidColor(Color.WHITE)
                                        .setStrokeColor(ContextCompat.getColor(this, R.color.color_f4f4f4))
                                        .setStrokeWidth(DensityUtil.dp2px(0.5F)).setCornersRadius(DensityUtil.dp2px(16F)).build()

                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setEmptySubTopBg(eventBusBean: EventBusBean) {
        if (eventBusBean.getEventTag() == EventBusTag.EMPTY_SUB_HOME_TOP_BG) {
            switchTopBackground()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Header widths come from the screen width, so they are recomputed when the fold changes
        // on these devices.
        if (DensityUtil.isOPPOFold()) {
            switchTopBackground()
        }
    }

    private fun isRecallUnpaidPayPage(): Boolean {
        // True only for destination 1 with a non-empty tradeNum and rightsType equal to
        // UNPAID_PUSH's name.
        return destinationPageId == 1 &&
                !tradeNum.isNullOrEmpty() &&
                rightsType == PayEquityType.UNPAID_PUSH.name
    }

    private fun isUnpaidOrderPushPending(): Boolean {
        // The stored push extra holds pushInfo as a nested JSON string, parsed a second time. Only
        // pushType 20 counts; malformed JSON yields false.
        val jpushJson = SPUtils.getInstance().getString("JMessageExtra")
        if (jpushJson.isNullOrEmpty()) return false
        return try {
            val gson = GsonBuilder().create()
            val jpushBean = gson.fromJson(jpushJson, JpushBean::class.java)
            val pushInfoJson = jpushBean?.n_extras?.pushInfo
            val pushInfo = if (pushInfoJson.isNullOrEmpty()) null else gson.fromJson(pushInfoJson, JpushMsgBean.PushInfo::class.java)
            !pushInfoJson.isNullOrEmpty() && pushInfo?.pushType == 20
        } catch (_: Exception) {
            false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resumeStartupCheckAfterUnpaidPayPage(eventBusBean: EventBusBean) {
        // Acts once, only while waiting. Clearing both flags stops a repeat. The update check is
        // skipped if the middle pay popup has already shown.
        if (eventBusBean.getEventTag() == EventBusTag.UNPAID_PAY_PAGE_CLOSED && isWaitingUnpaidPayPageReturn) {
            isWaitingUnpaidPayPageReturn = false
            destinationPageId = -1
            if (!CommonConstants.middlePayPopupHasShown)
                appService?.checkUpdate(activity)
        }
    }

    private fun onDestroyWebView() {
        webView?.destroy()
        webView = null
    }

}
