package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

// 购买支付弹框
class PurchasePayPopView(context: Context) : CenterPopupView(context) {

    var clickCallback: ViewClickCallback? = null
    var lisenter: (View) -> Unit = {}

    // 方便 lambda 使用
    fun doClickResponse(e: (View) -> Unit) {
        this.lisenter = e
    }

    fun setClickResponse(e: ViewClickCallback?) {
        this.clickCallback = e
    }

    override fun getImplLayoutId(): Int = R.layout.purchase_pay_window

    override fun onCreate() {
        super.onCreate()
        //确定
        findViewById<ImageView>(R.id.iv_bg)?.let {
            it.clickWithTrigger {
                // The callbacks are passed to dismissWith, so they run after the popup has closed.
                // No follow-up action happens while it is still on screen.
                dismissWith {
                    BuryingPointUtil.save(3191009002)
                    clickCallback?.onClick(it)
                    lisenter?.invoke(it)
                }
            }
        }

        //关闭
        findViewById<ImageView>(R.id.iv_close)?.let {
            it.clickWithTrigger {
                BuryingPointUtil.save(3191009001)
                // Closing only records the event and dismisses. Neither callback is invoked.
                dismiss()
            }
        }

    }

}
