package com.sytenia.business.exercise

import android.view.View

import com.eltarix.yfb.Utils.BuryingPointUtil

import kotlin.jvm.internal.Ref

class CheckExportCeilingClick(private val ceilingCount : Ref.IntRef) : (View) -> Unit{
    /**
     * ceilingCount is read at click time, so later writes through the shared IntRef count; zero or
     * below logs the second event.
     */
    override fun invoke(it: View) {
        if (ceilingCount.element > 0)
            BuryingPointUtil.save(3000201222)
        else
            BuryingPointUtil.save(3000201226)
    }

}
