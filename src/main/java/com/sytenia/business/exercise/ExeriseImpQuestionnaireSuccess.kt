package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.QuestionnaireDTO
import com.eltarix.common_base.callback.BaseHttpCallBack

/**
 * 接口数据回调
 */
class ExeriseImpQuestionnaireSuccess(val callback: BaseHttpCallBack) : (HttpResult<QuestionnaireDTO>) -> Unit {
    override fun invoke(it : HttpResult<QuestionnaireDTO>) {
        // Only the data payload is passed to callback.onSuccess; the rest of the result is
        // dropped.
        callback.onSuccess(it.data)
    }

}
