package com.sytenia.business.weight

import android.app.Activity
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/*
 * 会员升级提示弹窗
 */
class MonitorUpgradePopView(
    context: Activity,
    val appService: AppService?,
    val isContractor: String?,
    val alertType: Int?,
    val value : String
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_monitor_upgrade
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<BLTextView>(R.id.tv_ok)?.clickWithTrigger {
            // goToPay runs only after the popup has finished dismissing.
            dismissWith {
                appService?.goToPay(
                    null,
                    isContractor,
                    PayEquityType.SJ.name,
                    buyOrUp = 1,
                    appreciation = if (alertType == 0) "6" else ""
                )
            }
            BuryingPointUtil.save(3190003014L,value)
        }
        // Recorded once each time the popup content is created, tagged with value.
        BuryingPointUtil.save(3190052076L,value)
        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            BuryingPointUtil.save(3190052025L, value)
            dismiss()
        }
        findViewById<TextView>(R.id.head_img_tv)?.run {
            text = "暂无企业商机查看权限"
        }
        findViewById<TextView>(R.id.tv_vip_area)?.run {
            // The bracketed phrase is rendered bold in red (#DE0000).
            text = Html.fromHtml("最快了解<font color='#DE0000'><strong>【甲方历史】</strong></font>")
        }
        findViewById<TextView>(R.id.tv_vip_info)?.run {
            text = Html.fromHtml("帮你规避<font color='#DE0000'><strong>【投标风险】</strong></font>")
        }
        // Replaces whatever text the layout gives the button.
        findViewById<TextView>(R.id.tv_ok)?.run {
            text = "进入会员专场 开通权限"
        }
    }
}
