package com.eltarix.yfb.weight.verifycodeview

/**
 * Input of a SplitEditTextView: onInputFinished once every box is filled, onInputChanged on any
 * other change.
 */
interface OnInputListener {
    fun onInputFinished(editable: String?)

    fun onInputChanged(editable: String?)
}
