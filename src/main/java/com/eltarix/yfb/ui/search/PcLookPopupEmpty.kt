package com.eltarix.yfb.ui.search

/**
 * Does nothing; it fills a place where a no-argument callback must be given.
 */
object PcLookPopupEmpty : () -> Unit {

    override fun invoke() {
    }
}
