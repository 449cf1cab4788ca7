package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger

class DiamondLookNumUpperLimitPop(context: Context, val ceilingCount: Int) :
    CenterPopupView(context) {
    /**
     * Both callbacks default to no-ops, so without doClickResponse either button only dismisses
     * the popup.
     */
    var listener: ((View) -> Unit) = {}
    var closeListener: ((View) -> Unit) = {}
    override fun getImplLayoutId(): Int {
        return R.layout.pop_dimaond_look_num_upper_limit
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    /**
     * Caps the popup at 72% of the screen width, for example 1080 px gives 777 px after
     * truncation. Falls back to the default width when the screen width comes back as zero or
     * less.
     */
    override fun getMaxWidth(): Int {
        val tmpMaxWidth = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (tmpMaxWidth > 0) tmpMaxWidth else super.getMaxWidth()
    }

    private fun initListener() {
        // The callbacks run only after the dismiss animation has finished
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismissWith {
                closeListener.invoke(it)
            }
        }

        findViewById<BLTextView>(R.id.tv_ok).clickWithTrigger {
            dismissWith {
                listener.invoke(it)
            }
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_msg).text = HtmlUtil.loadHtml(
            "" +
                    "今天您的信息查看条数<br>已达<font color=\'#F74E3D\'>$ceilingCount</font>条" +
                    ""
        )
    }

    /**
     * Replaces both callbacks. Call before the user taps, since a click reads whichever callback
     * is set once the dismiss finishes.
     */
    fun doClickResponse(listener: (View) -> Unit, closeListener: (View) -> Unit) {
        this.listener = listener
        this.closeListener = closeListener
    }
}
