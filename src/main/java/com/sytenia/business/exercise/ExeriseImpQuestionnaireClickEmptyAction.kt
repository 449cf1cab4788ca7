package com.sytenia.business.exercise

/**
 * 默认空实现
 */
object ExeriseImpQuestionnaireClickEmptyAction : () -> Unit {
    /**
     * Does nothing; fills a slot that needs a no-argument callback.
     */
    override fun invoke() {
    }

}
