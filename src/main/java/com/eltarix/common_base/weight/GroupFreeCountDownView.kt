package com.eltarix.common_base.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.eltarix.common_base.R

class GroupFreeCountDownView : AbsCountDownView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.layout_group_free_count_down_view
    }

    /**
     * hour must parse as an integer or toInt throws. For example, hour "50" is shown as "02",
     * since 50 rem 24 is 2.
     */
    override fun countDown(
        day: String,
        hour: String,
        minutes: String,
        second: String,
        mil_second: String
    ) {
        findViewById<TextView>(R.id.day_tv)?.text = day
        // Hours are shown modulo 24 since whole days are displayed separately
        findViewById<TextView>(R.id.hour_tv)?.text = String.format("%02d", hour.toInt().rem(24))
        findViewById<TextView>(R.id.minutes_tv)?.text = minutes
        findViewById<TextView>(R.id.second_tv)?.text = second
        findViewById<TextView>(R.id.mil_second_tv)?.text = mil_second
    }
}
