package com.eltarix.module_more.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.NewBannerBean

class AddMonitorEnterpriseModel : BaseViewModel() {

    var updateMonitorStatus = MutableLiveData<Pair<Boolean, Boolean>>()
    var addMonitorStatus = MutableLiveData<Pair<Boolean, String?>>()
    var addMonitorRecommendResult = MutableLiveData<CompanyMonitorSubscribeData>()
    var checkNameState = MutableLiveData<Pair<Boolean, String?>>()

    // 搜索关联公司 String 为搜索的文字
    val publishTenderListLivData: MutableLiveData<Pair<String, List<String>?>> by lazy {
        MutableLiveData()
    }

    var bannerBean = MutableLiveData<List<NewBannerBean>>()
    var requestFail = MutableLiveData<Int>()

    /**
     * 新增监控公司
     */
    fun addMonitorEnterprise(companyName: String?, subscribeScope: Int) {
        // A null name sends no request and posts nothing.
        companyName?.let {
            launchOnlyResult({
                RetrofitNocacheApi.getInstance().service
                    .addMonitorWithRecommend(it, subscribeScope, true)
            },
                {
                    // Only the states "保存成功" and "重复保存" count as success, so saving a duplicate is
                    // handled like a new save. A null result or any other state posts the generic
                    // failure message.
                    if (it != null && ("保存成功" == it.state || "重复保存" == it.state)) {
                        addMonitorRecommendResult.value = it
                    } else {
                        addMonitorStatus.value = Pair(false, "添加企业失败，请稍后重试")
                    }
                },
                {
                    // requestFail gets 1 only when the error code equals ERROR.CODE_ERROR's key,
                    // and 0 for every other error.
                    requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
                }, {}, true
            )
        }
    }

    /**
     * 检查公司名字是否能使用
     */
    fun checkCompanyName(companyName: String?) {
        companyName?.let {
            launchOnlyResult({
                RetrofitNocacheApi.getInstance().service
                    .checkCompanyName(it)
            }, {
                // A null or empty reply means the name can be used (true, ""). Any other text is
                // posted as the reason for rejection.
                if (TextUtils.isEmpty(it?.toString())) {
                    checkNameState.value = Pair(true, "")
                } else {
                    checkNameState.value = Pair(false, (it?.toString()))
                }
            }, {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            }, {}, false)
        }
    }

    // 获取招标公告发布公司
    fun getPublishCompanyList(companyName: String?, type: Int, pageSIze: Int = 5) {
        companyName?.let { name ->
            launchOnlyResult({
                RetrofitNocacheApi.getInstance().service
                    .associateEnterpriseMonitorList(name, type, pageSIze)
            }, {
                // The query text is paired with the result so an observer can tell which search it
                // answers. On failure the list is null rather than empty.
                publishTenderListLivData.value = Pair(name, it)
            }, {
                publishTenderListLivData.value = Pair(name, null)
            }, {}, false)
        }
    }

    /**
     * 修改监控状态
     * id 监控ID
     */
    fun newUpdateMonitor(id: Int, subscribeScope: Int) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service
                .newUpdateMonitor(id, subscribeScope)
        }, {
            // This is only posted on success. Failures go to requestFail, so updateMonitorStatus
            // never receives false here.
            updateMonitorStatus.value = Pair(true, true)
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {}, true)
    }
}
