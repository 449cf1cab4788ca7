package com.eltarix.common_base.weight

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.common_base.R

class CameraPermissionHintPopup(context: Context, val type: Int) : BasePopupView(context) {

    override fun getPopupLayoutId(): Int {
        return R.layout.layout_camera_permission_hint
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val string = resources.getStringArray(R.array.permission_type_text)
        // Types 0–5 share the storage title, 6 is location, and any other value is camera.
        when (type) {
            0, 1, 2, 3, 4, 5 -> findViewById<TextView>(R.id.tv_title)?.text = "存储权限"
            6 -> findViewById<TextView>(R.id.tv_title)?.text = "位置权限"
            else -> findViewById<TextView>(R.id.tv_title)?.text = "相机权限"
        }
        // type indexes permission_type_text directly, so it must lie within that array's bounds.
        findViewById<TextView>(R.id.tv_content)?.let { it.text = string[type] }
    }
}
