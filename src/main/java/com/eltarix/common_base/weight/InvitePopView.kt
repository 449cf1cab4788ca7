package com.eltarix.common_base.weight

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.clickWithTrigger

class InvitePopView(
    context: Context,
    var titleStr: String = "",
    var content: String = "",
    var confirm:String = ""
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.layout_popwindow_invite

    /**
     * Read at click time, so it can be set any time before confirm is tapped. The default does
     * nothing, so confirm then only dismisses.
     */
    var lisenter: (it: View) -> Unit = fun(_: View) {}
    fun doClickResponse(e: (it: View) -> Unit) {
        lisenter = e
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_cancle)?.clickWithTrigger {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm)?.clickWithTrigger {
            // Runs before dismiss, so the callback fires while the popup is still showing.
            lisenter(it)
            dismiss()
        }
        // An empty string keeps the layout's own text. A non-empty one is parsed as HTML.
        if (!TextUtils.isEmpty(titleStr)) {
            findViewById<TextView>(R.id.tv_title).text = Html.fromHtml(titleStr)
        }
        if (!TextUtils.isEmpty(content)) {
            findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(content)
        }
        if (!TextUtils.isEmpty(confirm)) {
            findViewById<TextView>(R.id.tv_confirm).text = Html.fromHtml(confirm)
        }
    }
}
