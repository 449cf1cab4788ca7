package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class ResPlaceholdePopView(context: Context) : CenterPopupView(context) {
    /**
     * 点击事件回调
     */
    var clickCallback: ViewClickCallback? = null

    /**
     * 点击事件回调
     */
    var lisenter: (view: View) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.res_place_holder
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_ok).clickWithTrigger {
            // Both callbacks run only after the dismiss animation finishes and receive the tapped
            // OK view. If both are set, both fire.
            dismissWith {
                clickCallback?.onClick(it)
                lisenter(it)
            }
        }

        // Closing dismisses without calling either callback.
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
    }

    /**
     * 设置点击事件回调 二选一
     */
    fun setClickResponse(e: ViewClickCallback?) {
        this.clickCallback = e
    }

    fun doClickResponse(e: (view: View) -> Unit) {
        this.lisenter = e
    }
}
