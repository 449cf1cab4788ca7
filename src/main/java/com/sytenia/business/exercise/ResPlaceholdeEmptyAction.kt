package com.sytenia.business.exercise

/** 额度占位弹窗-空 */
internal object ResPlaceholdeEmptyAction : () -> Unit {
    /**
     * Does nothing; an empty placeholder result triggers no UI.
     */
    override fun invoke() {}
}
