package com.eltarix.module_me.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorList
import com.eltarix.common_base.base.base_kotlin.FloatWindow
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.NewBannerList

class CompanyMonitorViewModel : BaseViewModel() {

    var focusedEnterpriseList = MutableLiveData<EnterpriseMonitorList>()
    var bannerBean = MutableLiveData<NewBannerList>()
    var addMonitorStatus = MutableLiveData<Triple<Boolean, String, String>>()
    var cancelAttentionState = MutableLiveData<Pair<Boolean, String>>()
    var requestFail = MutableLiveData<Int>() //1: CODE_ERROR，0: 其他失败
    var cancelAttentionFail = MutableLiveData<Int>()

    var bannerResult = MutableLiveData<Boolean>()
    var keyState = SingleLiveEvent<Boolean>()
    var flotWindowStatus = SingleLiveEvent<List<FloatWindow>>()

    /**
     * 添加监控企业
     *
     * @param companyName 企业名称
     * @param subscribeScope 订阅范围
     */
    fun addMonitorEnterprise(companyName: String?, subscribeScope: Int) {
        // A null company name sends no request, so addMonitorStatus never emits for that call.
        companyName?.let {
            this.launchOnlyResult(
                block = {
                    RetrofitNocacheApi.getInstance()
                        .getService().addMonitorEnterprise(companyName!!, subscribeScope)
                },
                success = {

                    if (TextUtils.isEmpty(it?.toString())) {
                        // An empty response body counts as success. Any non-empty text counts as
                        // failure and becomes the message, so the Triple is (success, company
                        // name, message).
                        addMonitorStatus.value = Triple(true, companyName ?: "", "")
                    } else {
                        addMonitorStatus.value =
                            Triple(false, companyName ?: "", it?.toString() ?: "")
                    }
                },
                error = {
                    addMonitorStatus.value =
                        Triple(false, companyName ?: "", "网络异常，稍后再试")
                },
                showLoading = true,
            )
        }
    }

    /**
     *
     * 取消关注
     */
    fun cancelAttention(companyName: String) {
        launchOnlyResult(
            block = { RetrofitNocacheApi.getInstance().getService().newCancelMonitor(companyName) },
            success = {
                cancelAttentionState.value = Pair(true, companyName)
            },
            error = {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            showLoading = true,
        )
    }


    /**
     * 不再提醒
     */
    fun closeRemind(position: Int) {
        launchOnlyResult(
            block = { RetrofitNocacheApi.getInstance().getService().closeRemind2(position) },
            success = {

            },
            error = {

            },
            showLoading = true,
        )
    }

    //公司动态 banner
    fun getCompanyMonitorBanner(locationHtml: String, locationSpecific: String) {

        launchOnlyResult(
            block = {
                RetrofitNocacheApi.getInstance().getService().getResBannerDetailsNew(
                    locationHtml,
                    locationSpecific
                )
            },
            success = {
                if (it != null) {
                    // bannerBean is set before bannerResult, so an observer reacting to true can
                    // already read the banner. A null response emits neither value.
                    bannerBean.value = it
                    bannerResult.value = true
                }
            }, error = {
                bannerResult.value = false
            },
            showLoading = false,
        )
    }

    fun hoveringChart(locationPage: Int) {
        // A failed request emits nothing, so observers see only successful results.
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.getInstance().getService().hoveringChart(locationPage)
            },
            success = {
                flotWindowStatus.value = it
            },
            error = {
            },
            showLoading = true,
        )
    }

    //推送开关
    fun showNotify(position: Int, noticeSwitch: Int) {
        launchOnlyResult(block = {
            RetrofitNocacheApi.getInstance().getService().display2(position, noticeSwitch)
        }, success = {
            keyState.value = it != 0
        }, error = {
            keyState.value = false
        }, showLoading = true)
    }

    //获取关注的企业动态列表
    fun getFocusedEnterpriseList(currentPage: Int = 1, pageSize: Int = 10, pushId: String?) {
        // Defaults load page 1 with 10 items. The service takes pushId between page and size.
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.getInstance()
                    .getService().getMonitorList(currentPage, pushId, pageSize)
            },
            success = {
                if (it != null) {
                    // A null response keeps the list already shown.
                    focusedEnterpriseList.value = it
                }
            },
            error = {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            showLoading = false,
        )
    }

}
