package com.sytenia.business.exercise

import com.lxj.xpopup.XPopup
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.ActManager
import com.eltarix.yfb.Utils.StatisticsUtil
import com.sytenia.business.weight.ResPlaceholdePopView

/** 额度占位弹窗-当前活动 */
internal class ResPlaceholdeCurrentActivityHandler(private val appService: AppService?) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Only index 0 opens the renewal popup; other values do nothing.
        when(index){
            0->{
                // No popup is shown when there is no current activity.
                ActManager.Instance()?.currentActivity()?.let {
                    val popView = ResPlaceholdePopView(it)
                    // Tapping outside does not close it, so the user has to use the popup's own
                    // controls.
                    XPopup.Builder(it)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .dismissOnTouchOutside(false)
                        .asCustom(popView).show()
                    //占位弹窗续费弹框展示
                    StatisticsUtil.statistics(120035)

                    popView.setClickResponse {
                        //点击续费占位弹窗
                        StatisticsUtil.statistics(101111)

                        // Opens payment with default arguments.
                        appService?.goToPay()
                    }
                }

            }
        }
    }
}
