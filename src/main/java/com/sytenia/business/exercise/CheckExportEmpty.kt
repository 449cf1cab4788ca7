package com.sytenia.business.exercise

/**
 * Shared no-op handler for an empty export result; keeps no state.
 */
object CheckExportEmpty : () -> Unit {
    override fun invoke() {}
}
