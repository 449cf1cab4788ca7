package com.eltarix.yfb.ui.search

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.internal.FlowLayout
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.Contact
import com.eltarix.common_base.base.base_kotlin.ContactGroup
import com.eltarix.common_base.base.base_kotlin.ProjectDetailConnectDtoData
import com.eltarix.common_base.base.base_kotlin.ProjectDetailDto
import com.eltarix.common_base.base.base_kotlin.ProjectLxrDtoData
import com.eltarix.common_base.base.base_kotlin.ProjectNoticeDto
import com.eltarix.common_base.base.base_kotlin.ProposedDetails
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.common_base.base.base_kotlin.ZdyVipTracePO
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.ClueAssignManager
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CompanyMonitorRecommendPopupHelper
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.DialogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NewBannerBean
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.NumTitleBean
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.kotlin_mvp.ProposedDetailContract
import com.eltarix.yfb.kotlin_mvp.ProposedDetailPresenter
import com.eltarix.yfb.ui.dialog.ContactDialog
import com.eltarix.yfb.ui.search.adapter.PossibleNeedAdapter
import com.eltarix.yfb.ui.search.adapter.ProjectNoticeAdapter
import com.eltarix.yfb.ui.search.adapter.ProjectProbablyAdapter
import com.eltarix.yfb.ui.search.adapter.ProposedFollowAdapter
import com.eltarix.yfb.ui.search.adapter.ProposedLinkmanTypeAdapter
import com.eltarix.yfb.weight.NoteAddPop
import com.eltarix.yfb.weight.NoteDetailPop
import com.eltarix.yfb.weight.exposure.ExposureScrollview
import com.sytenia.business.dialog.NewShareDialog
import com.sytenia.business.weight.CollectSuccPop
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.activity_proposed_details.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding

/**
 * Opened by ARouter at this path. Tab clicks from the navigator arrive through TitleClick.onClick.
 */
@SuppressLint("NewApi")
@Route(path = "/module_appactivity/ProposedMessageDetailActivity")
class ProposedMessageDetailActivity :
    BaseMvpActivity<ProposedDetailContract.View, ProposedDetailContract.Persenter>(),
    TittleNumNavigatorAdapter.TitleClick, ProposedDetailContract.View {

    internal var contentid: String = ""

    private var isShowAllDynamic = false
    private var isShowAllNotice = false

    private var projectName: String? = null

    @Autowired
    @JvmField
    var freeView: String? = null
    private var searchWord: String? = ""
    private var linkmanVisible = false

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    //判断是不是手动滚动的页面
    private var isScroll = false
    //是否收藏
    private var isCollect: Boolean = false

    private var lastPos: Int = 0

    //第一层的postion 和第二层的postion
    var postion: Int = 0
    var innerPosition: Int = 0

    private var noteNumber = 0

    private var dataMessage: ProposedDetails? = null
    /**
     * These three titles belong to tabView[1], [2] and [3].
     */
    private var mNavigatorList: List<String> = listOf("项目概况", "项目动态", "项目公告")

    private var numTitleBean: ArrayList<NumTitleBean> = ArrayList()
    private var tabView: ArrayList<View> = ArrayList()

    @Autowired
    @JvmField
    var entryPage: Int = -1

    /**
     * Maps entryPage to a stay-time point. -1 and unknown values give null.
     */
    private fun getPageStayTimePoint(): Long? {
        return when (entryPage) {
            0 -> 3760000002L
            1 -> 3760000008L
            2 -> 3760000005L
            else -> null
        }
    }

    /**
     * The order is relied on by index: tabView[1..3] are the targets of tabs 0..2 in setwTitle and
     * in the scroll callback. tabView[0] is the header, and no tab points at it.
     */
    private fun initAddView() {
        tabView.add(basic_details_messag)
        tabView.add(project_sketch)
        tabView.add(project_follow)
        tabView.add(project_notice)
        tabView.add(want_probably)
        tabView.add(project_linkman)
    }

    private val contactGroups = arrayListOf<ContactGroup>()

    private fun initMemberNavigator() {
        // Three titles, each starting with count 0. Their order matches mNavigatorList.
        numTitleBean.add(NumTitleBean(mNavigatorList[0], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[1], 0))
        numTitleBean.add(NumTitleBean(mNavigatorList[2], 0))

        memberNavigatorAdapter = TittleNumNavigatorAdapter(numTitleBean, 1.0f)
        commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = memberNavigatorAdapter
        memberNavigatorAdapter.setTitleClick(this)

        details_proposed.navigator = commonNavigator
    }

    private lateinit var memberNavigatorAdapter: TittleNumNavigatorAdapter
    private lateinit var commonNavigator: CommonNavigator

    var proposedLinkmanTypeAdapter: ProposedLinkmanTypeAdapter? = null
    private var psAdapter: ProjectScheduleImageAdapter? = null
    private var projectScheduleImageList = arrayListOf<Int>()
    /**
     * The index order must match the icons added in initData and the when in setDetailsMessage.
     */
    private val projectScheduleTextList = listOf("工程筹备", "设计", "施工准备", "施工在建", "竣工")

    var linkmanTypeList: ArrayList<List<ProjectLxrDtoData>>? = null
    private var coclectWindow: CommonConfirmPopView? = null

    /**
     * Built once with the same contactGroups list that setContactDialogData refills.
     */
    private val contactDialog by lazy {
        ContactDialog(
            this,
            contactGroups,
            false,
            false,
            true,
            true
        )
    }

    private val clueAssignManager by lazy { ClueAssignManager(this) }

    private fun addScrollViewScrollListener() {
        proposed_scroll.setOnScrollStatusListener(object : ExposureScrollview.OnScrollStatusListener {
            override fun onScrolling() {
            }

            override fun onScrollStop() {
                // Each section on screen when scrolling stops reports again, so repeated stops
                // over the same section report repeatedly.
                if (project_sketch.getGlobalVisibleRect(Rect())) {
                    BuryingPointUtil.save(3000052481L)
                }
                if (project_follow.getGlobalVisibleRect(Rect())) {
                    BuryingPointUtil.save(3000052483L)
                }
                if (project_notice.getGlobalVisibleRect(Rect())) {
                    BuryingPointUtil.save(3000052489L)
                }

                if (project_linkman.getGlobalVisibleRect(Rect())) {
                    BuryingPointUtil.save(3000052491L)
                    // linkmanVisible is true while the contact section stays on screen. The
                    // contact exposure is therefore sent once per entry into view, and again after
                    // the section leaves and returns.
                    if (!linkmanVisible) { //滚动停止后，第一次则上报联系方式是否有数据的情况
                        proposedLinkmanTypeAdapter?.data?.apply {
                            //判断联系方式是否有值
                            loop@ for (list in this) {
                                for (item in list) {
                                    if (item.telPhone.isNullOrBlank() && item.gdPhone.isNullOrBlank()) {
                                        continue
                                    }
                                    //上报联系方式的曝光埋点，如果有一个符合就报上
                                    BuryingPointUtil.save(3000052001L)
                                    break@loop
                                }
                            }
                        }
                    }
                    linkmanVisible = true
                } else {
                    linkmanVisible = false
                }
            }
        })
        proposed_scroll.scrollTo(0, 0)
    }

    private var bannerList: List<NewBannerBean>? = emptyList()
    private var imageList: ArrayList<String> = arrayListOf()
    private var typeList: ArrayList<Int> = arrayListOf()
    private var jumpUrlList: ArrayList<String> = arrayListOf()
    var banner: BannerViewPager<NewBannerBean>? = null

    /**
     * One group per contact type. An empty list gives a group with an empty contactList, which
     * showContactDialog counts as having no contacts.
     */
    private fun createContactGroup(list: List<ProjectLxrDtoData>, contactType: String): ContactGroup {
        val contactList = arrayListOf<Contact>()
        list.forEach {
            contactList.add(
                Contact(
                    it.lxrName,
                    it.telPhone,
                    it.dwmc,
                    null,
                    false,
                    it.gdPhone,
                    it.facsimile,
                    it.address,
                    it.attention,
                    it.association
                )
            )
        }
        return ContactGroup(
            contactType,
            contactList,
            false,
            "本项目的联系人",
            null,
            ContactGroup.HAVE_DATA
        )

    }

    private var eightSecJob: Job? = null
    /**
     * After 8000 ms the content id is reported. Cancelling the job in onStop makes delay throw a
     * CancellationException, which the catch absorbs, so no report is sent if the page is left
     * first.
     */
    private fun eightSec() {
        eightSecJob = GlobalScope.launch {
            try {
                delay(8 * 1_000L)
                BuryingPointUtil.save(
                    3000051314L,
                    "{\"contentId\":\"" + contentid + "\"}",
                    1
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cleared first because every response calls this again, and groups would otherwise pile up.
     * The group order (owner, design, construction, related) matches linkmanTypeList in
     * setLinkManMessage.
     */
    private fun setContactDialogData(contact: ProjectDetailConnectDtoData) {
        contactGroups.clear()
        //业主单位
        contactGroups.add(createContactGroup(contact.yzdw, "业主单位："))
        //设计单位
        contactGroups.add(createContactGroup(contact.sjdw, "设计单位："))
        //施工单位
        contactGroups.add(createContactGroup(contact.sgdw, "施工单位："))
        //项目相关
        contactGroups.add(createContactGroup(contact.xgdw, "项目相关："))
        contactDialog.setNewData(contactGroups)
    }

    private fun pageClick(position: Int, banner: BannerViewPager<NewBannerBean>?) {
        if (isFast600Click()) return

        // A missing banner or data list ends the click with no tracking.
        val bean = banner?.data?.get(position) ?: return

        saveStayInLocal()

        // Only positive ids are reported, so 0 means no tracking.
        if (bean.oldEventTracking > 0) {
            StatisticsUtil.statistics(bean.oldEventTracking)
        }

        if (bean.eventTracking > 0) {
            BuryingPointUtil.save(bean.eventTracking)
        }

        // An unlisted jumpPageType does nothing. Type 99 is ignored when jumpLink is null or
        // empty.
        when (bean.jumpPageType) {
            10 -> ARouter.getInstance()
                .build("/module_appactivity/WebActiveActivity")
                .withInt("from", 1)
                .navigation()

            21 -> ARouter.getInstance()
                .build("/module_more/activity/VipGiftActivity")
                .withInt("from", 6)
                .navigation()

            22 -> ARouter.getInstance()
                .build("/module_appactivity/WebActiveActivity")
                .withInt("from", 4)
                .navigation()

            1031 -> ARouter.getInstance()
                .build("/module_appactivity/WebActiveActivity")
                .withInt("from", 0)
                .navigation()

            31 -> PhoneUtils.callPhone(this, ConstantApi.COMPANY_PHONE)
            99 -> if (!bean.jumpLink.isNullOrEmpty()) ARouter.getInstance()
                .build("/module_search/activity/WebsiteActivity")
                .withString("jumpUrl", bean.jumpLink).navigation()
        }
    }

    override fun onClick(view: View?, postion: Int) {
        setwTitle(postion)
    }

    private fun setScrollPos(newPos: Int) {
        try {
            if (newPos == 1) {
                numTitleBean.set(1, NumTitleBean(mNavigatorList[1], 0))
            }
            // The navigator is redrawn only when the tab actually changes, since this runs on
            // every scroll step. lastPos is updated either way.
            if (lastPos != newPos) {
                details_proposed.onPageSelected(newPos)
                details_proposed.navigator.notifyDataSetChanged()

            }
            lastPos = newPos
        } catch (e: Exception) {
        }
    }

    private fun setwTitle(postion: Int) {
        try {
            numTitleBean.set(1, NumTitleBean(mNavigatorList[1], 0))
            commonNavigator.onPageSelected(postion)
            // Cleared so the smoothScrollTo below does not feed back through the scroll callback
            // and reselect a tab mid-animation. The next ACTION_DOWN sets it again.
            isScroll = false
            saveStayInLocal()
            // Tab n scrolls to tabView[n + 1]. Any other position scrolls to the top.
            val scrollTo = when (postion) {
                0 -> {
                    BuryingPointUtil.save(3000052540L)
                    tabView[1].top
                }
                1 -> {
                    BuryingPointUtil.save(3000052541L)
                    tabView[2].top
                }
                2 -> {
                    BuryingPointUtil.save(3000052201L)
                    tabView[3].top
                }
                else -> 0
            }
            proposed_scroll.smoothScrollTo(0, scrollTo)
            details_proposed.onPageSelected(postion)
            details_proposed.navigator.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("MissingPermission")
    fun getVirtualCall(eventBusBean: EventBusBean) {
        // Tag 10 with messageBool true asks for a virtual number, and the reply arrives in
        // responseVirtualNumber. False dials messageString directly.
        if (eventBusBean.eventTag == EventBusTag.VIRTUAL_CALL_PHONE) {
            if (eventBusBean.messageBool) {
                presenter?.requestVirtualNumber(eventBusBean.messageString)
            } else {
                PhoneUtils.call(eventBusBean.messageString)
            }
        }
    }

    override fun createPresenter(): ProposedDetailContract.Persenter {
        return ProposedDetailPresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_proposed_details
    }

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initAddView()
        // Defaults to empty so that the guards against a blank id work later.
        contentid = intent.getStringExtra("contentid") ?: ""
        isCollect = intent.getBooleanExtra("isCollect", false)
        searchWord = intent.getStringExtra("searchWord") ?: ""
        // Shows the favourite state from the caller until the detail response replaces it with
        // hasSC.
        if (isCollect) {
            setFollowDrable(true)
        }
        initMemberNavigator()
        projectScheduleImageList.add(R.mipmap.project_preparation_icon)
        projectScheduleImageList.add(R.mipmap.design_icon)
        projectScheduleImageList.add(R.mipmap.construction_preparation_icon)
        projectScheduleImageList.add(R.mipmap.construction_construction_icon)
        projectScheduleImageList.add(R.mipmap.be_completed_icon)

        tv_tittle.text = resources.getText(R.string.message_detail)
        if (!TextUtils.isEmpty(contentid)) {
            // Sent only for a non-empty id. toLong throws if the id is not numeric.
            EventBus.getDefault().post(EventBusBean(EventBusTag.REFRESH_READ_PROJECT, contentid.toLong(), "刷新列表"))
        }
        stayTimePoint = getPageStayTimePoint()
        isRecordExposureState = true

        addScrollViewScrollListener()

        // Must come after contentid is read from the intent.
        clueAssignManager.initClueAssign(tv_thread_assign, null, contentid, 2, "", "", "")
    }

    override fun initView() {
        super.initView()
        val userInfo = UserInfoManager.getInstance().userInfo
        // Only accountType 1 sees the assign button. The early return skips the hiding below.
        if (userInfo != null && userInfo.accountType == 1) {
            tv_thread_assign.visibility = View.VISIBLE
            return
        }
        tv_thread_assign.visibility = View.GONE
    }

    override fun loadError(errorType: Int) {
        // errorType 0 maps to state 0 (no network). Any other value maps to state 2 (load error).
        updatePageNetWork(if (errorType == 0) 0 else 2)
    }

    override fun responseProposedDetailsData(data: ProposedDetails, refreshContact: Boolean) {
        // After any response, later onResume calls ask for contacts only. The refresh button sets
        // this back to false to force a full reload.
        this.refreshContact = true
        updatePageNetWork(1)
        // A contact-only refresh rebuilds just the contact section and leaves the details, follow,
        // notice and favourite state as they were.
        if (refreshContact) {
            setLinkManMessage(data.contact)
        } else {
            dataMessage = data
            setFollowDrable(data.hasSC)
            setDetailsMessage(data.detail)
            setFollowMessage(data.fllow)
            setProjetNotice(data.zbList)
            setLinkManMessage(data.contact)
            eightSec()
        }
    }

    override fun responseBanner(data: NewBannerList?) {

    }

    override fun onResume() {
        super.onResume()
        PageId.currentPageId = "/proposedInfo/" + contentid
        //保存曝光数据
        BuryingPointUtil.save(3000052481L)
        // The first resume loads the whole page, because refreshContact starts false. Resumes
        // after a response reload contacts only.
        requestProposedDetailsData(refreshContact)
        presenter?.getNoteNumber(contentid, null)
    }

    @SuppressLint("MissingPermission")
    override fun initListener() {
        tv_look_contact.clickWithTrigger {
            BuryingPointUtil.save(3000052542L)
            showContactDialog()
        }
        schedule_tender.clickWithTrigger {
            BuryingPointUtil.save(3000052206L)
            showNotePop()
        }

        proposed_scroll.setScrollStatusListener(object : ExposureScrollview.ScrollStatusListener {
            override fun openContactDialog() {
                showContactDialog()
            }
        })

        //悬浮动画
        proposed_scroll.setSlideStartAndSlideStopListener(object :
                ExposureScrollview.SlideStartAndSlideStopListener {
                override fun onSlideStartListener() {
                    val view = findViewById<ImageView>(R.id.iv_feedback)
                    simpleValueAnimator(view, true)
                }

                override fun onSlideStopListener() {
                    val view = findViewById<ImageView>(R.id.iv_feedback)
                    simpleValueAnimator(view, false)
                }
            })

        iv_feedback.clickWithTrigger {
            appService?.showFeedbackPop(this@ProposedMessageDetailActivity, contentid, 8)
        }

        doClickResponse { }

        //如果是手动滚动 相应头部位置
        proposed_scroll.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Marks that the scroll came from the user. Returning false leaves the event to
                // the scroll view, so scrolling still works.
                isScroll = true
            }
            false
        }

        tv_share.setOnClickListener {
            BuryingPointUtil.save(3000052484L)
            // A local copy lets the null check smart-cast, since the property is a var.
            val dataMessage = dataMessage
            if (dataMessage != null) {
                val title = projectName
                // Sharing waits until the detail response has set a non-blank projectName.
                if (!title.isNullOrBlank()) {
                    BuryingPointUtil.save(
                        3000003059L,
                        "{\"type\":\"拟建\",\"contentid\":\"${contentid}\"}"
                    )
                    appService?.shareClick(
                        this@ProposedMessageDetailActivity,
                        contentid,
                        8,
                        title,
                        dataMessage.shareUrl
                    )
                }
            }
        }

        // Only runs after a touch began the scroll. Walks sections from last to first and picks
        // the deepest one whose top, less 500 px, has been passed: tabView[3] gives tab 2, [2] tab
        // 1, [1] tab 0. With tops 800, 1600 and 2400, y = 1500 fails 1900, passes 1100 and selects
        // tab 1.
        proposed_scroll?.setCallbacks { _, y, _, _ ->
            if (isScroll) {
                try {
                    //从下往上找到第一个已滚过的栏目
                    for (index in tabView.size - 1 downTo 0) {
                        when (index) {
                            1 -> if (y > tabView[1].top - 500) {
                                setScrollPos(0)
                                return@setCallbacks
                            }
                            2 -> if (y > tabView[2].top - 500) {
                                setScrollPos(1)
                                return@setCallbacks
                            }
                            3 -> if (y > tabView[3].top - 500) {
                                setScrollPos(2)
                                return@setCallbacks
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        follow_proposed.setOnClickListener {
            saveStayInLocal()
            val map = HashMap<String, Any>()
            // The state sent is the one before this click takes effect.
            map["state"] = if (isCollect) "attention record" else "attention"
            BuryingPointUtil.save(3000227000L, map)
            if (isCollect) {
                showUncollectPop()
            } else {
                // A blank id sends no request. A non-blank id must be numeric, or toLong throws.
                if (contentid.isNotBlank()) {
                    presenter?.requestFollowData(contentid.toLong(), true)
                }
            }
        }
        cl_pro_detail_network_load_error.findViewById<BLTextView>(R.id.btn_refresh).setOnClickListener {
            BuryingPointUtil.saveRefreshPagePoint()
            // The refresh button forces a full reload, not a contact-only one.
            refreshContact = false
            requestProposedDetailsData(false)
            clueAssignManager.initClueAssign(tv_thread_assign, null, contentid, 2, "", "", "")
        }
    }

    private fun setFollowMessage(data: List<ZdyVipTracePO>) {
        if (data.isEmpty()) {
            project_follow.no_message_txt.visibility = View.VISIBLE
        } else {
            val adapter = ProposedFollowAdapter()
            project_follow.proposedRecycle.layoutManager = LinearLayoutManager(this)
            project_follow.proposedRecycle.adapter = adapter
            // Above three items only the first three are shown (slice 0..2 is inclusive), with an
            // expand toggle. Three or fewer are shown in full, without the toggle.
            if (data.size > 3) {
                line_view.visibility = View.GONE
                project_follow.bottomGroup.visibility = View.VISIBLE
                adapter.setNewData(data.slice(0..2))
                // The click handler is replaced each time data arrives, so it always expands the
                // latest list.
                project_follow.expandTv.clickWithTrigger {
                    isShowAllDynamic = !isShowAllDynamic
                    if (isShowAllDynamic) {
                        BuryingPointUtil.save(3000116203L)
                        project_follow.expandTv.text = "收起"
                        project_follow.expandTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.arrow_up_grey_icon_14, 0
                        )
                        adapter.setNewData(data)
                    } else {
                        BuryingPointUtil.save(3000116204L)
                        adapter.setNewData(data.slice(0..2))
                        project_follow.expandTv.text = "查看更多"
                        project_follow.expandTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.arrow_down_grey_icon_14, 0
                        )
                    }
                }
            } else {
                line_view.visibility = View.VISIBLE
                project_follow.bottomGroup.visibility = View.GONE
                adapter.setNewData(data)
            }
        }
    }

    private fun setProjetNotice(data: List<ProjectNoticeDto>) {
        if (data.isEmpty()) {
            project_notice.no_message_txt.visibility = View.VISIBLE
        } else {
            // The second title gets a count of -1 whenever notices exist. Selecting tab 1 by
            // scrolling, or any tab click, puts it back to 0.
            numTitleBean.set(1, NumTitleBean(mNavigatorList[1], -1))
            memberNavigatorAdapter.notifyDataSetChanged()
            val adapter = ProjectNoticeAdapter(this)
            project_notice.proposedRecycle.layoutManager = LinearLayoutManager(this)
            project_notice.proposedRecycle.adapter = adapter
            if (data.size > 3) {
                line_view1.visibility = View.GONE
                project_notice.bottomGroup.visibility = View.VISIBLE
                adapter.setNewData(data.slice(0..2))
                project_notice.expandTv.clickWithTrigger {
                    isShowAllNotice = !isShowAllNotice
                    if (isShowAllNotice) {
                        BuryingPointUtil.save(3000116205L)
                        project_notice.expandTv.text = "收起"
                        project_notice.expandTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.arrow_up_grey_icon_14, 0
                        )
                        adapter.setNewData(data)
                    } else {
                        BuryingPointUtil.save(3000116206L)
                        adapter.setNewData(data.slice(0..2))
                        project_notice.expandTv.text = "查看更多"
                        project_notice.expandTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.drawable.arrow_down_grey_icon_14, 0
                        )
                    }
                }
            } else {
                line_view1.visibility = View.VISIBLE
                project_notice.bottomGroup.visibility = View.GONE
                adapter.setNewData(data)
            }
        }
    }

    private var refreshContact = false

    private fun setLinkManMessage(contact: ProjectDetailConnectDtoData) {
        //设置联系人弹框数据
        setContactDialogData(contact)
        linkmanTypeList = arrayListOf()
        linkmanTypeList?.add(contact.yzdw)
        linkmanTypeList?.add(contact.sjdw)
        linkmanTypeList?.add(contact.sgdw)
        linkmanTypeList?.add(contact.xgdw)
        proposedLinkmanTypeAdapter = ProposedLinkmanTypeAdapter()
        // outerPosition indexes the contact type in linkmanTypeList and innerPos the contact
        // within it. isFollow true means the company is already monitored, so a tap asks to
        // cancel. False subscribes and remembers the name for the recommend popup.
        proposedLinkmanTypeAdapter?.setOnItemClick { outerPosition, innerPos, companyName, isFollow ->
            postion = outerPosition
            innerPosition = innerPos
            val map1 = HashMap<String, Any>()
            // Records the action being taken: true means subscribing.
            map1["monitor"] = isFollow != true
            BuryingPointUtil.save(3000052202L, map1)
            if (isFollow == true) {
                showCollectPop(companyName.orEmpty())
            } else {
                pendingMonitorCompanyName = companyName.orEmpty()
                presenter?.saveAttention(companyName.orEmpty())
            }
        }
        proposedLinkmanTypeAdapter?.setNewData(linkmanTypeList)
        project_linkman.proposedRecycle.layoutManager = LinearLayoutManager(this)
        project_linkman.proposedRecycle.adapter = proposedLinkmanTypeAdapter
    }

    private var hasShownCompanyRecommend = false
    private var pendingMonitorCompanyName: String = ""

    /**
     * Any subscribe or cancel reloads only the contacts, so the monitor state on each contact row
     * is refreshed.
     */
    override fun setAttentionStatus(attention: Boolean, companySubscribe: Any?) {
        refreshContact = true
        requestProposedDetailsData(true)
        if (attention) {
            val data = companySubscribe as? CompanyMonitorSubscribeData
            // The recommend popup is shown at most once per activity instance. It needs the
            // helper's approval and a company name remembered from a contact-row subscribe.
            // Otherwise non-VIP users go through requireNotifyCount, with the same toast on both
            // callbacks.
            val shouldShowRecommend = !hasShownCompanyRecommend &&
                CompanyMonitorRecommendPopupHelper.canShow(data)
                && pendingMonitorCompanyName.isNotBlank()
            if (shouldShowRecommend) {
                hasShownCompanyRecommend = true
                CompanyMonitorRecommendPopupHelper.show(this, pendingMonitorCompanyName, data!!)
            } else if (!isVip()) {
                appService?.requireNotifyCount(this, 10, {
                    showToast("订阅成功，可在【订阅-企业】内查看")
                }, {
                    showToast("订阅成功，可在【订阅-企业】内查看")
                })
            } else {
                showToast("订阅成功，可在【订阅-企业】内查看")
            }
        }
    }

    private fun setProjectGeneral(data: List<String>) {
        val adapter = ProjectProbablyAdapter()
        project_sketch.proposedRecycle.layoutManager = LinearLayoutManager(this)
        project_sketch.proposedRecycle.adapter = adapter
        project_sketch.proposedRecycle.topPadding = DensityUtil.px2dip(this, 20.0f)
        adapter.setNewData(data)
    }

    private fun setDetailsMessage(data: ProjectDetailDto) {
        // The share title uses the title with HTML stripped, while the header renders it as HTML.
        projectName = RegexUtil.fillterH5(data.title)
        val titleMessage = basic_details_messag.findViewById<TextView>(R.id.project_proposed_title)
        titleMessage.text = Html.fromHtml(data.title)

        // The stage whose text equals projectSchedule swaps to its _select icon. Positions match
        // projectScheduleTextList, and no match leaves every stage unselected.
        for (i in projectScheduleTextList.indices) {
            if (projectScheduleTextList[i] == data.projectSchedule) {
                when (i) {
                    0 -> projectScheduleImageList.set(i, R.mipmap.project_preparation_icon_select)
                    1 -> projectScheduleImageList.set(i, R.mipmap.design_icon_select)
                    2 -> projectScheduleImageList.set(i, R.mipmap.construction_preparation_icon_select)
                    3 -> projectScheduleImageList.set(i, R.mipmap.construction_construction_icon_select)
                    4 -> projectScheduleImageList.set(i, R.mipmap.be_completed_icon_select)
                }
            }
        }
        psAdapter = ProjectScheduleImageAdapter()
        psAdapter!!.setNewData(projectScheduleImageList)
        basic_details_messag.findViewById<RecyclerView>(R.id.project_schedule).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        basic_details_messag.findViewById<RecyclerView>(R.id.project_schedule).adapter = psAdapter

        // Tag values, in order: area, category, investment, decoration, update time. Investment is
        // dropped when it is empty or "--", and the loop skips any other empty value.
        val flowLayoutMessage = arrayListOf(data.areaName, data.xmlb, data.xmtz, data.zxqk, data.updateTime)
        //判断时候有投资
        if (TextUtils.isEmpty(data.xmtz) || "--" == data.xmtz) {
            flowLayoutMessage.remove(data.xmtz)
        }
        basic_details_messag.findViewById<FlowLayout>(R.id.proposedlable).removeAllViews()
        for (i in flowLayoutMessage.indices) {
            if (!TextUtils.isEmpty(flowLayoutMessage[i])) {
                val textview = TextView(this)
                textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                textview.minHeight = DensityUtil.dip2px(this@ProposedMessageDetailActivity, 17f)
                textview.gravity = Gravity.CENTER
                textview.includeFontPadding = false
                textview.setTextColor(ContextCompat.getColor(this, R.color.color_798092))
                textview.text = flowLayoutMessage[i]
                textview.background = resources.getDrawable(R.drawable.gray_radio_bg)
                basic_details_messag.findViewById<FlowLayout>(R.id.proposedlable).addView(textview)
            }
        }

        val proSketchList = arrayListOf<String>()
        proSketchList.add("<span style = 'color:#191919'>项目标题：</span>" + data.surveyTitle)
        proSketchList.add("<span style = 'color:#191919'>项目位置：</span>" + data.xmdz)
        proSketchList.add("<span style = 'color:#191919'>项目性质：</span>" + data.xmxz)
        proSketchList.add("<span style = 'color:#191919'>项目类别：</span>" + data.surveyXmlb)
        proSketchList.add("<span style = 'color:#191919'>项目子类别：</span>" + data.xmzlb)
        proSketchList.add("<span style = 'color:#191919'>项目投资：</span>" + data.surveyXmtz)
        proSketchList.add("<span style = 'color:#191919'>业主类型：</span>" + data.yzlx)
        proSketchList.add("<span style = 'color:#191919'>项目阶段：</span>" + data.xmjd)
        proSketchList.add("<span style = 'color:#191919'>建筑面积：</span>" + if (TextUtils.isEmpty(data.jzmj)) "--" else data.jzmj)
        proSketchList.add("<span style = 'color:#191919'>占地面积：</span>" + if (TextUtils.isEmpty(data.jdmj)) "--" else data.jdmj)
        var gjg = "<span style = 'color:#191919'>钢结构：</span>"
        // redGjg switches the steel-structure label to red.
        if (data.redGjg) {
            gjg = "<span style = 'color:#FF0000'>钢结构：</span>"
        }
        proSketchList.add(gjg + data.gjg)
        proSketchList.add("<span style = 'color:#191919'>装修情况：</span>" + data.suveryZxqk)
        proSketchList.add("<span style = 'color:#191919'>装修概括：</span>" + data.xmgk)
        proSketchList.add("（乙方宝编辑汇总，仅供参考）")
        setProjectGeneral(proSketchList)
        setPossibleNeed(data.possibleNeed as MutableList<String>)
    }

    private fun setPossibleNeed(data: MutableList<String>) {
        // Keeps only four-character entries, changing the caller's list in place. At most 20 are
        // shown, which is four rows of the five-column grid.
        data.removeAll { it.length != 4 }
        val adapter = PossibleNeedAdapter()
        if (data.size > 20) {
            adapter.setNewData(data.subList(0, 20))
        } else {
            adapter.setNewData(data)
        }
        botton_txt.visibility = View.VISIBLE
        botton_txt.text = Html.fromHtml("<font color=\"#A6A6A6\">*以上信息为乙方宝预测结果，具体情况请以项目实际情况核实为准</font>")
        want_probably.proposedRecycle.leftPadding = DensityUtil.dip2px(this, 4.0f)
        want_probably.proposedRecycle.rightPadding = DensityUtil.dip2px(this, 2.0f)
        want_probably.proposedRecycle.topPadding = DensityUtil.dip2px(this, 8.0f)
        want_probably.proposedRecycle.layoutManager = GridLayoutManager(this, 5)
        want_probably.proposedRecycle.adapter = adapter
    }

    /**
     * A null number leaves the count and label unchanged. Zero or less shows the label without a
     * count. The pop reopens only after the count is updated.
     */
    override fun getNoteNumber(number: Int?, isAnewShowNotePop: Boolean) {
        number?.let {
            noteNumber = it
            if (it > 0) {
                schedule_tender.text = "笔记($it)"
            } else {
                schedule_tender.text = "笔记"
            }
        }
        if (isAnewShowNotePop) {
            showNotePop()
        }
    }

    /**
     * When offline, the presenter is not called at all. The page goes straight to state 0 with a
     * toast.
     */
    private fun requestProposedDetailsData(refresh: Boolean) {
        if (NetWorkUtil.hasNet(applicationContext)) {
            presenter?.requestProposedDetailsData(contentid, searchWord, refresh, freeView)
        } else {
            showError("网络不可用，请检查网络设置")
            updatePageNetWork(0)
        }
    }

    @RequiresPermission("android.permission.CALL_PHONE")
    private fun showContactDialog() {
        //判断是否有联系人
        var hasContactVisibleGroup = false
        // The dialog opens only if at least one group has contacts. Otherwise a toast is shown
        // instead.
        contactGroups.forEach {
            if (!it.contactList.isNullOrEmpty()) {
                hasContactVisibleGroup = true
            }
        }
        if (hasContactVisibleGroup) {
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .asCustom(contactDialog)
                .show()

            // The pair's first value is whether the company is monitored now, and the second is
            // its name. True confirms a cancel, false subscribes.
            contactDialog.monitoringClick = { isMonitoring ->
                val map2 = HashMap<String, Any>()
                map2["monitor"] = !isMonitoring.first
                BuryingPointUtil.save(3000052202L, map2)
                if (isMonitoring.first) {
                    showCollectPop(isMonitoring.second)
                } else {
                    presenter?.saveAttention(isMonitoring.second)
                }
            }
            //有一个联系人有电话就上报一次
            for (group in contactGroups) {
                val contactList = group.contactList ?: continue
                for (contact in contactList) {
                    if (contact.phone.isNullOrBlank() && contact.gdPhone.isNullOrBlank()) {
                        continue
                    }
                    BuryingPointUtil.save(3000052001L)
                    return
                }
            }
        } else {
            CustomToast(this, "暂无联系人").show()
        }
    }

    private fun setFollowDrable(isFollow: Boolean) {
        val drawable: Drawable?
        isCollect = isFollow
        if (isFollow) {
            drawable = ContextCompat.getDrawable(this, R.drawable.follow_icon)
            follow_proposed.text = "已收藏"
        } else {
            drawable = ContextCompat.getDrawable(this, R.mipmap.icon_follow_up_project)
            follow_proposed.text = "收藏"
        }
        if (drawable != null) {
            // setCompoundDrawables draws a drawable only within bounds already set on it, so the
            // bounds must come first.
            drawable.setBounds(
                0, 0, drawable.minimumWidth,
                drawable.minimumHeight
            )
            follow_proposed.setCompoundDrawables(null, drawable, null, null)
        }
    }

    /**
     * 取消监控公司 确认框
     */
    private fun showCollectPop(name: String) {
        // Kept in a field so onDestroy can dismiss it.
        coclectWindow = CommonConfirmPopView(this, right_color = R.color.blue).setParams(
            "确定不再监控该公司？", "确定", "取消"
        ).setPointValue(name)
        XPopup.Builder(this@ProposedMessageDetailActivity)
            .asCustom(coclectWindow)
            .show()
        coclectWindow?.doClickResponse {
            // Only the tv_left button cancels monitoring. Any other button just closes the popup.
            if (it.id == R.id.tv_left) {
                presenter?.cancleAttention(name)
            }
        }
    }

    /**
     * The favourite change is broadcast with tag 1. This activity also receives it in
     * getRemovePosition and reapplies the same state.
     */
    override fun responseFollowData(isFollow: Boolean) {
        presenter?.getNoteNumber(contentid, null)
        if (isFollow) {
            showCollectedPop()
        } else {
            CustomToast(this, "已取消收藏").show()
        }
        EventBus.getDefault().post(EventBusBean(EventBusTag.DELETE_PROJECT_TAG).apply {
            setMessageBool(isFollow)
        })
        setFollowDrable(isFollow)
    }

    /** Whether the signed-in user currently holds a membership. */
    private fun isVip(): Boolean = UserInfoManager.getInstance().isMember

    private fun showCollectedPop() {
        XPopup.Builder(this@ProposedMessageDetailActivity)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(CollectSuccPop(this).apply {
                this.doClickResponse {
                    if (!isVip()) {
                        appService?.requireNotifyCount(this.context, 11)
                    }
                }
            })
            .show()
    }

    private fun showUncollectPop() {
        val uncollectPop = CommonConfirmPopView(this)
        uncollectPop.setParams(
            "是否要放弃跟踪该商机及后续动态？",
            "放弃商机", "继续关注"
        )
        uncollectPop.doClickResponse {
            if (it.id == R.id.tv_left) {
                presenter?.requestFollowData(contentid.toLong(), false)
                BuryingPointUtil.save(3190050052L, "{\"type\":\"拟建项目\"}")
            }

            if (it.id == R.id.tv_right) {
                BuryingPointUtil.save(3190050053L, "{\"type\":\"拟建项目\"}")
            }
        }
        XPopup.Builder(this@ProposedMessageDetailActivity)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(uncollectPop)
            .show()
        // Checked right after show(), so the exposure is recorded only if the popup is already
        // marked as shown by then.
        if (uncollectPop.isShow) {
            BuryingPointUtil.save(3190050051L, "{\"type\":\"拟建项目\"}")
        }
    }

    override fun responseVirtualNumber(virtualNumber: VirtualNumber) {
        val dialog: Dialog = DialogUtils.showCenterDialog(
            this@ProposedMessageDetailActivity,
            R.layout.dialog_virtual_call_layout, false, R.drawable.dialog_shape_radius_10_bg
        )
        val cancel = dialog.findViewById<TextView>(R.id.cancle_dialog)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        val confirm = dialog.findViewById<TextView>(R.id.confirm_dialog)
        confirm.setOnClickListener {
            PhoneUtils.callPhone(this@ProposedMessageDetailActivity, virtualNumber.fictitiousPhone)
            dialog.dismiss()
        }
    }

    private fun showNotePop() {
        // With existing notes, the list is fetched and the detail pop opens. Otherwise the add pop
        // opens. Both callbacks refresh the count, and adding also shows CollectSuccPop.
        if (noteNumber > 0) {
            appService?.getNoteDetail(contentid, null) {
                XPopup.Builder(this@ProposedMessageDetailActivity)
                    .moveUpToKeyboard(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        NoteDetailPop(
                            this@ProposedMessageDetailActivity,
                            dataMessage?.detail?.title,
                            "拟在建项目",
                            null,
                            dataMessage?.detail?.areaName,
                            dataMessage?.detail?.updateTime,
                            dataMessage?.detail?.contentId?.toLong(),
                            isNzj = true,
                            noteDetailVO = it.toMutableList(),
                            noteNumber = noteNumber,
                            addSuccessCallBack = {
                                presenter?.getNoteNumber(contentid, null)
                            }
                        )
                    )
                    .show()
            }

        } else {
            XPopup.Builder(this@ProposedMessageDetailActivity)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .enableDrag(false)
                .asCustom(NoteAddPop(this@ProposedMessageDetailActivity, dataMessage?.detail?.title,
                    dataMessage?.detail?.contentId?.toLong(),
                    isNzj = true,
                    addSuccessCallBack = {
                        presenter?.getNoteNumber(contentid, null)
                        XPopup.Builder(this@ProposedMessageDetailActivity)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(true)
                            .asCustom(
                                CollectSuccPop(
                                    this@ProposedMessageDetailActivity,
                                    false
                                )
                            )
                            .show()
                    })).show()
        }
    }

    private fun showShareDialog(title: String, shareCode: String, imageCode: String) {
        NewShareDialog.Builder(this)
            .load(2)
            .shareTitle(ConstantApi.SHARE_TENDER_TITLE)
            .shareIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .shareDescription(title)
            .shareUrl(ConstantApi.PROPOSED_SHARE_URL + "shareCode=" + shareCode + "&imageCode=" + imageCode)
            .create()
    }

    /**
     * Posted to run on the UI thread after the current scroll callback. Sliding fades to 0.5 alpha
     * and shifts 10 dp; stopping reverses both. Each animation lasts 300 ms.
     */
    private fun simpleValueAnimator(view: View, isSlide: Boolean) {
        proposed_scroll.post {
            val alpha = ObjectAnimator.ofFloat(
                view, "alpha",
                if (isSlide) 1.0f else 0.5f,
                if (isSlide) 0.5f else 1.0f
            )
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
    }

    /**
     * Unregistered before super so no event reaches a destroyed activity. The monitor popup is
     * dismissed so it does not outlive the page.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        coclectWindow?.dismiss()
        clueAssignManager.clear()
        super.onDestroy()
    }

    /**
     * Tag 1 carries favourite changes, from this screen or others, into the button state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRemovePosition(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.DELETE_PROJECT_TAG) {
            setFollowDrable(eventBusBean.messageBool)
        }
    }

    /**
     * State 0 means offline: record the refresh point and show the error view. 1 shows the
     * content. 2 shows the error view. 3 records the point and hides all three views.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            cl_pro_detail_network_load_error.visibility =
                if (state == 0 || state == 2) View.VISIBLE else View.GONE

            details_proposed.visibility = if (state == 1) View.VISIBLE else View.GONE

            proposed_scroll.visibility = if (state == 1) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
    }

    override fun showError(errorMsg: String) {
        CustomToast(this, errorMsg).show()
    }

    /**
     * The activity is removed from ActManager only after super.finish has run.
     */
    override fun finish() {
        super.finish()
        ActManager.Instance().popActivity(this)
    }

    /**
     * Leaving or backgrounding the page cancels the pending 8-second report.
     */
    override fun onStop() {
        super.onStop()
        eightSecJob?.cancel()
    }

}
