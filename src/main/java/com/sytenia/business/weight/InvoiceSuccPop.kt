package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * reInvoice only selects which confirmation sentence the popup shows.
 */
class InvoiceSuccPop(context: Context, var reInvoice: Boolean) : CenterPopupView(context) {
    var clickCallback: ViewClickCallback? = null
    var lisenter: (View) -> Unit={}

    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_invoice_success
    }

    override fun getMaxWidth(): Int {
        // The popup takes 72% of the screen width, e.g. 1080 px gives 777. A zero or negative
        // result falls back to the default maximum.
        val value = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (value > 0) value else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(
             R.id.succ_tv
        )?.text="提交成功"
        findViewById<TextView>(
            R.id.succ_content_tv
        )?.text=if (reInvoice)"您可在提交的电子邮箱中查收电子发票" else "系统将会在7个工作日内完成开票"
        findViewById<BLTextView>(
            R.id.btn_ok
        )?.text="返回"
        findViewById<BLTextView>(
             R.id.btn_ok
        )?.clickWithTrigger {
            BuryingPointUtil.save(3000403211)
            // Both callbacks run only after the dismiss completes, and each receives the clicked
            // button.
            dismissWith {
                clickCallback?.onClick(it)
                lisenter.invoke(it)
            }
        }
    }
}
