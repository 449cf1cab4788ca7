package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.module_me.mvvm.InjectorMeUtil

class AccountBindViewModel : BaseViewModel() {
    private val appRepository by lazy { InjectorMeUtil.getMeRepository() }

    /**
     * Set only by replaceBindPhone, and only for error code 100000.
     */
    var responseError = MutableLiveData<ResponseThrowable>()
    var responseSuccess = MutableLiveData<Int>()
    var requestFail = MutableLiveData<Int>()

    /**
     * 绑定手机号/邮箱
     * phoneOrEmail：手机号/邮箱
     *  code：验证码
     * isPhone: true,手机号
     */
    fun bind(phoneOrEmail: String?, code: String?, isPhone: Boolean) {
        launchOnlyResult(
            {
                // isPhone picks the phone or mail endpoint; the same value and code go to either
                // one.
                if (isPhone) {
                    appRepository.phoneBind(phoneOrEmail, code)
                } else {
                    appRepository.mailBind(phoneOrEmail, code)
                }
            },
            {

                defUI.toastEvent.value = "绑定成功"
                // Each operation posts its own success code (200 bind, 204 code check, 201 replace
                // binding), so one observer of responseSuccess can tell which call succeeded.
                responseSuccess.value = 200

            },
            {

                defUI.toastEvent.value = it.errMsg

            }
        )

    }

    /**
     * 验证验证码
     */
    fun checkCode(phoneOrEmail: String?, type: Int, code: String) {

        launchOnlyResult(
            { appRepository.checkCode(phoneOrEmail, type, code) },
            {
                defUI.toastEvent.value = "验证成功"
                responseSuccess.value = 204


            },
            {
                defUI.toastEvent.value = it.errMsg
            }
        )


    }

    fun getCode(phone: String?, email: String?, type: String?, pageType: Int, codeType: Int?) {
        launchOnlyResult(
            { appRepository.getCode(phone, email, type, codeType) },
            {

                // A successful send only shows a toast; no LiveData is updated.
                defUI.toastEvent.value = "验证码已发送"

            },
            {

                defUI.toastEvent.value = it.errMsg

            }
        )


    }

    /**
     * 更换绑定手机号
     * phoneOrEmail：手机号/邮箱
     *  code：验证码
     * isPhone: true,手机号
     */
    fun replaceBindPhone(phoneOrEmail: String, code: String, isPhone: Boolean) {
        launchOnlyResult(
            {
                if (isPhone) {
                    appRepository.replaceBindPhone(phoneOrEmail, code)
                } else {
                    appRepository.replaceBindEmail(phoneOrEmail, code)
                }
            },
            {
                defUI.toastEvent.value = "绑定成功"
                responseSuccess.value = 201

            },
            {
                // Error code 100000 is not toasted but passed to responseError, so its observer
                // decides how to react. Every other error code only shows its message.
                if (it.code != 100000) {
                    defUI.toastEvent.value = it.errMsg
                }else{
                    responseError.value = it
                }


            }
        )

    }

}
