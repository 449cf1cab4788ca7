package com.eltarix.moudle_subscribe.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerInfo
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerParam
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_subscribe.R
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean

class ExpandCustomerListViewModel : BaseViewModel() {
    val expandCustomerInfo = MutableLiveData<ExpandCustomerInfo>()
    val requestFail=MutableLiveData<Int>()

    fun getCompanyRecommendCompanyList(params: ExpandCustomerParam) {
        launchOnlyResult({
            // An empty sub-group list is sent as an empty string, not as a serialized empty JSON
            // array.
            RetrofitNocacheApi.getInstance().service.getCompanyRecommendCompanyList(
                params.companyType,
                params.getDiffAreaId(),
                params.getDiffSortType(),
                params.unitCode?.toString(),
                params.currentPage,
                null,
                params.companyNameTop,
                null, null, null,
                if (params.getDiffGroupSubLists().isEmpty()) "" else Gson().toJson(params.getDiffGroupSubLists())
            )
        }, {
            // Rows are tagged before posting so the list shows them as item type 27 with the
            // requested company type. A null result skips this and null is posted.
            it?.list?.forEach { bean:TenderDetailBean ->
                bean.itemType = TenderDetailBean.EXPAND_CUSTOMER
                bean.pageCompanyType = params.companyType
                bean.shortNameBg = getRandomHeaderBg()
            }
            expandCustomerInfo.postValue(it)
        },{
            // requestFail is 1 only for ERROR.CODE_ERROR; every other failure gives 0.
            if (it.code == ERROR.CODE_ERROR.key){
                requestFail.value=1
            }else{
                requestFail.value=0
            }
        }, isShowDialog = false)
    }

    private fun getRandomHeaderBg(): Int {
        // The range is 1..4, so the else branch is never reached.
        return when ((1..4).random()) {
            1->{R.drawable.unit_red_bg}
            2->{R.drawable.unit_yellow_bg}
            3->{R.drawable.unit_blue_bg}
            4->{R.drawable.unit_purple_bg}
            else ->{R.drawable.unit_red_bg}
        }
    }
}
