package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage

class LeftSubsidyCountDownView : AbsCountDownView{

    @SuppressLint("SetTextI18n")
    var pictureUrl: String? = null

    override fun countDown(
        day: String,
        hour: String,
        minutes: String,
        second: String,
        mil_second: String,

        ) {
        val textView = findViewById<NoSpaceTextView>(R.id.tv_left_subsidy_count_down_tv)
        // Day and millisecond values are ignored, so only hours, minutes and seconds are shown.
        textView?.text = "${hour}:${minutes}:${second}"

    }

    override fun getLayout(): Int {
         return R.layout.layout_left_subsidy_count_down
    }

    fun setImageSize(width:Int,height:Int){
        val params =  findViewById<ImageView>(R.id.iv_left_subsidy_count_down_iv).layoutParams
        // The arguments are halved before conversion. For example, 200 becomes 100dp.
        params.width = DensityUtil.dp2px(width/2f)
        params.height = DensityUtil.dp2px(height/2f)
        findViewById<ImageView>(R.id.iv_left_subsidy_count_down_iv).requestLayout()
    }

    @SuppressLint("Range")
    @JvmName("setPictureUrl1")
    fun setPictureUrl(pictureUrl: String?) {
        // A null URL leaves the current image in place.
        if (pictureUrl != null) {
            val image = findViewById<ImageView>(R.id.iv_left_subsidy_count_down_iv)
            image.loadImage(pictureUrl, isCenterCrop = true, isNoCache = true)
        }
    }

    constructor(context: Context?):super(context)

    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs)

}
