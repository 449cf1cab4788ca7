package com.eltarix.module_more.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.eltarix.common_base.base.base_kotlin.MapProjectList
import com.eltarix.common_base.base.base_kotlin.MarkerClusterItem
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.NearbyProjectViewModel
import com.eltarix.module_more.ui.adapter.NearbyProjectMsgAdapter
import com.eltarix.module_more.util.maphelper.MapHelper
import com.eltarix.module_more.weight.BottomDragView
import com.eltarix.module_more.weight.MapMsgTypePopup
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.CustomLoadMore
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import kotlinx.android.synthetic.main.activity_nearby_project.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_moreactivity/NearbyProjectActivity")
class NearbyProjectActivity : BaseVMActivity<NearbyProjectViewModel, ViewDataBinding>() {
    /**
     * Set when a request is sent and read when the list response arrives. It decides whether that
     * response replaces the list as a marker selection or is paged, and which count text is shown.
     */
    private var isClickMapCluster: Boolean = false

    private var lng: String? = null
    private var lat: String? = null
    private var range: String? = null
    private var relationMe: Int = 0

    private var projectType: Int? = null
    /**
     * Every keyword, filter, location or type change resets this to 1. Page 1 replaces the list
     * and any later page is appended.
     */
    private var mapProjectPage = 1

    val msgAdapter: NearbyProjectMsgAdapter by lazy {
        NearbyProjectMsgAdapter()
    }
    val mapHelper: MapHelper by lazy {
        MapHelper(this)
    }

    private val ids = arrayListOf<String>()
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.map_list_empty_view, null, false)

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_nearby_project
    }

    @SuppressLint("Recycle")
    override fun initListener() {
        doClickResponse {
            BuryingPointUtil.save(3000315225L)
        }
        msgAdapter.setOnItemChildClickListener { adapter, view, position ->
            var data = adapter.data[position] as MapProjectList
            if (view.id == R.id.cl_top) {//item
                var hashMap = HashMap<String, Any>()
                // A null id or area is logged as an empty string.
                hashMap["contentId"] = data.id?.toString() ?: ""
                hashMap["areaId"] = data.areaId?.toString() ?: ""
                BuryingPointUtil.save(3000315208L, hashMap)

                gotoDetail(data)
            } else if (view.id == R.id.cl_bottom) {//进入导航
                BuryingPointUtil.save(3000315209L)
                gotoNavigation(data.projectAddress, data.projectAddressLngLat)
            }
        }
        findViewById<BottomDragView>(R.id.bdv_container).apply {//定位按钮点击
            locationIconClick {
                initMapLocation()
            }
            //根据可见高度调整emptyView的位置
            getViewVisibleHeight {
                var llRoot = emptyView.findViewById<LinearLayout>(R.id.ll_view)
                var defHeight = resources.getDimension(R.dimen.dp_220).toInt()
                // Below dp_220 of visible height the empty view keeps its current margin.
                if (it.second < defHeight) {//可见高度不足时不调整
                    return@getViewVisibleHeight
                }
                var topMarginTop = resources.getDimension(R.dimen.dp_86).toInt()
                // Centres the empty view in the visible area. For example, 600 px visible and a
                // 200 px view give a top margin of 200.
                var topMarginBottom = (it.second - llRoot.height) / 2
                var layoutParams = llRoot.layoutParams as LinearLayout.LayoutParams
                if (it.first == BottomDragView.STATE_EXPANDED) {
                    var animator = ValueAnimator.ofInt(
                        layoutParams.topMargin,
                        topMarginTop
                    )
                    animator.duration = 200
                    animator.addUpdateListener {
                        // The margin change only takes effect once the params are assigned back to
                        // the view.
                        layoutParams.topMargin = it.animatedValue as Int
                        llRoot.layoutParams = layoutParams
                    }
                    animator.start()
                } else {
                    var animator = ValueAnimator.ofInt(
                        layoutParams.topMargin,
                        topMarginBottom
                    )
                    animator.duration = 200
                    animator.addUpdateListener {
                        layoutParams.topMargin = it.animatedValue as Int
                        llRoot.layoutParams = layoutParams
                    }
                    animator.start()
                }

            }
        }

        mapHelper.run {
            centerAddress {//地图中心点的地址
                tv_address.text = it
            }
            //点击地图标点
            setClickClusterListener({
                //点击聚合标识点
                disposeProjectIds(it.toMutableList())
            }, {
                //点击单个标识点
                disposeProjectIds(mutableListOf<MarkerClusterItem>(it))

            })
        }
        ll_address?.clickWithTrigger {//跳转搜索
            BuryingPointUtil.save(3000315202L)
            var intent = Intent(this, MapSearchActivity::class.java)
            registerActivity.launch(intent)
        }
        tv_search.clickWithTrigger {//搜索
            var map = HashMap<String, Any>()
            map["keyword"] = et_input_keyword.text.toString().trim()
            BuryingPointUtil.save(3000315206L, map)
            mapProjectPage = 1
            requestData(false)
        }
        mapHelper.setMapLocationInterface {//定位或距离变化后的回调
            // A new location or range restarts paging, collapses the drag view and reloads the
            // nearby list.
            mapProjectPage = 1
            lng = it.lng
            lat = it.lat
            range = it.range
            findViewById<BottomDragView>(R.id.bdv_container).collapseView()
            requestData(false)
        }

        //只看与我相关
        findViewById<CheckBox>(R.id.rb_look_be_related_to_me).setOnCheckedChangeListener { _, isChecked ->

            relationMe = if (isChecked) 1 else 0
            var map = HashMap<String, Any>()
            map["state"] = isChecked
            BuryingPointUtil.save(3000315212L, map)

            mapProjectPage = 1
            requestData(false)
        }

        //搜索关键字输入框获取焦点和失去焦点
        et_input_keyword.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                BuryingPointUtil.save(3000315205L)
            }
            // The type selector is hidden while the keyword field has focus. When focus is lost
            // with text present, the field is swapped for a label showing that text.
            tv_msg_type.visibility = if (hasFocus) View.GONE else View.VISIBLE
            if (!hasFocus) {
                if (!TextUtils.isEmpty(et_input_keyword.text.toString())) {
                    tv_input_keyword.text = et_input_keyword.text.toString()
                    et_input_keyword.visibility = View.GONE
                    tv_input_keyword.visibility = View.VISIBLE

                }
            }
        }
        // Tapping the label swaps back to the editable field and opens the keyboard.
        tv_input_keyword.clickWithTrigger {
            tv_msg_type.visibility = View.GONE
            et_input_keyword.requestFocus()
            et_input_keyword.visibility = View.VISIBLE
            tv_input_keyword.visibility = View.GONE
            KeyboardUtils.showSoftInput(this, et_input_keyword)
        }
        tv_msg_type.clickWithTrigger {//公告类型
            BuryingPointUtil.save(3000315210L)
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(findViewById(R.id.ll_msg_search))
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(object : SimpleCallback() {
                    // After closing, the selector is grey with a down arrow only when no type is
                    // chosen; otherwise it stays blue.
                    override fun onDismiss(popupView: BasePopupView?) {
                        findViewById<TextView>(R.id.tv_msg_type).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@NearbyProjectActivity,
                                    if (projectType == null) R.color.color_191919 else R.color.blue
                                )
                            )

                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                if (projectType == null) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon,
                                0
                            )
                        }
                    }

                    override fun onShow(popupView: BasePopupView?) {
                        findViewById<TextView>(R.id.tv_msg_type).apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@NearbyProjectActivity,
                                    R.color.blue
                                )
                            )
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.drop_up_blue_icon,
                                0
                            )
                        }
                    }
                })
                .asCustom(mapMsgTypePopup)
                .show()
        }
        //加载更多
        findViewById<SmartRefreshLayout>(R.id.srl_map_msg).apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    if (NetWorkUtil.hasNet(applicationContext)) mapProjectPage++ else refreshLayout.finishLoadMore(false)
                    requestData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {

                }

            })
        }

        //点击这些控件时收起键盘并清除输入框焦点
        tv_search.setEditTextClearFocus()
        ll_address.setEditTextClearFocus()
        map_view.setEditTextClearFocus()
        bdv_container.setEditTextClearFocus()
        rb_look_be_related_to_me.setEditTextClearFocus()

    }

    //添加ids，发送数据请求
    private fun disposeProjectIds(list: List<MarkerClusterItem>) {
        findViewById<BottomDragView>(R.id.bdv_container).expandView()
        // Replaces the previous selection, so only the tapped markers' ids are requested.
        ids.clear()
        list.forEach {
            ids.add(it.id)
        }
        requestData(true)
    }

    //获取项目信息（全部或按id）
    private fun getMapProject(isForIds: Boolean?) {
        var keyword = findViewById<EditText>(R.id.et_input_keyword).text.toString().trim()
        // A null argument takes the nearby branch, the same as false.
        if (isForIds == true) {//点击了地图
            // All projects for the selected ids come in one response, so paging is turned off.
            findViewById<SmartRefreshLayout>(R.id.srl_map_msg).setEnableLoadMore(false)
            isClickMapCluster = true
            viewModel?.mapGetProjectForIds(
                keyword,
                relationMe,
                range,
                lng,
                lat,
                ids.toTypedArray()
            )
        } else {//点击其他
            findViewById<SmartRefreshLayout>(R.id.srl_map_msg).setEnableLoadMore(true)
            isClickMapCluster = false

            viewModel?.mapGetProject(
                mapProjectPage,
                keyword,
                projectType,
                relationMe,
                range,
                lng,
                lat

            )
            // Markers are reloaded only with the nearby list. A marker selection leaves the
            // current clusters in place.
            viewModel?.mapNearbyLocations(
                mapProjectPage,
                keyword,
                projectType,
                relationMe,
                range,
                lng,
                lat
            )
        }
    }

    private fun initMapLocation() {
        mapHelper.singleLocation()//单次定位
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_msg).apply {
            layoutManager = LinearLayoutManager(this@NearbyProjectActivity)
            adapter = msgAdapter
            msgAdapter.openLoadAnimation(SlideInBottomAnimation())
            msgAdapter.setLoadMoreView(CustomLoadMore())
            msgAdapter.setEmptyView(emptyView)
        }

        // Runs on every layout pass. The first row's height becomes the drag view's middle height,
        // so that stop shows one item. The data check matters because the empty view also counts
        // as a child.
        findViewById<RecyclerView>(R.id.rv_msg).viewTreeObserver.addOnGlobalLayoutListener {
            if (findViewById<RecyclerView>(R.id.rv_msg).childCount > 0 && msgAdapter.data.isNotEmpty()) {
                var childAt = findViewById<RecyclerView>(R.id.rv_msg).getChildAt(0)
                var height = childAt.height
                findViewById<BottomDragView>(R.id.bdv_container).setMiddleHeight(height)
            }

        }


    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<TextView>(R.id.tv_tittle)?.let {
            it.text = "附近项目"
        }
        PageId.setCurrentPageId("/NearbyProject")
        mapHelper.initMap(map_view)
        initMapLocation()
        initRecyclerView()
        // Pull-to-refresh is off and the empty onRefresh stays unused; only load more drives
        // paging.
        findViewById<SmartRefreshLayout>(R.id.srl_map_msg).setEnableRefresh(false)
        findViewById<EditText>(R.id.et_input_keyword)?.apply {
            // Keyword input is capped at 20 characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        //项目列表数据
        viewModel?.mapProject?.observe(this) {

            it?.run {
                // Ends the load-more indicator for every response, including first pages.
                findViewById<SmartRefreshLayout>(R.id.srl_map_msg).finishLoadMore()
                updatePageNetWork(1)
                if (isClickMapCluster) {//点击地图标点时显示对应项目
                    findViewById<View>(R.id.v_blue_label).visibility = View.VISIBLE
                    msgAdapter.setNewData(zbList)//显示项目列表
                    findViewById<RecyclerView>(R.id.rv_msg).scrollToPosition(0)//列表滚动到最顶部
                } else {
                    // The search event and the empty handling run only for the first page, so
                    // loading more does not log a new search.
                    if (mapProjectPage == 1) {
                        //独立的搜索埋点
                        var hashMap = HashMap<String, Any>()
                        hashMap["title"] = findViewById<TextView>(R.id.tv_address).text.toString()
                        hashMap["distanceRange"] = mapHelper.distance ?: ""
                        hashMap["projectType"] = projectType ?: ""
                        hashMap["keyword"] = et_input_keyword.text.toString().trim()
                        hashMap["relationMe"] = relationMe
                        BuryingPointUtil.save(
                            3000315305L,
                            hashMap
                        )

                        if (zbList.isNullOrEmpty()) {//获取项目列表没有数据
                            findViewById<SmartRefreshLayout>(R.id.srl_map_msg).setEnableLoadMore(
                                false
                            )
                            msgAdapter.setNewData(null)
                            findViewById<BottomDragView>(R.id.bdv_container).run {
                                // With no rows there is no first child to measure, so the middle
                                // height falls back to dp_220 before expanding.
                                var defHeight = resources.getDimension(R.dimen.dp_220).toInt()
                                setMiddleHeight(defHeight)
                                expandView()
                            }
                            //列表接口返回空
                            BuryingPointUtil.save(3000315302L)
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.srl_map_msg).setEnableLoadMore(
                                true
                            )
                            msgAdapter.setNewData(zbList)
                            findViewById<RecyclerView>(R.id.rv_msg).scrollToPosition(0)
                        }
                    } else {
                        if (zbList.isNullOrEmpty()) {
                            // An empty later page ends loading more instead of clearing the list.
                            msgAdapter.loadMoreEnd()
                        } else {
                            msgAdapter.addData(zbList)
                        }

                    }

                }
                setFoundProjectNum(totalCount)


            }
        }
        //附近标点数据
        viewModel?.locations?.observe(this) {
            if (it.isNotEmpty()) {
                mapHelper.setClusterList(it.toMutableList())
            } else {
                mapHelper.setClusterList(mutableListOf())
            }
        }
        viewModel?.listFail?.observe(this) {
            msgAdapter.setNewData(null)
            BuryingPointUtil.save(3000315302L)//列表请求失败
        }
        viewModel?.clusterFail?.observe(this) {
            mapHelper.setClusterList(mutableListOf())
        }
        viewModel?.requestFail?.observe(this) {
            // A failed load-more ends the footer and steps the page back for the next pull.
            findViewById<SmartRefreshLayout>(R.id.srl_map_msg).finishLoadMore(false)
            if (!isClickMapCluster && mapProjectPage > 1) mapProjectPage--
            updatePageNetWork(//网络请求加载失败
                if (it != null && it == 0) 0 else 3
            )
        }

    }

    // 设置项目信息的条数
    private fun setFoundProjectNum(totalCount: Int?) {
        totalCount?.let {
            // Counts of 100000 and above show as "99999+"; 99999 still shows as is.
            var totalCount: String = if (it >= 100000) {
                "99999+"

            } else {
                it.toString()
            }
            var html: String = if (isClickMapCluster) {
                "<font color='#798092'>共</font>" + "<font color='#1C448B'> " + totalCount + " </font>" + "<font color='#798092'>条项目信息</font>"

            } else {
                "<font color='#798092'>附近为您找到</font>" + "<font color='#1C448B'> " + totalCount + " </font>" + "<font color='#798092'>条项目信息</font>"
            }
            findViewById<TextView>(R.id.tv_nearby_pj_num).text = HtmlUtil.loadHtml(html)
            // The marker count reflects the nearby search only, never a marker selection.
            if (!isClickMapCluster) {//如果不是点集合图标
                mapHelper.setProjectNum(totalCount)
            }
        }
    }

    private fun requestData(isForIds: Boolean?) {
        // Without a network nothing is requested and the page shows state 0.
        if (NetWorkUtil.hasNet(this.applicationContext)) {
            updatePageNetWork(2)
            getMapProject(isForIds)
        } else {
            updatePageNetWork(0)//网络不可用
        }
    }

    //根据网络状态更新页面显示：0，网络不可用；1，成功；2，加载中；3，加载失败
    private fun updatePageNetWork(state: Int) {
        // States 0 and 3 show the no-network view and a toast, 1 shows the content, and 2 shows
        // the loading gif. Every other view is hidden for the given state. Exceptions are printed
        // and dropped.
        try {
            if (state == 0 || state == 3) {//网络不可用或加载失败
                BuryingPointUtil.saveRefreshPagePoint(false)//刷新页面按钮是否展示
            }
            findViewById<View>(R.id.tender_treasure_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE

            if (state == 0) {//网络不可用
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {//网络加载失败
                showNetWorkErrorMsg(1)
            }

            findViewById<NestedScrollView>(R.id.nsv_content).visibility =
                if (state == 1) View.VISIBLE else View.GONE

            if (state == 2) {//网络加载中
                Glide.with(this).asGif().load(R.drawable.loading)
                    .into(findViewById<View>(R.id.tender_treasure_loading).findViewById<ImageView>(R.id.loading))
            }

            findViewById<View>(R.id.tender_treasure_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {//错误类型：0，网络不可用；1，系统繁忙
        var msg = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(this, msg).show()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        mapHelper.clear()
        super.onDestroy()
        // The map view is destroyed last, after the map helper is cleared and the base class has
        // finished.
        map_view.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // The map view is given each lifecycle callback right after the activity's own.
        map_view.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        map_view.onRestart()
    }

    override fun onResume() {
        // The exposure event is logged on every resume, including returns from the detail or
        // navigation screens.
        BuryingPointUtil.save(3000315101L)//曝光
        super.onResume()
        map_view.onResume()
    }

    override fun onStart() {
        super.onStart()
        map_view.onStart()
    }

    override fun onStop() {
        super.onStop()
        map_view.onStop()
    }

    /**
     * Only touches no child view consumed arrive here. A touch outside the keyword field's visible
     * rectangle clears its focus and hides the keyboard.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        //清除EditText的焦点
        if (et_input_keyword.hasFocus()) {
            et_input_keyword.clearFocus()
        }
        //隐藏软键盘
        //获取EditText的范围
        val r = Rect()
        et_input_keyword.getGlobalVisibleRect(r)
        if (event != null) {
            if (!r.contains(event.rawX.toInt(), event.rawY.toInt())) {
                et_input_keyword.clearFocus()
                val imm =
                    this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(et_input_keyword.windowToken, 0)
            }
        }
        return super.onTouchEvent(event)
    }

    //触摸时收起键盘并清除输入框焦点
    private fun View.setEditTextClearFocus() {
        // The listener returns the base class handler's result, not this class's override. A true
        // result skips the view's own touch handling.
        setOnTouchListener { _, event ->
            KeyboardUtils.hideSoftInput(this@NearbyProjectActivity, et_input_keyword)
            if (et_input_keyword.hasFocus()) {
                et_input_keyword.clearFocus()
            }
            super@NearbyProjectActivity.onTouchEvent(event)
        }
    }

    //公告类型选择弹窗
    private val mapMsgTypePopup by lazy {
        MapMsgTypePopup(this) { i, msgTitle ->
            projectType = if (i == 0) null else i
            mapProjectPage = 1
            tv_msg_type.text = msgTitle
            tv_msg_type.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (i == 0) R.color.color_191919 else R.color.blue
                )
            )
            tv_msg_type.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (i == 0) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon,
                0
            )

            requestData(false)
        }
    }

    private fun gotoDetail(mapProjectList: MapProjectList
    ) {
        ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
            .withString("contentid", mapProjectList.id)
            .withString("areaId", mapProjectList.areaId.toString())
            .withString("provinceId", mapProjectList.province.toString())
            .withInt("winBidFrom", 0)
            .withString("searchKey", findViewById<EditText>(R.id.et_input_keyword).text.toString()).withBoolean("interrupt", true)
            .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
    }

    /**
     * Created during construction because registering a result callback after the activity has
     * started throws. Missing extras fall back to 0.0.
     */
    private var registerActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val lng = intent.getDoubleExtra("lng", 0.0)
                    val lat = intent.getDoubleExtra("lat", 0.0)
                    // LatLng takes latitude first.
                    mapHelper.setMapCamera(LatLng(lat, lng), true)
                }
            }
        }


    private fun gotoNavigation(address: String?, lngLat: String?) {
        var intent = Intent(this, MapNavigationActivity::class.java)
        intent.putExtra("address", address)
        intent.putExtra("lngLat", lngLat)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {//刷新列表项的新标识状态
        // Tag 12 carries a project id. The first matching row showing the new icon has it cleared,
        // and then the scan stops.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB) {
            val messageLong = eventBusBean.messageLong
            if (messageLong > 0) {
                msgAdapter ?: return
                msgAdapter?.let {
                    for (list in it.data) {
                        if (messageLong.toString() == list?.id) {
                            if (list?.showNewIcon == true) {
                                list?.showNewIcon = false
                                it.notifyDataSetChanged()
                                return
                            }
                        }
                    }
                }
            }
        }
    }
}
