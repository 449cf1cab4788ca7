package com.eltarix.common_base.weight

import com.lxj.xpopup.XPopup
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.VipExpiredData
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.getVipExpiredBgForScreen
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter

/**
 * Non-null data shows the expired-membership popup, with copy and background chosen by the expired
 * level. Null shows ScreenOpenVipPopup instead.
 */
class VipExpiredDataCallback(
    private val service: AppService,
    private val screenPopupView: ScreenPopupView,
    private val pointValue: String,
    private val isContractor: String
) : (VipExpiredData?) -> Unit {
    override fun invoke(data: VipExpiredData?) {
        val pv = pointValue
        val ic = isContractor
        if (data != null) {
            val copyWriter = getVipExpiredCopyWriter(data.expiredDays, data.expiredVipLevel)
            val suit = getVipExpiredBgForScreen(data.expiredVipLevel)
            val popup = CommonPopView(
                screenPopupView.context,
                suit,
                null,
                1,
                R.dimen.dp_25,
                singleText = "进入会员专场",
                contentText = copyWriter,
                contentTextTopMargin = R.dimen.dp_116,
                singleTextColorPre = R.color.color_d8c38c,
                singleTextColorUnPre = R.color.color_f0d99c,
                singleTextColor = R.color.color_774900,
                contentTextSize = 16,
                lineSpacingMultiplier = 1.0f
            ).apply {
                XPopup.Builder(screenPopupView.context).isDestroyOnDismiss(true)
                    .asCustom(this)
                    .show()
                // The exposure event is recorded only if the popup reports itself shown right
                // after show().
                if (isShow()) {
                    BuryingPointUtil.save(3190050090, pv)
                }
            }
            // The right button records the click and opens the pay flow. The close button records
            // the close, using the same event ids as ScreenOpenVipPopup.
            popup.setClickListener(rightAndSingleListener = {
                // 会员中心
                BuryingPointUtil.save(3190050091, pv)
                screenPopupView.appService.goToPay(
                    null,
                    ic,
                    PayEquityType.ZB.name,
                    buyOrUp = 1
                )
            }, closeListener = {
                // 关闭
                BuryingPointUtil.save(3190050092, pv)
            })
        } else {
            val popup =
                ScreenOpenVipPopup(
                    screenPopupView.context,
                    service,
                    screenPopupView.subService,
                    ic,
                    pv
                )
            // Touching outside does not dismiss this popup.
            XPopup.Builder(screenPopupView.context).isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show()
        }
    }
}
