package com.sytenia.business.exercise

/**
 * Shared no-op handler for an empty result; keeps no state at all.
 */
object CheckPreCommercialDetailEmpty : () -> Unit {
    override fun invoke() {

    }

}
