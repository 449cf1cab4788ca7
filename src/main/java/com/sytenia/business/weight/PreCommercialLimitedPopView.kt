package com.sytenia.business.weight

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * Description: 浏览限制
 */
class PreCommercialLimitedPopView(context: Context, val limitedNum: Int = 0) :
    CenterPopupView(context) {
    private var singleListener: (View) -> Unit = {
    }
    private var closeListener: (View) -> Unit = {
    }

    /**
     * A listener left out is reset to a no-op, not kept from an earlier call.
     */
    fun setClickListener(
        singleListener: (View) -> Unit = {},
        closeListener: (View) -> Unit = {}
    ) {
        this.singleListener = singleListener
        this.closeListener = closeListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pre_commercial_limited
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.limited_num_tv)?.apply {
            // limitedNum goes into the HTML as is; the default 0 shows as 0.
            text = Html.fromHtml(
                "今天您的信息查看条数<br/>已达<font color=\"#F74E3D\">$limitedNum" +
                        "</font>条"
            )
        }

        findViewById<TextView>(R.id.tv_ok)?.clickWithTrigger {
            // The confirm listener runs after the dismiss finishes, while the close listener below
            // runs before it.
            dismissWith {
                singleListener(it)
            }
        }

        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            closeListener(it)
            dismiss()
        }
    }


}
