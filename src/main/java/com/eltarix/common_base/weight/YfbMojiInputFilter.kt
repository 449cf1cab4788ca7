package com.eltarix.common_base.weight

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji from typed or pasted text.
 */
class YfbMojiInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? =
        filterCodePoints(source, start, end) { !isEmoji(it) }
}
