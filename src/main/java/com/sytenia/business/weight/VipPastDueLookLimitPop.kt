package com.sytenia.business.weight

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.VipExpiredData
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter
import com.sytenia.business.R

//会员过期控制看标题数
class VipPastDueLookLimitPop(
    context: Context,
    private val vipPastDueData: VipExpiredData,
    private val callback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.vip_past_due_look_limit_pop

    //设置最大宽度
    override fun getMaxWidth() = run {
        // The popup is limited to 72% of the screen width, for example 777 px on a 1080 px screen.
        // It falls back to the library default when the width is not positive.
        val mWidth = (ScreenUtils.getScreenWidth(context)*0.72).toInt()
        if (mWidth > 0) mWidth else super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }


    private fun initListener() {

        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            dismiss()
        }

        // Renew only calls the callback and does not dismiss, so the caller decides whether the
        // popup closes.
        findViewById<BLTextView>(R.id.tv_renew).clickWithTrigger {
            callback.invoke()
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_bg).run {
            // Only level 2 gets the diamond background. Level 1 and every other value share the
            // platinum one.
            when (vipPastDueData.expiredVipLevel) {
                2 -> setImageResource(R.drawable.bg_expired_diamond_limit)
                1 -> setImageResource(R.drawable.bg_expired_platinum_limit)
                else -> setImageResource(R.drawable.bg_expired_platinum_limit)
            }
        }

        // The copy is built from the expired days and level and rendered as HTML.
        findViewById<TextView>(R.id.tv_top_hint).text = HtmlUtil.loadHtml(getVipExpiredCopyWriter(
            vipPastDueData.expiredDays,
            vipPastDueData.expiredVipLevel))
    }
}
