package com.eltarix.module_me.weight

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLConstraintLayout
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.weight.TextViewDrawable
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.Urls
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ralsafen.module_me.R

import java.io.File
import java.io.FileOutputStream

/**
 * Popup showing an invitation QR code for nickName, with save-to-gallery and share-to-WeChat. The
 * dismiss callback runs after every dismissal, because the dismiss() override invokes it.
 */
class InviteEnterPriseMemberPop(
    val context: Activity,
    val nickName: String,
    val dismiss: () -> Unit
) : CenterPopupView(context) {
    var close: ImageView? = null
    var qrcode: ImageView? = null
    var refresh: LinearLayout? = null
    var screenshotView: BLConstraintLayout? = null
    var saveImage: TextViewDrawable? = null
    var shareWechat: TextViewDrawable? = null
    var nickNameTextView: TextView ?=null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invite_enterprise_member
    }
    /**
     * The view must already be laid out. Bitmap.createBitmap throws on a width or height of 0,
     * which a null or unmeasured view gives.
     */
    private fun captureView(view: View?): Bitmap {
        val bitmap =
            Bitmap.createBitmap(view?.width ?: 0, view?.height ?: 0, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawARGB(0, 0, 0, 0)  // 确保背景透明
        view?.draw(canvas)
        return bitmap
    }
    /**
     * Request code passed with the storage permission request below.
     */
    private val REQ_STORAGE = 1001
    /**
     * Returns a copy of bitmap, same size, with transparent corners of cornerRadius px.
     */
    private fun getRoundedBitmap(bitmap: Bitmap, cornerRadius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        canvas.drawARGB(0, 0, 0, 0)  // 确保背景透明
        // The rounded rect is drawn first as the mask. SRC_IN then keeps bitmap pixels only where
        // this mask is opaque. Setting the xfermode before this draw would lose the mask.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }


    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initListener() {
        close?.clickWithTrigger {
            BuryingPointUtil.save(3000429215)
            dismiss()
        }
        refresh?.clickWithTrigger {
            BuryingPointUtil.save(3000429214)
            refreshImg()
        }
        saveImage?.clickWithTrigger {
            BuryingPointUtil.save(3000429234)
            // Posting defers the capture until pending layout and drawing finish, so the view has
            // its real size.
            screenshotView?.post {
                saveImage(screenshotView)
            }
        }
        shareWechat?.clickWithTrigger {
            BuryingPointUtil.save(3000429235)
            shareScreenshotToWeChat(screenshotView, false)
        }
    }

    private fun initView() {
        qrcode = findViewById(R.id.iv_invite_qrcode)
        close = findViewById(R.id.iv_invite_close)
        refresh = findViewById(R.id.ll_refresh_qrcode)
        screenshotView = findViewById(R.id.cl_invite_screenshot)
        saveImage = findViewById(R.id.tvd_save_image)
        shareWechat = findViewById(R.id.tvd_share_wechat)
        nickNameTextView = findViewById(R.id.tv_enterprise_main)
        nickNameTextView?.text= "${nickName} 邀请您"
    }

    private fun refreshImg() {
        // Memory and disk caches are both off, so every call fetches a fresh QR code from the
        // server.
        Glide.with(this)
            .asBitmap()
            .apply(RequestOptions().placeholder(R.drawable.square_occupying_icon))
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .skipMemoryCache(true)
            .load(Urls.URL_API_HOST_HTTPS + "enterprise/getpic?openid=" + SPUtils.getInstance().openid+"&memberType=3&templateColr=white")
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The QR code becomes clickable only once an image has loaded.
                    qrcode?.isClickable = true
                    qrcode?.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun dismiss() {
        super.dismiss()
        dismiss.invoke()
    }

    /**
     * API 29+ path. MediaStore with RELATIVE_PATH needs no storage permission. A null insert Uri
     * returns false.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        return try {
            val filename = "invite_${System.currentTimeMillis()}.png"
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: return false
            // A false return inside use still closes the stream, since use closes in a finally
            // block.
            context.contentResolver.openOutputStream(uri)?.use { fos ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) return false
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Pre-API 29 path. It writes straight to the public Pictures folder and needs
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun saveBitmapToGalleryBelow10(bitmap: Bitmap): Boolean {
        return try {
            // 先检查权限
            val hasWritePermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            if (hasWritePermission) {
                val imageDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )

                // 创建目录
                if (!imageDir.exists()) imageDir.mkdirs()

                // A millisecond timestamp keeps repeated saves from overwriting each other.
                val imageFile = File(
                    imageDir,
                    "invite_${System.currentTimeMillis()}.png"
                )

                FileOutputStream(imageFile).use { fos ->
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) return false
                }
                // 通知媒体库更新
                context.sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(imageFile))
                )
                true
            } else {
                // Only requests the permission and returns false, so the failure toast shows. The
                // user must tap save again once it is granted.
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQ_STORAGE)
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun saveImage(view: View?) {
        val bitmap = captureView(view)
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToGallery(bitmap)
        } else {
            saveBitmapToGalleryBelow10(bitmap)
        }

        if (result) {
            CustomToast(context, "图片已保存至相册").show()
        } else {
            CustomToast(context, "保存失败").show()
        }
    }
    var mWXapi: IWXAPI? = null
    /**
     * Shares a rounded snapshot of the layout as an image. isFriendCircle picks timeline over
     * chat; the click handler passes false.
     */
    private fun shareScreenshotToWeChat(
        clInviteScreenshot: ConstraintLayout?,
        isFriendCircle: Boolean
    ) {
        if (mWXapi == null){
            mWXapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        }
        val bitmap =
            Bitmap.createBitmap(
                clInviteScreenshot?.width ?: 0,
                clInviteScreenshot?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        canvas.drawARGB(0, 0, 0, 0)  // 确保背景透明
        clInviteScreenshot?.draw(canvas)
        // A 16dp radius is converted to px for the current density.
        val radius = DensityUtil.dip2px(context, 16f)
        val roundedBitmap = getRoundedBitmap(bitmap, radius.toFloat())


        // The snapshot is already built before this check, so returning here only discards it.
        if (mWXapi?.isWXAppInstalled == false) {
            CustomToast(context, "抱歉，您没有安装微信客户端").show()
            return
        }

        val imageObject = WXImageObject(roundedBitmap)
        val msg = WXMediaMessage().apply {
            mediaObject = imageObject
            // The thumbnail is taken from the unrounded bitmap.
            thumbData = FileIOUtil.bmpToByteArray(bitmap, 32)
        }

        val req = SendMessageToWX.Req().apply {
            // The millisecond timestamp gives each request its own transaction id.
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene =
                if (isFriendCircle) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        mWXapi?.sendReq(req)
    }

    /**
     * Records a tracking event and loads a fresh QR code each time this runs.
     */
    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000429301)
        refreshImg()
    }
}
