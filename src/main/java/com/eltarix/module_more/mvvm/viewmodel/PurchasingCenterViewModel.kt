package com.eltarix.module_more.mvvm.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenter
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenterItem
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenterSearch
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean

class PurchasingCenterViewModel : BaseViewModel() {
    val centerList = MutableLiveData<PurchaseAndTradingCenter>()
    val msgList = MutableLiveData<PurchaseAndTradingCenterSearch>()
    var requestFail = MutableLiveData<Int>()

    private fun getCenterInfoList(currentPage: Int, websiteName: String?, keyWord: String?, showLoading: Boolean) {
        launchOnlyResult({
            return@launchOnlyResult RetrofitNocacheApi.getInstance()
                    .service
                    .centerInfoList(currentPage, websiteName, keyWord)
        }, {
            if (it != null) {
                it.list?.forEach {
                    // TextUtils.isEmpty counts null as empty, so entries without amountUnit keep
                    // their existing itemType.
                    if (!TextUtils.isEmpty(it.amountUnit)) it.itemType = TenderDetailBean.TENDER_TEXT_WIN

                }
            }
            // This is posted even when the result is null.
            msgList.postValue(it)
        }, {
            // This is 1 only for the CODE_ERROR code and 0 for every other failure.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

        }, isShowDialog = showLoading)
    }

    private fun getPurchasingCenterList(currentPage: Int, keyWord: String?, showLoading: Boolean) {
        launchOnlyResult({
            return@launchOnlyResult RetrofitNocacheApi.getInstance()
                    .service
                    .govtCenterList(currentPage, keyWord)
        }, {
            if (it != null) {
                // Both list requests post to the same centerList, so dataType (1 here, 2 for
                // trading) is the only mark of which request the entries came from.
                it.list?.forEach { it.dataType = PurchaseAndTradingCenterItem.PURCHASE_TYPE }
            }
            centerList.postValue(it)
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, isShowDialog = showLoading)
    }

    private fun getTradingCenterList(currentPage: Int, keyWord: String?, showLoading: Boolean) {
        launchOnlyResult({
            return@launchOnlyResult RetrofitNocacheApi.getInstance()
                    .service
                    .projectCenterList(currentPage, keyWord)
        }, {
            if (it != null) {
                it.list?.forEach { it.dataType = PurchaseAndTradingCenterItem.TRADING_TYPE }
            }
            centerList.postValue(it)
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, isShowDialog = showLoading)
    }

    /**
     * Type 0 loads the purchasing list and 1 the trading list, and 2 and 3 share the center-info
     * request. Any other type sends nothing, and websiteName is only used for 2 and 3.
     */
    fun getCenterList(type: Int, currentPage: Int, websiteName: String? = "", keyWord: String?, showLoading: Boolean) {
        when (type) {
            0 -> getPurchasingCenterList(currentPage, keyWord, showLoading)
            1 -> getTradingCenterList(currentPage, keyWord, showLoading)
            2, 3 -> getCenterInfoList(currentPage, websiteName, keyWord, showLoading)
        }
    }
}
