package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.PopTowInfo

/**
 * 接口数据回调
 */
class ExeriseImpPopTowInfoSuccess(val onSuccess: (PopTowInfo) -> Unit) : (HttpResult<PopTowInfo>) -> Unit {
    override fun invoke(it : HttpResult<PopTowInfo>) {
        // Only the data payload reaches onSuccess; the rest of the result is dropped.
        onSuccess.invoke(it.data)
    }

}
