package com.eltarix.yfb.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.InjectorAppUtil
import com.eltarix.yfb.bean.WxLogin
import com.eltarix.yfb.mvvm.repository.MoudleAppRepository

class LoginViewModel : BaseViewModel() {
    private val appRepository: MoudleAppRepository by lazy {
        InjectorAppUtil.getHomeRepository()
    }

    var wxLogin = MutableLiveData<WxLogin>()
    var responseSuccess = MutableLiveData<Int>()
    var cancelLogout = MutableLiveData<Boolean>()
    var wxBind = MutableLiveData<Pair<Boolean, String>>()

    private var lastCode: String? = null

    fun cancelAccountCancellation(openId: String) {
        launchOnlyResult(
            { appRepository.cancelAccountCancellation(openId) },
            {
                cancelLogout.postValue(true)
            }, {
                defUI.toastEvent.value = it.errMsg
            }
        )
    }

    fun getOneKeyBind(loginToken: String?, imei: String? = "") {
        launchOnlyResult(
            { appRepository.getOneKeyBind(loginToken, imei) },
            {
                wxBind.value = Pair(true, "")
            },
            {
                // Failure emits false with the error text and also shows a toast. Success carries
                // an empty message.
                wxBind.value = Pair(false, it.errMsg)
                defUI.toastEvent.value = it.errMsg
            },
            {},
            false
        )
    }

    var errorLogin = MutableLiveData<String>()
    fun getOneKeyLogin(loginToken: String?, imei: String? = "", activity: Activity) {
        launchOnlyResult(
            { appRepository.getOneKeyLogin(loginToken, imei, activity) },
            {
                // A null result emits nothing on wxLogin, so observers get no login event.
                it?.run {
                    loginType = 2
                    wxLogin.value = this
                }

            },
            {
                it.printStackTrace()
                it.errMsg
                errorLogin.value = it.errMsg
                defUI.toastEvent.value = it.errMsg
            },
            {},
            false
        )
    }

    fun getPhoneCode(phone: String?) {
        launchOnlyResult(
            { appRepository.getphoneCode(phone) },
            {
                responseSuccess.postValue(200)
                BuryingPointUtil.loginSavePoint("16")
                defUI.toastEvent.value = "验证码已发送"
            }, {
                defUI.toastEvent.value = it.errMsg
            }
        )
    }

    fun onWxLogin(code: String?, activity: Activity) {
        // Ignore a code that has already been submitted
        if (code != null && code.equals(lastCode)) return

        // Recorded before the request runs, so a repeated code is dropped even if the first
        // attempt failed. A null code is never treated as a repeat.
        lastCode = code

        launchOnlyResult(
            { appRepository.onWxLogin(code, activity) },
            {
                // loginType tells wxLogin observers which path produced the result: 1 here, 2 for
                // one-key login and 3 for phone login.
                it?.loginType = 1
                wxLogin.value = it
            }, {
                errorLogin.value = it.errMsg
                defUI.toastEvent.value = it.errMsg
            }
        )
    }

    fun phoneLogin(phone: String?, code: String?, activity: Activity) {
        launchOnlyResult(
            { appRepository.phoneLogin(phone, code, activity) },
            {
                // The "true" point is saved only for a non-null result, so a null success records
                // neither value.
                it?.run {
                    loginType = 3
                    BuryingPointUtil.save(3000001006, "true")
                    wxLogin.value = this
                }
            }, {
                defUI.toastEvent.value = it.errMsg
                BuryingPointUtil.save(3000001006, "false")
            }
        )
    }
}
