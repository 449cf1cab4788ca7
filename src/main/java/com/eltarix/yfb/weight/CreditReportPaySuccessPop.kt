package com.eltarix.yfb.weight

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 诚信报告购买成功
 */
class CreditReportPaySuccessPop(context: Context) : CenterPopupView(context) {


    /**
     * The dialog is 72% of the screen width, for example 1080 → 777. If that is not positive, the
     * default maximum applies.
     */
    override fun getMaxWidth(): Int {
        val width = ScreenUtils.getScreenWidth(context) * 0.72
        return if (width.toInt() > 0) {
            width.toInt()
        } else {
            super.getMaxWidth()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_credit_report_pay_success
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000321302)
    }

    private fun initView() {
        // This goes through HtmlUtil.loadHtml rather than plain text, so the <br> and <font> tags
        // are parsed rather than shown.
        val content = "稍后会以邮件形式发送至您的邮箱<br>可前往<font color='#1C448B'>【我的-我的下载】</font>查看进度"

        val contentTextView: TextView = findViewById(R.id.tv_content)
        contentTextView.text = HtmlUtil.loadHtml(content)
    }


    private fun initListener() {

        findViewById<BLTextView>(R.id.tv_know).clickWithTrigger {
            // The click event is recorded before the dialog closes.
            BuryingPointUtil.save(3000321206)

            dismiss()
        }


    }


}
