package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.KeyPayStatus
import com.eltarix.common_base.base.base_kotlin.KeyTaskContact
import com.eltarix.common_base.base.base_kotlin.KeyTaskDetailData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.module_more.mvvm.InjectorMoreUtil
import com.eltarix.module_more.mvvm.repository.MoudleMoreNoCacheRepository

class KeyTaskDetailViewModel : BaseViewModel() {

    /**
     * The repository is fetched on first request, not when the view model is built.
     */
    private val moreNoCacheRepository: MoudleMoreNoCacheRepository by lazy {
        InjectorMoreUtil.getMoreNoCacheRepository()
    }

    val contact = MutableLiveData<KeyTaskContact>()
    val mailLiveData = MutableLiveData<Boolean>()
    val payState = MutableLiveData<Boolean>()
    val taskDetailData = MutableLiveData<KeyTaskDetailData>()
    val requestFail = MutableLiveData<Int>()


    /** 客服联系方式 */
    fun getContactInfo() {
        // Failure posts null, so contact observers must handle a null value.
        launchOnlyResult(
            {
                moreNoCacheRepository.getContactInfo()
            },
            { data: KeyTaskContact? ->
                contact.value = data
            },
            { error: ResponseThrowable ->
                contact.value = null
            },
            {}, true
        )
    }

    /** 查询支付状态 */
    fun getPaymentState() {
        launchOnlyResult(
                { moreNoCacheRepository.queryPayStatus() },
                { status: KeyPayStatus? ->
                    status?.apply {
                        // A null status leaves payState unchanged, while a status whose isPaid is
                        // null is posted as false, so observers see false both for unpaid and for
                        // unknown.
                        payState.value = isPaid ?: false
                    }

                },
                { error: ResponseThrowable -> payState.value = false },
                {}, false
        )
    }

    /** 任务详情 */
    fun keyTaskDetail() {
        // requestFail carries 1 only when the error code equals ERROR.CODE_ERROR.key and 0 for any
        // other failure; success never posts to it.
        launchOnlyResult(
                { moreNoCacheRepository.keyTaskDetail() },
                { data: KeyTaskDetailData? ->
                    taskDetailData.value = data
                },
                { it: ResponseThrowable ->

                    requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
                },
                {}, false
        )
    }

    /** 发送邮件通知 */
    fun sendMail(phone: String, email: String) {
        // Only success posts to mailLiveData, and always true; a failed send posts nothing.
        launchOnlyResult(
            {
                moreNoCacheRepository.sendEmail(phone, email)
            },
            {
                mailLiveData.value = true

            },
            { error: ResponseThrowable ->

            },
            {}, true
        )
    }
}
