package com.eltarix.moudle_search.ui.activity.company

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.CompanySearch
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.FindCompanyViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.ContactsNewDialog
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.android.synthetic.main.activity_find_company.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/module_search/activity/FindCompanyActivity")
class FindCompanyActivity : BaseVMActivity<FindCompanyViewModel, ViewDataBinding>(), BaseExposureRecyclerView.ExposureListener {

    private lateinit var bottom: View
    private var recyclerHeaderView: RecyclerNewHeaderView? = null

    @JvmField
    @Autowired(name = "/business/service/BusinessService")
    var businessService: BusinessService? = null
    @JvmField
    @Autowired(name = "/business/service/SubService")
    var subService: BusinessSubService? = null

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    private var attentionWindow: CommonConfirmPopView? = null

    /**
     * 适配器
     */
    private val mAdapter: SearchListAdapter by lazy {
        SearchListAdapter(arrayListOf())
    }

    /**
     * 页面状态：空布局
     */
    private val empty: CustomEmptyView by lazy {
        CustomEmptyView(this,false)
    }

    @JvmField
    @Autowired
    var topCompany: String = ""
    /**
     * Index of the row whose subscription is being toggled; -1 means no toggle is pending, so a
     * subscribe result is not applied to any row.
     */
    private var position: Int = -1
    /**
     * Subscription state of that row before the toggle; the observer writes its negation back once
     * the request returns.
     */
    private var ifSub: Boolean = false

    /**
     * 1-based page number; page 1 replaces the list, any higher page appends to it.
     */
    private var currentPage: Int = 1

    /**
     * 获取企业列表
     */
    private fun getList() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            // Requests fail after 15 s, and the error branch then shows the no-network state.
            val observable: Observable<HttpResult<CompanySearch>> = RetrofitNocacheApi.getInstance().service.getCompanyList(currentPage, topCompany).timeout(15000, TimeUnit.MILLISECONDS)
            observable.doResponse(this, { s, _ ->
                srl_enterprise.finishLoadMore(false)
                if (currentPage > 1) currentPage--
                // A timeout is treated like having no network (state 0); every other failure shows
                // the server-busy state (state 3).
                updatePageNetWork(if (s is TimeoutException) 0 else 3)
            }, {}, {
                updatePageNetWork(1)
                for (bean in it.data.list) {
                    // The shared company gets its own row type (25) only on the first page, so it
                    // appears at most once, at the top.
                    if (currentPage == 1 && !topCompany.isNullOrBlank() && topCompany == bean.zhaoBiaoUnit){
                        bean.setItemType(TenderDetailBean.BUSINESS_SUBSCRIBE_TOP)
                    }else{
                        bean.setItemType(TenderDetailBean.BUSINESS_SUBSCRIBE)
                    }
                }
                // Used only for its side effect of flagging each bean; the mapped list is
                // discarded.
                it.data.list.map { bean -> bean.isFindCompany = true }
                if (currentPage == 1) {
                    mAdapter.setNewData(it.data.list)
                } else {
                    mAdapter.addData(it.data.list)
                }
                srl_enterprise.finishLoadMore()
                // On the last page load-more is turned off and the end-of-list footer replaces any
                // earlier footer.
                srl_enterprise.setEnableLoadMore(it.data.hasNextPage)
                if (!it.data.hasNextPage) {
                    mAdapter.removeAllFooterView()
                    mAdapter.addFooterView(bottom)
                }
                // Posted so exposure is measured after the new rows have been laid out.
                recycleview?.post {onExposureListener()}
            })
        }else{
            updatePageNetWork(0)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_find_company
    }


    override fun initData() {
        updatePageNetWork(2)
        getList()
        appService?.getActivityDetailInfo(null)
        stayTimePoint = 3760000018L
    }

    override fun initListener() {
        // The stay-time save and monitor point run even when the row is not a TenderDetailBean.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as? TenderDetailBean
            if (item != null) {
                BuryingPointUtil.save(3010143000L, item.zhaoBiaoUnit)
                if (!topCompany.isNullOrBlank() && topCompany == item.zhaoBiaoUnit) {
                    BuryingPointUtil.save(3000121240L, String.format("{\"companyName\":\"%s\"}", item.zhaoBiaoUnit))
                }
                // Navigation and the bind check run only in the callback passed to
                // showUpgradeMember.
                businessService?.showUpgradeMember(this, appService, contentId = "", memberContractor = "351", alertType = 2, pointType = 4) {
                    ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                        .withString("companyName", item.zhaoBiaoUnit)
                        .withString("scene", "1")
                        .withBoolean("isSearch", false)
                        .withInt("alertType", 2)
                        .withInt("pointType", 4)
                        .withString("typeName", "qindexStore")
                        .withBoolean("isAttention", item.ifSub)
                        .navigation()
                    appService?.getPhoneOrWechatBind()
                }
            }
            saveStayInLocal()
            BuryingPointUtil.monitorSavePoint(100010, "1")
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
             R.id.top_phone_tv,R.id.phone_btn_tv->{
                 BuryingPointUtil.save(3000206207L)
                 val name = mAdapter.getItem(position)?.oldZhaoBiaoUnit
                 businessService?.showUpgradeMember(this,appService, memberContractor = "351", alertType = 2) {
                     viewModel?.getContactList(name, "")
                 }
            }
             R.id.item_subscribe_tv->{
               val name = mAdapter.getItem(position)?.oldZhaoBiaoUnit
                 val isAttention = mAdapter.getItem(position)?.ifSub
                 if (isAttention != null){
                     // The row and its current state are kept here because the result arrives
                     // later through subscribeLiveData.
                     this@FindCompanyActivity.position = position
                     this@FindCompanyActivity.ifSub = isAttention
                     val map = HashMap<String, Any>()
                     // "flag" records the state being requested: false when unsubscribing, true
                     // when subscribing.
                     if (isAttention) {
                         map["flag"] = false
                         // Unsubscribing asks for confirmation first; subscribing is sent straight
                         // away.
                         showCancelAttentionPop(name, isAttention)
                     }else{
                         map["flag"] = true
                         viewModel?.operateSubscribe(name, isAttention)
                     }
                     name?.apply {
                         map["companyName"] = name
                     }
                     BuryingPointUtil.save(3000206206L, map)
                 }
            }
             R.id.top_address_tv,R.id.address_btn_tv->{
                 BuryingPointUtil.save(3000206208L)
                 val item = mAdapter.getItem(position)
                 if (item != null){
                     businessService?.showUpgradeMember(this@FindCompanyActivity, appService, memberContractor = "351", alertType = 2) {
                         // Coordinates are passed as "lat,lng", latitude first.
                         ARouter.getInstance().build("/module_more/activity/MapNavigationActivity").withString("address",item.address).withString("lngLat",item.lat+","+item.lng).navigation()
                     }
                 }
             }
            }
        }

        search_layout?.setOnClickListener {
            saveStayInLocal()
            BuryingPointUtil.save(3010142000L)
            startActivity(Intent(this,SearchHistoryActivity::class.java))
            BuryingPointUtil.monitorSavePoint(100011, "1")
        }

        doClickResponse {
            saveStayInLocal()
            BuryingPointUtil.save(3010072376L)
        }

        find_company_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            getList()
        }

        // Pull-to-refresh is off, so the list is only extended through load-more; onRefresh stays
        // as the page-1 reset path.
        srl_enterprise.setEnableRefresh(false)
        srl_enterprise.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances before the request; a failed request rolls it back.
                currentPage += 1
                getList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                getList()
            }
        })
    }

    override fun initView() {
        tv_tittle.text = "企业查询"
        // Inflated with the list's parent only for layout params; it is attached later as a footer
        // once the last page is reached.
        bottom = layoutInflater.inflate(R.layout.layout_recycle_footer, recycleview?.parent as ViewGroup, false)
        mAdapter.setEmptyView(empty)
        recyclerHeaderView = RecyclerNewHeaderView(this)
        mAdapter.addHeaderView(recyclerHeaderView)
        recycleview?.setExposureListener(this)
        recycleview?.apply {
            layoutManager = LinearLayoutManager(this@FindCompanyActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(
                RecyclerViewItemDecoration(
                    resources.getDimension(R.dimen.dp_0_5).toInt(),
                    ContextCompat.getColor(
                        this@FindCompanyActivity,
                        R.color.color_E9E9E9
                    ),false
                )
            )
        }
        recycleview?.adapter = mAdapter
        // EventBus throws when the same subscriber is registered twice, so registration is checked
        // first.
        if (!(EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initView so the destroyed activity is not left
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onExposureListener() {
        if (!isFinishing) {
            val headerLayoutCount = mAdapter.headerLayoutCount
            var firstVisibleItem =
                (recycleview?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() - headerLayoutCount
            var lastVisibleItem =
                (recycleview?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - headerLayoutCount
            // Clamped so header or footer rows never give an index outside the data list.
            if (firstVisibleItem < 0) {
                firstVisibleItem = 0
            }
            if (lastVisibleItem >= mAdapter.data.size) {
                lastVisibleItem = mAdapter.data.size - 1
            }
            while (firstVisibleItem < lastVisibleItem) {
                // Rows with no unit name are skipped and not reported.
                if (mAdapter.getItem(firstVisibleItem)?.zhaoBiaoUnit.isNullOrEmpty()) {
                    firstVisibleItem++
                    continue
                }
                if (!topCompany.isNullOrBlank() && topCompany == mAdapter.getItem(firstVisibleItem)?.zhaoBiaoUnit ){
                    BuryingPointUtil.save(3000121316L,String.format("{\"companyName\":\"%s\"}",mAdapter.getItem(firstVisibleItem)?.zhaoBiaoUnit))
                }
                firstVisibleItem++
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/searchPage/enterpriseIcon")
        // A non-empty topCompany means the page was opened with a shared company, reported as
        // "分享".
        val source = if (!topCompany.isNullOrEmpty()){"分享"}else{"其他"}
        BuryingPointUtil.save(3000206300L, String.format("{\"pageFrom\":\"%s\"}", source))
    }

    override fun startObserve() {
        viewModel?.contactListLiveData?.observe(this, {
            if (it != null) {
                showContactDialog(it)
            }
        })
        viewModel?.subscribeLiveData?.observe(this, {
            if (it != null) {
                it.third?.apply {
                    CustomToast(this@FindCompanyActivity, this).show()
                }
                // The pending index is cleared after one use, so a later emission does not flip
                // the row back.
                if (this@FindCompanyActivity.position != -1) {
                    mAdapter.getItem(this@FindCompanyActivity.position)?.ifSub =  !this@FindCompanyActivity.ifSub
                    mAdapter.notifyDataSetChanged()
                    this@FindCompanyActivity.position = -1
                }
            }
        })
    }

    /**
     * 查看联系方式弹窗
     * @param contactInfo ContactInfo
     */
    @SuppressLint("MissingPermission")
    private fun showContactDialog(contactInfo: ContactInfo) {
        val newDialog = ContactsNewDialog(this, contactInfo,4)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(newDialog)
            .show()
    }

    private fun showCancelAttentionPop(name: String?, ifSub: Boolean) {
        // The popup is built once and shown again on later calls.
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(this, right_color = R.color.blue).setParams("确定不再订阅该企业？", "取消", "确定")
            XPopup.Builder(this).asCustom(attentionWindow).show()
        }else{
            attentionWindow?.show()
        }
        // The click handler is set on every call, so confirming uses the name and state of the
        // latest row.
        attentionWindow?.doClickResponse {
            when(it.id){
                R.id.tv_right->{
                    viewModel?.operateSubscribe(name, ifSub)
                }
                R.id.tv_left->{

                }
            }
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int){
        CustomToast(this,if(errorType==0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~" ).show()
    }

    /**
     * States: 0 no network, 1 content, 2 loading, 3 server error. States 0 and 3 share the error
     * view but show different toasts.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            find_company_not_network.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0){
                showNetWorkErrorMsg(0)
            }
            if (state == 3){
                showNetWorkErrorMsg(1)
            }
            ll_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                find_company_loading.findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            find_company_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
