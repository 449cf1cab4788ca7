package com.eltarix.moudle_subscribe.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.NzxRequestParams
import com.eltarix.moudle_subscribe.mvp.NzxProjectListContract
import com.eltarix.moudle_subscribe.mvp.NzxProjectListPresenter
import com.eltarix.moudle_subscribe.ui.activity.EditSubscribeSettingActivity
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.MIUIUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.SubBeanParam
import com.eltarix.yfb.bean.SubNzxSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.util.Lock
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_nzx_project_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NzxProjectListFragment : BaseMVPFragment<NzxProjectListPresenter?, ViewDataBinding?>(),
    NzxProjectListContract.View, ViewClickCallback,
    BaseExposureRecyclerView.ExposureListener,
    View.OnClickListener {

    private var projectTypeWindow: SubAreaSelectorPopwindow? = null
    private var projectStageWindow: SubAreaSelectorPopwindow? = null
    private var isClickAreaPopConfirm = false
    private var isClickTypePopConfirm = false
    private var isClickStagePopConfirm = false
    private var listAdapter: SearchListAdapter? = null
    private var areaProjectSelectorPopwindow: SubAreaSelectorPopwindow? = null
    private var isFragmentVisible = false
    private var entryPage: Int? = null
    private val params: NzxRequestParams? = NzxRequestParams(SPUtils.getInstance().openId)
    private val requestCode = 100
    private var recyclerHeaderView: RecyclerNewHeaderView? = null
    private var settingBean: SubNzxSettingBean? = null

    //页面是否曾对用户可见
    private var hasPageVisible = false

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    private var isResume = false
    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nzx_project_list
    }

    override fun showMessage(message: String) {}
    
    /**
     * entryPage is -1 when the argument is missing. That value maps to stay-time point 0 and, on
     * item click, to entryPage 1.
     */
    override fun initView(view: View) {
        arguments?.let {
            entryPage = it.getInt("entryPage", -1)
        }
        listAdapter = SearchListAdapter(detailBeanList)
        rl?.setExposureListener(this)

        lifecycle.addObserver(rl)
        rl?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = listAdapter
            val dividerItemDecoration = RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                resources.getColor(R.color.color_E9E9E9),
                true, true
            )
            addItemDecoration(dividerItemDecoration)
        }
        titleLayout?.setShowFirstContainer(true)
        titleLayout?.setFirstTvContent(
            getString(R.string.nzj_area),
            titleLayout.resources.getColor(R.color.color_4C4C4C)
        )
        titleLayout?.setSecondContent(
            getString(R.string.nzj_period),
            titleLayout.resources.getColor(R.color.color_4C4C4C)
        )
        titleLayout?.setThirdContent(
            getString(R.string.nzj_type),
            titleLayout.resources.getColor(R.color.color_4C4C4C)
        )
        titleLayout?.setShowFirstRightDrawable(R.drawable.drop_down_icon)
        titleLayout?.setFourthContent(
            getString(R.string.subscribe_setting),
            titleLayout.resources.getColor(R.color.blue)
        )
        titleLayout?.setUseNewFourthTextView()

        recyclerHeaderView = RecyclerNewHeaderView(context)
        recyclerHeaderView?.setType("4")
        listAdapter?.addHeaderView(recyclerHeaderView)
        setListener()
        appService?.getActivityDetailInfo(null)

        // Guarded because register throws if this subscriber is already registered. It pairs with
        // the unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        isReportedStayTime = true

        stayTimePoint = when (entryPage) {
            0 -> 3760000011L
            1 -> 3760000017L
            else -> 0L
        }
        // The loading pane is shown at once; the data arrives through fetchData.
        updatePageNetWork(2)
    }

    /**
     * Returns 6 on MIUI and 7 elsewhere.
     */
    private fun getLimitNumberByOS(): Int {
        return if (!MIUIUtils.isMIUI()) NJ_THRESHOLD_HIGH else NJ_THRESHOLD_LOW
    }

    /**
     * Splits a comma list, drops trailing commas and repeats, and shows only the first name.
     * Example: "a,b,a," gives [a, b] and shows "a...". "a," shows "a". A blank first entry or
     * isEmpty falls back to defaultName.
     */
    private fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): String {
        val list: List<String>? = names?.trimEnd(',')?.split(",")?.distinct()
        return if (!isEmpty && !list.isNullOrEmpty() && !list[0].isNullOrBlank()) {
            if (list.size == 1) {
                list[0]
            } else {
                list[0] + "..."
            }
        } else {
            defaultName
        }
    }

    /**
     * Example: "ABCDE," trims to length 5, which is over 4, so it shows "ABC...". "ABCD" is shown
     * whole. The second value is always STAGE_AND_TYPE_THRESHOLD_HIGH (6), which the title layout
     * receives alongside the text.
     */
    fun getStageAndTypeTitleShowName(
        isEmpty: Boolean,
        names: String?,
        defaultName: String
    ): Pair<String, Int> {
        return if (isEmpty) Pair(
            defaultName,
            STAGE_AND_TYPE_THRESHOLD_HIGH
        ) else if (names?.trimEnd(',')?.length ?: 0 > 4) {
            Pair("${names?.substring(0, 3)}...", STAGE_AND_TYPE_THRESHOLD_HIGH)
        } else Pair(
            names?.trimEnd(',') ?: defaultName, STAGE_AND_TYPE_THRESHOLD_HIGH
        )
    }

    /**
     * The fragment can resume while off-screen in a pager, so the stay-time clock starts only when
     * it is also user-visible.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        if (userVisibleHint) {
            resume()
        }
    }

    private fun resume() {
        startRecordTime()
    }

    /**
     * Cleared on stop, so setUserVisibleHint restarts the clock only for a fragment that is
     * actually resumed.
     */
    override fun onStop() {
        super.onStop()
        isResume = false
    }

    private fun toSearch() {
        if (!isFastClick()) {
            ARouter.getInstance().build("/module_search/activity/SearchProductActivity").navigation()
        }
    }

    /**
     * The bean is put only when a configuration has arrived. The result returns through
     * onActivityResult with the same requestCode.
     */
    private fun toSubCenter() {
        val intent = Intent(context, EditSubscribeSettingActivity::class.java)
        val bundle = Bundle()
        if (settingBean != null) {
            bundle.putSerializable("SubNzxSettingBean", settingBean)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    private var isListHaveData = false

    /** Set while a load-more request is pending, so only its failure steps the page back. */
    private var isLoadingMore = false

    // state：0、3 显示错误页；1 显示内容；2 加载中
    private fun updatePageNetWork(state: Int) {
        try {
            // Once a list has been shown, "loading" is only an overlay on top of it; the full-page
            // panes below are switched only before the first data arrives.
            if (isListHaveData && state == 2) {
                this@NzxProjectListFragment.showLoadingV()
            } else {
                this@NzxProjectListFragment.hideLoadingV()
                // States 0 and 3 share the error pane. The refresh point is recorded as failed for
                // both.
                if (state == 0 || state == 3) {
                    BuryingPointUtil.saveRefreshPagePoint(false)
                }
                requireView().findViewById<View>(R.id.cl_nzj_network_load_error).visibility =
                    if (state == 0 || state == 3) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                requireView().findViewById<LinearLayout>(R.id.ll_nzj_content).visibility =
                    if (state == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                if (state == 2) {
                    requireView().findViewById<View>(R.id.ll_loading)
                        ?.findViewById<ImageView>(R.id.loading)
                        ?.loadImage(R.drawable.loading, true)
                }
                requireView().findViewById<View>(R.id.ll_loading).visibility =
                    if (state == 2) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Without a network the request is skipped and the no-network error (type 0) is shown.
     */
    override fun fetchData() {
        if (NetWorkUtil.hasNet(context?.applicationContext)) {
            presenter?.getMysubprojectConfigure(false)
        } else {
            val error = getString(R.string.network_link_error)
            showErrorMsg(error)
            loadError(0)
        }
    }

    /**
     * The refresh button requests the configuration again while firstLoad is still true, because
     * the list request depends on it. Otherwise it refetches the list from page 1.
     */
    private fun setListener() {
        requireView().findViewById<View>(R.id.cl_nzj_network_load_error)
            .findViewById<BLTextView>(R.id.btn_refresh).setOnClickListener {
                BuryingPointUtil.saveRefreshPagePoint()
                params?.currentPage = INIT_PAGE
                updatePageNetWork(2)
                if (firstLoad) {
                    presenter?.getMysubprojectConfigure(false)
                } else {
                    presenter?.getMysubproject(params)
                }
            }

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)
            ?.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // params is a non-null val, so the !! cannot fail. The page is advanced before
                    // the request and the presenter reads the new value.
                    params?.currentPage = params!!.currentPage + 1
                    isLoadingMore = true
                    presenter?.getMysubproject(params)
                }

                // A pull refresh is flagged so that a failure keeps the current list instead of
                // the full-page error.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    params?.run {
                        currentPage = INIT_PAGE
                        isPullRefresh = true
                    }
                    presenter?.getMysubproject(params)
                }
            })

        //点击事件
        listAdapter?.run {
            setPreLoadNumber(PRE_LOAD_NUMBER)
            setOnItemClickListener { _, _, position ->
                val bean = listAdapter?.getItem(position) ?: return@setOnItemClickListener
                if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
                    val error = getString(R.string.network_link_error)
                    showErrorMsg(error)
                    return@setOnItemClickListener
                }
                if (isFastClick()) {
                    return@setOnItemClickListener
                }
                bean.run {
                    // Only item types 3 and 24 open the detail page. Type 24 also records its own
                    // point.
                    if (itemType == TenderDetailBean.PRODUCT_TEXT || itemType == TenderDetailBean.PRODUCT_TEXT_TOP) {
                        saveStayInLocal()
                        val paramsMap = HashMap<String, Any>()
                        paramsMap["contentId"] = contentId
                        paramsMap["areaId"] = areaId
                        paramsMap["index"] = position
                        BuryingPointUtil.save(3000052000, paramsMap)
                        if (itemType == TenderDetailBean.PRODUCT_TEXT_TOP) {
                            BuryingPointUtil.save(3000115200, "{\"contentId\":\"${contentId}\"}")
                        }

                        //点击项目跳详情页面
                        ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                            .withString("contentid", contentId)
                            .withString("areaId", areaId)
                            .withBoolean("bind", true)
                            .withString("isContractor", "318")
                            .withBoolean("interrupt", true)
                            .withBoolean("isSubscribe", true)
                            .withInt("planToBuildType", 0)
                            .withInt("entryPage", if (entryPage == 0) 0 else 1)
                            .withString("diffPath", "订阅列表页")
                            .navigation(context, ZbDetailNavigationCallbackImpl(activity, 1))
                    }
                }
            }
        }

        titleLayout?.setonChildClickListener(this)

        rl?.setSlideStartAndSlideStopListener(object :
            BaseExposureRecyclerView.SlideStartAndSlideStopListener {
            override fun onSlideStartListener() {
            }

            override fun onSlideStopListener() {
            }
        })
    }

    /**
     * Layout positions include header rows, so headerLayoutCount is subtracted to get data
     * indices. Start is clamped to 0 and end to the last data index.
     */
    override fun onExposureListener() {
        if (isFragmentVisible) {
            val firstVisibleItem =
                (rl?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() - (listAdapter?.headerLayoutCount
                    ?: 0)
            val lastVisibleItem =
                (rl?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - (listAdapter?.headerLayoutCount
                    ?: 0)
            var contentIds = ""
            var start = firstVisibleItem
            var end = lastVisibleItem
            start = if (start < 0) 0 else start
            val dataSize = listAdapter?.data?.size ?: 0
            if (end >= dataSize) {
                end = dataSize - 1
            }
            // The range includes end, so the last visible row is reported as well.
            for (i in start..end) {
                if (!listAdapter?.getItem(i)?.contentId.isNullOrEmpty()) {
                    params?.run {
                        // Shared content gets an extra point only when appShare is set and
                        // contentids equals this row's id.
                        if (appShare && contentids == listAdapter?.getItem(i)?.contentId) {
                            BuryingPointUtil.save(
                                3000115301,
                                "{\"contentId\":\"${listAdapter?.getItem(i)?.contentId}\"}"
                            )
                        }
                    }
                    contentIds = "$contentIds${listAdapter?.getItem(i)?.contentId},"
                    BuryingPointUtil.save(
                        3000003587,
                        "{\"contentId\":\"${listAdapter?.getItem(i)?.contentId}\",\"index\":$i}"
                    )
                }
            }
            LogUtils.e("contentIds:${GsonBuilder().create().toJson(PointValue(contentIds))}")
            // contentIds collects ids with a trailing comma. Here it is used only for the log and
            // to decide whether stay time is saved.
            if (contentIds.isNotEmpty()) {
                saveStayInLocal()
            }
        }
    }

    override fun loadError(errorType: Int) {
        // The full-page error replaces the list only when nothing has ever loaded, this is page 1
        // and it is not a pull refresh. errorType 0 (no network) maps to state 0, any other type
        // to 3. Every other failure keeps the content pane (state 1).
        updatePageNetWork(if (!isListHaveData && (params?.currentPage == INIT_PAGE) && (params?.isPullRefresh == false)) {
            if (errorType == 0) 0 else 3
        } else {
            1
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishLoadMore(false)
        if (isLoadingMore && params!!.currentPage > INIT_PAGE) params.currentPage--
        isLoadingMore = false
        // Reset after every response so the next failure is judged by its own request.
        params?.isPullRefresh = false
    }

    override fun updateBanner(beans: NewBannerList?) {
    }

    fun refreshList() {
        presenter?.getMysubproject(params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadZbeventBusBean(eventBusBean: EventBusBean) {
        // Tag 13 clears the "new" mark of the row whose contentId equals messageLong as text.
        // Values of 0 or less are ignored.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_PROJECT) {
            if (eventBusBean.messageLong.toLong() <= 0) {
                return
            }
            for (bean in listAdapter?.data ?: return) {
                if (eventBusBean.messageLong.toString() == bean.contentId && bean.showNewIcon) {
                    bean.showNewIcon = false
                    bean.coverUp = false
                    // Notifies once per matching row, not once per event.
                    listAdapter?.notifyDataSetChanged()
                }
            }
        }

        // Tag 30 with messageLong 1 reloads only if the page has been visible at least once, and
        // resets isClickOptionForResult so an empty result shows the subscription hint.
        if (eventBusBean.eventTag == EventBusTag.SUB_UPDATE
            && eventBusBean.messageLong == 1L && hasPageVisible
        ) {
            isClickOptionForResult = false
            requireView().findViewById<LinearLayout>(R.id.ll_content)?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.ll_sub_empty)?.visibility = View.GONE
            params?.run {
                currentPage = INIT_PAGE
                isPullRefresh = true
            }
            presenter?.getMysubproject(params)
        } else if (eventBusBean.eventTag == EventBusTag.NZX_PAY_SUCCESS_BACK) {
            UserInfoManager.getInstance().updateUserInfo(-1, null)
            params?.run {
                currentPage = INIT_PAGE
                isPullRefresh = true
            }
            presenter?.getMysubproject(params)
        }
    }

    override fun setConfigure(subNzxSettingBean: SubNzxSettingBean?, showAreaName: Boolean) {
        subNzxSettingBean?.run {
            if (!areaName.isNullOrEmpty()) {
                params?.let {
                    it.areaName = areaName
                    it.areaIds = areaId
                }
                requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                    ?.setFirstTvContent(
                        getTitleShowName(
                            TextUtils.isEmpty(areaName),
                            areaName,
                            getString(R.string.subscribe_area)
                        ), ContextCompat.getColor(context, R.color.color_4C4C4C)
                    )
                requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                    ?.setShowFirstRightDrawable(R.drawable.drop_down_icon)
            }
        }
        // settingBean is the same object as subNzxSettingBean, so the trims below also change the
        // bean the presenter passed in.
        settingBean = subNzxSettingBean
        // This local keeps xmlx as received, so getProjectNameById further down sees it with its
        // trailing comma, if any.
        val xmlx = subNzxSettingBean?.xmlx
        xmlx?.let {
            // Drops one trailing full-width comma '，'. A plain ',' is kept.
            if (it.endsWith('，')) {
                settingBean!!.xmlx = it.substring(0, it.length - 1)
            }
        }
        subNzxSettingBean?.xmjd?.let {
            if (it.endsWith('，')) {
                settingBean!!.xmjd = it.substring(0, it.length - 1)
            }
        }
        // Only the first configuration after load, or after returning from subscription editing,
        // copies the settings into params and fetches the list. Later calls only refresh the
        // popups and titles.
        if (firstLoad) {
            firstLoad = false
            params?.let {
                it.projectStage = settingBean?.xmjd
                it.projectType = settingBean?.xmlx
                it.areaIds = settingBean?.areaId
                it.areaName = settingBean?.areaName
            }
            presenter?.getMysubproject(params)
        }

        // Each popup is built once. Later configurations clear its selection and load the new
        // settings instead of building it again.
        if (projectStageWindow == null) {
            projectStageWindow =
                SubAreaSelectorPopwindow(context, "projectStage") { _, id ->
                    params?.projectStage = id
                    params?.projectStageName = id
                    saveStayInLocal()
                    BuryingPointUtil.save(
                        3000005475,
                        "{\"projectStage\":\"$id\"}"
                    )
                    isClickStagePopConfirm = true
                    isClickOptionForResult = true
                    params?.run {
                        currentPage = INIT_PAGE
                        isPullRefresh = false
                    }
                    presenter?.getMysubproject(params)
                }

            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .setPopupCallback(PopCallback(SECOND_POP))
                .atView(requireView().findViewById(R.id.titleLayout))
                .asCustom(projectStageWindow)
            // Selections are cleared before the new stage is set, so values from the previous
            // configuration are not kept.
            projectStageWindow?.clearSelect()
            projectStageWindow?.clearProvinceSelected()
            projectStageWindow?.setProjectStage(settingBean?.xmjd)
            projectStageWindow?.setIsSubNjEntry(true)
            params?.let {
                it.projectStageName = settingBean?.xmjd
            }
            if (!TextUtils.isEmpty(settingBean?.xmjd)) {
                requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                    ?.setSecondContent(
                        settingBean?.xmjd,
                        ContextCompat.getColor(context, R.color.color_4C4C4C)
                    )
            }
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                ?.setShowSecondRightDrawable(R.drawable.drop_down_icon)
        } else {
            projectStageWindow?.clearSelect()
            projectStageWindow?.clearProvinceSelected()
            projectStageWindow?.setProjectStage(settingBean?.xmjd)
            params?.let {
                it.projectStageName = settingBean?.xmjd
            }
            if (!TextUtils.isEmpty(settingBean?.xmjd)) {
                requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                    ?.setSecondContent(
                        settingBean?.xmjd,
                        ContextCompat.getColor(context, R.color.color_4C4C4C)
                    )
            }
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                ?.setShowSecondRightDrawable(R.drawable.drop_down_icon)
        }

        if (projectTypeWindow == null) {
            projectTypeWindow =
                SubAreaSelectorPopwindow(context, "projectType") { id, name ->
                    saveStayInLocal()
                    BuryingPointUtil.save(
                        3000005476,
                        "{\"projectType\":\"$id\"}"
                    )
                    isClickTypePopConfirm = true
                    isClickOptionForResult = true
                    params?.run {
                        currentPage = INIT_PAGE
                        projectTypeName = name
                        projectType = id
                        isPullRefresh = false
                    }
                    presenter?.getMysubproject(params)
                }

            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .setPopupCallback(PopCallback(THIRD_POP))
                .atView(requireView().findViewById(R.id.titleLayout))
                .asCustom(projectTypeWindow)
            projectTypeWindow?.clearSelect()
            projectTypeWindow?.clearProvinceSelected()
            projectTypeWindow?.setProjectTypeIds(settingBean?.xmlx)
            projectTypeWindow?.setIsSubNjEntry(true)
            params?.let {
                it.projectTypeName =
                    projectTypeWindow?.getProjectNameById(xmlx)
            }
            if (!TextUtils.isEmpty(params?.projectTypeName)) {
                requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                    ?.setThirdContent(
                        params?.projectTypeName,
                        ContextCompat.getColor(context, R.color.color_4C4C4C)
                    )
            }
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                ?.setShowThirdRightDrawable(R.drawable.drop_down_icon)
        } else {
            projectTypeWindow?.clearSelect()
            projectTypeWindow?.clearProvinceSelected()
            projectTypeWindow?.setProjectTypeIds(settingBean?.xmlx)
            params?.let {
                it.projectTypeName =
                    projectTypeWindow?.getProjectNameById(xmlx)
            }
            if (!TextUtils.isEmpty(params?.projectTypeName)) {
                requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                    ?.setThirdContent(
                        params?.projectTypeName,
                        ContextCompat.getColor(context, R.color.color_4C4C4C)
                    )
            }
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                ?.setShowThirdRightDrawable(R.drawable.drop_down_icon)
        }


        if (areaProjectSelectorPopwindow == null) {
            areaProjectSelectorPopwindow =
                SubAreaSelectorPopwindow(context, "") { areaIds, areaName ->
                    isClickAreaPopConfirm = true
                    isClickOptionForResult = true
                    this.params?.areaName = areaName
                    this.params?.areaIds = areaIds
                    // Choosing an area from this popup always clears isPay.
                    this.params?.isPay = false
                    saveStayInLocal()
                    BuryingPointUtil.save(
                        3000005474,
                        "{\"areaId\":\"$areaIds\"}"
                    )
                    params?.run {
                        currentPage = INIT_PAGE
                        isPullRefresh = false
                    }
                    presenter?.getMysubproject(params)
                }
            // If any of areaId, payArea or enterpriseArea contains "2703", only "2703" is passed.
            // Otherwise the three are joined with commas, and a null field becomes the text "null"
            // through the string template.
            areaProjectSelectorPopwindow!!.setAreaIds(
                if (settingBean?.areaId?.contains("2703") == true || settingBean?.payArea?.contains(
                        "2703"
                    ) == true || settingBean?.enterpriseArea?.contains("2703") == true
                ) {
                    "2703"
                } else {
                    "${settingBean?.areaId},${settingBean?.payArea},${settingBean?.enterpriseArea}"
                }
            )
            areaProjectSelectorPopwindow?.addPayAreas("${settingBean?.payArea},${settingBean?.enterpriseArea}")

            areaProjectSelectorPopwindow?.setSubScribeArea(settingBean?.areaId)
            areaProjectSelectorPopwindow?.setSelectedData(settingBean?.areaId, null)
            // Index 0 is selected after setSelectedData, so the popup opens on its first entry.
            areaProjectSelectorPopwindow?.setSelectedByIndex(0)

            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .setPopupCallback(PopCallback(FIRST_POP))
                .atView(requireView().findViewById(R.id.titleLayout))
                .asCustom(areaProjectSelectorPopwindow)
        } else {
            areaProjectSelectorPopwindow?.setAreaIds(
                if (settingBean?.areaId?.contains("2703") == true || settingBean?.payArea?.contains(
                        "2703"
                    ) == true || settingBean?.enterpriseArea?.contains("2703") == true
                ) {
                    "2703"
                } else {
                    "${settingBean?.areaId},${settingBean?.payArea},${settingBean?.enterpriseArea}"
                }
            )
            areaProjectSelectorPopwindow?.addPayAreas("${settingBean?.payArea},${settingBean?.enterpriseArea}")

            // The list and all province selections are cleared before the areas are set again, so
            // a changed subscription does not keep stale selections.
            areaProjectSelectorPopwindow?.clearCurrentList()
            areaProjectSelectorPopwindow?.clearSelect()
            areaProjectSelectorPopwindow?.clearAllSelectedProvince()
            areaProjectSelectorPopwindow?.setSubScribeArea(settingBean?.areaId)
            areaProjectSelectorPopwindow?.setSelectedData(settingBean?.areaId, null)
            areaProjectSelectorPopwindow?.setSelectedByIndex(0)
        }
    }

    var firstLoad = true

    private var isClickOptionForResult = false
    private val detailBeanList = mutableListOf<TenderDetailBean>()
    override fun showProjectList(
        list: List<TenderDetailBean>?,
        page: Int,
        hasNextPage: Boolean
    ) {
        isListHaveData = true
        updatePageNetWork(1)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishLoadMore()
        params?.isPullRefresh = false
        isLoadingMore = false
        // Page 1 replaces the list. Later pages only append, and an empty later page changes
        // nothing.
        if (page == INIT_PAGE) {
            // With no results, the hint text depends on whether the user changed a filter
            // (isClickOptionForResult) or is looking at the plain subscription result.
            if (list.isNullOrEmpty()) {
                BuryingPointUtil.save(3000115300)
                val view = layoutInflater.inflate(R.layout.layout_sub_less_view, null, false)
                view.findViewById<TextView>(R.id.tv_hint_one).text =
                    if (isClickOptionForResult) "暂无数据" else "您的订阅结果较少"
                view.findViewById<TextView>(R.id.tv_hint_two).text =
                    if (isClickOptionForResult) {
                        "更改筛选条件或更改订阅词，获取更多商机"
                    } else {
                        "可在“修改订阅”中优化您的订阅信息"
                    }
                view.findViewById<BLTextView>(R.id.tv_amend_sub)?.clickWithTrigger {
                    toSubCenter()
                }
                // The data is cleared before the empty view is set so that rows from the previous
                // query are not left above it.
                listAdapter?.setNewData(null)
                listAdapter?.setEmptyView(view)
            } else {
                listAdapter?.setNewData(list)
                rl?.startJob()
                rl?.scrollToPosition(0)
            }
        } else {
            if (list != null && list.isNotEmpty()) {
                listAdapter?.addData(list)
            }
        }
        // The footer is rebuilt on every response. The end-of-results tip appears only when there
        // is no next page, and load-more is disabled then.
        listAdapter?.removeAllFooterView()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)
            ?.setEnableLoadMore(hasNextPage)
        if (!hasNextPage) {
            val view = layoutInflater.inflate(R.layout.layout_sub_less_tip_view, null, false)
            view.findViewById<TextView>(R.id.tv_tip).text = "已为您展示近一年的相关信息"
            view.setOnClickListener {
                BuryingPointUtil.save(3000117216)
                toSearch()
            }
            listAdapter?.addFooterView(view)
        }
    }

    /**
     * hasPageVisible only ever goes from false to true. isFragmentVisible is set before the early
     * return so that exposure reporting follows visibility even before the view is ready.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!hasPageVisible && isVisibleToUser) {
            hasPageVisible = true
        }
        isFragmentVisible = isVisibleToUser
        if (!isViewInitiated || !isAdded) {
            return
        }
        LogUtils.e("NzxProjectListFragment: $isVisibleToUser")
        if (isVisibleToUser) {
            // Also checks isResume so the clock does not start for a hint delivered while the
            // fragment is stopped.
            if (isResume) {
                resume()
                saveStayInLocal()
                // Events 38 and 39 announce this page becoming visible and hidden.
                EventBus.getDefault().post(EventBusBean(EventBusTag.NZX_PROJECT_LIST_EXPOSURE_FRAGMENT_VISIBLE))
            }
            BuryingPointUtil.save(
                3000052003,
                "{\"pageFrom\":\"${if (params?.appShare == true) "分享" else "其他"}\"}"
            )
        } else {
            // The clock is stopped only if it could have started, that is after the page was shown
            // at least once.
            if (hasPageVisible) {
                stopRecordTime()
            }
            EventBus.getDefault().post(EventBusBean(EventBusTag.NZX_PROJECT_LIST_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
        updatePageNetWork(2)
    }

    override fun showErrorMsg(msg: String) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishLoadMore(false)
        CustomToast(context, msg).show()
    }

    /**
     * A non-numeric informationPushId leaves the previous one in place. The request is sent only
     * when the presenter is attached and the view initiated. Otherwise params keep the values
     * until the next load.
     */
    fun setParmarm(param: SubBeanParam?) {
        if (params == null || param == null) {
            return
        }
        if (!TextUtils.isEmpty(param.informationPushId)) {
            try {
                params.informationPushId = param.informationPushId.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        params.contentids = param.contentid
        params.currentPage = INIT_PAGE
        if (presenter != null && presenter!!.isAttach && isViewInitiated) {
            presenter?.getMysubproject(params)
        }
    }

    /**
     * A null contentIds leaves params untouched.
     */
    fun setContentIds(contentIds: String?, appShare: Boolean, appSharePageId: Int) {
        if (params == null || contentIds == null) {
            return
        }
        params.contentids = contentIds
        params.currentPage = INIT_PAGE
        params.appShare = appShare
        if (presenter != null && presenter!!.isAttach && isViewInitiated) {
            presenter?.getMysubproject(params)
        }
    }

    /**
     * After editing the subscription, share and push filters are cleared and the configuration is
     * requested again. firstLoad makes its response reload the list with the new settings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            firstLoad = true
            params?.contentids =
                ""
            params?.appShare = false
            presenter?.getMysubprojectConfigure(true)
            params?.currentPage = INIT_PAGE
            params?.informationPushId = 0
            params?.areaIds = ""
            // The notification request runs only when notifications are off.
            if (!isNotificationEnabled) {
                appService?.requireNotifyCount(requireContext(), 3)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.first_title_container -> {
                // Returns early when Lock.lock() reports true, so rapid taps do not toggle a popup
                // twice.
                if (Lock.lock()) return
                areaProjectSelectorPopwindow?.let {
                    if (it.isShow) {
                        it.dismiss()
                    } else {
                        saveStayInLocal()
                        BuryingPointUtil.save(3000005004)
                        it.clearSelect()
                        it.clearAllSelectedProvince()
                        it.setSelectedData(params?.areaIds, null)
                        it.setSelectedByIndex(0)
                        it.show()
                    }
                }
            }
            R.id.second_title_container -> {
                if (Lock.lock()) return
                saveStayInLocal()
                BuryingPointUtil.save(3000005005)
                projectStageWindow?.let {
                    if (it.isShow) {
                        it.dismiss()
                    } else {
                        // The placeholder stage label is shown as the "all stages" choice in the
                        // popup.
                        it.setSelectedData(
                            "",
                            if ("项目阶段" == params?.projectStage) "全部阶段" else params?.projectStage
                        )
                        it.show()
                    }
                }
            }
            R.id.third_title_container -> {
                if (Lock.lock()) return
                projectTypeWindow?.let {
                    if (it.isShow) {
                        it.dismiss()
                    } else {
                        saveStayInLocal()
                        BuryingPointUtil.save(3000005006)
                        it.setSelectedData(params?.projectType, "")
                        it.show()
                    }
                }
            }
            R.id.fourth_title_tv_amend -> {
                saveStayInLocal()
                BuryingPointUtil.save(3000005007)
                val intent = Intent(context, EditSubscribeSettingActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("SubNzxSettingBean", settingBean)
                intent.putExtras(bundle)
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * On show, a title turns blue with an up arrow. On dismiss, it stays blue with a blue arrow
     * only if the user confirmed in that popup and the choice differs from the subscription
     * settings; otherwise it returns to grey.
     */
    inner class PopCallback(private val type: Int) : CommonPopCallBack() {
        override fun onDismiss(popupView: BasePopupView?) {
            when (type) {
                FIRST_POP -> {
                    val isShowBlue =
                        !TextUtils.isEmpty(params?.areaName) && settingBean?.areaId == params?.areaIds
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                        ?.setShowFirstRightDrawable(
                            if (isClickAreaPopConfirm && !isShowBlue) {
                                R.drawable.drop_down_blue_icon
                            } else {
                                R.drawable.drop_down_icon
                            }
                        )
                    getTitleShowName(
                        TextUtils.isEmpty(params?.areaName),
                        params?.areaName,
                        getString(R.string.subscribe_area)
                    ).run {
                        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                            ?.setFirstTvContent(
                                this, ContextCompat.getColor(
                                    context,
                                    if (isClickAreaPopConfirm && !isShowBlue) {
                                        R.color.blue
                                    } else {
                                        R.color.color_4C4C4C
                                    }
                                )
                            )
                    }
                }
                SECOND_POP -> {
                    getStageAndTypeTitleShowName(
                        TextUtils.isEmpty(params?.projectStageName),
                        params?.projectStageName,
                        getString(R.string.nzj_period)
                    ).run {
                        val isShowBlue =
                            !TextUtils.isEmpty(params?.projectStageName) && params?.projectStageName == settingBean?.xmjd
                        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                            ?.setShowSecondRightDrawable(
                                if (isClickStagePopConfirm && !isShowBlue) {
                                    R.drawable.drop_down_blue_icon
                                } else {
                                    R.drawable.drop_down_icon
                                }
                            )
                        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                            ?.setSecondContent(
                                this.first,
                                ContextCompat.getColor(
                                    context,
                                    if (isClickStagePopConfirm && !isShowBlue) {
                                        R.color.blue
                                    } else {
                                        R.color.color_4C4C4C
                                    }
                                ), this.second
                            )
                    }
                }
                THIRD_POP -> {
                    val isShowBlue =
                        !TextUtils.isEmpty(params?.projectTypeName) && params?.projectType == settingBean?.xmlx
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                        ?.setShowThirdRightDrawable(
                            if (isClickTypePopConfirm && !isShowBlue) {
                                R.drawable.drop_down_blue_icon
                            } else {
                                R.drawable.drop_down_icon
                            }
                        )
                    getStageAndTypeTitleShowName(
                        TextUtils.isEmpty(params?.projectTypeName),
                        params?.projectTypeName,
                        getString(R.string.nzj_type)
                    ).run {
                        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                            ?.setThirdContent(
                                this.first,
                                ContextCompat.getColor(
                                    context,
                                    if (isClickTypePopConfirm && !isShowBlue) {
                                        R.color.blue
                                    } else {
                                        R.color.color_4C4C4C
                                    }
                                ), this.second
                            )
                    }
                }
            }
        }

        override fun onShow(popupView: BasePopupView?) {
            when (type) {
                FIRST_POP -> {
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                        ?.setShowFirstRightDrawable(R.drawable.drop_up_blue_icon)
                    getTitleShowName(
                        TextUtils.isEmpty(params?.areaName),
                        params?.areaName,
                        getString(R.string.subscribe_area)
                    ).run {
                        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                            ?.setFirstTvContent(this, ContextCompat.getColor(context, R.color.blue))
                    }
                }
                SECOND_POP -> {
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                        ?.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                    getStageAndTypeTitleShowName(
                        TextUtils.isEmpty(params?.projectStageName),
                        params?.projectStageName,
                        getString(R.string.nzj_period)
                    ).run {
                        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                            ?.setSecondContent(
                                this.first,
                                ContextCompat.getColor(context, R.color.blue),
                                this.second
                            )
                    }
                }
                THIRD_POP -> {
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                        ?.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                    getStageAndTypeTitleShowName(
                        TextUtils.isEmpty(params?.projectTypeName),
                        params?.projectTypeName,
                        getString(R.string.nzj_type)
                    ).run {
                        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
                            ?.setThirdContent(
                                this.first,
                                ContextCompat.getColor(context, R.color.blue),
                                this.second
                            )
                    }
                }
            }
        }
    }

    companion object {
        private const val NJ_THRESHOLD_HIGH = 7
        private const val NJ_THRESHOLD_LOW = 6
        private const val STAGE_AND_TYPE_THRESHOLD_HIGH = 6
        private const val PRE_LOAD_NUMBER = 3
        private const val INIT_PAGE = 1
        private const val FIRST_POP = 1
        private const val SECOND_POP = 2
        private const val THIRD_POP = 3
    }

    /**
     * Reset so a recreated view asks for the configuration before it loads the list.
     */
    override fun onDestroy() {
        super.onDestroy()
        firstLoad = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Pairs with addObserver in initView so the list does not keep observing a lifecycle after
        // its view is gone.
        lifecycle.removeObserver(rl)
    }

}
