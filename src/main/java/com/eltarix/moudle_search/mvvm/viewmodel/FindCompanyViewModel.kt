package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

/**
 * 描述 : 查公司联系人
 */
class FindCompanyViewModel : BaseViewModel() {

    val contactListLiveData = MutableLiveData<ContactInfo>()

    //0代表联系人请求失败  1代表超时或异常
    var requestFail = MutableLiveData<Int>()

    /**
     * First: true for save, false for cancel; second: whether the call succeeded; third: the
     * message to show.
     */
    val subscribeLiveData :MutableLiveData<Triple<Boolean, Boolean, String?>> = MutableLiveData()

    /**
     * 取消订阅
     */
    private fun delSubscribe(companyName: String?) {
        launchOnlyResult(
            {
                val body = RetrofitNocacheApi.getInstance().getService().delSubscribe(companyName)
                body
            },
            {
                subscribeLiveData.value = Triple(false, true, "取消订阅成功")
            }, {
                subscribeLiveData.value = Triple(false, false, "取消订阅失败请稍后再试")
            }, {

            },isShowDialog = true
        )
    }

    /**
     * 保存订阅
     */
    private fun saveSubscribe(companyName: String?) {
        launchOnlyResult(
            {
                val body = RetrofitNocacheApi.getInstance().getService().saveSubscribe(companyName)
                body
            },
            {
                // On success the server's own message is passed through.
                subscribeLiveData.value = Triple(true, true, it)
            }, {
                subscribeLiveData.value = Triple(true, false, "订阅失败清稍后再试")
            }, {

            },isShowDialog = true
        )
    }

    /**
     * 联系人数据
     */
    fun getContactList(companyName: String?, keywords: String?) {
        // One shared flag: if any of the three responses is unsuccessful, no partial ContactInfo
        // is posted and only requestFail gets 0.
        var isSuccessResult = true
        launchUI {
            try {
                // 30000 ms is 30 seconds for all three calls together; a timeout throws an
                // exception that the catch below turns into requestFail 1.
                withTimeout(30000) {
                    defUI.showDialog.call()
                    val service = RetrofitBasicNocacheApi.getInstance().getService()
                    // All three requests start before the first await, so the total wait is about
                    // that of the slowest call rather than the sum of all three.
                    val gsDeferred = async (Dispatchers.IO){ service.getCompanyPhones(companyName, keywords, 1)!!}

                    val zbDeferred = async (Dispatchers.IO){ service.getCompanyPhones(companyName, keywords, 2)!!}

                    val wbDeferred = async (Dispatchers.IO){ service.getCompanyPhones(companyName, keywords, 3)!!}
                    val info = ContactInfo()

                    val responseGs = gsDeferred.await()
                    if (responseGs.isSuccess()){
                        info.enterpriseZbContactsList = responseGs.data.companyPhone
                        info.enterpriseZbCount = responseGs.data.count
                    }else{
                        isSuccessResult = false
                    }
                    val responseZb = zbDeferred.await()
                    if (responseZb.isSuccess()){
                        info.enterpriseWbContactsList = responseZb.data.companyPhone
                        info.enterpriseWbCount = responseZb.data.count
                    }else{
                        isSuccessResult = false
                    }
                    val responseWb = wbDeferred.await()
                    if (responseWb.isSuccess()){
                        info.enterpriseGsContactsList = responseWb.data.companyPhone
                        info.enterpriseGsCount = responseWb.data.count
                    }else{
                        isSuccessResult = false
                    }

                    defUI.dismissDialog.call()
                    if (isSuccessResult){
                        contactListLiveData.value = info
                    }else{
                        requestFail.value = 0
                    }
                }
            }catch (e : Exception){
                // This also catches a failure rethrown by any await.
                defUI.dismissDialog.call()
                requestFail.value = 1
            }

        }

    }

    /**
     * 取消关注或关注
     */
    fun operateSubscribe(companyName: String?, attention: Boolean) {
        // When attention is true the company is already followed, so this cancels the
        // subscription.
        if (attention){
            delSubscribe(companyName)
        }else{
            saveSubscribe(companyName)
        }
    }
}
