package com.eltarix.moudle_search.ai

import com.eltarix.yfb.bean.SearchSubscribeBean

/**
 * Every variant carries generation, so states from different requests can be told apart. Success
 * data may still be null.
 */
sealed class AiSearchOneTouchSubscriptionState {
    abstract val generation: Int

    /** 接口执行中 */
    data class Loading(override val generation: Int) : AiSearchOneTouchSubscriptionState()

    /** 接口成功 */
    data class Success(
            override val generation: Int,
            val data: SearchSubscribeBean?,
    ) : AiSearchOneTouchSubscriptionState()

    /** 接口失败 */
    data class Error(
            override val generation: Int,
            val message: String?,
    ) : AiSearchOneTouchSubscriptionState()
}
