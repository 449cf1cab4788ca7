package com.eltarix.common_base.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.ScreenUtils

open class SubsidyCountDownView : AbsCountDownView {

    var pictureUrl: String? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only hours, minutes and seconds are shown; day and mil_second are not displayed.
     */
    override fun countDown(day: String, hour: String, minutes: String, second: String, mil_second: String) {
        val tvCountdown = findViewById<BLTextView>(R.id.tv_countdown)
        tvCountdown?.text = "活动剩余 $hour:$minutes:$second"

    }

    override fun getLayout(): Int {
        return R.layout.layout_subsidy_count_down
    }

    fun setPictureUrl1(pictureUrl: String) {
        val ivBgCountdown = findViewById<ImageView>(R.id.iv_bg_countdown)
        // The image is requested at full screen width and 70% of screen height, e.g. 1080×2340
        // gives 1080×1638.
        ivBgCountdown.loadImage(pictureUrl, overrideSize = Pair(ScreenUtils.getScreenWidth(context), (ScreenUtils.getScreenHeight(context) * 0.7).toInt()), isOverride = true)
    }


}
