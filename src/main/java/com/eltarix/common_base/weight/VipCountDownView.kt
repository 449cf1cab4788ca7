package com.eltarix.common_base.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.eltarix.common_base.R

open class VipCountDownView : AbsCountDownView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun countDown(day: String, hour: String, minutes: String, second: String, mil_second: String) {
        findViewById<TextView>(R.id.day_tv)?.text = day
        try {
            // Wraps the hour into 0–23 and pads it to two digits, e.g. "26" becomes "02". Input
            // that is not a number leaves the old text in place.
            findViewById<TextView>(R.id.hour_tv)?.text = "%02d".format(Integer.parseInt(hour) % 24)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<TextView>(R.id.minutes_tv)?.text = minutes
        findViewById<TextView>(R.id.second_tv)?.text = second
    }

    override fun getLayout(): Int {
        return R.layout.layout_vip_count_down
    }
}
