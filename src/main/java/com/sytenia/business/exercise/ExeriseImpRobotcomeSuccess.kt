package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.Robotcome

/**
 * 接口数据回调
 */
class ExeriseImpRobotcomeSuccess(val onSuccess: (Boolean) -> Unit) : (HttpResult<Robotcome>) -> Unit {
    override fun invoke(it : HttpResult<Robotcome>) {
        // Forwards only the robotShow flag, not the whole payload object.
        onSuccess.invoke(it.data.robotShow)
    }

}
