package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * Description: 新人礼包弹窗
 */
class NewPersionGiftPopView(
    context: Context,
    var limit: Boolean = false
) : CenterPopupView(context) {
    var clickCallback: ViewClickCallback? = null
    var lisenter: (View) -> Unit = {
    }

    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popwindow_new_persion_gift
    }

    override fun getMaxWidth(): Int {
        val width = ScreenUtils.getScreenWidth(context)
        // A non-positive screen width falls back to the popup's default maximum.
        return if (width > 0) {
            width
        } else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_new_gift).clickWithTrigger {
            StatisticsUtil.statistics(351209)
            // Both callbacks run only after the dismiss finishes, clickCallback first and then
            // lisenter. The close button skips both.
            dismissWith {
                clickCallback?.onClick(it)
                lisenter(it)
            }
        }
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
        // This is recorded each time onCreate() runs, while 351209 is recorded only on a gift tap.
        StatisticsUtil.statistics(351208)
    }
}
