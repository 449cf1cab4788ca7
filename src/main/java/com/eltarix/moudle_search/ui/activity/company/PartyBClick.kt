package com.eltarix.moudle_search.ui.activity.company

import android.content.Intent
import android.widget.TextView
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.BuryingPointUtil

internal class PartyBClick(private val intent: Intent, private val activity: CompanyInformationActivity) : Function1<TextView, Unit> {
    override fun invoke(it: TextView) {
        // The Intent is shared across clicks, so every tap overwrites type, name and isAttention
        // before starting it.
        BuryingPointUtil.save(3000057000)
        // The name is read from tv_name at click time, not when the handler was made.
        intent.putExtra("name", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        intent.putExtra("type", "乙方")
        intent.putExtra("isAttention", activity.isAttention)
        activity.startActivity(intent)
    }

}
