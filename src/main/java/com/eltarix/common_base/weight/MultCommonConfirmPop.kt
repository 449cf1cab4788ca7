package com.eltarix.common_base.weight

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.eltarix.common_base.R

class MultCommonConfirmPop(
    context: Context,
    cancle_color: Int = R.color.text_999999,
    var content: String = ""
) : CommonConfirmPopView(context, cancle_color, R.color.blue) {

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate(), so this start alignment replaces the title gravity the base popup
        // set.
        findViewById<TextView>(R.id.title).gravity = Gravity.START
    }
}
