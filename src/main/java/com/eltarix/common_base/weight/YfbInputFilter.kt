package com.eltarix.common_base.weight

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji and special symbols (` ~ @ # $ % ^ & * + = | { } [ ] < > / \ and their full-width
 * forms) from typed or pasted text.
 */
class YfbInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? =
        filterCodePoints(source, start, end) { !isEmoji(it) && SPECIAL.indexOf(it.toChar()) < 0 }

    private companion object {
        const val SPECIAL = "`~@#$%^&*+=|{}[]<>/\\～＠＃￥％＾＆＊＋＝｜｛｝【】《》／＼"
    }
}

/**
 * Keeps the code points of source[start, end) that pass keep; null (accept as typed) when all do.
 */
internal fun filterCodePoints(source: CharSequence, start: Int, end: Int, keep: (Int) -> Boolean): CharSequence? {
    val typed = source.subSequence(start, end).toString()
    val kept = StringBuilder()
    var i = 0
    while (i < typed.length) {
        val codePoint = typed.codePointAt(i)
        if (keep(codePoint)) kept.appendCodePoint(codePoint)
        i += Character.charCount(codePoint)
    }
    return if (kept.length == typed.length) null else kept.toString()
}

/**
 * Emoji: pictographs and symbols outside the basic plane, the misc-symbol/dingbat blocks, and the
 * joiner and variation selector that combine them.
 */
internal fun isEmoji(codePoint: Int): Boolean =
    codePoint in 0x1F000..0x1FAFF ||
        codePoint in 0x2600..0x27BF ||
        codePoint in 0x2B00..0x2BFF ||
        codePoint == 0x200D || codePoint == 0xFE0F || codePoint == 0x20E3
