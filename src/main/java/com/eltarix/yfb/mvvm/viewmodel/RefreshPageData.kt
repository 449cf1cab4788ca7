package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.BusinessTypeIsExist
import com.eltarix.common_base.base.base_kotlin.CooperateCompanyInfo
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.ui.search.ExpandCustomerDetailActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

/**
 * 所有请求先并行发起,再按顺序等待结果并更新对应的 LiveData;
 * 任一请求失败时把 [isSuccess] 置为 false。
 */
private suspend fun ExpandCustomerDetailViewModel.refreshPageDataRequest(
    companyType: Int?,
    companyName: String,
    contentId: String,
    keywords: String,
    purchaseId: String,
    relationMe: String,
    isSuccess: Ref.BooleanRef
) = coroutineScope {

    val mateKeywordsAwait = async { fetchMateKeywords(companyType, companyName) }
    val companyMonitorDetailByCompanyAwait = async { fetchCompanyMonitorDetailByCompany(companyName, companyType) }
    val dynamicListAwait = async { fetchDynamicList(companyName, companyType, contentId, keywords, purchaseId) }
    val businessStatisticsAwait = async { fetchBusinessStatistics(companyName, companyType, relationMe, keywords) }

    val relationCompanyAwaits = mutableListOf<Triple<Deferred<BaseResult<CooperateCompanyInfo>>, Int, String>>().apply {
        // Types 1, 2 and 3 other than companyType each get their own request. A null or
        // out-of-range companyType requests all three.
        mutableListOf(ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE, ExpandCustomerDetailActivity.BID_DETAIL_TYPE, ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE).filter { it != companyType }.forEach { type: Int ->
            add(Triple(async { fetchCooperateCompany(companyName, companyType, type, keywords, relationMe) }, type, "1"))
        }
    }
    // The forecast is fetched only for company type 1. For any other type it stays null and is
    // skipped when results are read.
    val purchaseForecastAwait = if (companyType == ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE) {
        async { fetchPurchaseForecast(companyName, keywords, relationMe) }
    } else {
        null
    }
    val isExistAwaits = mutableListOf<Pair<Deferred<BaseResult<Boolean>>, Int>>().apply {
        mutableListOf(ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE, ExpandCustomerDetailActivity.BID_DETAIL_TYPE, ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE).filter { it != companyType }.forEach { type: Int ->
            add(Pair(async { fetchExistBusinessType(companyName, type) }, type))
        }
    }

    // Results are awaited in a fixed order, so values are posted in this order. A failed result
    // only clears isSuccess; later results are still applied. A thrown exception cancels the
    // sibling requests and propagates out of coroutineScope.
    val mateKeywordsRes = mateKeywordsAwait.await()
    if (mateKeywordsRes.isSuccess()) {
        mateKeywords.value = mateKeywordsRes.data
    } else {
        isSuccess.element = false
    }

    val companyMonitorDetailByCompanyRes = companyMonitorDetailByCompanyAwait.await()
    if (companyMonitorDetailByCompanyRes.isSuccess()) {
        companyMonitorDetailByCompany.value = companyMonitorDetailByCompanyRes.data
    } else {
        isSuccess.element = false
    }

    val dynamicListRes = dynamicListAwait.await()
    if (dynamicListRes.isSuccess()) {
        val list = dynamicListRes.data.list
        list?.forEach { bean ->
            bean.itemType = TenderDetailBean.EXPAND_DETAIL_LIST_CUSTOMER
        }
        if (list != null && list.isNotEmpty()) {
            // With 5 items only index 2 loses its bottom line. With 2 items index 1 does.
            if (list.size >= 3) {
                list[2].isShowBottomLine = false
            } else {
                list[list.lastIndex].isShowBottomLine = false
            }
        }
        dynamicListInfo.value = dynamicListRes.data
    } else {
        isSuccess.element = false
    }

    val businessStatisticsRes = businessStatisticsAwait.await()
    if (businessStatisticsRes.isSuccess()) {
        businessStatistics.value = businessStatisticsRes.data
    } else {
        isSuccess.element = false
    }

    // All types post to the same relationCompany, one after another. The type and relationMe
    // stored on each result tell them apart.
    relationCompanyAwaits.forEach {
        val info = it.first.await()
        if (info.isSuccess()) {
            info.data.also { like ->
                like.type = it.second
                like.relationMe = it.third
                like.list?.forEach { bean ->
                    when (companyType) {
                        ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> when (it.second) {
                            ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> bean?.dataType = TenderPercentage.TYPE_ONE
                            ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> bean?.dataType = TenderPercentage.TYPE_TWO
                        }
                        ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> when (it.second) {
                            ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> bean?.dataType = TenderPercentage.TYPE_ONE
                            ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> bean?.dataType = TenderPercentage.TYPE_TWO
                        }
                        ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> when (it.second) {
                            ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> bean?.dataType = TenderPercentage.TYPE_ONE
                            ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> bean?.dataType = TenderPercentage.TYPE_TWO
                        }
                    }
                }
            }.let { like ->
                relationCompany.value = like
            }
        } else {
            isSuccess.element = false
        }
    }

    purchaseForecastAwait?.await()?.let { forecastData ->
        if (forecastData.isSuccess()) {
            forecastData.data.also {
                val list = it.list
                list?.forEach { bean ->
                    bean.itemType = TenderDetailBean.FORECAST_MESSAGE
                    bean.isShowBottomLineForForecast = true
                }
            }.also {
                // Both values receive the same object.
                purchaseForecastFirstTen.value = it
                purchaseForecast.value = it
            }
        } else {
            isSuccess.element = false
        }
    }

    isExistAwaits.forEach { type ->
        val info = type.first.await()
        if (info.isSuccess()) {
            BusinessTypeIsExist(info.data, type.second).also {
                isExistBusinessType.value = it
            }
        } else {
            isSuccess.element = false
        }
    }
}

/** 刷新页面数据，请求限时 30 秒，结果写入 requestResult */
suspend fun refreshPageData(
    /** 是否弹出加载框 */
    isShowLoading: Boolean,
    model: ExpandCustomerDetailViewModel,
    companyType: Int?,
    companyName: String?,
    contentId: String?,
    keywords: String?,
    purchaseId: String?,
    relationMe: String?
) {
    val successRequest = Ref.BooleanRef()
    // Assumed success; refreshPageDataRequest (on a failed result) and the catch below set it false.
    successRequest.element = true

    if (isShowLoading) {
        model.defUI.showDialog.call()
    }

    try {
        // A timeout after 30000 ms throws TimeoutCancellationException, which the catch also
        // counts as failure.
        withTimeout(30000L) {
            model.refreshPageDataRequest(
                companyType,
                companyName.orEmpty(),
                contentId.orEmpty(),
                keywords.orEmpty(),
                purchaseId.orEmpty(),
                relationMe.orEmpty(),
                successRequest
            )
        }
    } catch (e: Exception) {
        successRequest.element = false
    } finally {
        "firstEntryLaunch: " + successRequest.element
        if (isShowLoading) {
            model.defUI.dismissDialog.call()
        }
        // Runs on every path, so a result is always published.
        model.requestResult.value = successRequest.element
    }
}
