package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption

sealed class AiSearchOptionsState {
    object Idle : AiSearchOptionsState()
    /**
     * Loading and Error keep the last cached list so it can stay on screen; it defaults to empty.
     */
    data class Loading(val cachedOptions: List<AiSearchTreeOption> = emptyList()) : AiSearchOptionsState()
    data class Success(
        val options: List<AiSearchTreeOption>,
        val fromCache: Boolean,
    ) : AiSearchOptionsState()
    data class Error(
        val message: String?,
        val cachedOptions: List<AiSearchTreeOption> = emptyList(),
    ) : AiSearchOptionsState()
}
