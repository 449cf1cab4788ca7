package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.Supplier
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.util.InjectorUtil

class SupCompanyInfoViewModel : BaseViewModel() {

    private val homeRepository by lazy { InjectorUtil.getNocacheHomeRepository() }
    var supplier = MutableLiveData<Supplier>()

    var requestFail = MutableLiveData<Int>()

    /**
     * An empty openid is passed on when the caller gives none.
     */
    fun getYfbMemberOfficialWebsite(friendOpenid: String? = "") {
        launchOnlyResult(
            { homeRepository.getYfbMemberOfficialWebsite(friendOpenid) }
            , {
                // A null result leaves the last supplier unchanged.
                it?.run {
                    supplier.value = this
                }
            }
            , {
                // 1 marks an ERROR.CODE_ERROR failure, 0 any other failure.
                requestFail.value = if(it.code == ERROR.CODE_ERROR.key) 1 else 0
            }
            , {}
            , false
        )
    }
}
