package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.Supplier
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.mvvm.repository.MoudleNocacheSearchRepository
import com.eltarix.moudle_search.util.InjectorUtil

class SupplierWebsiteViewModel : BaseViewModel() {

    /**
     * Lazy, so the repository is fetched only on first use.
     */
    private val homeRepository: MoudleNocacheSearchRepository by lazy {
        InjectorUtil.getNocacheHomeRepository()
    }

    var supplier: MutableLiveData<Supplier> = MutableLiveData()

    var isCollect: MutableLiveData<Boolean> = MutableLiveData()

    var requestFail = MutableLiveData<Int>()

    /**
     * 收藏
     */
    fun collect(friendOpenid: String, isCollected: Boolean) {
        launchOnlyResult(
                {
                    homeRepository.collect(friendOpenid, isCollected)
                },
                {},
                {},
                {
                    // isCollect takes the requested state, not a value read back from the
                    // response.
                    isCollect.value = isCollected
                },
            true
        )
    }

    /**
     * 获取官网信息
     */
    fun getYfbMemberOfficialWebsite(
        friendOpenid: String? = ""
    ) {
        launchOnlyResult(
            {
                homeRepository.getYfbMemberOfficialWebsite(friendOpenid)
            },
            {
                // A null result is dropped, so supplier keeps its last value instead of being
                // cleared.
                if (it != null) {
                    supplier.value = it
                }
            },
            {
                // requestFail is 1 only for ERROR.CODE_ERROR and 0 for every other error code, so
                // observers can tell that one case apart.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) {
                    1
                } else {
                    0
                }
            },  // error
            {},
            false
        )
    }
}
