package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.CompanyTenderBeanNew
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.bean.TenderDetailBean

class LatestDynamicViewModel : BaseViewModel() {

    var companyTenderList: MutableLiveData<CompanyTenderBeanNew> = MutableLiveData()
    var requestFail: MutableLiveData<Int> = MutableLiveData()

    fun getLatestDynamicList(
        companyName: String?,
        type: Int = 0,
        currentPage: Int = 1,
        areaId: String = "2703",
        isShowLoading: Boolean = false,
        keyword: String?
    ) {
        launchOnlyResult(
            {
                RetrofitApi.getInstance().service.getDynamicList(
                    companyName,
                    type,
                    2,
                    currentPage,
                    areaId,
                    keyword
                )
            }, { result: CompanyTenderBeanNew? ->
                result?.list?.forEachIndexed { index, any ->
                    if (any != null) {
                        // Items with msgType 4 get itemType 10 and reuse their intention info as
                        // purchaseInfo; every other non-null item gets itemType 8.
                        if (any.msgType == 4) { //采购意向
                            any.itemType = TenderDetailBean.PURCHASE_PURPOSE
                            any.purchaseIntentionInfo?.purchaseIntentionId =
                                any.purchaseIntentionInfo.id
                            // Position is the item's index within this response's list.
                            any.purchaseIntentionInfo.purchasePosition = index
                            any.setPurchaseInfo(any.purchaseIntentionInfo)
                        } else {
                            any.itemType = TenderDetailBean.TENDER_TEXT_DYNAMIC
                        }
                        any.showAmount = true
                    }
                }
                // A null response posts nothing, so observers keep the previously posted list.
                result?.let {
                    companyTenderList.value = result
                }
            }, {
                // Observers see 1 only for ERROR.CODE_ERROR; any other failure posts 0.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

            },
            {
            }, showLoading = isShowLoading
        )
    }
}
