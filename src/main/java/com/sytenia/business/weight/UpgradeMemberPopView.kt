package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class UpgradeMemberPopView(
    context: Context,
    val resId: Int,
    val isContractor: String?
) : CenterPopupView(context) {
    private var singleListener: (View) -> Unit = {

    }
    private var closeListener: (View) -> Unit = {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pre_commercial_upgrade
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.window_bg_iv)?.setImageResource(resId)

        findViewById<BLTextView>(R.id.tv_ok)?.clickWithTrigger {
            // The confirm listener runs only after the dismiss finishes, and receives the tapped
            // button.
            dismissWith {
                singleListener(it)
            }
        }

        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            // Unlike confirm, the close listener runs before dismissal starts.
            closeListener(it)
            dismiss()
        }
    }

    /**
     * Each call replaces both listeners, so an omitted one becomes a no-op.
     */
    fun setClickListener(singleListener: (View) -> Unit = {}, closeListener: (View) -> Unit = {}) {
        this.singleListener = singleListener
        this.closeListener = closeListener
    }
}
