package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class TransferOfRightsViewModel : BaseViewModel() {
    val revokeTransferState = MutableLiveData<Boolean>()

    /**
     * Observers tell calls apart by value: 201 means the transfer SMS code was accepted, 203 means
     * a code was sent. The same code twice in a row still notifies.
     */
    var responseSuccess = MutableLiveData<Int>()
    val transferRecordId = MutableLiveData<String>()

    val bindPhone = MutableLiveData<String>()

    fun bindPhone(phone: String?, code: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.phoneBind(phone, code)
            },   //接口请求方法
            {
                defUI.toastEvent.value = "手机号绑定成功"
                // Publishes the number that was passed in, not a value returned by the server.
                bindPhone.value = phone
            },   //请求成功
            {
                defUI.toastEvent.value = it.errMsg
            }
        )   //请求失败
    }
    fun checkTransferSmsCode(phone: String?, code: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.checkTransferSmsCode(phone, code)
            },   //接口请求方法
            {
                // postValue delivers later on the main thread, so if several posts land before
                // that, observers see only the last one.
                responseSuccess.postValue(201)
            },   //请求成功
            {
                defUI.toastEvent.value = it.errMsg
            }
        )   //请求失败
    }

    fun getCode(phone: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.getCode(phone, null, null, null, null)
            },   //接口请求方法
            {
                defUI.toastEvent.value = "验证码已发送"
                responseSuccess.value = 203
            },   //请求成功
            {
                defUI.toastEvent.value = it.errMsg
            }
        )   //请求失败
    }
    fun getTransferSmsCode(phone: String?, type: Int) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.getTransferSmsCode(phone, type)
            },   //接口请求方法
            {
                defUI.toastEvent.value = "发送成功"
                responseSuccess.postValue(203)
            },   //请求成功
            {
                defUI.toastEvent.value = it.errMsg
            }
        )   //请求失败
    }

    fun revokeTransfer(recordId: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.revokeTransfer(recordId)
            },   //接口请求方法
            {
                // Failure sets false and shows no toast, so the observer has to report the error
                // itself.
                revokeTransferState.value = true
            },   //请求成功
            {
                revokeTransferState.value = false
            }
        )   //请求失败
    }
    fun saveTransferRecord(transferPhone: String?, receivePhone: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.saveTransferRecord(transferPhone, receivePhone)
            },   //接口请求方法
            {
                // The record id from the response, used later for revokeTransfer.
                transferRecordId.value = it
            },   //请求成功
            {
                defUI.toastEvent.value = it.errMsg
            }
        )   //请求失败
    }
}
