package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.eltarix.common_base.R

class NewUserCountDownView : AbsCountDownView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.layout_new_user_count_down
    }

    @SuppressLint("SetTextI18n")
    override fun countDown(
        day: String,
        hour: String,
        minutes: String,
        second: String,
        mil_second: String
    ) {
        // Only hour, minutes and second are shown, for example "05:09:03". Day and mil_second are
        // dropped. The safe call skips the update when the layout has no such view.
        findViewById<TextView>(R.id.new_user_count_down_tv)?.text = "${hour}:${minutes}:${second}"
    }
}
