package com.eltarix.moudle_search.ui.activity.company

import android.app.Dialog
import android.widget.TextView
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.yfb.constants.ConstantApi

internal class PopupCallClick(private val showCenterDialog: Dialog, private val activity: CompanyInformationActivity) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        showCenterDialog.dismiss()
        // The dialog is dismissed before dialing, so it is already closed when the call starts.
        PhoneUtils.callPhone(activity, ConstantApi.COMPANY_PHONE)
    }

}
