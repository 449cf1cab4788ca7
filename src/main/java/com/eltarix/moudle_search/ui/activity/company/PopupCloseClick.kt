package com.eltarix.moudle_search.ui.activity.company

import android.app.Dialog
import android.widget.ImageView

internal class PopupCloseClick(private val showCenterDialog: Dialog) : Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        // Only dismisses the dialog. The tapped view is ignored.
        showCenterDialog.dismiss()
    }

}
