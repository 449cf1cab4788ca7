package com.eltarix.module_me.weight

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.ralsafen.module_me.R

/**
 * @Description VIP弹窗
 */
class VipMemberPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_member
    }

    override fun getMaxWidth(): Int {
        // 72% of the screen width, with the parent's limit as fallback when the width reads zero
        // or less.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        if (width > 0) {
            return width
        }
        return super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.btn_close).setOnClickListener {
            // Both buttons only record their event and dismiss. No other action follows.
            BuryingPointUtil.save(3130036725L, "")
            dismiss()
        }
        findViewById<View>(R.id.tv_sure).setOnClickListener {
            BuryingPointUtil.save(3130036724L, "")
            dismiss()
        }
    }
}
