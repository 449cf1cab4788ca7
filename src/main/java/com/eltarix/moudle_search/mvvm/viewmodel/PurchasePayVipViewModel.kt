package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.PurchaseServer
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.moudle_search.util.InjectorUtil

class PurchasePayVipViewModel : BaseViewModel() {

    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }
    //接口返回列表
    val projectData = MutableLiveData<List<PurchaseServer>>()

    //当前选择的服务
    var selectPayData = MutableLiveData<PurchaseServer>()

    fun getPurchasePayData() {
        launchOnlyResult(
            { homeRepository.getPurchasePayData() }
            , {
                // Flags are reset from the server default; with several defaults the last one
                // wins, and with none selectPayData keeps its old value.
                it?.purchaseServerList?.forEach { bean ->
                    bean.selected = bean.whetherDefaultSelected
                    if (bean.whetherDefaultSelected) {
                        selectPayData.value = bean
                    }
                }
                // Posted after the flags are set, so observers see them; a null response posts
                // null.
                projectData.value = it?.purchaseServerList
            }
        )
    }
}
