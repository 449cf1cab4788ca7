package com.eltarix.common_base.weight

import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam

// Default callback that ignores the request parameters
internal object ScreenRequestParamNoOp2 : (ScreenRequestParam) -> Unit {
    /**
     * Empty body, so the parameters are discarded with no side effects.
     */
    override fun invoke(it: ScreenRequestParam) {
    }
}
