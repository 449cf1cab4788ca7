package com.eltarix.yfb.Utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

class KeywordUtil {

    companion object {
        /**
         * 匹配搜索关键词
         *
         */
        fun matcherSearchTitle(color: Int, text: String, keyword: String): SpannableString {
            // Empty text or keyword returns an unstyled copy.
            if (text.isEmpty() || keyword.isEmpty()) {
                return SpannableString(text)
            }
            // "pipe,steel" gives two keywords, and each one colours all of its own matches.
            val keys = keyword.split(",")
            val spannableString = SpannableString(text)
            //循环所有的关键字
            for (s in keys) {
                // Both sides are escaped the same way, so this works like a literal substring test
                // before any pattern is built.
                if (escapeExprSpecialWord(text).contains(escapeExprSpecialWord(s))) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            // The raw keyword is compiled. If compiling or matching throws, this
                            // keyword is skipped and spans set by earlier keywords remain.
                            val pattern = Pattern.compile(s)
                            val matcher = pattern.matcher(spannableString)
                            while (matcher.find()) {
                                val start = matcher.start()
                                val end = matcher.end()
                                spannableString.setSpan(
                                    ForegroundColorSpan(color),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        } catch (e: Exception) {
                            "传入的为NULL" + e
                        }
                    }
                }
            }
            return spannableString
        }

        fun escapeExprSpecialWord(keyword: String): String {
            var string = keyword
            if (!TextUtils.isEmpty(keyword)) {
                // Backslash must come first, or the backslashes added for the other characters
                // would be escaped again.
                val fbsArr = arrayOf(
                    "\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{",
                    "}", "|"
                )
                for (key in fbsArr) {
                    if (string.contains(key)) {
                        string = string.replace(key, "\\$key")
                    }
                }
            }
            return string
        }
    }
}
