package com.sytenia.business.weight

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * Description：确认弹窗
 */
open class PurchaseConfirmPopView(context: Context, var perms: Int = 0) : CenterPopupView(context) {

    var clickCallback: ViewClickCallback? = null

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }

    var lisenter: (View) -> Unit = {}

    fun doClickResponse(e: (View) -> Unit) {
        this.lisenter = e
    }

    override fun getImplLayoutId(): Int {
        return R.layout.purchase_popwindow_confirm
    }

    /**
     * Same width rule as the area popup: 72% of the screen width, or the library default when that
     * is not positive.
     */
    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val width = (screenWidth * 0.72).toInt()
        if (width > 0) {
            return width
        }
        return super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // Callbacks fire before dismiss is requested, and the statistics event is recorded on
        // every confirm.
        findViewById<BLTextView>(R.id.tv_confirm)?.clickWithTrigger {
            lisenter(it)
            clickCallback?.onClick(it)
            dismiss()
            StatisticsUtil.statistics(232036)
        }
        // Cancel only closes the popup; neither callback is told.
        findViewById<BLTextView>(R.id.tv_cancle)?.clickWithTrigger {
            dismiss()
        }
    }


}
