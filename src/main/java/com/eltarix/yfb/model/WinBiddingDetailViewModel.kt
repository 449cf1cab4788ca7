package com.eltarix.yfb.model

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.RelationDetailList
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.yfb.api.RetrofitApi

/**
 * 描述：中标详情的viewModel
 */
class WinBiddingDetailViewModel : BaseViewModel() {

    var enterpriseDetail = MutableLiveData<RelationDetailList>()
    /**
     * This holds 1 when the failure code equals ERROR.CODE_ERROR.key, and 0 for any other failure.
     */
    var requestFail = MutableLiveData<Int>()

    /**
     * currentPage defaults to 1, so callers that omit it get the first page.
     */
    fun getRelationZhongbiaoList(
        companyName: String?,
        zhongbiaoCompany: String?,
        currentPage: Int = 1
    ) {
        launchOnlyResult(
            { RetrofitApi.instance.service.getRelationZhongbiaoList(companyName, zhongbiaoCompany, currentPage) },
            { res: RelationDetailList? ->
                res?.apply {
                    //项目金额始终显示
                    list?.map { it?.showAmount = true }
                    // Every item gets showAmount before publishing, so observers never see the
                    // list without the flag. A null response publishes nothing and leaves the
                    // previous value in place.
                    enterpriseDetail.value = res
                }
            },
            { it: ResponseThrowable ->
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            false)
    }

}
