package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class ReportViewModel : BaseViewModel() {

    /**
     * 用户点击通知栏通知状态上报（点击了通知栏通知就调接口上报点击状态）
     *
     * @param noticeUserId 用户id
     * @param noticeId 点击通知的id
     */
    fun clickNotice(noticeUserId: String?, noticeId: String?) {
        // Fire-and-forget report: the success and error handlers are both empty, so callers never
        // learn whether the click was recorded.
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.instance.service.clickNotice(noticeUserId, noticeId)
            },
            success = {
            },
            error = {
            })
    }
}
