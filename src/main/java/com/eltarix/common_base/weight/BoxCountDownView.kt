package com.eltarix.common_base.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.eltarix.common_base.R

class BoxCountDownView : AbsCountDownView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.layout_box_count_down_view
    }

    override fun countDown(
        day: String, hour: String, minutes: String, second:
        String, mil_second: String
    ) {
        findViewById<TextView>(R.id.day_tv)?.let { it.text = "${day}天" }
        // Days are shown separately, so the hour is reduced modulo 24 and zero-padded, e.g. "27"
        // shows "03"; a non-numeric hour throws NumberFormatException.
        findViewById<TextView>(R.id.hour_tv)?.let { it.text = String.format("%02d", hour.toInt() % 24) }
        findViewById<TextView>(R.id.minutes_tv)?.let { it.text = minutes }
        findViewById<TextView>(R.id.second_tv)?.let { it.text = second }
        findViewById<TextView>(R.id.mil_second_tv)?.let { it.text = mil_second }
    }
}
