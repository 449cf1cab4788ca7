package com.eltarix.yfb.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 最后提示弹窗（你需要同意隐私协议和用户协议才能使用）
 */
@SuppressLint("ViewConstructor")
class LastTipPopup(context: Context, private val cancelCallBack:() ->Unit?, private val confirmCallBack: (copyText: String?) -> Unit?, private val clickPolicy: () -> Unit?, private val clickUseProtocol: () -> Unit?):CenterPopupView(context) {

    //剪切板内容
    private var clipboardContent: String? = null

    /**
     * 设置文本内容颜色及点击事件
     */
    private fun setTextColorAndClick(){
        // The span offsets below index into this string. 《隐私协议》 covers 5 to 11 and 《用户协议》 covers
        // 12 to 18, end exclusive. Any change to the text must move those offsets too.
        val content = "您需要同意《隐私协议》和《用户协议》，才能继续使用乙方宝服务   "
        val ss = SpannableStringBuilder()
        ss.append(content)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickPolicy?.invoke()
            }

            // The link is drawn without an underline, in the link color, on white.
            override fun updateDrawState(ds: TextPaint) {
                //设置是否有下划线
                ds.isUnderlineText = false
                // 设置显示文字颜色
                ds.color = ds.linkColor
                ds.bgColor = Color.WHITE
            }
        },5,11,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickUseProtocol?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                //设置是否有下划线
                ds.isUnderlineText = false
                // 设置显示文字颜色
                ds.color = ds.linkColor
                ds.bgColor = Color.WHITE
            }
        },12,18,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_content)?.text = ss
        // The fixed blue covers the same ranges as the two clickable spans.
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#337DFF")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#337DFF")), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan onClick handlers never fire.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_content).text = ss
    }

    override fun onCreate() {
        super.onCreate()
        // The callback runs before dismiss(), while the popup is still attached.
        findViewById<Button>(R.id.btn_start_use)?.clickWithTrigger {
            confirmCallBack?.invoke(clipboardContent)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel)?.clickWithTrigger {
            cancelCallBack?.invoke()
            dismiss()
        }
        setTextColorAndClick()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_last_tip_popup
}
