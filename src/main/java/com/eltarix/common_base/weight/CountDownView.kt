package com.eltarix.common_base.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.eltarix.common_base.R

open class CountDownView : AbsCountDownView {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun getLayout(): Int {
        return R.layout.layout_count_down
    }

    /**
     * Each field is written only when the inflated layout contains that view, so a layout lacking
     * one of them still works; day is not written anywhere by this view.
     */
    override fun countDown(
        day: String,
        hour: String,
        minutes: String,
        second: String,
        mil_second: String
    ) {
        if (null != findViewById<TextView>(R.id.hour_tv)) findViewById<TextView>(R.id.hour_tv).text =
            hour
        if (null != findViewById<TextView>(R.id.minutes_tv)) findViewById<TextView>(R.id.minutes_tv).text =
            minutes
        if (null != findViewById<TextView>(R.id.second_tv)) findViewById<TextView>(R.id.second_tv).text =
            second
        if (null != findViewById<TextView>(R.id.mil_second_tv)) findViewById<TextView>(
            R.id.mil_second_tv
        ).text = mil_second
    }
}
