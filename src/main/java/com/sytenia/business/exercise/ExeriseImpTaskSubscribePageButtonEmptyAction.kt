package com.sytenia.business.exercise

object ExeriseImpTaskSubscribePageButtonEmptyAction:Function0<Unit>{
    /**
     * Does nothing when invoked; usable where a no-op callback is required.
     */
    override fun invoke() {
    }
}
