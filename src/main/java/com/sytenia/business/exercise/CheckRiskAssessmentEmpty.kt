package com.sytenia.business.exercise

/**
 * Shared no-op handler for an empty risk-assessment result; keeps no state.
 */
object CheckRiskAssessmentEmpty : () -> Unit {
    override fun invoke() {

    }

}
