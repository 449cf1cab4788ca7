package com.eltarix.module_more.ui.weight

import android.content.Context
import android.text.Editable
import android.text.Html
import android.view.View

import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.base.base_kotlin.TaskEmailFind
import com.eltarix.common_base.callback.ClickCallbckStr
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.layout_collect_pop_view.view.*

class CollectPop(context: Context, val data: TaskEmailFind?) : CenterPopupView(context) {

    var clickCallback: ClickCallbckStr? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_collect_pop_view
    }

    override fun onCreate() {
        super.onCreate()
        // When data is null the header, button and tips keep their layout values, but both click
        // handlers are still attached.
        data?.apply {
            if (hasCommit) {
                head_tv?.text = "您已提交邮箱地址"
                submit_tv?.isEnabled = false
                submit_tv?.text = "已提交"
                // A submitted address is shown read-only, and the button is disabled so it takes
                // no further submits.
                input_email_et?.isFocusable = false
                tips_tv?.visibility = View.GONE
            } else {
                head_tv?.text = "输入您的邮箱"
                submit_tv?.isEnabled = true
                submit_tv?.text = "提交"
                tips_tv?.visibility = View.VISIBLE
                tips_tv?.text =
                        Html.fromHtml("<font color='#E00000'>*</font>提交前，请确认您的邮箱地址准确无误")
            }

            // Null or empty email leaves the field as the layout sets it.
            if (!email.isNullOrEmpty()) input_email_et?.setText(
                    Editable.Factory.getInstance().newEditable(email))
        }
        submit_tv?.clickWithTrigger {
            // If the field is absent, text is null and toString() yields "null", which then fails
            // the check.
            val target = input_email_et?.text.toString()
            if (RegexUtil.checkToEmail(target)) {
                // The callback runs only after the dismiss completes, with the clicked view and
                // the untrimmed input.
                dismissWith {
                    clickCallback?.onClcik(it, target)
                }
            } else CustomToast(context, "请输入正确邮箱地址").show()
        }
        close_iv?.clickWithTrigger {
            dismiss()
        }
    }

    fun setClickResponse(callbckStr: ClickCallbckStr) {
        clickCallback = callbckStr
    }
}
