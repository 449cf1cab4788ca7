package com.sytenia.business.exercise

import android.view.View

import com.eltarix.yfb.Utils.BuryingPointUtil

object CheckExportDetailClick : (View) -> Unit {
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000201204)
    }
}
