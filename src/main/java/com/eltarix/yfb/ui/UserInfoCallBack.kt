package com.eltarix.yfb.ui

import com.eltarix.common_base.callback.BaseErrorHttpCallBack

/**
 * Forwards user info results to the given LoginActivity's handlers.
 */
class UserInfoCallBack(private val activity: LoginActivity) : BaseErrorHttpCallBack {

    override fun onSuccess(data: Any) {
        activity.successCallBack(data)
    }

    override fun onError() {
        activity.errorCallBack()
    }

}
