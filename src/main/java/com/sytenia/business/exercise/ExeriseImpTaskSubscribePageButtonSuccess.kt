package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.TaskPageButtonData
import com.eltarix.common_base.callback.BaseHttpCallBack

class ExeriseImpTaskSubscribePageButtonSuccess(val callBack: BaseHttpCallBack?):Function1<HttpResult<TaskPageButtonData>,Unit>{
    override fun invoke(it: HttpResult<TaskPageButtonData>) {
        // Only data is forwarded; with a null callBack the result is dropped.
        callBack?.onSuccess(it.data)
    }
}
