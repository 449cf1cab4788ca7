package com.sytenia.business.weight

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.callback.PopupShowCallback
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class ZbLimitPopView(context: Context, internal var showCallback: PopupShowCallback? = null) : CenterPopupView(context) {
    var clickCallback: ViewClickCallback? = null


    override fun getImplLayoutId(): Int {
        return R.layout.limit_free_zb_vip
    }

    /**
     * Caps the width at 72% of the screen width; for example, 1080 px gives 777. A non-positive
     * result falls back to the default.
     */
    override fun getMaxWidth(): Int {
        val result = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (result > 0) {
            result
        } else super.getMaxWidth()
    }


    override fun onCreate() {
        super.onCreate()
        StatisticsUtil.statistics(351043)
        BuryingPointUtil.save(3191010003L)
        findViewById<BLTextView>(R.id.tv_ok).clickWithTrigger {
            BuryingPointUtil.save(3191010002L)

            StatisticsUtil.statistics(232)
            // The callback fires only after the dismiss completes. With no callback set, the tap
            // just closes the popup.
            dismissWith {
                clickCallback?.onClick(it)
            }
        }

        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            BuryingPointUtil.save(3191010001L)

            dismiss()
        }
    }

    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }

    override fun show(): BasePopupView {
        // Notified before the base show runs, on every show call.
        showCallback?.onPopupShow()
       return super.show()
    }
}
