package com.eltarix.moudle_search.ui.activity.company

import android.app.Dialog
import android.widget.TextView

internal class PopupPayClick(private val showCenterDialog: Dialog, private val activity: CompanyInformationActivity) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        showCenterDialog.dismiss()
        // The dialog always closes. Payment starts only if appService was injected.
        activity.appService?.goToPay()
    }

}
