package com.eltarix.common_base.weight

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.ToastUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.yfb.Utils.ImgUtils
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.sdk27.coroutines.onLongClick
import java.io.IOException
import java.net.URL

class SaveImgDialog(context: Context, private val imgUrl: String) :
    CenterPopupView(context) {
    private var scope: Job? = null
    override fun getMaxWidth(): Int {
        // The dialog takes 72% of the screen width, so a 1080 px wide screen gives 777 px. A width
        // of zero or less falls back to the parent's maximum.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) {
            width
        } else {
            super.getMaxWidth()
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_qrcode).onLongClick {
            savePic(imgUrl)
        }

    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_qrcode).loadImage(imgUrl)
        initListener()

    }

    private fun savePic(url: String) {
        //调用存储读写权限，并将二维码保存至相册
        CoroutineScope(Dispatchers.Main).launch {
            // From API level R, access depends on all-files access. Older versions use the runtime
            // storage permissions below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //检测是否有全部文件权限的相关权限
                if (Environment.isExternalStorageManager()) {
                    //已有权限
                    saveToAlbum(url)
                } else {
                    // The popup's callback opens the all-files access settings page, and
                    // onComeback checks the permission again when the user returns.
                    val pop = FilePermissionPopup(context, 5) {
                        AndPermission.with(context).runtime().customerSetting()
                            .onComeback {
                                if (Environment.isExternalStorageManager()) {
                                    //开启权限成功
                                    saveToAlbum(url)
                                } else {
                                    // The toast is posted to the main thread.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        ToastUtil.instance.toast("请打开存储权限")
                                    }
                                }
                            }.start("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    }
                    XPopup.Builder(context).asCustom(pop).show()
                }
            } else {

                //传入BasePopupView  用于管理弹窗对象
                var popupDialog: BasePopupView? = null
                //获取sp对象 获取是否至今不再询问的值
                val isCheck =
                    SPUtils.getInstance().getBoolean(Permission.WRITE_EXTERNAL_STORAGE)

                // The hint popup appears only when neither write nor read is granted and the
                // stored flag is false. The flag is set true on denial and false on grant.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED && !isCheck
                ) {
                    //请求权限
                    //弹出权限申请弹窗
                    popupDialog = XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true)
                        .asCustom(CameraPermissionHintPopup(context, 2)).show()
                }

                // The request runs whether or not the hint popup was shown. When it was not shown,
                // popupDialog stays null and the dismiss calls do nothing.
                AndPermission.with(context)
                    .runtime()
                    .permission(
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_EXTERNAL_STORAGE
                    )
                    .onGranted { list ->
                        //保存图片任务
                        saveToAlbum(url)
                        //sp存入值
                        SPUtils.getInstance()
                            .putBoolean(Permission.WRITE_EXTERNAL_STORAGE, false)
                        //执行完毕之后关闭弹窗对象
                        popupDialog?.dismiss()
                    }.onDenied { list ->
                        CoroutineScope(Dispatchers.Main).launch {
                            ToastUtil.instance.toast("请打开存储权限")
                            //sp存入值
                            SPUtils.getInstance()
                                .putBoolean(Permission.WRITE_EXTERNAL_STORAGE, true)
                            //执行完毕之后关闭弹窗对象
                            popupDialog?.dismiss()
                        }
                    }.start()

            }
        }

    }

    fun saveToAlbum(imageUrl: String) {
        scope = GlobalScope.launch(Dispatchers.IO) {
            try {
                // 下载二维码图片并转换为位图
                val url = URL(imageUrl)
                // context must be an Activity for the cast below. Only IOException is caught, so a
                // failed download only prints the stack trace and shows no toast.
                val bitmap = BitmapFactory.decodeStream(url.openStream())

                // 保存二维码图片到相册
                val success = ImgUtils.saveImageToGallery(
                    context as Activity,
                    bitmap
                )
                // A failed save shows nothing, and only a true result reports success.
                if (success) {
                    withContext(Dispatchers.Main) {
                        ToastUtil.instance.toast("已保存到相册")
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_save_img

    override fun dismiss() {
        // Cancels the download and save job started by saveToAlbum so it stops once the dialog
        // closes. Each save replaces scope, so only the most recent job is cancelled.
        scope?.cancel()
        super.dismiss()
    }


}
