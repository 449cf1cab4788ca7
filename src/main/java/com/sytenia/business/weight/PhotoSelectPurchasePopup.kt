package com.sytenia.business.weight

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.common_base.weight.CameraPermissionHintPopup
import com.eltarix.common_base.weight.FilePermissionPopup
import com.eltarix.yfb.Utils.RxPhotoTool
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R
import com.sytenia.business.weight.multipleimageselect.activities.AlbumSelectActivity
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

/**
 * Bottom sheet offering camera, album or cancel, where each choice requests the needed permission
 * first. maxCount is passed to the album screen as its selection limit, and the two type values go
 * to the permission hint popups.
 */
class PhotoSelectPurchasePopup(context: Context, public var maxCount: Int = 1, var fragment: Fragment? = null,var  cameraPermissionType : Int= 0,var storagePermissionType : Int= 0) : BottomPopupView(context) {
    private var dismissListener : ()->Unit ={}
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_photo
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_camera)?.clickWithTrigger {
            var popup :BasePopupView?=null
            // This flag is set true after a camera denial and false after a rationale or a grant.
            // While it is true, the hint popup is not shown before the request.
            val notFrist  = SPUtils.getInstance().getBoolean(Manifest.permission.CAMERA)
            if(ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) !=PackageManager.PERMISSION_GRANTED&&!notFrist) {
                // The hint stays visible over the system dialog. Every callback below dismisses it
                // through popup, which is null when no hint was shown.
                popup=     XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).isCenterHorizontal(true).asCustom(
                    CameraPermissionHintPopup(context,cameraPermissionType)).show()
            }
            AndPermission.with(context).runtime().permission(Permission.CAMERA)
                .rationale { context, permissions, executor ->
                    popup?.dismiss()
                    showDenyPermissionDialog("你已禁止授予示例应用 相机 权限，可能会造成功能不可用，如需使用请到设置里授予权限",
                        { executor.execute() },
                        { ToastUtil.instance.toast("您已禁止示例应用 相机 权限") })
                    SPUtils.getInstance().putBoolean(Manifest.permission.CAMERA,false)

                }
                .onGranted { permissions->
                    popup?.dismiss()
                    SPUtils.getInstance().putBoolean(Manifest.permission.CAMERA,false)
                openCamera() }
                .onDenied {permissions ->
                    popup?.dismiss()
                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                    showDenyPermissionDialog("你已禁止授予示例应用  相机 权限，可能会造成功能不可用，如需使用请到设置里授予权限",
                        { val intent = Intent()
                    // Opens this app's details page in system settings, where the camera
                    // permission can be re-enabled.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                             },
                        { ToastUtil.instance.toast("您已禁止示例应用 相机 权限") })
                }
                    SPUtils.getInstance().putBoolean(Manifest.permission.CAMERA,true)
            }
                .start()
            // This sheet closes right after start() while the request is still pending, so the
            // callbacks rely on context rather than on this popup's views.
            dismiss()
        }

        findViewById<TextView>(R.id.tv_photo_album)?.clickWithTrigger {
            var popup :BasePopupView?=null
            //用于判断申请过权限了没（禁止过一次了）
            val notFrist  = SPUtils.getInstance().getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Below API 30 the hint shows only when both read and write storage are missing. From
            // API 30 it shows when all-files access is not granted. In either case it is skipped
            // once the flag is set.
            if((((ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED)
                 &&(ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE) !=PackageManager.PERMISSION_GRANTED)&& android.os.Build.VERSION.SDK_INT<30)||(android.os.Build.VERSION.SDK_INT>=30&&!Environment.isExternalStorageManager()))
                    &&!notFrist) { //判断权限没
              popup=   XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).isCenterHorizontal(true).asCustom(CameraPermissionHintPopup(
                  context,storagePermissionType)).show()
            }

            // From API 30 storage access comes from the all-files settings screen instead of the
            // runtime dialog.
            if (android.os.Build.VERSION.SDK_INT < 30) {
                // The second callback gets true on grant, so the flag is stored false after a
                // grant and true after a refusal.
                requestStoragePermission({
                    toAlbumSelectActivity()
                }) {
                    //放置弹窗
                    SPUtils.getInstance().putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE,!it)
                    //关闭弹窗
                    popup?.dismiss()

                }
            }else if (android.os.Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager()) {
                    toAlbumSelectActivity()
                } else {
                    requestManageExternalStoragePermission({
                        toAlbumSelectActivity()
                    }){
                        SPUtils.getInstance().putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE,!it)

                    }
                }
                // The hint closes as soon as the request starts, not when its result arrives.
                popup?.dismiss()
            }
            dismiss()
        }
        findViewById<TextView>(R.id.tv_photo_cancle)?.clickWithTrigger {
            dismiss()
        }
    }

    private fun openCamera() {
        if (fragment != null) {
            // Without a fragment, context must be an Activity, or the cast throws
            // ClassCastException.
            RxPhotoTool.openCameraImage(fragment!!)
        } else {
            RxPhotoTool.openCameraImage(context as Activity)
        }
    }

    /**
     * Android 11
     * 申请管理所有文件的权限
     */
    private fun requestManageExternalStoragePermission(callBack: () -> Unit,actionCallback : (Boolean)->Unit) {
      XPopup.Builder(context)
            .asCustom(FilePermissionPopup(context,storagePermissionType) {
                AndPermission.with(context).runtime().customerSetting()
                    .onComeback {
                        // onComeback fires on any return from the settings screen, whatever was
                        // chosen there, so access is checked again.
                        if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                            callBack.invoke()
                            actionCallback.invoke(true)
                        } else {
                            Toast.makeText(context, "请授权后再使用该功能！", Toast.LENGTH_SHORT).show()
                            actionCallback.invoke(false)
                        }
                    }
                    .start(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)

            }).show()
    }

    /**
     * 使用权限框申请存储的权限
     */
    private fun requestStoragePermission(callBack: () -> Unit,actionCallback : (Boolean)->Unit) {
        AndPermission.with(context).runtime()
            .permission(Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE)
            .rationale(
                { context, permissions, executor ->
                    showDenyPermissionDialog("您已禁止授予示例应用 写入手机存储权限，可能造成功能不可用，如需使用请到设置里授予权限",
                        { executor.execute() },
                        { ToastUtil.instance.toast("您已禁止示例应用 写入手机存储权限") })
                    // Reports false at once, before the user answers the dialog.
                    actionCallback.invoke(false)
                })
            .onGranted({permissions-> callBack.invoke()
                actionCallback.invoke(true)
            })
            .onDenied({permissions ->
                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                    showDenyPermissionDialog(
                        "您已禁止授予示例应用 写入手机存储权限，可能造成功能不可用，如需使用请到设置里授予权限",
                        {
                            AndPermission.with(context).runtime().setting().start()
                        },
                        { ToastUtil.instance.toast("您已禁止示例应用 写入手机存储权限") })  }
                // Reports false on every denial, whether or not the settings dialog was shown.
                actionCallback.invoke(false)
            })
            .start()
    }

    /**
     * 拒绝过后重新申请提示框
     *
     * @param tips           提示语
     * @param grandCallback  同意权限回调
     * @param denyCallback   拒绝权限回调
     */
    private fun showDenyPermissionDialog(tips: String, grandCallback: () -> Unit, denyCallback: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle("权限申请")
            .setMessage(tips)
            .setPositiveButton("前往设置") { p0, p1 -> grandCallback.invoke() }
            .setNegativeButton("取消") { p0, p1 -> denyCallback.invoke() }
            .create()
            .show()
    }
    internal fun toAlbumSelectActivity() {
        val intent = Intent(context,AlbumSelectActivity::class.java)
        intent.putExtra("limit", maxCount)
        fragment?.let {
            // The return keeps the Activity fallback for when there is no fragment. Results arrive
            // under request code 2000 in whichever component started the screen.
            it.startActivityForResult(intent, 2000)
            return
        }
        (context as Activity).startActivityForResult(intent,2000)

    }

    protected override fun onDismiss() {
        // The listener runs before the base dismiss handling. Only one is kept, since
        // doDismissResponse replaces the default no-op.
        dismissListener.invoke()
        super.onDismiss()

    }
    fun doDismissResponse(e : () -> Unit){
        dismissListener = e
    }
}
