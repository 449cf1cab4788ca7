package com.sytenia.business.weight

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class PurchasePaySuccessPopView(context: Context) : CenterPopupView(context) {

    var clickCallback: ViewClickCallback? = null

    /**
     * 按钮事件
     */
    var lisenter: (View) -> Unit = {}


    override fun getImplLayoutId(): Int {

        return R.layout.purchase_pay_success_window
    }

    /**
     * popup的宽度
     *
     * @return
     */
    override fun getMaxWidth(): Int {
        // The width is capped at 72% of the screen, e.g. 1080 px gives 777 (777.6 truncated).
        val maxWidth = (ScreenUtils.getScreenWidth(getContext()) * 0.72).toInt()
        // If the screen width yields zero or less, the base class limit is used.
        return if (maxWidth > 0) maxWidth else super.getMaxWidth()
    }


    /**
     * 绑定已创建的布局
     */
    override fun onCreate() {
        super.onCreate()

        //给相应的控件设置监听
        findViewById<TextView>(R.id.btn_ok)?.clickWithTrigger {
            // Both callbacks fire only after the dismiss finishes, clickCallback first, each
            // getting the clicked view.
            dismissWith {
                clickCallback?.onClick(it)
                lisenter(it)
            }
        }
        // Closing here fires neither callback.
        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {

            dismiss()

        }
    }


    fun setSuccTv(string: String) {
        // The text is parsed as HTML, so tags in the string style it.
        findViewById<TextView>(R.id.succ_tv)?.text = Html.fromHtml(string)
    }

    fun setSuccContentTv(string: String) {
        findViewById<TextView>(R.id.succ_content_tv)?.text = Html.fromHtml(string)
    }

    fun setBtnOk(string: String) {
        findViewById<TextView>(R.id.btn_ok)?.text = string
    }

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }

    fun doClickResponse(e: ((View) -> Unit)) {
        this.lisenter = e
    }
}
