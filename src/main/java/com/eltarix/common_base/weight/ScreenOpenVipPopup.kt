package com.eltarix.common_base.weight

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 标讯搜索筛选参数弹窗提示开通会员
 */
class ScreenOpenVipPopup(
    context: Context,
    val appService: AppService,
    val subService: BusinessSubService?,
    val isContractor: String,
    val pointValue: String
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.screen_open_vip_popup
    }

    /**
     * Popup width is 72% of the screen width, truncated, so 1080 px gives 777 px. A non-positive
     * result falls back to the superclass maximum.
     */
    override fun getMaxWidth(): Int {
        val maxWidth = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (maxWidth > 0) maxWidth else super.getMaxWidth()
    }

    /**
     * The superclass step runs before the click listeners are bound.
     */
    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    /**
     * 监听事件
     */
    private fun initListener() {
        // Records the open-vip click, opens the pay flow for the ZB equity type, then dismisses
        // the popup.
        findViewById<BLTextView>(R.id.tv_open_vip).clickWithTrigger {
            // 会员中心
            BuryingPointUtil.save(3190050091, pointValue)
            appService.goToPay(
                null,
                isContractor,
                PayEquityType.ZB.name,
                buyOrUp = 1
            )
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            // 关闭
            BuryingPointUtil.save(3190050092, pointValue)
            dismiss()
        }
    }

    /**
     * Records the exposure event after the superclass step.
     */
    override fun onShow() {
        super.onShow()
        // 曝光
        BuryingPointUtil.save(3190050090, pointValue)
    }
}
