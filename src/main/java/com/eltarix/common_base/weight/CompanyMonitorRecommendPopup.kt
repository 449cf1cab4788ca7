package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorBatchSubscribeData
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorRecommendItem
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.SubscribeService
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 关注企业成功后的推荐可订阅企业弹窗。
 */
class CompanyMonitorRecommendPopup(
    context: Context,
    private val subscribedCompanyName: String,
    recommendations: List<CompanyMonitorRecommendItem>,
    private val subscribeScope: Int,
    private val dismissCallback: () -> Unit,
) : BottomPopupView(context) {

    private lateinit var subscribeAllView: TextView
    /**
     * A new list shared with the adapter, so both see the same positions. Its elements are the
     * caller's objects, so attention changes also show up in them.
     */
    private val items = recommendations.toMutableList()
    private val disposables = CompositeDisposable()

    private val adapter = CompanyMonitorRecommendAdapter(
        items = items,
        subscribeClick = { position -> subscribeOne(position) },
        companyClick = { companyName, position ->
            openRecommendedCompany(companyName, position)
        },
    )

    override fun getImplLayoutId(): Int = R.layout.popup_company_monitor_recommend

    /**
     * Caps the sheet at 85% of the screen height, e.g. 2000 px gives 1700 px. If no height is
     * reported (0 or less), the base limit is used.
     */
    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        return if (screenHeight > 0) {
            (screenHeight * 0.85).toInt()
        } else {
            super.getMaxHeight()
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        BuryingPointUtil.save(3000106313)
        findViewById<TextView>(R.id.tv_subscribed_company).text =
            "已订阅 [${subscribedCompanyName}]"
        subscribeAllView = findViewById(R.id.tv_subscribe_all)

        val rv = findViewById<RecyclerView>(R.id.rv_company)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter

        findViewById<View>(R.id.iv_close).setOnClickListener { _ ->
            BuryingPointUtil.save(3000106249)
            dismiss()
        }
        findViewById<View>(R.id.tv_view_subscribed).setOnClickListener { _ ->
            BuryingPointUtil.save(3000106250)
            openSubscribedCompanies()
        }
        subscribeAllView.setOnClickListener { _ ->
            BuryingPointUtil.save(3000106251)
            subscribeAll()
        }
        updateSubscribeAllView()
    }

    override fun onDismiss() {
        // Unregistering and clearing the disposables first stops pending requests and events from
        // updating this popup. The caller is notified only after that.
        EventBus.getDefault().unregister(this)
        disposables.clear()
        dismissCallback()
        super.onDismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanySubscriptionChanged(event: EventBusBean) {
        // Only tag 86 with a company name is handled. messageBool carries the new subscribed
        // state.
        if (event.eventTag != EventBusTag.REFRESH_BUSINESS_LIST || event.messageString.isNullOrBlank()) return
        val index = items.indexOfFirst { it.companyName == event.messageString }
        if (index == -1) return
        // attention values used here: 1 means subscribed, 0 means can be subscribed, -1 means a
        // single request is in flight.
        items[index].isAttention = if (event.messageBool) 1 else 0
        adapter.notifyItemChanged(index)
        updateSubscribeAllView()
    }

    @SuppressLint("CheckResult")
    private fun subscribeOne(position: Int) {
        // The position comes from the adapter and may no longer be valid, so it is skipped if out
        // of range.
        val item = items.getOrNull(position) ?: return
        val companyName = item.companyName.orEmpty().trim()
        if (companyName.isBlank()) return
        // already subscribed: open the company detail instead
        if (item.isAttention == 1) {
            openCompany(companyName)
            return
        }
        BuryingPointUtil.save(3000106252, hashMapOf("companyName" to companyName, "index" to position))
        // The -1 state keeps this item out of subscribeAll and out of the button's count until the
        // request ends.
        item.isAttention = -1
        adapter.notifyItemChanged(position)
        val disposable = RetrofitNocacheApi.getInstance().service
            .batchSaveYfbCompanyMonitorZhaobiao(listOf(companyName), subscribeScope)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ result: HttpResult<CompanyMonitorBatchSubscribeData> ->
                val data = result.data
                // If no returned result matches the name, the first returned result is used.
                val childResult = data?.items?.firstOrNull { it.companyName == companyName }
                    ?: data?.items?.firstOrNull()
                // DUPLICATE counts as subscribed, just like SUCCESS.
                if (result.status == 200 && (childResult?.status == "SUCCESS" || childResult?.status == "DUPLICATE")) {
                    item.isAttention = 1
                    CustomToast(context, "订阅成功，可在「订阅 - 企业」内查看").show()
                } else {
                    item.isAttention = 0
                    CustomToast(context, childResult?.message ?: result.msg ?: "订阅失败，请稍后重试").show()
                }
                adapter.notifyItemChanged(position)
                updateSubscribeAllView()
            }, {
                item.isAttention = 0
                adapter.notifyItemChanged(position)
                updateSubscribeAllView()
                CustomToast(context, "订阅失败，请稍后重试").show()
            })
        disposables.add(disposable)
    }

    @SuppressLint("CheckResult")
    private fun subscribeAll() {
        // Only items with attention 0 are sent. Subscribed items, in-flight items and items with
        // blank names are left out.
        val companyNames = items
            .filter { it.isAttention == 0 }
            .mapNotNull { it.companyName?.takeIf { name -> name.isNotBlank() } }
        if (companyNames.isEmpty()) return
        // The button stays disabled until updateSubscribeAllView runs in either callback. This
        // blocks a second batch request.
        subscribeAllView.isEnabled = false
        subscribeAllView.text = "订阅中..."
        val disposable = RetrofitNocacheApi.getInstance().service
            .batchSaveYfbCompanyMonitorZhaobiao(companyNames, subscribeScope)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ result: HttpResult<CompanyMonitorBatchSubscribeData> ->
                val data = result.data
                if (result.status == 200 && data != null) {
                    applyBatchResult(data)
                    showBatchResult(data)
                } else {
                    CustomToast(context, result.msg ?: "订阅失败，请稍后重试").show()
                }
                updateSubscribeAllView()
            }, {
                updateSubscribeAllView()
                CustomToast(context, "订阅失败，请稍后重试").show()
            })
        disposables.add(disposable)
    }

    private fun applyBatchResult(data: CompanyMonitorBatchSubscribeData) {
        // Failed results leave attention at 0, so those items can be retried. Results with names
        // not in the list are ignored.
        data.items.orEmpty().forEach { result ->
            val item = items.firstOrNull { it.companyName == result.companyName } ?: return@forEach
            if (result.status == "SUCCESS" || result.status == "DUPLICATE") {
                item.isAttention = 1
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun showBatchResult(data: CompanyMonitorBatchSubscribeData) {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                CompanyMonitorBatchResultPopup(
                    context = context,
                    result = data,
                    continueBrowse = { dismiss() },
                    viewSubscribed = { openSubscribedCompanies() },
                ),
            )
            .show()
    }

    private fun openRecommendedCompany(companyName: String, position: Int) {
        BuryingPointUtil.save(
            3000106246,
            hashMapOf(
                "companyName" to companyName,
                "index" to position,
            ),
        )
        openCompany(companyName)
    }

    private fun openCompany(companyName: String) {
        // Navigation needs an Activity context. Otherwise nothing happens.
        val hostActivity = context as? Activity ?: return
        val businessService = ARouter.getInstance().navigation(BusinessService::class.java)
        val appService = ARouter.getInstance().navigation(AppService::class.java)
        // The detail page opens only through the showUpgradeMember callback. If BusinessService
        // cannot be resolved, nothing opens.
        businessService?.showUpgradeMember(hostActivity, appService) {
            ARouter.getInstance()
                .build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                .withString("companyName", companyName)
                .navigation()
        }
    }

    private fun openSubscribedCompanies() {
        dismiss()
        val subscribeService = ARouter.getInstance().navigation(SubscribeService::class.java)
        // currentIndex is set before the event is posted and the main tab screen is opened.
        subscribeService?.setCurrentIndex(2)
        EventBus.getDefault().post(EventBusBean(EventBusTag.MINE_FOOT_PRINTS_TO_SUB))
        ARouter.getInstance().build("/module_app/activity/MainTabActivity").navigation()
    }

    private fun updateSubscribeAllView() {
        val hasSubscribable = items.any { it.isAttention == 0 }
        subscribeAllView.isEnabled = hasSubscribable
        subscribeAllView.text = if (hasSubscribable) "一键订阅全部" else "已全部订阅"
    }
}
