package com.eltarix.module_publish.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.module_publish.mvvm.InjectorPublishUtil
import com.eltarix.module_publish.mvvm.repository.MoudleMoreNoCacheRepository

/**
 * 招标
 */
class TenderEmailModel : BaseViewModel() {
    private val publishRepository: MoudleMoreNoCacheRepository by lazy {
        InjectorPublishUtil.getPublishRepository()
    }

    val getEmailAddressLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * First is true with the returned message on success, or false with the error's errMsg on
     * failure; the message may be null.
     */
    val sendEmailAddressLiveData: MutableLiveData<Pair<Boolean, String?>> by lazy {
        MutableLiveData<Pair<Boolean, String?>>()
    }

    /**
     * 获取邮箱
     */
    fun getEmail() {
        // The error handler is empty, so on failure getEmailAddressLiveData keeps its previous
        // value and observers get no update.
        launchOnlyResult(
                { publishRepository.getEmail() },
                { getEmailAddressLiveData.value = it },
                { },
                { },
                false
        )
    }

    /**
     * 发送邮箱
     */
    fun sendEmail(email: String, contactName: String, contactPhone: String) {
        launchOnlyResult(
                { publishRepository.sendEmail(email, contactName, contactPhone) },
                { sendEmailAddressLiveData.value = Pair(true, it) },
                { sendEmailAddressLiveData.value = Pair(false, it.errMsg) },
                { },
                true
        )
    }
}
