package com.eltarix.yfb.h5

import android.Manifest
import android.widget.Toast
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.yfb.Utils.SPUtils

/**
 * 存储权限被拒绝  提示用户去设置里打开权限
 */

fun showStoragePermissionDenied(
    mActivity: WebActiveActivity, xPopup: BasePopupView?
) {
    Toast.makeText(mActivity, "请打开存储权限", Toast.LENGTH_SHORT).show()

    // 记录下，告诉用户去设置打开权限了
    SPUtils.getInstance()
        .putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)

    // If there is no popup, nothing is dismissed.
    xPopup?.dismiss()
}
