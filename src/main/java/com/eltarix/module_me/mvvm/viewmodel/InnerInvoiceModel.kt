package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.api.RetrofitNocacheApi

import java.util.concurrent.TimeUnit

class InnerInvoiceModel : BaseViewModel() {

    private val appRepository: MoudleMeRepository by lazy {
        InjectorMeUtil.getMeRepository()
    }

    /**
     * 内层发票列表
     */
    var responseSuccess = MutableLiveData<Pair<Boolean, List<InvoiceData>>>()
    /**
     * 请求失败
     * 1：后台返回状态非 200
     * 0：请求异常
     */
    var requestFail = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * 内层发票列表数据请求
     */
    fun innerInvoiceList(pageNo: Int, payLogId: String, queryType: Int, isShowLoading: Boolean) {
        // payLogId must be a decimal integer string. Otherwise Integer.parseInt throws here,
        // before any request starts, and requestFail is never set.
        RetrofitNocacheApi.getInstance().getService().getInvoiceList1(pageNo, Integer.parseInt(payLogId), queryType)
                .timeout(15000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ob_io_main())
                .subscribe({
                    extra ->
                    run {
                        // A response that arrives with a status other than 200 is failure code 1,
                        // kept apart from transport errors.
                        if (extra.status == 200) {
                            responseSuccess.value = Pair(extra.hasNextPage, extra.data)
                        } else {
                            requestFail.value = Pair(isShowLoading, 1)
                        }
                    }
                }, {
                    // Stream errors, including the 15000 ms timeout, arrive here as code 0, with
                    // isShowLoading passed back to the observer.
                    requestFail.value = Pair(isShowLoading, 0)
                })
    }
}
