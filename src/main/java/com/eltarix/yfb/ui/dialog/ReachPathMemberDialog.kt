package com.eltarix.yfb.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 达成路径创建 会员弹窗
 */
class ReachPathMemberDialog(context: Context, val showType: Int) :
    CenterPopupView(context) {
    /**
     * Both listeners default to no-ops, so taps made before setClickListener only dismiss the
     * dialog.
     */
    private var singleListener: (View) -> Unit = {}
    private var closeListener: (View) -> Unit = {}

    fun setClickListener(
        singleListener: (View) -> Unit = {},
        closeListener: (View) -> Unit = {}
    ) {
        this.singleListener = singleListener
        this.closeListener = closeListener
    }

    private fun setBtnTextStyle(text: BLTextView) {
        text.width = resources.getDimension(R.dimen.dp_230).toInt()

        text.clickWithTrigger {
            // dismissWith runs the listener after the dismiss completes, not at the moment of the
            // tap.
            dismissWith { singleListener.invoke(text) }
        }
    }

    override fun getMaxWidth(): Int {
        // The dialog is capped at 72% of the screen width, e.g. 1080 px gives 777 px. A
        // non-positive result falls back to the default maximum.
        val screenWidth = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (screenWidth > 0) screenWidth else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_bg_center).layoutParams.height =
            resources.getDimension(R.dimen.dp_276).toInt()
        findViewById<ImageView>(R.id.iv_bg_top).layoutParams.height =
            resources.getDimension(R.dimen.dp_87).toInt()

        // Only showType 1 and 2 replace the centre image. Any other value keeps whatever the
        // layout supplies.
        if (showType == 1) {
            findViewById<ImageView>(R.id.iv_bg_center).loadImage(com.eltarix.yfb.R.drawable.reach_path_pt_member)
        } else if (showType == 2) {
            findViewById<ImageView>(R.id.iv_bg_center).loadImage(com.eltarix.yfb.R.drawable.reach_path_rise_pt_member)
        }
        setBtnTextStyle(findViewById<BLTextView>(R.id.tv_single_brown))

        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismissWith {
                closeListener.invoke(findViewById<ImageView>(R.id.iv_close))
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_reach_path_member
}
