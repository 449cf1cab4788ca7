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
 * @description: 限时弹窗样式
 * @param type 弹窗样式
 * @param ivRes 背景图片
 * @param ivHeight 背景高度
 */
@SuppressLint("ViewConstructor")
class CommonLimitedPopView(
    context: Context,
    var type: Int = 0,
    @DrawableRes
    var ivRes: Int?,
    @DimenRes
    var ivHeight: Int,
    @DimenRes
    var btnBottomMargin: Int = R.dimen.dp_25,
    @DimenRes
    var btnWidth: Int = R.dimen.dp_230,
    var singleText: String = "",
    @DimenRes
    var closeIvBottomMargin: Int = R.dimen.dp_25
) : CenterPopupView(context) {
    /**
     * No-op defaults let clicks work before setClickListener is called.
     */
    private var singleListener: (View) -> Unit = {}
    private var closeListener: (View) -> Unit = {}

    //按钮样式
    private fun setBtnTextStyle(text: BLTextView) {
        text.visibility = View.VISIBLE
        setViewBottomAndTopMargin(text, btnBottomMargin, 0)
        text.width = resources.getDimension(btnWidth).toInt()
        text.text = singleText
        text.clickWithTrigger {
            // dismissWith runs the listener only after the dismiss finishes, so the callback
            // always sees the popup already closed.
            dismissWith { singleListener.invoke(text) }
        }
    }

    /**
     * Each call replaces both listeners, so an omitted argument resets that one to a no-op.
     */
    fun setClickListener(
        singleListener: (View) -> Unit = {},
        closeListener: (View) -> Unit = {}
    ) {
        this.singleListener = singleListener
        this.closeListener = closeListener
    }

    /**
     * 设置View的上下边距
     *
     * @param bottomMargin bottomMargin
     * @param topMargin    topMargin
     */
    private fun setViewBottomAndTopMargin(
        view: View,
        @DimenRes bottomMargin: Int,
        @DimenRes topMargin: Int
    ) {
        // The cast requires the view's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // A zero resource id means no margin, since getDimension(0) would throw
        // Resources.NotFoundException.
        params.setMargins(
            0, if (topMargin != 0) resources.getDimension(topMargin)
                .toInt() else 0, 0, if (bottomMargin != 0) resources.getDimension(
                bottomMargin
            ).toInt() else 0
        )
        view.layoutParams = params
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_view_vip_limited_common
    }

    override fun getMaxWidth(): Int {
        // The popup is capped at 72% of screen width, e.g. 1080 px gives 777. A non-positive
        // result falls back to the library default.
        val w = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (w > 0) w else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // Unlike the margins, ivHeight has no zero check, so it must be a real dimen resource.
        findViewById<ImageView>(R.id.iv_bg_center).layoutParams.height =
            resources.getDimension(ivHeight).toInt()
        ivRes?.let {
            findViewById<ImageView>(R.id.iv_bg_center).loadImage(it)
        }

        (findViewById<ImageView>(R.id.iv_close).layoutParams as LinearLayout.LayoutParams).also {
            it.setMargins(0, 0, 0, resources.getDimension(closeIvBottomMargin).toInt())
            findViewById<ImageView>(R.id.iv_close).layoutParams = it
        }

        findViewById<ImageView>(R.id.iv_bg_top).layoutParams.height =
            resources.getDimension(R.dimen.dp_87).toInt()
        // Only type 2 loads the top image and shows the button; other types keep the layout's own
        // defaults for those views.
        if (type == 2) {
            findViewById<ImageView>(R.id.iv_bg_top).loadImage(R.drawable.gold_limited_top_bg)
            findViewById<BLTextView>(R.id.tv_single_purple).also {
                setBtnTextStyle(it)
            }
        }
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismissWith { closeListener.invoke(findViewById<ImageView>(R.id.iv_close)) }
        }
    }


}
