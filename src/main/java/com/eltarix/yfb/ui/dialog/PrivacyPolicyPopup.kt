package com.eltarix.yfb.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

@SuppressLint("ViewConstructor")
class PrivacyPolicyPopup(
    context: Context,
    private val cancelCallBack: () -> Unit,
    private val confirmCallBack: (clipboardContent: String?) -> Unit,
    private val clickPolicy: () -> Unit,
    private val clickUserProtocol: () -> Unit,
) : CenterPopupView(context) {

    private var clipboardContent: String? = null

    /**
     *  设置颜色和点击事件
     */
    private fun setTextColorAndClick() {
        // The clickable and styled ranges below are fixed offsets into mainText: 《隐私协议》 sits at 43
        // to 49 and 《用户协议》 at 50 to 56 (end exclusive). Any edit before offset 56 shifts them, so
        // the offsets must be recounted.
        val stringBuilder = SpannableStringBuilder()
        val mainText =
            "亲爱的用户，感谢您信任并使用乙方宝。请您在使用（或继续使用）我们的产品或服务前仔细阅读《隐私协议》和《用户协议》。您点击“同意”，即表示您已阅读并同意上述协议及以下约定。乙方宝将竭力保障您的合法权益与信息安全，并继续为您提供优质服务。"
        stringBuilder.append(mainText)
        //设置获取到的关键词的点击事件
        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickPolicy?.invoke()
            }

            // Runs when the link is drawn, taking its colour from the paint's link colour on a
            // white background.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false//去掉下划线
                ds.color = ds!!.linkColor
                ds.bgColor = Color.WHITE
            }
        }, 43, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        stringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickUserProtocol?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false//去掉下划线
                ds.color = ds!!.linkColor
                ds.bgColor = Color.WHITE
            }
        }, 50, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.first_text)?.text = stringBuilder
        //设置获取到的关键词的前景色（即字体颜色）
        stringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#337DFF")), 43, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //加粗字体
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 43, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //加下划线
        stringBuilder.setSpan(UnderlineSpan(), 43, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置获取到的关键词的前景色（即字体颜色）
        stringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#337DFF")), 50, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //加粗字体
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 50, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //加下划线
        stringBuilder.setSpan(UnderlineSpan(), 50, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        findViewById<TextView>(R.id.first_text).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.first_text).setText(stringBuilder)
    }

    override fun onCreate() {
        super.onCreate()
        setTextColorAndClick()
        findViewById<Button>(R.id.btn_start_use)?.clickWithTrigger {
            // The callback runs before dismiss, and receives clipboardContent as it stands when
            // the button is tapped.
            confirmCallBack?.invoke(clipboardContent)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel)?.clickWithTrigger {
            cancelCallBack?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_privacy_policy_popup
}
