package com.sytenia.business.exercise

/**
 * Ignores its argument; PopupClickAction uses it to discard the clientCache result.
 */
object PopupTypeEmptyCallback : (Int) -> Unit {
    override fun invoke(popupType: Int) = Unit
}
