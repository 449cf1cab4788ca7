package com.eltarix.yfb.h5

import android.Manifest
import android.widget.Toast
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.yfb.Utils.SPUtils
import kotlin.jvm.internal.Ref

/**
 * 存储权限被拒绝  提示用户去设置里打开权限
 */

fun showStoragePermissionDenied(
    mActivity: WebActiveActivity, xPopup: Ref.ObjectRef<BasePopupView?>
) {
    Toast.makeText(mActivity, "请打开存储权限", Toast.LENGTH_SHORT).show()

    // 记录下，告诉用户去设置打开权限了
    SPUtils.getInstance()
        .putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)

    // The popup is read through the Ref when this runs. If it holds null, nothing is dismissed.
    xPopup.element?.dismiss()
}
