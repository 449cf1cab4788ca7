package com.eltarix.moudle_search.ai

/**
 * Every state carries generation and companyName, so both can be read without first checking which
 * subclass it is.
 */
sealed class AiSearchCompanyMonitorState {
    abstract val generation: Int
    abstract val companyName: String

    data class Loading(
        override val generation: Int,
        override val companyName: String
    ) : AiSearchCompanyMonitorState()

    data class Success(
        override val generation: Int,
        override val companyName: String,
        val message: String?
    ) : AiSearchCompanyMonitorState()

    data class Error(
        override val generation: Int,
        override val companyName: String,
        val message: String?
    ) : AiSearchCompanyMonitorState()
}
