package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerInfo
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean

class ExpandCustomerHistoryListViewModel : BaseViewModel() {

    //声明LiveData
    val historyListInfo = MutableLiveData<ExpandCustomerInfo>()
    var requestFail = MutableLiveData<Int>()

    fun getHistoryList(
        companyName: String?,
        companyType: Int?,
        areaId: String?,
        keywords: String?,
        relationMe: String?,
        startTime: String?,
        endTime: String?,
        currentPage: Int?
    ) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.getExpandCustomerHistoryList(
                    companyName, companyType, areaId, keywords, relationMe, startTime,
                    endTime, currentPage, null
                )
            },
            { historyList ->
                historyList?.list?.forEach {
                    // Every item is stamped with itemType 28 and no bottom line before posting, so
                    // observers receive items already marked.
                    it.itemType = TenderDetailBean.EXPAND_DETAIL_LIST_CUSTOMER
                    it.isShowBottomLine = false
                }
                // A null result is posted as well.
                historyListInfo.postValue(historyList)
            },
            {
                // Only CODE_ERROR maps to 1; every other failure maps to 0, so observers can tell
                // the two cases apart.
                if (it.code == ERROR.CODE_ERROR.getKey()) {
                    requestFail.value = 1
                } else {
                    requestFail.value = 0
                }
            },
            isShowDialog = false
        )
    }
}
