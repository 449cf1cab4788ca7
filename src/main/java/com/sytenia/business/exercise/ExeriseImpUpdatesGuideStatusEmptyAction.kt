package com.sytenia.business.exercise

object ExeriseImpUpdatesGuideStatusEmptyAction:Function0<Unit>{
    /**
     * No-op callback; invoking it has no effect.
     */
    override fun invoke() {
    }
}
