package com.eltarix.common_base.weight

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView

/**
 * Popup to add a service name: cancel, or confirm with the name typed in.
 */
class AddServiceTipPopWindow(context: Context) : CenterPopupView(context) {

    private var cancelListener: () -> Unit = {}
    private var confirmListener: (String) -> Unit = {}

    /**
     * cancel runs when the popup is cancelled; confirm gets the trimmed, non-empty name.
     */
    fun doClickResponse(cancel: () -> Unit, confirm: (String) -> Unit) {
        cancelListener = cancel
        confirmListener = confirm
    }

    override fun getImplLayoutId(): Int = R.layout.pop_add_service_tip

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_service_name)
        findViewById<TextView>(R.id.tv_cancel)?.clickWithTrigger {
            cancelListener()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm)?.clickWithTrigger {
            val name = input?.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) {
                CustomToast(context, "请输入服务名称").show()
            } else {
                dismiss()
                confirmListener(name)
            }
        }
    }
}
