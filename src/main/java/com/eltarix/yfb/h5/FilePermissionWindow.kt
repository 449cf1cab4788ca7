package com.eltarix.yfb.h5

import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.yanzhenjie.permission.AndPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 打开管理所有文件设置界面
 */
fun onFilePermissionWindowClick(
    mActivity: WebActiveActivity,
    realUrl: String,
    view: View
) {
    // onComeback runs after the user returns from the all-files settings screen. That is why
    // access is checked again there.
    AndPermission.with(mActivity).runtime().customerSetting().onComeback {
        // Environment.isExternalStorageManager exists only from API 30.
        if (Environment.isExternalStorageManager()) {
            // 已经获取到管理外部存储文件的权限

            mActivity.saveToAlbum(realUrl)

        } else {

            CoroutineScope(Dispatchers.Main).launch {
                // 未获取到  管理外部存储文件权限
                Toast.makeText(mActivity, "请打开存储权限", Toast.LENGTH_SHORT)
                    .show()
            }

        }
    }.start(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
}
