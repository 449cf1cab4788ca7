package com.eltarix.yfb.weight

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ActManager
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.ui.MainTabActivity

/**
 * @desc: 打开消息通知弹窗
 */
class NotifyPopup(
    context: Context,
    private var popup:Int = -1,
    var callback: (() -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.notify_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        setListener()
        // popup selects both the text and the tracking events. Values outside 1..4 and 6..11,
        // including the default -1, keep the layout's text and record no exposure.
        setDescriptionByPosition(popup)
        exposurePointByPopup(popup)
    }

    private fun initView() {
        Glide.with(context)
            .asGif()
            .load(R.drawable.notify_bg)
            .into(findViewById<ImageView>(R.id.img_iv))
    }

    private fun setListener() {

        findViewById<ImageView>(R.id.close_iv)?.clickWithTrigger {
            dismiss()
            // callback runs only on close, not when the user goes on to the notification settings.
            callback?.invoke()
            clickClosePointByPopup(popup)
        }

        findViewById<Button>(R.id.open_notify_btn)?.clickWithTrigger{
            dismiss()
            context.openPushSwitch()
            clickNotifyPointByPopup(popup)
        }
    }

    /**
     * @desc: 打开通知
     */
    private fun Context.openPushSwitch() {
        // If the notification settings screen cannot be started, it falls back to this app's
        // details page in system settings.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)

            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }

    /**
     * @desc: 设置相关的文本
     */
    private fun setDescriptionByPosition(type:Int){
        // Types 10 and 11 have their own wording. 1..4 and 6..9 share one generic text.
        val pair = when (type) {
            10 -> Pair("企业监控成功\n开启消息通知","企业更新及时提醒，不丢失任何商机")
            11 -> Pair("开启消息通知","项目更新及时提醒，不丢失任何商机")
            in 1..4, in 6..9 -> Pair("开启消息通知","更新实时提醒，不丢失任何商机")
            else -> null
        }
        pair?.apply {
            findViewById<TextView>(R.id.title_tv).text = this.first
            findViewById<TextView>(R.id.desc_tv).text = this.second
        }

    }
    /**
     * @desc: 根据popup来判断类型
     */
    private fun getTypeNamesByPopup(type:Int):String{
        return when (type) {
            1 -> "招标"
            2 -> "中标"
            3 -> "拟建"
            4 -> "采购意向"
            6 -> "开屏"
            7 -> "搜索"
            8 ,9-> "会员首次弹"
            else -> ""
        }
    }

    /**
     * @desc: 曝光的点
     */
    private fun exposurePointByPopup(type:Int){
        val pair = when (type) {
            in 1..4, in 6..9 -> Pair(3190030000L,"{\"typename\":\"${getTypeNamesByPopup(type)}\"}")
            10 -> Pair(3190030003L,"")
            11 -> Pair(3190030006L,"")
            else -> null
        }
        pair?.apply {
            BuryingPointUtil.save(this.first,this.second)
        }
    }

    /**
     * @desc: 关闭点击的点
     */
    private fun clickClosePointByPopup(type:Int){
        val pair = when (type) {
            in 1..4, in 6..9 -> Pair(3190030002L,"")
            10 -> Pair(3190030005L,"")
            11 -> Pair(3190030008L,"")
            else -> null
        }
        pair?.apply {
            BuryingPointUtil.save(this.first,this.second)
        }
    }

    /**
     * @desc: 打开的点
     */
    private fun clickNotifyPointByPopup(type:Int){
        val pair = when (type) {
            in 1..4, in 6..9 -> Pair(3190030001L,"{\"typename\":\"${getTypeNamesByPopup(type)}\"}")
            10 -> Pair(3190030004L,"")
            11 -> Pair(3190030007L,"")
            else -> null
        }
        pair?.apply {
            BuryingPointUtil.save(this.first,this.second)
        }
    }


    override fun onDismiss() {
        super.onDismiss()
        // The shared flag is cleared here and set in onShow(), each only while MainTabActivity is the
        // current activity.
        if(ActManager.Instance().currentActivity() is MainTabActivity){
            CommonConstants.notificationPopIsShow = false
        }
        // The type check skips this when Glide has not yet put a GifDrawable into the view.
        if (findViewById<ImageView>(R.id.img_iv).drawable is GifDrawable){
            val gifDrawable = findViewById<ImageView>(R.id.img_iv).drawable as GifDrawable
            if (gifDrawable.isRunning){
                gifDrawable.stop()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        if(ActManager.Instance().currentActivity() is MainTabActivity){
            CommonConstants.notificationPopIsShow = true
        }
    }
}
