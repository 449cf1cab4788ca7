/*
 * Colours keyword matches in a string and shows two enterprise notices. Java reaches these through
 * CommonUtil.Companion. The single-keyword highlight delegates to the multi-keyword one. Both
 * notice functions build their text and pass it to a private showNotice, which shows a one-button
 * confirm popup.
 */
package com.eltarix.common_base.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.eltarix.common_base.weight.CommonTitleConfirmPopView
import com.lxj.xpopup.XPopup

class CommonUtil {

    companion object {

        /**
         * originalStr in normalColor with every occurrence of keyword in highlightColor (both colour
         * resources).
         */
        fun buildHighlightText(
            context: Context,
            originalStr: String?,
            keyword: String?,
            @ColorRes highlightColor: Int,
            @ColorRes normalColor: Int
        ): SpannableString = buildMultipleHighlightText(
            context, originalStr, if (keyword.isNullOrEmpty()) emptyList() else listOf(keyword),
            highlightColor, normalColor
        )

        /**
         * originalStr in normalColor with every occurrence of each keyword in highlightColor (both
         * colour resources).
         */
        fun buildMultipleHighlightText(
            context: Context,
            originalStr: String?,
            keywords: List<String>?,
            @ColorRes highlightColor: Int,
            @ColorRes normalColor: Int
        ): SpannableString {
            // A null string becomes empty, which yields an empty SpannableString with a
            // zero-length base span.
            val text = originalStr.orEmpty()
            val spannable = SpannableString(text)
            // The base colour covers the whole text first, and the keyword spans are set on top of
            // it afterwards.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, normalColor)),
                0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val highlight = ContextCompat.getColor(context, highlightColor)
            // Empty keywords are dropped. An empty keyword would match at every index, and start +
            // 0 would never move forward, so the loop would not end.
            keywords?.filter { it.isNotEmpty() }?.forEach { keyword ->
                var start = text.indexOf(keyword)
                // Matching is exact and case-sensitive. Each keyword gets a span at every place it
                // occurs.
                while (start >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(highlight),
                        start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The search resumes after the match, so overlapping matches are skipped. For
                    // example, "aa" in "aaa" colours only index 0 to 2.
                    start = text.indexOf(keyword, start + keyword.length)
                }
            }
            return spannable
        }

        /**
         * 通知企业恢复：tells the user that the enterprise account is usable again.
         */
        fun showEnterpriseRecoverDialog(context: Context) {
            showNotice(context, "您所在的企业账号已恢复，可继续使用企业权益")
        }

        /**
         * 通知企业下线：tells the user that the enterprise membership (levelName) went offline and whom
         * to contact (phone).
         */
        fun showEnterpriseOverLineDialog(context: Context, phone: String?, levelName: String?) {
            // With levelName null and phone "123", the text reads 您所在企业的会员权益已下线，如有疑问请联系企业管理员123.
            // Without a phone, it ends at 已下线.
            val content = StringBuilder("您所在企业的")
                .append(if (levelName.isNullOrEmpty()) "会员" else levelName)
                .append("权益已下线")
            if (!phone.isNullOrEmpty()) {
                content.append("，如有疑问请联系企业管理员").append(phone)
            }
            showNotice(context, content.toString())
        }

        private fun showNotice(context: Context, content: String) {
            val pop = CommonTitleConfirmPopView(context)
            // Only the right button is shown, labelled 我知道了.
            pop.setParams(titleS = "提示", contentS = content, rightS = "我知道了", leftSVisible = false)
            // Touching outside does not close the notice, so it is closed through its button. Each
            // call builds a new popup view.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(pop)
                .show()
        }
    }
}
