package com.eltarix.common_base.weight

import android.text.InputFilter
import android.text.Spanned

/**
 * Removes every character matching pattern (a character-class regex, see the constants) from
 * typed or pasted text.
 */
class YfbInputFilter1(pattern: String) : InputFilter {

    private val regex = Regex(pattern)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end).toString()
        val kept = typed.replace(regex, "")
        return if (kept == typed) null else kept
    }

    companion object {
        /** 税号：letters and digits only. */
        const val pattern1 = "[^a-zA-Z0-9]"
        /** 邮箱：letters, digits and @ . _ - */
        const val pattern2 = "[^a-zA-Z0-9@._-]"
        /** 电话：digits and - */
        const val pattern3 = "[^0-9-]"
        /** 税号（可含空格）：letters, digits and spaces. */
        const val pattern4 = "[^a-zA-Z0-9 ]"
    }
}
