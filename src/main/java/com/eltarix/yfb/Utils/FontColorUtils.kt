package com.eltarix.yfb.Utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

object FontColorUtils {

    /**局部修改字体颜色*/
    fun changeTextColor(context: Context, content : String, begin: Int, over: Int, beginColor: Int, overColor: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(content)
        // Range [0, begin) gets beginColor and [begin, over) gets overColor; text after over keeps
        // its default color. Needs 0 ≤ begin ≤ over ≤ content length, otherwise setSpan throws.
        ssb.setSpan(
            ForegroundColorSpan(context.resources.getColor(beginColor)),
            0,
            begin,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(context.resources.getColor(overColor)),
            begin,
            over,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssb
    }
}
