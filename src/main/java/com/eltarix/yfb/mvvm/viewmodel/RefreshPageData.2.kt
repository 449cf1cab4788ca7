package com.eltarix.yfb.mvvm.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout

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
    // Assumed success; here only the catch below sets it false.
    successRequest.element = true

    if (isShowLoading) {
        model.defUI.showDialog.call()
    }

    try {
        // A timeout after 30000 ms throws TimeoutCancellationException, which the catch also
        // counts as failure.
        withTimeout(30000L) {
            refreshPageDataRequest(
                this,
                companyType,
                companyName,
                contentId,
                keywords,
                purchaseId,
                relationMe,
                model,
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
