package com.eltarix.moudle_subscribe.mvp

import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.SubSettingBean

import java.util.concurrent.TimeUnit

class ExpandCustomerPresenter : ExpandCustomerContract.Presenter() {

    override fun getSubSettingInfo(companyType: Int) {

        RetrofitNocacheApi.instance.service.getOrSynSubSetting(companyType)
            .timeout(15000, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({
                // A null body or any status other than 200 is reported as code 1. The data is
                // forwarded only if the view reference still resolves; otherwise it is dropped.
                if (it != null && it!!.status == 200){
                    viewReference?.get()?.getSubSettingInfo(it!!.data as SubSettingBean?)
                } else {
                    viewReference?.get()?.loadError(1)
                }
            },{
                // Covers network errors and the 15 second timeout.
                viewReference?.get()?.loadError(0)
            })
    }
}
