package com.eltarix.moudle_search.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.donkingliang.consecutivescroller.ConsecutiveViewPager
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.adapter.CommonFragmentPagerAdapter
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.BaseMVPActivity
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CompanyMonitorRecommendPopupHelper
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.ActivitySearchBusinessListBinding
import com.eltarix.moudle_search.mvp.SearchBusinessSubscribeContract
import com.eltarix.moudle_search.mvp.SearchBusinessSubscribePresenter
import com.eltarix.moudle_search.ui.fragment.NearByFragment
import com.eltarix.moudle_search.ui.fragment.RecommendFragment
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NumTitleBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.ContactsNewDialog
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.yfb.weight.exposure.ActivityExposure
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus

@Route(path = "/module_search/activity/SearchBusinessListActivity")
class SearchBusinessListActivity :
    BaseMVPActivity<SearchBusinessSubscribePresenter, ActivitySearchBusinessListBinding>(),
    SearchBusinessSubscribeContract.View, TittleNumNavigatorAdapter.TitleClick,
    BaseExposureRecyclerView.ExposureListener {

    @JvmField
    @Autowired(name = "/business/service/BusinessService")
    var businessService: BusinessService? = null

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var businessSubService: BusinessSubService? = null

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    internal lateinit var searchAdapter: SearchListAdapter

    @Autowired
    @JvmField
    var companyName: String? = null
    private var ifSub = false
    private var emptyView: CustomEmptyView? = null
    private var recommendFragment: RecommendFragment? = null
    private var nearByFragment: NearByFragment? = null
    private lateinit var memberNavigatorAdapter: TittleNumNavigatorAdapter
    private var numTitleBean: ArrayList<NumTitleBean> = arrayListOf()
    private var attentionWindow: CommonConfirmPopView? = null
    private var isListHaveData = false
    val fragments = arrayListOf<Fragment>()
    private lateinit var commonNavigator: CommonNavigator
    var currentPage = 1
    private var position = -1
    private var pendingSubscribedCompanyName = ""

    private fun getBusinessSubscribeList(currentPage: Int) {
        mPresenter.getBusinessSubscribeList(companyName, currentPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_business_list
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun loadError(errorType: Int) {

    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "企业订阅"
        mPresenter = SearchBusinessSubscribePresenter()
        mPresenter.onAttached(this)
        searchAdapter = SearchListAdapter(null)
        emptyView = CustomEmptyView(this, false)
        searchAdapter.setEmptyView(emptyView)
        findViewById<ActivityExposure>(R.id.search_list_recycler_view).adapter = searchAdapter
        findViewById<ActivityExposure>(R.id.search_list_recycler_view)?.setExposureListener(this)
        lifecycle.addObserver(findViewById<ActivityExposure>(R.id.search_list_recycler_view))
        findViewById<ActivityExposure>(R.id.search_list_recycler_view).addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                DensityUtil.dip2px(this.activity, 0.2f), ContextCompat.getColor(this, R.color.color_E9E9E9), false
            )
        )

        // Html.fromHtml renders the font tag, so the keyword appears in red.
        findViewById<TextView>(R.id.empty_tv)?.text = Html.fromHtml("暂无“<font color='#F4513B'>$companyName</font>”命名的相关单位")

        getBusinessSubscribeList(currentPage)
        // Shows the full loading view while the first page is fetched, since isListHaveData is
        // still false.
        updatePageNetWork(2)

        findViewById<TextView>(R.id.general_user_search_tv).clickWithTrigger {

            ARouter.getInstance()
                .build("/module_search/activity/BusinessSubscribeSettingActivity")
                .withString("companyName",companyName).navigation()
            // This screen closes once the settings screen opens, so back does not return here.
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.srl_product)?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request because updateSearchList reads currentPage to
                // choose between replacing and appending.
                currentPage++
                getBusinessSubscribeList(currentPage)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset so the response replaces the list instead of appending to it.
                currentPage = 1
                getBusinessSubscribeList(currentPage)
            }
        })
        findViewById<TextView>(R.id.general_user_search_tv).text = companyName
        searchAdapter.setOnItemChildClickListener { _, view, position ->
            when {
                view.id == R.id.top_phone_tv || view.id == R.id.phone_btn_tv -> { //联系方式

                    businessService?.showUpgradeMember(
                        this,
                        appService,
                        null,
                        "",
                        "",
                        1,
                        1
                    ) {
                        // This companyName shadows the search keyword field and holds the tapped
                        // row's unit name.
                        val mData = searchAdapter.getItem(position)
                        val companyName = mData?.oldZhaoBiaoUnit
                        if (!TextUtils.isEmpty(companyName)) {
                            // Strips markup from the name; for example, "<em>AB</em>C" becomes
                            // "ABC".
                            mPresenter?.getContactList(companyName!!.replace(("<[^>]*>").toRegex(), ""), "")
                            BuryingPointUtil.save(3000121210L)
                        }
                    }
                }
                view.id == R.id.address_btn_tv || view.id == R.id.top_address_tv -> { //地址
                    BuryingPointUtil.save(3000121211L)
                    businessService?.showUpgradeMember(
                        this,
                        appService,
                        null,
                        "",
                        "",
                        1,
                        1
                    ) {
                        val data = searchAdapter.getItem(position)
                        if (data != null) {
                            ARouter.getInstance()
                                .build("/module_more/activity/MapNavigationActivity")
                                .withString("address", data.address)
                                .withString("lngLat", data.lat.toString() + "," + data.lng)
                                .navigation()
                        }
                    }
                }
                view.id == R.id.item_subscribe_tv -> {
                    val mData = searchAdapter.getItem(position)
                    val companyName = mData?.oldZhaoBiaoUnit
                    searchAdapter.getItem(position)?.let {
                        ifSub = it.ifSub
                        // Remembered so showOperateSubscribeTip knows which row to flip; -1 means
                        // no row is pending.
                        this.position = position
                        if (ifSub) {
                            showCancelAttentionPop(companyName)
                        } else {
                            showLoading()
                            // Stored without tags before the request, so
                            // showCompanyMonitorRecommend can use the plain name. Only this
                            // subscribe path sets it. The cancel path leaves it empty, so no
                            // recommendation follows an unsubscribe.
                            pendingSubscribedCompanyName = companyName
                                .orEmpty()
                                .replace(("<[^>]*>").toRegex(), "")
                            mPresenter?.operateSubscribe(companyName, ifSub)
                        }
                        // flag records the state being requested, which is the opposite of the
                        // current ifSub.
                        BuryingPointUtil.save(3000121209L,
                            "{\"companyName\":\"$companyName\",\"flag\":\"${!ifSub}\"}")
                    }

                }
            }
        }
        // The launcher is registered once here because the ActivityResult API requires
        // registration before the activity is started. It cannot be created inside the click
        // callback.
        val registerForActivityResult =registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result->
            if (result !=null) {
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data !=null) {
                        val isAttention = data.getBooleanExtra("isAttention", false)
                        // position is the row last tapped for details, and the returned
                        // isAttention replaces that row's ifSub. -1 means no row was chosen.
                        if (position >= 0) {
                            searchAdapter.getItem(position)?.ifSub = isAttention
                            searchAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
        //条目点击监听
        searchAdapter.setOnItemClickListener { _, _, position ->
            val mData = searchAdapter.getItem(position) ?: return@setOnItemClickListener
            this.position = position
            BuryingPointUtil.save(3000121208L,
                "{\"companyName\":\"${mData.oldZhaoBiaoUnit}\",\"sesame\":\"${!mData.labelList.isNullOrEmpty()}\"}")
            businessService?.showUpgradeMember(
                this, appService,
                null,
                "",
                "",
                1,
                1
            ) {
                val postcard = ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                    .withString(
                        "companyName",
                        if (TextUtils.isEmpty(mData.zhaoBiaoUnit)) ""
                        else mData.zhaoBiaoUnit!!.replace(("<[^>]*>").toRegex(), "")
                    )
                    .withInt("companyType", 1)
                    .withBoolean(
                        "isAttention",
                        if (mData.isAttention == null) false else mData.isAttention!!.toBoolean()
                    )
                    .withString("scene", "")
                    .withBoolean("isSearch", false)
                    .withInt("alertType", 1)
                    .withString("typeName", "enterpriseAdd")
                // completion fills in the destination class and extras without navigating. That
                // lets the Intent be built by hand and launched through the result launcher, so
                // isAttention comes back.
                LogisticsCenter.completion(postcard)
                val mContext = this@SearchBusinessListActivity

                val intent: Intent = Intent(mContext, postcard.destination)
                intent.putExtras(postcard.extras)
                registerForActivityResult.launch(intent)
            }
        }
    }

    private fun initFragment() {
        recommendFragment = RecommendFragment()
        // Both pages receive the same companyName taken from the intent.
        recommendFragment?.arguments =Bundle().apply {
            putString("companyName", companyName)
        }
        nearByFragment = NearByFragment()
        nearByFragment?.arguments = Bundle().apply {
            putString("companyName", companyName)
        }
        fragments.add(recommendFragment!!)
        fragments.add(nearByFragment!!)

        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments)
        // Keeps both pages alive so switching tabs does not recreate them.
        findViewById<ConsecutiveViewPager>(R.id.viewpager).offscreenPageLimit = fragments.size
        findViewById<ConsecutiveViewPager>(R.id.viewpager).adapter = adapter
    }

    /**
     * 取消关注二次弹窗
     */
    private fun showCancelAttentionPop(companyName: String?) {
        // The popup is built once and reused on later taps.
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(this, right_color = R.color.blue)
                .setParams("确定不再订阅该企业？", "取消", "确定")
            XPopup.Builder(this)
                .asCustom(attentionWindow)
                .show()
        } else attentionWindow?.show()
        // Re-bound on every call because the popup instance is reused; this way the handler uses
        // this call's companyName.
        attentionWindow?.doClickResponse {
            when (it.id) {
                R.id.tv_right -> {
                    showLoading()
                    // ifSub is true on this path, so the request cancels the subscription.
                    mPresenter?.operateSubscribe(companyName, ifSub)
                    BuryingPointUtil.save(3191024002L,
                        "{\"companyName\":\"$companyName\"}")
                }
                R.id.tv_left -> {
                    BuryingPointUtil.save(3191024001L,
                        "{\"companyName\":\"$companyName\"}")
                }
            }
        }
        BuryingPointUtil.save(3000121307L)
    }


    /**
     * 获取联系方式弹框
     */
    @SuppressLint("MissingPermission")
    private fun showContactDialog(conList: ContactInfo) {
        val contactsDialog = ContactsNewDialog(this, conList, 4)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(contactsDialog).show()
    }

    private fun updatePageNetWork(state: Int) {
        try {
            // State codes: 0 and 3 show the network error view, 1 shows the list, and 2 shows the
            // loading view. Once the list has data, state 2 only shows the overlay loader and
            // leaves the other views' visibility unchanged.
            if (isListHaveData && state == 2) {
                showLoadingV()
            } else {
                hideLoadingV()
                //无网络显示无网络页面，有网络隐藏无网络页面
                findViewById<View>(R.id.cl_nzj_network_load_error).visibility =
                    if (state == 0 || state == 3) View.VISIBLE else View.GONE
                //刷新
                findViewById<SmartRefreshLayout>(R.id.srl_product).visibility =
                    if (state == 1) View.VISIBLE else View.GONE
                if (state == 2) {
                    loadImage(findViewById<View>(R.id.ll_loading).findViewById<ImageView>(R.id.loading), R.drawable.loading, true)
                }
                //加载中
                findViewById<View>(R.id.ll_loading).visibility =
                    if (state == 2) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
        }
    }


    override fun onClick(view: View?, position: Int) {
        findViewById<ConsecutiveViewPager>(R.id.viewpager).currentItem = position
        // Index 0 is the recommended tab and 1 the nearby tab, matching the order in fragments.
        if (position == 0) {
            BuryingPointUtil.save(3000121213L)

        } else {
            BuryingPointUtil.save(3000121214L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDetached()
        // Pairs with the addObserver call in initView.
        lifecycle.removeObserver(findViewById<ActivityExposure>(R.id.search_list_recycler_view))
    }


    override fun onExposureListener() {
        val mLayoutManager =
            findViewById<ActivityExposure>(R.id.search_list_recycler_view)?.layoutManager as LinearLayoutManager
        val positionStart = mLayoutManager.findFirstVisibleItemPosition()
        val positionEnd =
            (findViewById<ActivityExposure>(R.id.search_list_recycler_view)?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        var sb: StringBuilder = StringBuilder()

        // Rows without labels are skipped, so only labelled rows are reported. With no items both
        // positions are -1, getItem returns null and that position is skipped.
        for (i in positionStart..positionEnd) {
            if (searchAdapter.getItem(i)?.labelList.isNullOrEmpty()) {
                continue
            }
            // label names are collected per item
            sb.clear()
            searchAdapter.getItem(i)?.labelList?.forEachIndexed { position, any ->
                val item = any as HashMap<*, *>
                // The last label gets no trailing comma; for example, labels A, B and C give
                // "A,B,C".
                if ((searchAdapter.getItem(i) as TenderDetailBean).labelList!!.size - 1
                    == position
                ) {
                    sb.append(item["labelName"].toString())
                } else {
                    sb.append(item["labelName"]?.toString() + ",")
                }

            }
            if (searchAdapter.getItem(i)?.labelList.isNullOrEmpty()) {
                continue
            }
            BuryingPointUtil.save(
                3000121309L,
                "{\"creditCode\":\"${(searchAdapter.getItem(i) as TenderDetailBean).creditCode}\",\"labelName\":\"$sb\"}"
            )
        }
    }

    override fun showCompanyMonitorRecommend(data: CompanyMonitorSubscribeData) {
        val companyName = pendingSubscribedCompanyName
        // The popup needs both the helper's approval and a name captured by a subscribe tap. The
        // name is cleared afterwards, so it is used at most once.
        if (CompanyMonitorRecommendPopupHelper.canShow(data) && !companyName.isBlank()) {
            CompanyMonitorRecommendPopupHelper.show(this, companyName, data)
        }
        pendingSubscribedCompanyName = ""

    }

    override fun showContactList(contactInfo: ContactInfo) {
        showContactDialog(contactInfo)
    }

    override fun showEmptyView() {
        BuryingPointUtil.save(3000121306L)
        // An empty result hides the list and shows the recommended and nearby tabs instead. Both
        // tab counts start at 0.
        findViewById<ConsecutiveScrollerLayout>(R.id.scroller_layout).visibility = View.VISIBLE
        findViewById<SmartRefreshLayout>(R.id.srl_product).visibility = View.GONE
        findViewById<View>(R.id.cl_nzj_network_load_error).visibility = View.GONE
        findViewById<View>(R.id.ll_loading).visibility = View.GONE
        initFragment()

        val titles = listOf("为你推荐", "附近企业")

        numTitleBean.add(NumTitleBean(titles[0], 0))
        numTitleBean.add(NumTitleBean(titles[1], 0))
        memberNavigatorAdapter = TittleNumNavigatorAdapter(numTitleBean, false)
        commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = memberNavigatorAdapter
        memberNavigatorAdapter.setTitleClick(this@SearchBusinessListActivity)
        findViewById<MagicIndicator>(R.id.indicator).navigator = commonNavigator
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.indicator),
            findViewById<ConsecutiveViewPager>(R.id.viewpager)
        )
    }

    override fun showOperateSubscribeTip(flag: Boolean, tip: String?) {
        if (tip != null) {
            CustomToast(this, tip).show()
        }
        hideLoadingV()
        if (position != -1) {
            searchAdapter.getItem(position)?.ifSub = !ifSub
            searchAdapter.notifyDataSetChanged()
            position = -1
        }
        EventBus.getDefault().post(EventBusBean(EventBusTag.REFRESH_BUSINESS_LIST))

    }

    override fun updateSearchList(list: List<TenderDetailBean>, hasNextPage: Boolean) {
        updatePageNetWork(1)

        // Page 1 replaces the list and scrolls to the top, while later pages are appended.
        // currentPage is raised before a load-more request, so here it already names the page
        // being returned.
        if (currentPage == 1) {
            BuryingPointUtil.save(3000121305L)
            searchAdapter.setNewData(list)
            findViewById<ActivityExposure>(R.id.search_list_recycler_view).startJob()
            findViewById<ActivityExposure>(R.id.search_list_recycler_view).scrollToPosition(0)

            findViewById<SmartRefreshLayout>(R.id.srl_product).finishRefresh()
        } else {
            searchAdapter.addData(list)
        }
        isListHaveData = true
        // Load-more stays enabled only while the response reports a further page.
        findViewById<SmartRefreshLayout>(R.id.srl_product)?.setEnableLoadMore(hasNextPage)
        if (!hasNextPage) {
            findViewById<SmartRefreshLayout>(R.id.srl_product).setNoMoreData(true)
        }
        findViewById<SmartRefreshLayout>(R.id.srl_product).finishLoadMore()
    }
}
