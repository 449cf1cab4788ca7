package com.eltarix.common_base.weight

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 *@title CheckUpperLimitPop
 *@describe 提示浮窗
 */
class CheckUpperLimitPop
constructor(
    context: Context,
    val contentText: String? = "",
    val btnText: String? = "",
    @DrawableRes
    val imageRes: Int? = R.drawable.check_upper_limit_big_new,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_check_upper_limit
    }

    override fun onCreate() {
        super.onCreate()
        // Only null hides nothing: the default empty string still makes tv_content visible.
        contentText?.let {
            findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
            // The flags overload exists from API 24; older devices only have the single-argument
            // form.
            findViewById<TextView>(R.id.tv_content).setText(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(contentText)
            })
        }
        imageRes?.let {
            findViewById<ImageView>(R.id.iv_bg).loadImage(it)
        }
        btnText?.let {
            findViewById<BLTextView>(R.id.tv_single_gradient).setText(btnText)
        }
        // Listeners run in dismissWith's callback, after the popup is dismissed rather than at the
        // moment of the tap.
        findViewById<BLTextView>(R.id.tv_single_gradient).setOnClickListener {
            dismissWith {
                btnClickListener(it)
            }
        }
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismissWith {
                closeListener(findViewById<ImageView>(R.id.iv_close))
            }
        }
    }

    // These are read at tap time, so setClickListener can be called even after the popup is shown.
    private var btnClickListener: (View) -> Unit = {}
    private var closeListener: (View) -> Unit = {}

    fun setClickListener(btnClickListener: (View) -> Unit = {},closeListener: (View) -> Unit = {}) {
        this.btnClickListener = btnClickListener
        this.closeListener = closeListener
    }
}
