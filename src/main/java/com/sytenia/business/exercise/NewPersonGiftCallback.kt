package com.sytenia.business.exercise

import com.lxj.xpopup.XPopup
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.ActManager
import com.sytenia.business.weight.NewPersionGiftPopView

private class NewPersonGiftCallback(private val appService: AppService?) :
    Function1<Int, Unit> {
    override fun invoke(duration: Int) {
        // Durations of 2 or more show no popup.
        if (duration >= 2) return
        val activity = ActManager.Instance()?.currentActivity() ?: return
        val newPersionGiftPopView = NewPersionGiftPopView(activity)
        XPopup.Builder(activity).isDestroyOnDismiss(true)
            .asCustom(newPersionGiftPopView)
            .show()
        // A popup tap opens payment only if a service exists.
        newPersionGiftPopView.setClickResponse {
            appService?.goToPay()
        }
    }
}
