package com.eltarix.module_more.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.EnterpriseDynamicData
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.EnterpriseDynamicViewModel
import com.eltarix.module_more.ui.adapter.EnterpriseDynamicListAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.CustomEmptyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_moreactivity/EnterpriseDynamicActivity")
class EnterpriseDynamicActivity : BaseVMActivity<EnterpriseDynamicViewModel, ViewDataBinding>() {

    @Autowired
    @JvmField
    var isAttention: Boolean = false

    @Autowired
    @JvmField
    var companyName: String = ""

    @Autowired
    @JvmField
    var companyType: Int = -1

    @Autowired
    @JvmField
    var scene: String = "2"

    @Autowired
    @JvmField
    var isSearch: Boolean = false

    @Autowired
    @JvmField
    var alertType: Int = 1

    @Autowired
    @JvmField
    var pointType: Int = 1

    @Autowired
    @JvmField
    var id: Int = 0

    @Autowired
    @JvmField
    var subscribeScope: Int = 0//0-招中标 1-招标 2-中标

    @Autowired
    @JvmField
    var memberContractor: String? = null

    @Autowired
    @JvmField
    var noMemberContractor: String? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null


    /**
     * Becomes true on the first emitted result and is never reset. After that, requests keep the
     * list visible instead of switching to the full-page loading or no-network views.
     */
    private var isHaveData: Boolean = false//标记是否有数据显示


    private val adapter by lazy { EnterpriseDynamicListAdapter() }
    private val empty by lazy { CustomEmptyView(this) }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_enterprise_dynamic
    }

    override fun initData() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.apply {
            adapter = this@EnterpriseDynamicActivity.adapter
            addItemDecoration(
                RecyclerViewItemDecoration(
                    "top_decoration",
                    DensityUtil.dp2px(7f),
                    resources.getColor(R.color.f6f6f6)
                )
            )
        }

        // Posts tag 55 with this id to other subscribers. This class's own handler reacts only to
        // tag 12.
        EventBus.getDefault().post(EventBusBean(EventBusTag.REFRESH_READ_MONITOR, id.toLong(), "刷新列表"))


        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout?.setOnLoadMoreListener {
            // The listener moves the page counter. The offline branch of requestData undoes that
            // move, so the next load-more asks for the same page again.
            requestData(++currentPage)
        }


        // Page size is fixed at 10 inside requestData.
        requestData(currentPage)
    }

    private var currentPage: Int = 1


    override fun initListener() {
        //跳转详情页
        val launcher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result != null && result.resultCode == RESULT_OK) {
                    // The detail screen may change the follow state. The new value is kept here
                    // and sent back to this screen's caller by setBackIntent.
                    val backIntent = result.data
                    backIntent?.let {
                        isAttention = backIntent.getBooleanExtra(
                            "isAttention",
                            false
                        )
                    }
                }
            }

        findViewById<ImageView>(R.id.go_detail_iv)?.clickWithTrigger {
            if (isFast600Click()) {
                return@clickWithTrigger
            }

            BuryingPointUtil.monitorSavePoint(100010, "2")
            // The navigation is passed as fn, so it runs only if showUpgradeMember invokes it.
            businessService?.showUpgradeMember(
                this,
                appService,
                memberContractor = memberContractor,
                noMemberContractor = noMemberContractor,
                alertType = alertType,
                pointType = pointType,
                callBack = {
                    ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                        .withString("companyName", companyName)
                        .withInt("companyType", companyType)
                        .withBoolean("isAttention", isAttention)
                        .withString("scene", scene)
                        .withBoolean("isSearch", false)
                        .withInt("alertType", alertType)
                        .let { postCard ->
                            LogisticsCenter.completion(postCard)
                            // completion resolves the destination class so the postcard can become
                            // an explicit Intent. That Intent goes through launcher, so the detail
                            // screen's result reaches the callback above.
                            Intent(this, postCard.destination).apply {
                                putExtras(postCard.extras)
                            }.let { innerIntent ->
                                launcher.launch(innerIntent)
                            }
                        }
                })
        }

        adapter?.run {
            empty?.setTextWithColorAndTextSize(
                "该单位近三个月暂无" + when (subscribeScope) {
                    0 -> "招中标"
                    1 -> "招标"
                    2 -> "中标"
                    else -> "招中标"
                } + "动态",
                R.color.text_999999,
                12
            )
            setEmptyView(empty)
            setOnItemClickListener { adapter, view, position ->
                if (isFastClick()) {
                    return@setOnItemClickListener
                }
                // If the item is not EnterpriseDynamicData, contentid is sent as the string "null"
                // and the area and province extras are null.
                val data: EnterpriseDynamicData? =
                    adapter.getItem(position) as? EnterpriseDynamicData
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", (data?.contentid).toString())
                    .withString("areaId", data?.areaId)
                    .withString("provinceId", data?.provinceId)
                    .withBoolean("interrupt", true)
                    .withBoolean("result", true)
                    .withBoolean("bind", true)
                    .navigation(
                        this@EnterpriseDynamicActivity,
                        ZbDetailNavigationCallbackImpl(this@EnterpriseDynamicActivity, 0)
                    )
            }
        }


        // The result is set before finish so the caller gets the latest isAttention and
        // companyName.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setBackIntent()
                finish()
            }
        })
    }


    private fun requestData(currentPage: Int) {
        if (NetWorkUtil.hasNet(this)) {
            // The loading view is shown only before anything has been displayed. Later pages load
            // under the existing list.
            if (!isHaveData) {
                updatePageNetWork(mutableMap = 2)
            }
            viewModel?.getContentListBySubscribeScopeList(currentPage, 10, companyName)
        } else {
            if (isHaveData) {
                // Page 1 is never decremented below 1.
                if (this.currentPage > 1) {
                    this.currentPage--
                }
                // Stops the load-more spinner with a failure state so the user can pull again.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                showNetWorkErrorMsg(errorType = 0)
            } else {
                // Nothing shown yet, so the full-page no-network view replaces the list.
                updatePageNetWork(mutableMap = 0)
            }
        }
    }


    /**
     * 无网络 和 系统繁忙 时提示
     */
    private fun showNetWorkErrorMsg(errorType: Int) {//0-网络不可用，请检查网络设置 1-系统繁忙，请稍后重试
        val builder = CustomToast(
            this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        )
        builder.show()
    }


    // 0-无网络 1-显示列表 2-加载中 3-系统繁忙
    private fun updatePageNetWork(mutableMap: Int) {
        try {
            findViewById<View>(R.id.enterprise_dynamic_not_network).visibility =
                if (mutableMap == 0 || mutableMap == 3) View.VISIBLE else View.GONE
            if (mutableMap == 0) {
                showNetWorkErrorMsg(0)
            }
            if (mutableMap == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                if (mutableMap == 1) View.VISIBLE else View.GONE
            if (mutableMap == 2) {
                val view: ImageView =
                    findViewById<View>(R.id.enterprise_dynamic_loading).findViewById<ImageView>(R.id.loading)
                // The loading image is loaded only when entering state 2.
                view.loadImage(R.drawable.loading, true)
            }
            findViewById<View>(R.id.enterprise_dynamic_loading).visibility =
                if (mutableMap == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private val footView by lazy {
        val footer = layoutInflater.inflate(
            R.layout.enterprise_dynamic_footer,
            null,
            false
        )
        // Scope 0 gives "招中", 1 gives "招", and any other value gives "中". Unlike the empty text,
        // unknown scopes do not fall back to the combined label.
        if (footer is TextView) {
            footer.text = "已为您显示该单位近三个月的最新${
                when (subscribeScope) {
                    0 -> {
                        "招中"
                    }
                    1 -> {
                        "招"
                    }
                    else -> {
                        "中"
                    }
                }
            }标动态"
        }
        footer
    }

    override fun initView() {

        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        findViewById<TextView>(R.id.tv_tittle).text = "企业动态"
        findViewById<TextView>(R.id.tv_company_name)?.text = companyName

        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Keeps a follow state changed by the detail screen across recreation, so the intent's
        // original value does not replace it.
        isAttention = savedInstanceState.getBoolean("isAttention")
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/enterpriseTrends")
        BuryingPointUtil.save(3000300010)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isAttention", isAttention)
    }

    fun setBackIntent() {
        Intent().apply {
            putExtra("companyName", companyName)
            putExtra("isAttention", isAttention)
        }.let {
            setResult(RESULT_OK, it)
        }
    }

    override fun startObserve() {

        viewModel?.focusedEnterpriseList?.observe(this, Observer {
            // Any emission, even an empty page, counts as data and switches to the list view.
            isHaveData = true
            updatePageNetWork(1)
            it?.let { list ->
                if (list.zbList.isNullOrEmpty()) {
                    // An empty later page changes nothing except stopping the spinner below. An
                    // empty first page clears the list, shows the empty view and disables
                    // load-more.
                    if (currentPage == 1) {
                        adapter?.setNewData(null)
                        empty?.timerFinish()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(
                            false
                        )
                    }
                } else {
                    if (currentPage == 1) {
                        adapter?.setNewData(list?.zbList)
                    } else {
                        list?.zbList?.let { adapter?.addData(it) }
                    }

                    // On the last page the footer is added and load-more is turned off. Otherwise
                    // any footer is removed so it appears only at the real end.
                    if (!list.hasNextPage) {

                        adapter?.addFooterView(footView)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(
                            false
                        )
                    } else {
                        adapter?.removeAllFooterView()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(
                            true
                        )
                    }

                }
                // Runs for every non-null result, so the load-more spinner always stops.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            }

        })

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            EventBusTag.REFRESH_READ_ZB -> {
                // Ids are compared as strings so the event's Long matches contentid whatever its
                // numeric type. Zero or negative ids are ignored.
                if (eventBusBean.messageLong > 0) {
                    adapter?.run {
                        data?.forEach {
                            if (it != null && "${eventBusBean.messageLong}" == "${it.contentid}" && it.showNewIcon) {
                                it.showNewIcon = false
                                // The whole list is refreshed once per matching row that still
                                // showed the new icon.
                                notifyDataSetChanged()
                            }
                        }

                    }

                }
            }
        }
    }

}
