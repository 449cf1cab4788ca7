package com.eltarix.common_base.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger

//自定义居中显示的弹框
class ZbVipPopView(context: Context, type: String?) : CenterPopupView(context) {

    /**
     * Starts as a no-op so the confirm click can call it unconditionally. doClickResponse and
     * setLisenter both replace it.
     */
    private var lisenter: (View) -> Unit = {}
    private var type: String? = type
    private var clickCallback: ViewClickCallback? = null

    fun doClickResponse(e: (View) -> Unit) {
        lisenter = e
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popupwindow_zb_vip
    }

    override fun getMaxWidth(): Int {
        // The popup is capped at 72% of the screen width. For example, a 1080 px wide screen gives
        // 777 px, because toInt() truncates 777.6.
        val maxWidth = (ScreenUtils.getScreenWidth(context) * .72).toInt()
        // If the reported screen width is zero or negative, the library's default maximum width is
        // used.
        return if (maxWidth > 0) {
            maxWidth
        } else {
            super.getMaxWidth()
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<BLTextView>(R.id.btn_ok).clickWithTrigger {
            // The type string chooses the tracking event. A null or unlisted type fires no event,
            // but the click still runs.
            when(type){
                "获取供应商电话" ->{
                    StatisticsUtil.statistics(221115)
                }
                "获取采购经理电话" ->{
                    StatisticsUtil.statistics(232023)
                }
                "企业详情" -> {
                    BuryingPointUtil.save(3191014002)
                }
                "项目动态" -> {
                    BuryingPointUtil.save(3191014002)
                }
            }
            // Tracking fires first, then the lambda, then the callback, and the popup is dismissed
            // last. Both the lambda and the callback run on every confirm click.
            lisenter(it)
            clickCallback?.onClick(it)
            dismiss()
        }
        // Closing fires only the close event. The listener and callback are not called.
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            when(type){
                "获取供应商电话" ->{
                    StatisticsUtil.statistics(221117)
                }
                "获取采购经理电话" ->{
                    StatisticsUtil.statistics(232019)
                }
                "企业详情" -> {
                    BuryingPointUtil.save(3191014001)
                }
                "项目动态" -> {
                    BuryingPointUtil.save(3191014001)
                }
            }
            dismiss()
        }
        // The type text is set once here, so a later setType does not change what is shown.
        findViewById<TextView>(R.id.tv_info)?.let {
            it.setText(type)
        }
    }

    override fun onShow() {
        super.onShow()
        // Only these two types record a show event, and it fires each time the popup is shown.
        when(type){
            "企业详情" -> {
                BuryingPointUtil.save(3190050087)
            }
            "项目动态" -> {
                BuryingPointUtil.save(3190050087)
            }
        }
    }

    /**
     * Click handlers read this field when clicked, so a new value changes tracking but not the
     * displayed text.
     */
    public fun setType(type: String?) {
        this.type = type
    }

    public fun setClickCallback(clickCallback: ViewClickCallback?) {
        this.clickCallback = clickCallback
    }

    fun getType() = type

    fun getClickCallback(): ViewClickCallback? = clickCallback

    fun getLisenter(): (View) -> Unit = lisenter

    fun setLisenter(lisenter: (View) -> Unit) {
        this.lisenter = lisenter
    }

    /**
     * This writes the same field as setClickCallback, so the last call wins.
     */
    fun setClickResponse(e: ViewClickCallback?) {
        clickCallback = e
    }
}
