package com.eltarix.moudle_search.ai

import android.content.Intent
import android.view.View
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationPublishTimeDuration
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.isFastClick

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    private lateinit var loadingContainer: View

    private lateinit var resultContainer: ScrollView

    internal lateinit var resultAdapter: AiSearchResultAdapter
    private var pendingResult: (() -> Unit)? = null

    internal var pendingViewedItem: AiSearchResultItem? = null

    /**
     * Bumped per search so that late results from older searches can be recognised and dropped.
     */
    internal var searchGeneration = 0

    private lateinit var keyword: String

    private lateinit var infoType: String

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    private fun openCompanyListDetail(item: AiSearchResultItem) {
        // A blank company name falls back to the result title.
        val companyName = item.companyName?.takeIf { it.isNotBlank() } ?: item.title
        val safeCompanyName = companyDetailName(companyName)
        saveAiPoint(
            3000215218,
            mapOf(
                "companyName" to safeCompanyName,
                "index" to resultAdapter.indexOf(item)
            )
        )
        val monitored = item.companyInfo?.monitor == true
        openCompanyDetail(
            rawName = safeCompanyName,
            monitored = monitored,
            fromCompanyCard = false
        ) {
            resultAdapter.markLooked(item)
        }
    }

    private fun openCompanyDetail(
        rawName: String,
        monitored: Boolean,
        fromCompanyCard: Boolean,
        onOpened: (() -> Unit)? = null
    ) {
        if (isFinishing || isDestroyed) return
        if (!NetWorkUtil.hasNet(applicationContext)) {
            CustomToast(this, getString(R.string.network_link_error)).show()
            return
        }
        if (isFastClick()) return
        val safeCompanyName = companyDetailName(rawName)
        if (safeCompanyName.isBlank()) return

        // The member-upgrade callback may run later, so the activity state is checked again inside
        // it.
        businessService?.showUpgradeMember(this, appService, null, null, null, 0, -1, null) {
            if (!isFinishing && !isDestroyed) {
                val postcard = ARouter.getInstance()
                    .build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                    .withString("companyName", safeCompanyName)
                    .withInt("companyType", 1)
                    .withBoolean("isAttention", monitored)
                    .withString("scene", "")
                    .withBoolean("isSearch", false)
                    .withInt("alertType", 1)
                    .withString("typeName", "enterprisePage")
                // The postcard is resolved into a destination class and started as a plain Intent,
                // so ARouter's interceptor chain is not applied.
                LogisticsCenter.completion(postcard)
                startActivity(Intent(this, postcard.destination).putExtras(postcard.extras))
                // The item is marked looked only after the detail screen has actually been
                // started.
                onOpened?.invoke()
                if (fromCompanyCard) {
                    saveAiPoint(
                        3000215104,
                        mapOf("companyName" to safeCompanyName)
                    )
                }
            }
        }
    }

    internal fun openResult(item: AiSearchResultItem) {
        if (item.infoType == "company") {
            openCompanyListDetail(item)
            return
        }
        // The click is recorded before the network and fast-click checks, so it counts even when
        // nothing opens. The content id falls back from contentId to purchaseId to id.
        saveAiPoint(
            3000215211,
            mapOf(
                "contentId" to (item.contentId ?: item.purchaseId ?: item.id.orEmpty()),
                "index" to resultAdapter.indexOf(item),
                "intentType" to aiIntentType()
            )
        )
        if (isFinishing || isDestroyed) return
        if (!NetWorkUtil.hasNet(applicationContext)) {
            CustomToast(this, getString(R.string.network_link_error)).show()
            return
        }
        if (isFastClick()) return

        // An infoType not listed here opens nothing.
        when (item.infoType) {
            "zb" -> openTenderResultDetail(item = item, isWinBid = false)
            "wb" -> openTenderResultDetail(item = item, isWinBid = true)
            "qqsj" -> openEarlyBusinessResultDetail(item)
            "cgyx" -> openPurchaseResultDetail(item)
        }
    }

    private fun openTenderResultDetail(item: AiSearchResultItem, isWinBid: Boolean) {
        // contentId is preferred over id. If both are blank, nothing opens and no item is marked
        // pending.
        val documentId = item.contentId?.takeIf { it.isNotBlank() } ?: item.id?.takeIf { it.isNotBlank() } ?: return
        // The pending item is set before navigating, so it refers to the item being opened.
        pendingViewedItem = item
        ARouter.getInstance()
            .build("/module_app/activity/TenderDetailActivity")
            .withString("contentid", documentId)
            .withString("areaId", item.areaId.orEmpty())
            .withBoolean("interrupt", true)
            .withInt("itemType", if (isWinBid) 7 else 1)
            .navigation(this, markLookedAfterArrival(ZbDetailNavigationCallbackImpl(this, 0), item))
    }

    /**
     * informationType wins. The type name is only mapped to a type when typeValue is also missing.
     * typeValue itself falls back to a name mapping of its own.
     */
    private fun openEarlyBusinessResultDetail(item: AiSearchResultItem) {
        // The type name is only used to guess the information type when no type value is given.
        val type = item.informationType ?: if (item.typeValue == null) {
            when (item.typeName.trim()) {
                "招标预测", "采购预测" -> 1
                "合约商机" -> 2
                "审批项目" -> 4
                else -> null
            }
        } else {
            null
        }
        val typeValue = item.typeValue ?: when (item.typeName.trim()) {
            "可研" -> 4
            "环评" -> 6
            "立项" -> 5
            "勘查" -> 7
            "设计" -> 8
            "监理" -> 9
            else -> null
        }
        // A null typeValue is never in 3..9, so an item that has neither a known type nor a
        // typeValue shows the toast and opens nothing.
        val route = when (type) {
            1 -> "/module_subscribe/activity/BidForecastActivity"
            2 -> "/module_subscribe/activity/ContractOpportunityActivity"
            4 -> "/module_app/activity/TenderDetailActivity"
            else -> if (typeValue in 3..9) {
                "/module_app/activity/preBusinessOpportunityActivity"
            } else {
                CustomToast(this, "暂无法打开该信息详情").show()
                return
            }
        }
        // Forecast and contract items use id before contentId. The other detail pages use
        // contentId first.
        val documentId = when (type) {
            1, 2 -> item.id?.takeIf(String::isNotBlank) ?: item.contentId
            else -> item.contentId?.takeIf(String::isNotBlank) ?: item.id
        }?.takeIf(String::isNotBlank) ?: return

        pendingViewedItem = item
        val postcard = ARouter.getInstance()
            .build(route)
            .withString("documentId", documentId)
            .withString("areaId", item.areaId.orEmpty())
            .withString("searchWord", keyword)
            .withBoolean("isSearch", true)
            .withBoolean("interrupt", true)

        when (type) {
            1 -> postcard.withString("informationType", "1")
            2 -> postcard
                .withString("informationType", "2")
                .withString("industryType3", item.industryType3)
            else -> {
                postcard
                    .withString("contentid", documentId)
                    .withBoolean("bind", true)
                    .withInt("planToBuildType", 0)
                    .withString("informationType", "4")
                    .withInt("entryPage", 4)
                    .withInt("pageType", 1)
                // Reaching this route required typeValue in 3..9, so the fallback return is not
                // taken here.
                if (route == "/module_app/activity/preBusinessOpportunityActivity") {
                    postcard.withInt(
                        "typeValue",
                        typeValue ?: return
                    )
                }
            }
        }

        // Types 1 and 2 keep their own interceptor mode. Every other type, including 4, uses mode
        // 3 with the "743"/"744" codes.
        postcard.navigation(
            this,
            markLookedAfterArrival(
                PreCommercialInterceptorImp(
                    this,
                    if (type == 1 || type == 2) "" else "743",
                    if (type == 1 || type == 2) "" else "744",
                    when (type) {
                        1 -> 1
                        2 -> 2
                        else -> 3
                    }
                ),
                item
            )
        )
    }

    private fun openPurchaseResultDetail(item: AiSearchResultItem) {
        val purchaseId = item.purchaseId?.takeIf { it.isNotBlank() } ?: item.id?.takeIf { it.isNotBlank() } ?: return
        // A missing informationType is treated as type 3, the purchase-intent detail.
        val type = item.informationType ?: 3
        pendingViewedItem = item
        val routePath = when (type) {
            1 -> "/module_subscribe/activity/BidForecastActivity"
            2 -> "/module_subscribe/activity/ContractOpportunityActivity"
            3 -> "/module_app/activity/TenderDetailActivity"
            else -> {
                CustomToast(this, "暂无法打开该信息详情").show()
                return
            }
        }

        val postcard = ARouter.getInstance()
            .build(routePath)
            .withString("documentId", purchaseId)
            .withString("areaId", item.areaId.orEmpty())
            .withString("informationType", type.toString())
            .withString("searchWord", keyword)
            .withBoolean("isSearch", true)
            .withBoolean("interrupt", true)

        when (type) {
            1 -> postcard.withInt("alertType", 2)
            2 -> postcard.withString("industryType3", item.industryType3)
            3 -> postcard
                .withString("contentid", item.relationId?.takeIf { it.isNotBlank() })
                .withString("purchaseId", purchaseId)
                .withBoolean("result", true)
                .withBoolean("bind", true)
                .withInt("searchType", 4)
                .withInt("planToBuildType", 2)
                .withInt("entryPage", 2)
                .withInt("pageType", 1)
        }

        postcard.navigation(
            this,
            markLookedAfterArrival(
                PurchasePurposeInterceptorImp(
                    this,
                    if (type == 3) "747" else "",
                    if (type == 3) "748" else "",
                    2
                ),
                item
            )
        )
    }

    /**
     * Turns a budget label into a range, in the label's own unit. Commas are stripped first, so
     * "1,000万以上" gives (1000, null), "100-500万" gives (100, 500), "不限-200" gives (null, 200) and
     * "50万" gives (50, 50). Blank, "不限" or number-free labels give null.
     */
    private fun parseBudgetRange(label: String): AiSearchDoubleRange? {
        val text = label.trim().replace(",", "")
        if (text.isBlank() || text == "不限") return null
        val values = Regex("\\d+(?:\\.\\d+)?").findAll(text)
            .map { it.value.toDouble() }
            .toList()
        if (values.isEmpty()) return null
        val rangeText = text.removeSuffix("万")
            .removeSuffix("万元")
        // The split only checks which side of a range says "不限". The bounds always come from the
        // numbers found in the full text.
        val parts = Regex("\\s*[-至~～]\\s*").split(rangeText)
        return when {
            text.contains("以内") -> AiSearchDoubleRange(null, values.first())
            text.contains("以上") -> AiSearchDoubleRange(values.first(), null)
            parts.size >= 2 && parts.first().contains("不限") -> AiSearchDoubleRange(null, values.getOrNull(0))
            parts.size >= 2 && parts.last().contains("不限") -> AiSearchDoubleRange(values.getOrNull(0), null)
            values.size >= 2 -> AiSearchDoubleRange(values[0], values[1])
            else -> AiSearchDoubleRange(values.first(), values.first())
        }
    }

    /**
     * A result whose generation is not the current searchGeneration is dropped. While the list is
     * hidden, only the latest result is kept, because each call replaces pendingResult.
     */
    private fun postSearchResult(generation: Int, result: () -> Unit) {
        // Results of an outdated search are dropped.
        if (generation != searchGeneration) return
        // Until the result list is shown, the result waits to be revealed.
        if (loadingContainer.visibility == View.VISIBLE || resultContainer.visibility != View.VISIBLE) {
            pendingResult = result
            revealPendingResult()
        } else {
            result()
        }
    }

    private fun prepareFilterPopupBackground(
        popup: PartShadowPopupView,
        anchor: View
    ) {
        // Sticky filter anchors get the flat popup background, and the others get the card style.
        // The shadow is drawn on the content view around the impl view.
        val stickyFilterPopup = isStickyFilterAnchor(anchor)
        popup.popupImplView.setBackgroundResource(
            if (stickyFilterPopup) {
                R.drawable.ai_search_filter_popup_background
            } else {
                R.drawable.ai_search_filter_popup_card_background
            }
        )
        popup.popupContentView.background = AiSearchPopupShadowDrawable(popup.popupImplView)
    }

    /**
     * This `when` is exhaustive without an else, so a new duration value will not compile until it
     * gets a label here.
     */
    private fun publishDurationLabel(value: AiSearchInformationPublishTimeDuration): String = when (value) {
        AiSearchInformationPublishTimeDuration.LAST_7_DAYS -> "近7天"
        AiSearchInformationPublishTimeDuration.LAST_MONTH -> "近一个月"
        AiSearchInformationPublishTimeDuration.LAST_THREE_MONTHS -> "近三个月"
        AiSearchInformationPublishTimeDuration.LAST_SIX_MONTHS -> "近六个月"
        AiSearchInformationPublishTimeDuration.LAST_YEAR -> "近1年"
        AiSearchInformationPublishTimeDuration.UNLIMITED -> "不限"
    }
}
