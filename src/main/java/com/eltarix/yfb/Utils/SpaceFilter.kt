package com.eltarix.yfb.Utils

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入过滤: drops every whitespace character typed or pasted.
 */
class SpaceFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = source.subSequence(start, end).toString()
        // null keeps the input as it is
        return if (input.any { it.isWhitespace() }) input.filterNot { it.isWhitespace() } else null
    }
}
