package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhListInfo
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.mvvm.repository.MoudleSearchRepository
import com.eltarix.moudle_search.util.InjectorUtil

class DiscoverCustomerViewModel : BaseViewModel() {

    /**
     * The repository is resolved on the first request, not when the view model is created.
     */
    private val homeRepository: MoudleSearchRepository by lazy {
        InjectorUtil.getHomeRepository()
    }

    var companyQzkhInfo: MutableLiveData<CompanyQzkhInfo> = MutableLiveData()

    var companyQzkhListInfo: MutableLiveData<CompanyQzkhListInfo> = MutableLiveData()

    var emptyStr = ""

    var requestFail = MutableLiveData<Int>()

    var phone: String? = null

    /**
     * A null companyName launches nothing, so companyQzkhInfo keeps its previous value.
     */
    fun getPotentialCustomerDetail(companyName: String?) {
        companyName?.let {
            launchOnlyResult({
                homeRepository.getPotentialCustomerDetail(companyName)
            }, {
                // type is set to 1 on every detail result before observers see it, and a null
                // result is posted as null.
                it?.type = 1
                companyQzkhInfo.value = it
            }, {}, {}, false)
        }
    }

    /**
     * Only page 1 passes true as the final flag, and later pages pass false. A null companyName
     * sends no request.
     */
    fun getPotentialCustomerDetailZbList(companyName: String?, page: Int) {
        companyName?.let {
            launchOnlyResult({
                homeRepository.getPotentialCustomerDetailZbList(companyName, page)
            }, {
                companyQzkhListInfo.value = it
            }, {
                // 1 when the server returned an error code, otherwise 0
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            }, {}, page == 1)
        }
    }
}
