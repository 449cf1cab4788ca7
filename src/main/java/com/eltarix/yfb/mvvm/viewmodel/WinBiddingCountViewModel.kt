package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class WinBiddingCountViewModel : BaseViewModel() {
    val relationEnterpriseList = MutableLiveData<RelationEnterpriseList>()

    fun getRelationEnterpriseList(companyName: String?, type: Int, keyword: String?) {
        // Both error callbacks are empty, so a failure keeps the previous value.
        launchOnlyResult(
                { RetrofitNocacheApi.instance.service.relationCompany(companyName, type, keyword) },
                {
                    // A null response or missing count falls back to 0 or false. percentageList
                    // stays null when absent, otherwise it is copied into a new ArrayList.
                    val data = RelationEnterpriseList(
                        it?.companyCount ?: 0,
                        it?.threeCompanyCount ?: 0,
                        it?.isReload ?: false,
                        1,
                        it?.percentageList?.let { list -> ArrayList(list) }
                    )
                    relationEnterpriseList.value = data
                },
                {

                },
                {

                },
                isShowDialog = true
        )
    }
}
