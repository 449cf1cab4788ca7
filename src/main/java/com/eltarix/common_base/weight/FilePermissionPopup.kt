package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.layout_file_permission.view.*

class FilePermissionPopup(
    context: Context,
    val type: Int,
    var lisenter: (View) -> Unit = {})
    : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_file_permission

    override fun onCreate() {
        super.onCreate()
        // type indexes permission_type_text and must lie within that array's bounds.
        val permissonText = resources.getStringArray(R.array.permission_type_text)
        title?.text = permissonText[type]
        tv_left?.clickWithTrigger {
            dismiss()
        }
        // Only the right button passes the clicked view to the listener. Both buttons close the
        // popup.
        tv_right?.clickWithTrigger {
            lisenter.invoke(it)
            dismiss()
        }
    }
}
