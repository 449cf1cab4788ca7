package com.sytenia.business.exercise

/**
 * 默认空实现
 */
object ExeriseImpRobotcomeEmptyAction : () -> Unit {
    /**
     * Does nothing; fills a slot that needs a no-argument callback.
     */
    override fun invoke() {
    }

}
