package com.eltarix.module_me.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.weight.CameraPermissionHintPopup
import com.eltarix.common_base.weight.FilePermissionPopup
import com.eltarix.yfb.Utils.ImgUtils
import com.eltarix.yfb.Utils.SPUtils
import com.ralsafen.module_me.R
import com.yanzhenjie.permission.AndPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.sdk27.coroutines.onLongClick
import java.io.IOException
import java.net.URL

/**
 * 类说明：会员赠送二维码图片
 */
class ExchangeQRcodeActivity : BaseActivity() {
    private var qrCode: String? = ""

    private var scope: Job? = null

    private fun initIntent() {
        qrCode = intent.getStringExtra("qrcode")
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_exchange_qrcode
    }

    override fun initData() {
        Glide.with(this).load(qrCode).into(findViewById<ImageView>(R.id.iv_qrcode))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_qrcode).onLongClick {
            savePic(qrCode)
        }
    }

    /**
     * qrCode stays empty until initIntent reads it from the intent here; initData and the
     * long-click handler both use this value.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "会员赠送及行业交流"
        initIntent()
    }

    @Suppress("DEPRECATION")
    private fun savePic(imageUrl: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            // From Android 11 (API 30) saving depends on all-files access, which is granted on a
            // settings screen rather than through a runtime dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //如果没有文件管理权限
                if (Environment.isExternalStorageManager()) {
                    saveToAlbum(imageUrl)
                } else {
                    val filePermissionWindow: (v: View) -> Unit = {
                        AndPermission.with(this@ExchangeQRcodeActivity).runtime().customerSetting().onComeback {
                            // The user may return from the settings screen without granting
                            // access, so the check is repeated here.
                            if (Environment.isExternalStorageManager()) {
                                saveToAlbum(imageUrl)
                            } else {
                                CoroutineScope(Dispatchers.Main).launch {
                                    Toast.makeText(this@ExchangeQRcodeActivity, "请打开存储权限", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }.start("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    }
                    //自己写的弹窗
                    withContext(Dispatchers.Main) {
                        val filePermissionPopup = FilePermissionPopup(this@ExchangeQRcodeActivity, 2, filePermissionWindow)
                        XPopup.Builder(this@ExchangeQRcodeActivity).asCustom(filePermissionPopup).show()
                    }
                }
            } else {
                //申请存储权限并保存图片
                var xPopup: BasePopupView? = null
                // A stored true means an earlier request was denied; the hint popup is then not
                // shown again.
                val isDenied = SPUtils.getInstance().getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (ContextCompat.checkSelfPermission(this@ExchangeQRcodeActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this@ExchangeQRcodeActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The hint popup appears only when neither storage permission is granted and
                    // no denial has been recorded.
                    if (!isDenied) {
                        xPopup = XPopup.Builder(this@ExchangeQRcodeActivity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .isCenterHorizontal(true).asCustom(CameraPermissionHintPopup(this@ExchangeQRcodeActivity, 2)).show()
                    }
                }
                AndPermission.with(this@ExchangeQRcodeActivity).runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted { _ ->
                        //申请存储权限成功
                        saveToAlbum(imageUrl)
                        // A grant clears the denial flag, so the hint popup can appear on a later
                        // request.
                        SPUtils.getInstance().putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)
                        xPopup?.dismiss()
                    }.onDenied { _ ->
                        //授权被拒,给出相应提示
                        CoroutineScope(Dispatchers.Main).launch {
                            Toast.makeText(this@ExchangeQRcodeActivity, "请打开存储权限", Toast.LENGTH_SHORT).show()
                            // Recording the denial keeps the hint popup from showing on the next
                            // long press.
                            SPUtils.getInstance().putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                            xPopup?.dismiss()
                        }
                    }.start()
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Suppress("DEPRECATION")
    internal fun saveToAlbum(imageUrl: String?) {
        // The job is kept so onDestroy can cancel a download or save still in progress.
        scope = GlobalScope.launch(Dispatchers.IO) {
            try {
                val bitmap = BitmapFactory.decodeStream(URL(imageUrl).openStream())
                // The toast appears only when the save reports success; an IOException is only
                // logged, so the user sees nothing.
                if (ImgUtils.saveImageToGallery(this@ExchangeQRcodeActivity, bitmap)) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@ExchangeQRcodeActivity, "图片已保存至相册", Toast.LENGTH_SHORT).apply { show() }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // Back always opens WebActiveActivity with from = 3 and then closes this screen.
        ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 3).navigation()
        finish()
    }

    override fun onDestroy() {
        // Null when no save has been started.
        scope?.cancel()
        super.onDestroy()
    }
}
