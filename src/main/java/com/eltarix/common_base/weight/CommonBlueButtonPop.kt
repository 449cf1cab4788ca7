package com.eltarix.common_base.weight

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * Popup with a title, a partly highlighted message, one button and an optional close icon; click
 * gets 1 for the button and 2 for the close icon.
 */
class CommonBlueButtonPop(
    val context: Activity,
    // 标题
    val title: String,
    // 内容
    val content: String,
    // 内容高亮字体
    val contentHeight: String,
    // 按钮内容
    private val buttonText: String,
    private val isShowClose: Boolean,
    // 普通字体颜色
    private val contentNormalColor: Int? = R.color.color_4C4C4C,
    // 高亮字体颜色
    private val contentHeightColor: Int? = R.color.color_1C448B,
    @DimenRes private val contentTextSizeRes: Int? = null,
    // 字体粗体
    private val isContentBold: Boolean = false,
    // 点击后是否关闭弹窗
    private val isCanClose: Boolean? = true,
    // 点击回调：1 为按钮，2 为关闭
    val click: (Int) -> Unit,
) : CenterPopupView(context) {

    /**
     * 设置字符串中的特定部分字体颜色
     */
    private fun TextView.setHighlightText(
        fullText: String,
        highlightText: String,
        @ColorRes normalColorRes: Int,
        @ColorRes highlightColorRes: Int,
    ) {
        // A base color span covers the whole text; the highlight span is added after it, so its
        // color wins over the matched range.
        val string = SpannableString(fullText)
        val normalColor = ContextCompat.getColor(context, normalColorRes)
        // 设置普通字体颜色
        string.setSpan(
            ForegroundColorSpan(normalColor),
            0,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val highlightColor = ContextCompat.getColor(context, highlightColorRes)
        // Only the first occurrence is highlighted. For "abcde" and "cd", start is 2 and end is 4;
        // with no match the text keeps the normal color.
        val startIndex = fullText.indexOf(highlightText)
        if (startIndex >= 0) {
            val endIndex = startIndex + highlightText.length
            // 设置颜色
            string.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text = string
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_common_blue_button

    override fun getMaxWidth(): Int = context.resources.getDimension(R.dimen.dp_274).toInt()

    override fun onCreate() {
        super.onCreate()
        // 标题
        val tvTitle: TextView? = findViewById(R.id.tv_title)
        tvTitle?.text = title
        tvTitle?.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        // 内容
        val tvContent: TextView? = findViewById(R.id.tv_common_blue_sub_title)
        // Null color arguments fall back to the same defaults as the constructor.
        tvContent!!.setHighlightText(
            content,
            contentHeight,
            contentNormalColor ?: R.color.color_4C4C4C,
            contentHeightColor ?: R.color.color_1C448B,
        )
        // 字体大小
        contentTextSizeRes?.let { textSizeRes ->
            findViewById<TextView>(R.id.tv_common_blue_sub_title)?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(textSizeRes)
            )
        }
        // 字体是否粗体
        findViewById<TextView?>(R.id.tv_common_blue_sub_title)?.typeface =
            if (isContentBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // 关闭
        val ivClose: ImageView? = findViewById(R.id.iv_common_blue_close)
        // INVISIBLE rather than GONE, so the hidden icon still takes up its space in the layout.
        ivClose?.visibility = if (isShowClose) View.VISIBLE else View.INVISIBLE
        ivClose?.clickWithTrigger {
            click(2)
            // The callback always runs first; the popup closes only when isCanClose is true, so
            // null keeps it open like false.
            if (isCanClose == true) {
                dismiss()
            }
        }
        // 按钮
        val btnSubmit: BLTextView? = findViewById(R.id.blt_common_submit)
        btnSubmit?.text = buttonText
        btnSubmit?.clickWithTrigger {
            click(1)
            if (isCanClose == true) {
                dismiss()
            }
        }
    }
}
