package com.sytenia.business.exercise

/**
 * Shared no-op handler for an empty history result; keeps no state.
 */
object CheckHistoryTenderBidEmpty : () -> Unit {
    override fun invoke() {

    }

}
