package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.HttpResult

/**
 * 接口数据回调，结果不做处理
 */
object ExeriseImpQuestionnaireClickIgnoreResult : (HttpResult<Any>) -> Unit {
    /**
     * Ignores the response entirely, whatever it contains or reports.
     */
    override fun invoke(it: HttpResult<Any>) {
    }

}
