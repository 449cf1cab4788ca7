package com.eltarix.moudle_search.mvvm.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.PurchaseButtJoinData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.mvvm.repository.MoudleSearchRepository
import com.eltarix.moudle_search.util.InjectorUtil

class PurchaseButtJoinViewModel : BaseViewModel() {
    private val homeRepository: MoudleSearchRepository by lazy {
        InjectorUtil.getHomeRepository()
    }


    var purchaseButtJoinData: MutableLiveData<PurchaseButtJoinData> = MutableLiveData()

    var requestFail: MutableLiveData<Int> = MutableLiveData()
    var phone: String? = null

    fun atOnceButtJoint(id: Int, sourceFlag: String? = "", showType: Int) {
        launchOnlyResult({ homeRepository.atOnceButtJoint(id, sourceFlag) }, {
            it?.let {
                // The count is hidden when showType is 4 or permCount is zero or less. For
                // example, showType 2 with permCount 3 is VISIBLE.
                it.permCountVisible = if (showType == 4 || it.permCount <= 0) View.GONE else {
                    View.VISIBLE
                }
            }
            // A null result is still posted. phone is set after the post, so observers running
            // during the post still see the previous phone.
            purchaseButtJoinData.value = it
            phone = it?.yfbPurchaseAskDto?.phone
        }, {
            // 1 for ERROR.CODE_ERROR, 0 for every other failure.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) {
                1
            } else {
                0
            }
        })
    }
}
