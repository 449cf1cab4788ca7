package com.eltarix.common_base.util

import com.eltarix.common_base.base.base_kotlin.QLMZRMpayBean
import com.eltarix.common_base.callback.BaseHttpCallBack
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.api.RetrofitNocacheApi

object PayUtil {

    fun aliPay() {

    }

    /**
     * Results go through RxSchedulers.ob_io_main(). callback receives only onSuccess with the
     * response data, and only when a response is emitted.
     */
    fun qlmZRMPayOrder(data: QLMZRMpayBean, callback: BaseHttpCallBack) {
        RetrofitNocacheApi.instance.service
            .appContactsPayOrder(data.orderId, data.totalfee, data.payChannel, 4)
            .compose(RxSchedulers.ob_io_main()).subscribe {
                if (it != null) {
                    callback.onSuccess(it.data)
                }
            }
    }
}
