package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.HttpResult

object ExeriseImpUpdatesGuideStatusIgnoreResult:Function1<HttpResult<Any>,Unit>{
    /**
     * The result is ignored; nothing in the response is read.
     */
    override fun invoke(result: HttpResult<Any>) {
    }
}
