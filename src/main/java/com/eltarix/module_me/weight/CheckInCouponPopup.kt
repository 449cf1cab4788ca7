package com.eltarix.module_me.weight

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.ralsafen.module_me.R

/**
 * 描述：签到获得优惠券
 */
class CheckInCouponPopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_check_in_coupon
    }

    private var area: String? = null
    private var dissListener: View.OnClickListener? = null
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        // The ?. skips the assignment when the layout has no coupon_tv.
        findViewById<TextView>(R.id.coupon_tv)?.text =
            Html.fromHtml("恭喜你获得—<font color ='#666666'>优惠券${5}张</font>")
        // Both buttons notify dissListener first, then dismiss; with no listener set they only
        // dismiss.
        findViewById<View>(R.id.btn_close).setOnClickListener { v ->
            dissListener?.onClick(v)
            dismiss()
        }
        findViewById<View>(R.id.tv_go_to_user).setOnClickListener { v ->
            dissListener?.onClick(v)
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        // 72% of screen width, truncated: 1440 px gives 1036 px. A result of zero or less uses the
        // library default.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) {
            width
        } else super.getMaxWidth()
    }

    fun setArea(area: String?) {
        this.area = area
    }

    fun setDissListener(dissListener: View.OnClickListener?) {
        this.dissListener = dissListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
