package com.eltarix.module_me.mvvm.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.AccountInfoResponse
import com.eltarix.common_base.base.base_kotlin.AccountLogoutConditionCheck
import com.eltarix.common_base.base.base_kotlin.VipPermission
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.constants.ConstantApi

class SetAccountBindViewModel : BaseViewModel() {

    private val appRepository: MoudleMeRepository by lazy {
        InjectorMeUtil.getMeRepository()
    }

    var accountInfoLiveData: MutableLiveData<AccountInfoResponse?> = MutableLiveData()

    var responseError: MutableLiveData<ResponseThrowable> = MutableLiveData()

    var responseSuccess: MutableLiveData<Int> = MutableLiveData()

    var requestFail: MutableLiveData<Int> = MutableLiveData()

    //检查注销账号
    var accountLogoutConditionCheck: MutableLiveData<AccountLogoutConditionCheck?> =
        MutableLiveData()

    //有效的vip权限
    val vipPermission: MutableLiveData<ArrayList<VipPermission>?> = MutableLiveData()

    private var phoneNum: String? = null


    //获取手机号验证码
    fun getPhoneCode(phone: String?) {
        launchOnlyResult(
            {
                appRepository.getphoneCode(phone)
            },
            {
                defUI.toastEvent.value = "验证码已发送"
                // The success codes let observers tell calls apart: 203 means a code was sent, 200
                // means bound or verified, and 201 means the phone was replaced.
                responseSuccess.postValue(203)
            },
            {
                defUI.toastEvent.value = it.errMsg
            }
        )

    }

    //微信绑定
    fun weixinBind(code: String?) {
        launchOnlyResult(
            {
                appRepository.weixinBind(code)
            },
            {
                defUI.toastEvent.value = "绑定成功"
                responseSuccess.value = 200
            },
            {
                responseError.value = it
                defUI.toastEvent.value = it.errMsg
            }
        )
    }

    fun phoneBind(phone: String?, code: String?, set: Boolean) {
        launchOnlyResult(
            {
                appRepository.phoneBind(phone, code)
            },
            {
                defUI.toastEvent.value = "绑定成功"
                responseSuccess.value = 200
            },
            {
                responseError.value = it
                // Code 100000 is still delivered through responseError, but when set is true its
                // toast is suppressed.
                if (it.code == 100000 && set) {
                    //不显示错误提示
                    return@launchOnlyResult
                }
                defUI.toastEvent.value = it.errMsg
            }
        )
    }


    //获取账户信息
    fun getAccountInfo() {
        launchOnlyResult(
            {
                appRepository.getAccountInfo()
            }, {
            it?.let { accountInfo ->
                ConstantApi.ACCOUNT_PHONE = accountInfo.customerServicePhone
                // The raw phone and email are saved here and in realPhone/realEmail before the
                // fields below are overwritten with masked or placeholder text, so callers must
                // read the real values from those copies.
                setPhoneNum(accountInfo.phone)
                accountInfo.realEmail = accountInfo.email
                accountInfo.realPhone = accountInfo.phone
                if (accountInfo.isBindPhone && !TextUtils.isEmpty(accountInfo.phone)) {
                    if (accountInfo.phone!!.length > 8) {
                        // Four digits from index 3 are masked only when the number is longer than
                        // 8 characters, e.g. "13812345678" becomes "138****5678"; shorter numbers
                        // are shown unchanged.
                        accountInfo.phone = accountInfo.phone!!.replaceRange(3, 7, "****").toString()
                    }
                } else {
                    // When no phone is bound, the display field holds the bind prompt instead of a
                    // number.
                    accountInfo.phone = "立即绑定"
                }
                if (accountInfo.isBindEmail && RegexUtil.checkEmail(accountInfo.email)) {
                    accountInfo.email =
                        if (accountInfo.email!!.subSequence(
                                0,
                                accountInfo.email!!.lastIndexOf("@")
                            ).length > 6
                        ) accountInfo.email!!.replaceRange(
                            3,
                            accountInfo.email!!.subSequence(
                                0,
                                accountInfo.email!!.lastIndexOf("@") - 1
                            ).length, "******"
                        ).toString() else accountInfo.email!!.replaceRange(
                            minOf(3, accountInfo.email!!.lastIndexOf("@")), accountInfo.email!!.subSequence(
                                0, accountInfo.email!!.lastIndexOf("@")
                            ).length, "******"
                        ).toString()
                } else accountInfo.email =
                    "立即绑定"
                accountInfoLiveData.value = accountInfo
            }
        }
            , {
                // Only ERROR.CODE_ERROR maps to 1; every other failure maps to 0.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) {
                    1
                } else {
                    0
                }
            }, {}, false
        )
    }

    //检查当前绑定手机号验证码
    fun checkCurrentBindPhone(code: String) {
        launchOnlyResult(
            {
                appRepository.checkCurrentBindPhone(code)
            },
            {
                responseSuccess.value = 200
            },
            {
                defUI.toastEvent.value = it.errMsg
            }
        )
    }


    //检查注销账号状态
    fun accountCancellationConditionCheck() {
        launchOnlyResult(
            {
                appRepository.accountCancellationConditionCheck()
            },
            { accountLogoutConditionCheck.value = it },
            { defUI.toastEvent.value = it.errMsg }
        )
    }


    //获取有效的VIP权益
    fun listEffectiveVipPermission() {
        launchOnlyResult(
            {
                appRepository.listEffectiveVipPermission()
            },
            { result ->
                result?.let {
                    // Every item gets pageType 0 before it is published, and a null result is
                    // published as is.
                    for (item in result) {
                        item.pageType = VipPermission.PROPERTY_RISK
                    }
                }
                vipPermission.value = result
            },
            {
                defUI.toastEvent.value = it.errMsg
            }
        )
    }

    //替换手机号
    fun replaceBindPhone(phone: String, code: String) {
        launchOnlyResult(
            {
                appRepository.replaceBindPhone(phone, code)
            },
            {
                defUI.toastEvent.value = "修改成功"
                responseSuccess.value = 201
            },
            {
                // Code 100000 is reported only through responseError with no toast, and other
                // codes only as a toast.
                if (it.code != 100000) {
                    defUI.toastEvent.value = it.errMsg
                } else {
                    responseError.value = it
                }
            }
        )
    }

    fun getPhoneNum(): String? {
        return phoneNum
    }

    fun setPhoneNum(phone: String?) {
        phoneNum = phone
    }

}
