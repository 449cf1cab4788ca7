package com.sytenia.business.exercise

/**
 * Does nothing when invoked; kept as a shared stateless object.
 */
object CompanyPhoneEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
