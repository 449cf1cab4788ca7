package com.eltarix.yfb.ui.search

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.eltarix.common_base.base.base_kotlin.BaseMvpActivity
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.base.base_kotlin.EmailPhone
import com.eltarix.common_base.base.base_kotlin.PcIcon
import com.eltarix.common_base.base.base_kotlin.SmallData
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.common_base.weight.YcX5CacheWebViewClient
import com.eltarix.module_me.ui.adapter.TenderDynamicAdapter
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.MsgBeanDto
import com.eltarix.yfb.bean.NewBannerBean
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.kotlin_mvp.TenderDetailContract
import com.eltarix.yfb.weight.DynamicProjectEmptyView
import com.eltarix.yfb.weight.SearchMsgFootView
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.view.X5WebView
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 招标详情
 */
@Route(path = "/module_app/activity/TenderDetailActivity")
class TenderDetailActivity:
    BaseMvpActivity<TenderDetailContract.View, TenderDetailContract.Presenter>(),
    TenderDetailContract.View {

    var contentid: Long = 0// 信息编号

    @Autowired
    @JvmField
    var purchaseId: String? = ""  //公告信息编号加密数据

    private var mViewPager: BannerViewPager<NewBannerBean>? = null
    private val url = ""
    var infoData: TenderDetails? = null //招标详情
    private var webView: X5WebView? = null
    private val adapter: TenderDynamicAdapter = TenderDynamicAdapter()//项目动态
    private var directAdapter: BaseQuickAdapter<SmallData, BaseViewHolder>? = null
    private var bidAdapter: BaseQuickAdapter<BidEntity, BaseViewHolder>? = null
    private var attachAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    private  var directFootView :SearchMsgFootView? = null//直接商机的底部样式
    private var followUp = false //跟进人
    private val projectDynamicConditionData: MutableList<MsgBeanDto> = ArrayList()
    private var currentDynamicConditionPosition: Int = 0//当前页面的数据 ,锁定位置
    private var isFromInformation = false//是否来自信息  （注意和来自首页相区分）
    private var job: Job? = null
    private var eightSecJob: Job? = null//八秒定位
    private var dynamicConditionFootView: SearchMsgFootView? = null//当前页面动态事件
    private var isShowAllForDynamicCondition: Boolean = false//是否显示当前页面的动态事件
    private var isAttention = false//是否关注信息
    private var isWinBidAttention = false//是否关注中标
    private var isShowAttachmentPreview = false//是否显示附件预览
    private var shouldBlockContent = false
    private var dynamicProjectEmptyView: DynamicProjectEmptyView? = null
    private var phoneText: TextView? = null
    private var emailText: TextView? = null





    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
        scrollView?.requestDisallowInterceptTouchEvent(true)
        webView = X5WebView(this)
        mViewPager = findViewById(R.id.banner_view)
        initWebContentViews()
        //标题设置
        tender_details_title.tv_tittle.text = "信息详情"
        tender_details_title.tv_tittle.setTypeface(null, Typeface.BOLD)
        tender_details_title.tv_share.visibility = View.VISIBLE
        tender_details_title.v_title_line.visibility = View.VISIBLE

        // The touch handling is set up only after the page has loaded, and only in
        // attachment-preview mode.
        webView?.setWebViewClient(object : YcX5CacheWebViewClient(webView, baseActivity) {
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
                view.clickWithTrigger {
                    val list = adapter.data
                    // 代表信息
                    if (list[position].contentid.toString().isNotEmpty() && list[position].contentid != 0L) {
                        BiddingDetailActivity.startAction(this@TenderDetailActivity, list[position].contentid)
                    }
                }
            }else if(view.id == R.id.tv_go){
                currentDynamicConditionPosition = position
                val entity = adapter.data[position]
                // Rows with a null lockTime get no click action.
                entity.lockTime?.let {
                    view.clickWithTrigger {
                        // A positive lockTime means locked, so the click unlocks and sets it to 0.
                        // Otherwise the click locks the row and sets it to 48.
                        if (it > 0) {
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
        }
        dynamic_recycle.adapter = adapter
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStatusBarCompat.setLightStatusBar(false)
    }

    /**
     * Every exit path through finish, including the back button, goes through the share popup
     * check first.
     */
    public override fun finish() {
        //是否是首次或者一天之后弹出
        showsharepup()
        super.finish()
    }

    private fun setBanner() {
        // mViewPager is assigned in initView before setBanner is called, so the !! holds as long
        // as that order is kept.
        val mBannerViewPager: BannerViewPager<NewBannerBean> = mViewPager!!
        mBannerViewPager
            .setCanLoop(false)
            .setScrollDuration(400)
            .setAutoPlay(false)
            .setPageMargin(resources.getDimensionPixelSize(R.dimen.dp_10),resources.getDimensionPixelSize(R.dimen.dp_10))
        mBannerViewPager
            .setAdapter(BannerAdapter())
            .setOnPageClickListener { view, position ->
            }.create()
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
    override fun setWinBidData(data: List<BidEntity>?) {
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
                            if (isNetwork) toast("无网络，请连接网络后重试")
                            else toast("出现未知错误")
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
        scroll_view?.postDelayed({ scroll_view?.let {
            onDynamicPosition(it)
        }},5)
    }

    private fun requestData() {
        presenter?.getTenderDetailData(contentid)
        presenter?.getDynamicProject(contentid)
        presenter?.setMiddleShortInfoData(contentid)
        if (purchaseId.isNullOrBlank()) {
            //中标数据通过公告上判断
            getIsWinBidingNotice()
        }
        // Both timers start again on every requestData, which runs on each onResume and
        // onNewIntent. 3 * 1000 is 3000 ms, and 8 * 1000 is 8000 ms.
        job = lifecycleScope.launch {
            delay(3 * 1000)
            if (isActive) {
                // The popup shows only while the share button is not clickable and there is no
                // purchaseId.
                if (!tender_details_title.tv_share.isClickable && purchaseId.isNullOrBlank())
                    Utils.showSharePopup(this@TenderDetailActivity, 2, contentid, "0", presenter?.searchModel, false, purchaseId = purchaseId)
            }
        }
        eightSecJob = lifecycleScope.launch {
            delay(8 *  1000)
            if (isActive) {
                if (!tender_details_title.tv_share.isClickable && purchaseId.isNullOrBlank())
                    Utils.showSharePopup(this@TenderDetailActivity, 2, contentid, "0", presenter?.searchModel, false, isEightSecond = true,
                        purchaseId = purchaseId)
            }
        }
        if (purchaseId.isNullOrBlank()) getSameBidingList()

    }

    override fun loadBlank() {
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

    private fun updateCollectIcon(isFollow: Boolean) {
        // A followed item updates isAttention and returns, skipping the icon branches below.
        if(isFollow ) {
            isAttention = isFollow
            attentionOrNoattentionWokao(isAttention, false)
            return
        }
        when {
            isFromInformation -> {
                Handler().postDelayed({
                    img_attention?.let {
                        it.setImageResource(R.mipmap.icon_top_attention)
                    }
                }, 300)
            }
            // isFollow is always false here, so this branch runs whenever the screen was not
            // opened from information.
            dynamic_recycle == null || !isFollow || (findViewById<TextView>(R.id.tv_right)?.visibility == View.VISIBLE) -> {
                img_attention?.let {
                    it.setImageResource(R.mipmap.icon_top_no_attention)
                }
            }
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
            if(!purchaseId.isNullOrBlank())
                buryPoint(GlobalConstants.GYS_SEARCH_DYNAMIC_PHONE)
            else if(infoData?.isLimitedMem == "0")
                    saveStayInLocal()
            runOnUiThread {  s?.let { AnyUtil.dialPhone(this, it) }}}
        webView?.registerHandler("showOpenMemberViewFromJS") { s, callBackFunction ->
            runOnUiThread {showOpenMemberDialog(2)}
            buryPoint(SearchConstants.LOGIN_BURY_CODE_YIJIAN_UNLOCK)
        }
        webView?.registerHandler("jumpToMonitorDetailPage") { s, callBackFunction ->
            runOnUiThread {  FollowDynamicDetailActivity.startFollowDynamicDetailActivity(this, s!!.toInt(),"") }

        }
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

    override fun showNextPart() {
        dynamicConditionFootView?.settext("查看更多", ContextCompat.getColor(this, R.color.color_4C4C4C))
        dynamicConditionFootView?.setDrawable(R.drawable.arrow_down_grey_icon_12)
        adapter.removeAllFooterView()
        adapter.addFooterView(dynamicConditionFootView)
    }

    override fun showAll() {
        dynamicConditionFootView?.settext("收起内容", ContextCompat.getColor(this, R.color.color_4C4C4C))
        dynamicConditionFootView?.setDrawable(R.drawable.arrow_up_grey_icon_12)
        adapter.removeAllFooterView();
        adapter.addFooterView(dynamicConditionFootView);
    }

}
