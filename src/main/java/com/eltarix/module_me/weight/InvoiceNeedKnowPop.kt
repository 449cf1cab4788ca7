package com.eltarix.module_me.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * Bottom sheet of invoice notes whose fourth item is filled in from HTML at creation.
 */
class InvoiceNeedKnowPop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_invoice_need_know
    }

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }

    var clickCallback: ViewClickCallback? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            // Records the close event before dismissing, so it is logged on every close.
            BuryingPointUtil.save(3_000_403_200)
            dismiss()
        }
        // HTML keeps the one-reissue rule in red; the safe call skips this if the view is absent.
        findViewById<TextView>(R.id.tv_content_four)?.text = HtmlUtil.loadHtml("4、如开具的信息填写错误，可进入“发票详情”页面重开发票，<font color='#F4513B'>每张发票只能重开一次</font>请谨慎填写（订单支付时间是2023年12月25日之前的订单，如需重新二次提交开发票，需联系在线客服人员重开）")
    }

    var lisenter: (view: View) -> Unit = {}

    fun doClickResponse(e: (view: View) -> Unit) {
        lisenter = e
    }
}
