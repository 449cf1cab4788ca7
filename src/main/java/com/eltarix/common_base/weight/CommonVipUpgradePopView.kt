package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * desc: 通用的 vip 升级 弹窗
 */
@SuppressLint("ViewConstructor")
class CommonVipUpgradePopView(
    context: Context,
    var popViewVipGrade: Int = 0,
    @DrawableRes var ivRes: Int?,// 中间图片
    @DimenRes var ivHeight: Int,
    @DimenRes var btnBottomMargin: Int = R.dimen.dp_25,
    @DimenRes var btnWidth: Int = R.dimen.dp_230,
    var singleText: String = "",
    @DimenRes var closeIvBottomMargin: Int = R.dimen.dp_25
) : CenterPopupView(context) {

    /**
     * Defaults to a no-op so a tap before setClickListener is called does nothing instead of
     * failing.
     */
    private var singleListener: (View) -> Unit = {}

    private var closeListener: (View) -> Unit = {}

    /**
     * Only one of the two button views is shown, picked by grade; the other keeps its layout
     * visibility.
     */
    private fun setBtnTextStyle(text: BLTextView) {
        text.visibility = View.VISIBLE
        text.setViewBottomAndTopMargin()
        // Callers pass 0 for "no width of their own" (as for the margins); the layout's width then stays.
        if (btnWidth != 0) text.width = resources.getDimension(btnWidth).toInt()
        text.text = singleText
        // The listener runs in the dismissWith callback, so it fires only once the popup has
        // finished dismissing.
        text.clickWithTrigger {
            dismissWith {
                singleListener.invoke(text)
            }
        }

    }

    fun setClickListener(
        singleListener: (View) -> Unit = {},
        closeListener: (View) -> Unit = {},
    ) {
        this.singleListener = singleListener
        this.closeListener = closeListener
    }

    /**
     * A resource id of 0 means no margin. Left and right margins are always reset to 0.
     */
    private fun View.setViewBottomAndTopMargin(
        @DimenRes bottomMargin: Int = btnBottomMargin,
        @DimenRes topMargin: Int = 0
    ) {
        // Requires the view to sit directly in a ConstraintLayout; any other parent makes this
        // cast throw.
        val params = (layoutParams as ConstraintLayout.LayoutParams)
        params.setMargins(
            0,
            if (topMargin != 0) {
                this@CommonVipUpgradePopView.resources.getDimension(topMargin).toInt()
            } else {
                0
            },
            0,
            if (bottomMargin != 0) {
                this@CommonVipUpgradePopView.resources.getDimension(bottomMargin).toInt()
            } else {
                0
            }
        )
        layoutParams = params
    }

    override fun getImplLayoutId(): Int = R.layout.pop_view_vip_upgrade_common

    override fun getMaxWidth(): Int {
        // Width is capped at 72% of the screen, e.g. 1080 px gives 777. A non-positive result
        // falls back to the default.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) width else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()

        // ivHeight has no default, so callers must always pass a valid dimen id.
        findViewById<ImageView>(R.id.iv_bg_center).layoutParams.height =
            resources.getDimension(ivHeight).toInt()
        ivRes?.let {
            findViewById<ImageView>(R.id.iv_bg_center).loadImage(it)
        }
        (findViewById<ImageView>(R.id.iv_close).layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(
                0,
                0,
                0,
                resources.getDimension(closeIvBottomMargin).toInt()
            )
            findViewById<ImageView>(R.id.iv_close).layoutParams = this
        }
        findViewById<ImageView>(R.id.iv_bg_top).layoutParams.height =
            resources.getDimension(R.dimen.dp_87).toInt()
        // Any grade other than 0, 1 or 2 leaves the top image unloaded and shows no button.
        when (popViewVipGrade) {
            0 -> {
                findViewById<ImageView>(R.id.iv_bg_top).loadImage(R.drawable.gold_vip_top_bg)
                setBtnTextStyle(findViewById(R.id.tv_single_brown))

            }
            1 -> {
                findViewById<ImageView>(R.id.iv_bg_top).loadImage(R.drawable.platinum_vip_top_bg)
                setBtnTextStyle(findViewById(R.id.tv_single_brown))
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_bg_top).loadImage(R.drawable.diamond_vip_top_bg)
                setBtnTextStyle(findViewById(R.id.tv_single_purple))
            }
        }
        // Close also dismisses first and calls the listener afterwards.
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismissWith {
                closeListener.invoke(findViewById<ImageView>(R.id.iv_close))
            }
        }

    }

}
