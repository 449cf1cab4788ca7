package com.eltarix.moudle_subscribe.mvp

import com.eltarix.common_base.base.BasePresenter
import com.eltarix.common_base.base.BaseView
import com.eltarix.yfb.bean.SubSettingBean

/**
 * des：订阅 扩大客户池 相关功能
 */
interface ExpandCustomerContract {

    interface View : BaseView {

        fun getSubSettingInfo(data : SubSettingBean?)

        /**
         * errorCode is 1 when the server replied without a 200 status, and 0 when the request
         * itself failed or timed out.
         */
        fun loadError(errorCode : Int)
    }

    abstract class Presenter : BasePresenter<View>(){

        abstract fun getSubSettingInfo(companyType : Int)
    }
}
