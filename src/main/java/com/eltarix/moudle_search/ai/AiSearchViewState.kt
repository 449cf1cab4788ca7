package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchCheckDetailResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse

// AI 搜索页面的状态，每个状态都带 generation，用于区分不同轮次的请求。
sealed class AiSearchViewState {
    // 通过权限检查。
    data class PermissionChecked(val generation: Int) : AiSearchViewState()

    // 无权限，携带服务端返回的检查详情。
    data class PermissionDenied(val generation: Int, val response: AiSearchCheckDetailResponse) : AiSearchViewState()

    // 意图识别成功。
    data class IntentRecognized(val generation: Int, val infoType: String, val intent: AiSearchIntentResponse) : AiSearchViewState()

    // 通用失败，stage 标记失败所在的阶段。
    data class LoadFailed(val generation: Int, val stage: String? = null, val initialPage: Boolean = true) : AiSearchViewState()

    // 意图识别成功但没有可查询的有效信息。
    data class NoValidInfo(val generation: Int, val intent: AiSearchIntentResponse? = null) : AiSearchViewState()

    /**
     * Empty result for a named scene. Unlike Result, both intent fields are nullable and default
     * to null, and intent and resultIntent are kept as separate fields so they can differ. The
     * oneTouchWord and oneTouchArea values are optional and stay null unless given.
     */
    data class SceneEmpty(
        val generation: Int,
        val scene: String,
        val intent: AiSearchIntentResponse? = null,
        val resultIntent: AiSearchIntentResponse? = null,
        val oneTouchWord: String? = null,
        val oneTouchArea: String? = null
    ) : AiSearchViewState()

    // 查询结果，initialPage 区分首屏与翻页。
    data class Result(
        val generation: Int,
        val initialPage: Boolean,
        val intent: AiSearchIntentResponse,
        val page: AiSearchPageResult
    ) : AiSearchViewState()

    // 查询接口失败，initialPage 区分首屏失败与分页失败。
    data class Error(val generation: Int, val initialPage: Boolean) : AiSearchViewState()
}
