package com.eltarix.module_me.weight

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * Shows one screen-wide image picked by type: 1 the business licence, 2 the ICP filing; any other
 * value keeps the layout's default image.
 */
class AboutUsPop(context: Context, val type: Int) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_about_us
    }

    override fun onCreate() {
        super.onCreate()
        when (type) {
            1 -> findViewById<ImageView>(R.id.iv_bg).setImageResource(R.mipmap.business_license_bg)
            2 -> findViewById<ImageView>(R.id.iv_bg).setImageResource(R.mipmap.icp_bg)
        }
        initListener()
    }

    private fun initListener() {
        // A tap anywhere on the root closes the popup.
        findViewById<LinearLayout>(R.id.ll_root).clickWithTrigger(block = { dismiss() })
    }

    /**
     * Lets the image span the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }
}
