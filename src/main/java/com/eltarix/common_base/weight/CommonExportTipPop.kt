package com.eltarix.common_base.weight

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * Centered popup; `click` receives 1 for the left button, 2 for the right button and 3 for the
 * close icon.
 */
class CommonExportTipPop(
    val context: Activity,
    val title: String,
    val content: String,
    val highlightText: String,
    private val leftButtonText: String,
    private val rightButtonText: String,
    private val isShowClose: Boolean = true,
    @ColorRes private val contentNormalColor: Int = R.color.color_4C4C4C,
    @ColorRes private val contentHighlightColor: Int = R.color.blue,
    @DimenRes private val contentTextSizeRes: Int = R.dimen.sp_15,
    private val isCanClose: Boolean = true,
    val click: (Int) -> Unit
) : CenterPopupView(context) {

    private var ivClose: View? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvLeft: TextView? = null
    private var tvRight: TextView? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_common_export_tip

    /**
     * Caps the popup width at the dp_272 dimension, converted to pixels and truncated to Int.
     */
    override fun getMaxWidth(): Int = context.resources.getDimension(R.dimen.dp_272).toInt()

    /**
     * Views are looked up first so that text, spans and listeners land on bound views; the show
     * event is saved on every call.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initContent()
        initListener()
        BuryingPointUtil.save(3000601304, "")
    }

    private fun initView() {
        ivClose = findViewById(R.id.iv_common_export_close)
        tvTitle = findViewById(R.id.tv_common_export_title)
        tvContent = findViewById(R.id.tv_common_export_content)
        tvLeft = findViewById(R.id.tv_common_export_left)
        tvRight = findViewById(R.id.tv_common_export_right)
    }

    private fun initContent() {
        tvTitle?.text = title
        setHighlightText(tvContent, content, highlightText, contentNormalColor, contentHighlightColor)
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        tvContent?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(contentTextSizeRes))
        // INVISIBLE rather than GONE keeps the close icon's space, so the layout does not shift
        // when it is hidden.
        ivClose?.visibility = if (isShowClose) View.VISIBLE else View.INVISIBLE
        tvLeft?.text = leftButtonText
        tvRight?.text = rightButtonText
    }

    private fun initListener() {
        ivClose?.clickWithTrigger { dispatchClick(3) }
        tvLeft?.clickWithTrigger { dispatchClick(1) }
        tvRight?.clickWithTrigger { dispatchClick(2) }
    }

    /** type: 1 = left button, 2 = right button, 3 = close */
    private fun dispatchClick(type: Int) {
        when (type) {
            1 -> BuryingPointUtil.save(3000601210, "")
            2 -> BuryingPointUtil.save(3000601211, "")
            3 -> BuryingPointUtil.save(3000601209, "")
        }

        // The click event is saved before the caller's callback runs; dismissal comes last and
        // happens only when isCanClose is true.
        click(type)

        // Left button and close both save a second event and show the toast; the right button does
        // neither.
        if (type == 1 || type == 3) {
            BuryingPointUtil.save(3000601303, "")
            CustomToast(context, "数据导出成功").show()
        }

        if (isCanClose) {
            dismiss()
        }
    }

    private fun setHighlightText(
        textView: TextView?,
        fullText: String,
        highlightText: String,
        @ColorRes normalColorRes: Int,
        @ColorRes highlightColorRes: Int
    ) {
        if (textView == null) {
            return
        }

        val spannableString = SpannableString(fullText)
        val normalColor = ContextCompat.getColor(textView.context, normalColorRes)
        val highlightColor = ContextCompat.getColor(textView.context, highlightColorRes)

        // The normal color spans the whole text, so anything outside the match keeps it.
        spannableString.setSpan(
            ForegroundColorSpan(normalColor),
            0,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Only the first occurrence is colored; no match leaves the normal color only. An empty
        // highlightText gives index 0 and a zero-length span. Example: "abcXYZ" with "XYZ" colors
        // 3 until 6.
        val startIndex = fullText.indexOf(highlightText)
        if (startIndex >= 0) {
            val endIndex = startIndex + highlightText.length
            spannableString.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
    }
}
