package com.eltarix.yfb.ui.guidance

import android.view.View
import android.widget.TextView

import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil

internal class NoviceGuidanceHotSearchListener(private val keyword: String?, private val activity: NoviceGuidanceActivity):Function1<View, Unit>{
    override fun invoke(view: View) {
        // The event records the constructor keyword, while the word added comes from the clicked
        // view's text.
        BuryingPointUtil.save(3000053409,"{\"keyword\":\"${keyword}\"}")
        view.findViewById<TextView>(R.id.tv_keyword).apply {
            activity.addRecommendedWords(text.toString())
        }
    }
}
