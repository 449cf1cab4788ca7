package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * File: MemberTimeReceivePop
 * Description: 会员时长领取成功弹窗
 */
@SuppressLint("ViewConstructor")
class MemberTimeReceivePop(context: Context, val callBack: () -> Unit) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_member_time_recieve
    }

    /**
     * 72% of screen width. Falls back to the default when that is not positive.
     */
    override fun getMaxWidth(): Int {
        val w = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        if (w > 0) return w
        return super.getMaxWidth()
    }

    /**
     * Caps the height at 65% of the screen, with the same fallback.
     */
    override fun getMaxHeight(): Int {
        val h = (ScreenUtils.getScreenHeight(context) * 0.65).toInt()
        if (h > 0) return h
        return super.getMaxHeight()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onShow() {
        super.onShow()
    }

    private fun initListener() {

        findViewById<BLTextView>(R.id.tv_know).clickWithTrigger {
            // The callback runs before dismissal starts, unlike a dismissWith callback.
            callBack.invoke()
            dismiss()
        }
    }

    private fun initView() {
    }

    override fun dismiss() {
        super.dismiss()
    }


}
